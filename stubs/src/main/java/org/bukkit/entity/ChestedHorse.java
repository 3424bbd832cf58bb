// Stand-in for the Paper server (see README.md): a horse that can carry a chest (a donkey).
package org.bukkit.entity;

public class ChestedHorse extends AbstractHorse {
    public ChestedHorse() { super(EntityType.DONKEY); }
}
