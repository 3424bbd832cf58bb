// Stand-in for the Paper server (see README.md): the knot that ties a leash to a fence.
package org.bukkit.entity;

public class LeashHitch extends Entity {
    public LeashHitch() { super(EntityType.LEASH_KNOT); }
}
