// Stand-in for the Paper server (see README.md): a player, keeping what it receives so it can be read back.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.kyori.adventure.dialog.DialogLike;
import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class Player extends LivingEntity implements AnimalTamer, CommandSender {
    public final List<Component> messages = new ArrayList<>();
    public final List<Component> actionBars = new ArrayList<>();
    public final Set<Entity> shownEntities = new HashSet<>();
    public final Set<String> permissions = new HashSet<>();
    /** The dialog on the player's screen, null when none is. */
    public DialogLike dialog;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    public Component displayName() { return Component.text(name); }

    public PlayerInventory getInventory() { return inventory; }

    public boolean isSneaking() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    @Override
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    /**
     * This only records the entity; nothing is hidden or revealed as in Paper.
     */
    public void showEntity(Plugin plugin, Entity entity) { shownEntities.add(entity); }

    @Override
    public void sendMessage(Component message) { messages.add(message); }

    @Override
    public void sendActionBar(Component message) { actionBars.add(message); }

    @Override
    public void showDialog(DialogLike dialog) { this.dialog = dialog; }
}
