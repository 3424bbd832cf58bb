// Stand-in for the Paper server (see README.md): a sittable pet (a wolf).
package org.bukkit.entity;

public class Sittable extends Tameable {
    private boolean sitting;

    public Sittable() { super(EntityType.WOLF); }

    public boolean isSitting() { return sitting; }

    public void setSitting(boolean sitting) { this.sitting = sitting; }
}
