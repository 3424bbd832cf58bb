// Stand-in for the Paper server (see README.md): a player takes the leash off an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerUnleashEntityEvent extends Event {
    private final Entity entity;
    private final Player player;

    public PlayerUnleashEntityEvent(Entity entity, Player player) {
        this.entity = entity;
        this.player = player;
    }

    public Entity getEntity() { return entity; }

    public Player getPlayer() { return player; }
}
