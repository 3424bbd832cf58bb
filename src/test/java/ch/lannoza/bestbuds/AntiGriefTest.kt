/*
 * Fires the protection events straight through the plugin manager and checks which ones the
 * plug-in cancels for pets owned by Alice: renaming, hitting, leashing, unleashing, breaking the
 * fence a leash is tied to, and riding. A stranger (Bob) is refused, with an action-bar message
 * naming the action. The tests then show the action let through by ownership, by the matching
 * permission or, for renaming, by trust granted with bb trust.
 */
package ch.lannoza.bestbuds

import io.papermc.paper.event.player.PlayerNameEntityEvent
import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.block.data.BlockData
import org.bukkit.block.data.type.Fence
import org.bukkit.entity.AbstractHorse
import org.bukkit.entity.LeashHitch
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Sittable
import org.bukkit.event.Event
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.PlayerLeashEntityEvent
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.event.player.PlayerUnleashEntityEvent
import org.bukkit.inventory.EquipmentSlot
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AntiGriefTest : PluginTest() {
    private val pet by lazy { pet(Sittable::class.java, alice) }

    /**
     * Fires the event, then reads the cancelled flag the listeners left on it.
     */
    private fun cancelled(event: Event) = event.also(host.server.pluginManager::callEvent).isCancelled

    @Test
    fun `only the owner, an admin or a trusted player may rename a tamed pet`() {
        assertTrue(cancelled(PlayerNameEntityEvent(bob, pet)))
        assertEquals("[🐈] Can't rename another player's pet!", lastActionBar(bob))
        assertFalse(cancelled(PlayerNameEntityEvent(alice, pet)))
        // A pet spawned with no owner is untamed, so anyone may rename it.
        assertFalse(cancelled(PlayerNameEntityEvent(bob, pet(Sittable::class.java, null))))

        // Carol holds the rename-others permission. After that, Bob is let through only once Alice
        // has trusted him by command.
        val carol = host.join("Carol").apply { permissions += Permissions.RENAME_OTHERS }
        assertFalse(cancelled(PlayerNameEntityEvent(carol, pet)))
        host.dispatch(alice, "bb trust Bob")
        assertFalse(cancelled(PlayerNameEntityEvent(bob, pet)))
    }

    @Test
    fun `a stranger's hit is refused, other damage is not checked`() {
        assertTrue(cancelled(EntityDamageByEntityEvent(bob, pet)))
        assertEquals("[🐈] Can't hurt another player's pet!", lastActionBar(bob))
        // Damage from an entity that is not a player is not checked at all.
        assertFalse(cancelled(EntityDamageByEntityEvent(LivingEntity(), pet)))
        bob.permissions += Permissions.HURT_OTHERS
        assertFalse(cancelled(EntityDamageByEntityEvent(bob, pet)))
    }

    @Test
    fun `a stranger may neither leash nor unleash the pet`() {
        assertTrue(cancelled(PlayerLeashEntityEvent(pet, bob)))
        assertEquals("[🐈] Can't leash another player's pet!", lastActionBar(bob))
        // Unleashing is checked apart from leashing, and the leash-others permission then lets Bob
        // unleash.
        assertTrue(cancelled(PlayerUnleashEntityEvent(pet, bob)))
        assertEquals("[🐈] Can't unleash another player's pet!", lastActionBar(bob))
        bob.permissions += Permissions.LEASH_OTHERS
        assertFalse(cancelled(PlayerUnleashEntityEvent(pet, bob)))
    }

    @Test
    fun `breaking the fence that holds the pet counts as unleashing it`() {
        val fence = Location(host.world, 6.0, 64.0, 0.0)
        // The hitch sits in the middle of the fence block at (6, 64, 0), with nothing tied to it
        // yet, so breaking the fence is allowed.
        val hitch = host.world.spawn(Location(host.world, 6.5, 64.5, 0.5), LeashHitch::class.java) {}
        assertFalse(cancelled(BlockBreakEvent(Block(fence, Fence()), bob)))

        pet(Sittable::class.java, bob).setLeashHolder(hitch)
        // Bob's own pet is tied here as well, yet one of Alice's pets on the same hitch is enough
        // to refuse the break.
        pet.setLeashHolder(hitch)
        assertTrue(cancelled(BlockBreakEvent(Block(fence, Fence()), bob)))
        assertEquals("[🐈] Can't unleash another player's pet!", lastActionBar(bob))
        // The same spot with block data that is not a fence is not checked, and neither is a fence
        // at x = 9 that has no hitch.
        assertFalse(cancelled(BlockBreakEvent(Block(fence, BlockData()), bob)))
        assertFalse(cancelled(BlockBreakEvent(Block(Location(host.world, 9.0, 64.0, 0.0), Fence()), bob)))
    }

    @Test
    fun `a stranger may not ride the horse`() {
        val horse = pet(AbstractHorse::class.java, alice)
        // A plain, non-sneaking click on a horse counts as an attempt to ride it.
        assertTrue(click(bob, horse, sneaking = false).isCancelled)
        assertEquals("[🐈] Can't ride another player's pet!", lastActionBar(bob))
        assertFalse(click(alice, horse, sneaking = false).isCancelled)

        bob.actionBars.clear()
        // An event that something else already cancelled stays cancelled, and Bob gets no
        // action-bar message for it.
        assertTrue(cancelled(PlayerInteractEntityEvent(bob, horse, EquipmentSlot.HAND).apply { isCancelled = true }))
        assertTrue(bob.actionBars.isEmpty())
        bob.permissions += Permissions.RIDE_OTHERS
        assertFalse(click(bob, horse, sneaking = false).isCancelled)
    }
}
