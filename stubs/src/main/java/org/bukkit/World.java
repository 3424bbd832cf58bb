// Stand-in for the Paper server (see README.md): a world holding its entities and the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BoundingBox;

public class World {
    public final List<ItemStack> droppedItems = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }

    /** Builds the entity, places it, lets function configure it, then adds it to the world. */
    public <T extends Entity> T spawn(Location location, Class<T> type, Consumer<? super T> function) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            entity.teleport(location);
            function.accept(entity);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " can't be spawned", e);
        }
    }

    public void dropItem(Location location, ItemStack item) { droppedItems.add(item); }

    public Collection<Entity> getNearbyEntities(BoundingBox box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> box.overlaps(e.getBoundingBox()) && filter.test(e)).toList();
    }
}
