// Stand-in for the Paper server (see README.md): an animal that an AnimalTamer may own; it is tamed while it has an owner.
package org.bukkit.entity;

import java.util.UUID;

public class Tameable extends LivingEntity {
    private AnimalTamer owner;

    protected Tameable(EntityType type) { super(type); }

    public boolean isTamed() { return owner != null; }

    public UUID getOwnerUniqueId() { return owner == null ? null : owner.getUniqueId(); }

    public AnimalTamer getOwner() { return owner; }

    public void setOwner(AnimalTamer owner) { this.owner = owner; }
}
