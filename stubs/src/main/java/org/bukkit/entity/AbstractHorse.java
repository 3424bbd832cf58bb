// Stand-in for the Paper server (see README.md): a horse.
package org.bukkit.entity;

public class AbstractHorse extends Tameable {
    public AbstractHorse() { this(EntityType.HORSE); }

    protected AbstractHorse(EntityType type) { super(type); }
}
