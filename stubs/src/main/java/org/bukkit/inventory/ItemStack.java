// Stand-in for the Paper server (see README.md): a stack of items of one type, with its meta and persistent data.
package org.bukkit.inventory;

import java.util.function.Consumer;
import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemStack {
    private final Material type;
    private final ItemMeta meta;
    private final PersistentDataContainer persistentData = new PersistentDataContainer();
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        meta = type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
    }

    /** AIR once the stack is empty. */
    public Material getType() { return isEmpty() ? Material.AIR : type; }

    public int getAmount() { return Math.max(amount, 0); }

    public void subtract() { amount--; }

    public boolean isEmpty() { return type == Material.AIR || amount <= 0; }

    public ItemMeta getItemMeta() { return meta; }

    /** Runs consumer on the meta when it is of that class, and says whether it was. */
    public <M extends ItemMeta> boolean editMeta(Class<M> metaClass, Consumer<? super M> consumer) {
        if (!metaClass.isInstance(meta)) return false;
        consumer.accept(metaClass.cast(meta));
        return true;
    }

    public void editPersistentDataContainer(Consumer<PersistentDataContainer> consumer) { consumer.accept(persistentData); }

    public PersistentDataContainer getPersistentDataContainer() { return persistentData; }
}
