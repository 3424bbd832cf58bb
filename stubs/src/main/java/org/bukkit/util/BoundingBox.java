// Stand-in for the Paper server (see README.md): an axis-aligned box.
package org.bukkit.util;

public record BoundingBox(Vector min, Vector max) {
    /** The box reaching x, y and z blocks from center each way. */
    public static BoundingBox of(Vector center, double x, double y, double z) {
        return new BoundingBox(new Vector(center.getX() - x, center.getY() - y, center.getZ() - z),
                new Vector(center.getX() + x, center.getY() + y, center.getZ() + z));
    }

    public Vector getCenter() {
        return new Vector((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2, (min.getZ() + max.getZ()) / 2);
    }

    public boolean overlaps(BoundingBox other) {
        return min.getX() <= other.max.getX() && other.min.getX() <= max.getX()
                && min.getY() <= other.max.getY() && other.min.getY() <= max.getY()
                && min.getZ() <= other.max.getZ() && other.min.getZ() <= max.getZ();
    }
}
