// Stand-in for the Paper server (see README.md): a point or direction in space.
package org.bukkit.util;

public record Vector(double getX, double getY, double getZ) {}
