// Stand-in for the Paper server (see README.md): an entity that can be held on a leash.
package io.papermc.paper.entity;

import org.bukkit.entity.Entity;

public interface Leashable {
    boolean isLeashed();

    Entity getLeashHolder();
}
