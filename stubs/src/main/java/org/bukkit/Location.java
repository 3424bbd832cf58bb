// Stand-in for the Paper server (see README.md): a point in a world.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Entity;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public record Location(World getWorld, double getX, double getY, double getZ) {
    public Vector toVector() { return new Vector(getX, getY, getZ); }

    /** The centre of the block that holds this point. */
    public Location toCenterLocation() {
        return new Location(getWorld, Math.floor(getX) + 0.5, Math.floor(getY) + 0.5, Math.floor(getZ) + 0.5);
    }

    public double distance(Location other) {
        return Math.sqrt(Math.pow(getX - other.getX, 2) + Math.pow(getY - other.getY, 2) + Math.pow(getZ - other.getZ, 2));
    }

    /** The entities of that class within radius blocks along each axis. */
    public <T extends Entity> Collection<T> getNearbyEntitiesByType(Class<T> type, double radius) {
        return getWorld.getNearbyEntities(BoundingBox.of(toVector(), radius, radius, radius), type::isInstance)
                .stream().map(type::cast).toList();
    }
}
