// Stand-in for the Paper server (see README.md): a player names an entity with a name tag.
package io.papermc.paper.event.player;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerNameEntityEvent extends Event {
    private final Player player;
    private final LivingEntity entity;

    public PlayerNameEntityEvent(Player player, LivingEntity entity) {
        this.player = player;
        this.entity = entity;
    }

    public Player getPlayer() { return player; }

    public LivingEntity getEntity() { return entity; }
}
