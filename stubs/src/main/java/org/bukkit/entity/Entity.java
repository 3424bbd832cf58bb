// Stand-in for the Paper server (see README.md): an entity of a world, holding its own state.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.BoundingBox;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private final PersistentDataContainer persistentData = new PersistentDataContainer();
    private final List<Entity> passengers = new ArrayList<>();
    private Location location;
    private Component customName;
    private boolean persistent = true;

    protected Entity(EntityType type) { this.type = type; }

    public UUID getUniqueId() { return uniqueId; }

    public EntityType getType() { return type; }

    /** The custom name as plain text, else the type's name, such as Wolf. */
    public String getName() {
        if (customName != null) return PlainTextComponentSerializer.plainText().serialize(customName);
        return type.name().charAt(0) + type.name().substring(1).toLowerCase();
    }

    public Component customName() { return customName; }

    public void customName(Component name) { customName = name; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }

    public void teleport(Location location) { this.location = location; }

    public PersistentDataContainer getPersistentDataContainer() { return persistentData; }

    /**
     * The box is a fixed 0.6-block cube centred on the location for every type, unlike Paper,
     * where it follows the entity's size and rests at its feet.
     */
    public BoundingBox getBoundingBox() { return BoundingBox.of(location.toVector(), 0.3, 0.3, 0.3); }

    public boolean addPassenger(Entity passenger) { return passengers.add(passenger); }

    public List<Entity> getPassengers() { return passengers; }

    public boolean isPersistent() { return persistent; }

    public void setPersistent(boolean persistent) { this.persistent = persistent; }

    public void remove() { getWorld().getEntities().remove(this); }

    public boolean isValid() { return getWorld().getEntities().contains(this); }
}
