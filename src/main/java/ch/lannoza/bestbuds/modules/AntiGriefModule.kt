/*
 * Stops players from renaming, hurting, leashing, unleashing or riding tamed pets that belong to
 * someone else. Each handler lets the action through when the player owns the pet, has the
 * matching Permissions bypass, or is accepted by the whitelist manager for the pet's owner.
 * Otherwise the event is cancelled and an action-bar error is shown. The leash, unleash and
 * fence-break handlers share checkLeash, which returns true when the action must be blocked.
 */
package ch.lannoza.bestbuds.modules

import ch.lannoza.bestbuds.Permissions
import ch.lannoza.bestbuds.isOwnerOf
import ch.lannoza.bestbuds.managers.Context
import ch.lannoza.bestbuds.util.error
import io.papermc.paper.entity.Leashable
import io.papermc.paper.event.player.PlayerNameEntityEvent
import org.bukkit.block.data.type.Fence
import org.bukkit.entity.AbstractHorse
import org.bukkit.entity.Entity
import org.bukkit.entity.LeashHitch
import org.bukkit.entity.Player
import org.bukkit.entity.Tameable
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.PlayerLeashEntityEvent
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.event.player.PlayerUnleashEntityEvent
import org.bukkit.util.BoundingBox

class AntiGriefModule(ctx: Context): BestBudsModule(ctx), Listener {
    /**
     * A pet with no owner UUID is always allowed, so the whitelist is consulted only for owned
     * pets.
     */
    fun isAllowed(source: Player, target: Tameable): Boolean =
        ctx.whitelistManager.canModifyPet(target.ownerUniqueId ?: return true, source)

    @EventHandler
    fun onRename(ev: PlayerNameEntityEvent) {
        val source = ev.player
        val target = ev.entity

        if(target !is Tameable)
            return

        if (!target.isTamed)
            return

        if(!isOwnerOf(source, target) && !source.hasPermission(Permissions.RENAME_OTHERS) && !isAllowed(source, target)) {
            ev.isCancelled = true

            source.sendActionBar(error("Can't rename another player's pet!"))
        }
    }

    @EventHandler
    fun onDamage(ev: EntityDamageByEntityEvent) {
        val source = ev.damager
        val target = ev.entity

        if(target !is Tameable)
            return

        if (!target.isTamed)
            return

        // Only damage whose damager is a Player entity itself is checked here.
        if(source !is Player)
            return

        if(!isOwnerOf(source, target) && !source.hasPermission(Permissions.HURT_OTHERS) && !isAllowed(source, target)) {
            ev.isCancelled = true

            source.sendActionBar(error("Can't hurt another player's pet!"))
        }
    }

    @EventHandler
    fun onLeashed(ev: PlayerLeashEntityEvent) {
        if(checkLeash(ev.player, ev.entity)) {
            ev.isCancelled = true
            ev.player.sendActionBar(error("Can't leash another player's pet!"))
        }
    }
    @EventHandler
    fun onRemoveLeash(ev: PlayerUnleashEntityEvent) {
        if(checkLeash(ev.player, ev.entity)) {
            ev.isCancelled = true
            ev.player.sendActionBar(error("Can't unleash another player's pet!"))
        }
    }

    /**
     * Returns true to block; the first passing check among ownership, the LEASH_OTHERS permission
     * and the whitelist lets the action through.
     */
    fun checkLeash(source: Player, target: Entity): Boolean {
        if(target !is Tameable)
            return false

        if(!target.isTamed)
            return false

        if(isOwnerOf(source, target))
            return false

        if(source.hasPermission(Permissions.LEASH_OTHERS))
            return false

        if(isAllowed(source, target))
            return false

        return true
    }

    @EventHandler
    fun onBreakLeash(ev: BlockBreakEvent) {

        // Only breaking a fence block can free a hitched leash, so other blocks are ignored.
        ev.block.blockData as? Fence ?: return

        // The hitch on the broken fence, found within half a block of its centre.
        val hitch = ev.block.location.toCenterLocation().getNearbyEntitiesByType(LeashHitch::class.java, 0.5).firstOrNull()
            ?: return

        // Looks for leashed entities held by that hitch in a box 32 blocks out each way; the first
        // one the player may not unleash cancels the break.
        hitch.world.getNearbyEntities(BoundingBox.of(hitch.boundingBox.center, 32.0, 32.0, 32.0))
        {
            (it is Leashable) && (it.isLeashed) && (it.leashHolder == hitch)
        }.firstOrNull { checkLeash(ev.player, it) }?.let {
            ev.isCancelled = true
            ev.player.sendActionBar(error("Can't unleash another player's pet!"))
        }
    }

    /**
     * HIGH priority runs after lower-priority listeners, and an event they already cancelled is
     * skipped.
     */
    @EventHandler(priority = EventPriority.HIGH)
    fun onAttemptRide(ev: PlayerInteractEntityEvent) {
        if(ev.isCancelled)
            return
        val source = ev.player
        val target = ev.rightClicked

        // Only horse-like mounts are guarded, so other tamed pets can still be clicked freely.
        if(target !is AbstractHorse)
            return

        if (!target.isTamed)
            return

        if(!isOwnerOf(source, target) && !source.hasPermission(Permissions.RIDE_OTHERS) && !isAllowed(source, target)) {
            ev.isCancelled = true
            source.sendActionBar(error("Can't ride another player's pet!"))
        }
    }
}
