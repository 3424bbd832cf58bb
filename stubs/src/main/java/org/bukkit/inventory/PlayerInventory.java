// Stand-in for the Paper server (see README.md): a player's 36 slots, the first held in the main hand, and the off hand.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class PlayerInventory {
    private static final int OFF_HAND = 36;
    private final ItemStack[] slots = new ItemStack[OFF_HAND + 1];

    /** The live stack in that hand; an empty one when nothing is held. */
    public ItemStack getItem(EquipmentSlot hand) { return getItem(hand == EquipmentSlot.HAND ? 0 : OFF_HAND); }

    public ItemStack getItem(int slot) {
        if (slots[slot] == null) slots[slot] = new ItemStack(Material.AIR, 0);
        return slots[slot];
    }

    public void setItem(EquipmentSlot hand, ItemStack item) { setItem(hand == EquipmentSlot.HAND ? 0 : OFF_HAND, item); }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    /** Puts each item into the first empty slot; returns those that found none, by their index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = 0;
            while (slot < OFF_HAND && !getItem(slot).isEmpty()) slot++;
            if (slot < OFF_HAND) slots[slot] = items[i];
            else left.put(i, items[i]);
        }
        return left;
    }
}
