// Stand-in for the Paper server (see README.md): the hands a player holds items in.
package org.bukkit.inventory;

public enum EquipmentSlot { HAND, OFF_HAND }
