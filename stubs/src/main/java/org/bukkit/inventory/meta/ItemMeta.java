// Stand-in for the Paper server (see README.md): the meta of an item.
package org.bukkit.inventory.meta;

public class ItemMeta {}
