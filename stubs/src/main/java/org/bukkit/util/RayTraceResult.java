// Stand-in for the Paper server (see README.md): what a ray trace hit.
package org.bukkit.util;

import org.bukkit.entity.Entity;

public record RayTraceResult(Entity getHitEntity) {}
