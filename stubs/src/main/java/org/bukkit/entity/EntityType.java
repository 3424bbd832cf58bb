// Stand-in for the Paper server (see README.md): the kinds of entity the plug-in meets.
package org.bukkit.entity;

public enum EntityType { PLAYER, PIG, WOLF, HORSE, DONKEY, TEXT_DISPLAY, LEASH_KNOT }
