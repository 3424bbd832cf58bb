/*
 * Checks what a click on a pet brings up. A sneaking click shows the pet's info in a text display
 * that rides the pet, is seen only by the clicker and is removed after a while; a chested horse
 * shows it only when a tool is held. The owner's stick opens a management dialog instead. From
 * there, Transfer Owner and Release (un-tame) open their own dialogs. host.click answers a dialog
 * by naming its button and passing the typed inputs by key.
 */
package ch.lannoza.bestbuds

import ch.lannoza.bestbuds.managers.HologramManager
import ch.lannoza.bestbuds.pet.PetInfo
import ch.lannoza.bestbuds.pet.TransferDialog
import io.papermc.paper.dialog.Dialog
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.entity.ChestedHorse
import org.bukkit.entity.Player
import org.bukkit.entity.Sittable
import org.bukkit.entity.TextDisplay
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class InteractionTest : PluginTest() {
    /**
     * Holograms are counted as the text displays in the world.
     */
    private fun displays() = host.world.entities.filterIsInstance<TextDisplay>()

    private fun dialog(player: Player) = player.dialog as Dialog

    private fun title(player: Player) = plain(dialog(player).base().title())

    @Test
    fun `a sneaking click shows the pet's info to the clicker for 5 seconds`() {
        // Health 7 of a maximum of 20 shows as "Health: 7.0/20.0", and the adoptable flag adds the
        // last line.
        val pet = pet(Sittable::class.java, alice).apply { health = 7.0 }
        PetInfo(pet).isAdoptable = true
        assertTrue(click(bob, pet, Material.STICK).isCancelled)

        val display = displays().single()
        assertEquals(listOf("Wolf", "Owned by Alice", "Health: 7.0/20.0", "Adoptable"), plain(display.text()).lines())
        // The display is hidden by default and shown only to Bob. It rides the pet and is lifted
        // 0.7 up by its transformation.
        assertEquals(setOf(display), bob.shownEntities)
        assertFalse(display.isVisibleByDefault)
        assertEquals(listOf(display), pet.passengers)
        assertEquals(0.7f, display.transformation.translation.y)
        assertEquals("[🐈] Wolf owned by Alice", lastActionBar(bob))
        // Bob's stick shows the info and opens no dialog, since he is not the owner.
        assertNull(bob.dialog)

        // An owner who is not a joined player shows as "unknown", even though this OfflinePlayer
        // carries a name.
        pet.owner = OfflinePlayer(UUID.randomUUID(), "Stranger")
        click(bob, pet)
        assertEquals("Owned by unknown", plain(displays().single().text()).lines()[1])
        // Clicking again replaces the display: a new one appears and the first is no longer valid.
        assertFalse(display.isValid)

        // Reads HologramManager's private activeHolograms map by reflection, so the test can check
        // that it is emptied too.
        val holograms = HologramManager::class.java.getDeclaredField("activeHolograms")
            .apply { isAccessible = true }.get(plugin.context.hologramManager) as Map<*, *>
        // The display outlives 99 ticks and is gone after the 100th; at 20 ticks a second that is
        // the 5 seconds of the test name. The map empties one tick later.
        host.server.scheduler.advance(99)
        assertEquals(1, displays().size)
        host.server.scheduler.advance(1)
        assertEquals(0, displays().size)
        host.server.scheduler.advance(1)
        assertTrue(holograms.isEmpty())
    }

    @Test
    fun `a chested horse keeps its interaction unless a tool is held`() {
        val horse = pet(ChestedHorse::class.java, alice)
        // With nothing in hand, a sneaking click leaves the chested horse's own interaction alone.
        // Holding a spyglass turns the click into an info click.
        assertFalse(click(alice, horse).isCancelled)
        assertTrue(displays().isEmpty())
        assertTrue(click(alice, horse, Material.SPYGLASS).isCancelled)
        assertEquals(1, displays().size)
    }

    @Test
    fun `the owner's stick opens the management dialog`() {
        val pet = pet(Sittable::class.java, alice)
        PetInfo(pet).isAdoptable = true
        assertTrue(click(alice, pet, Material.STICK).isCancelled)

        assertEquals("Managing Wolf", title(alice))
        // The body lists the type and health, plus an "Adoptable!" line because the flag was set.
        assertEquals(listOf("Type: WOLF", "Health: 20.0/20.0", "Adoptable!"), dialog(alice).base().body().map { plain(it.contents()) })
        val type = dialog(alice).type()
        // Exit comes from the type's exit action and is listed after the two actions.
        assertEquals(listOf("Transfer Owner", "Release (un-tame)", "Exit"), (type.actions() + type.exitAction()).map { plain(it.label()) })
        assertTrue(displays().isEmpty())
    }

    @Test
    fun `the transfer dialog gives the pet to the player typed in`() {
        val pet = pet(Sittable::class.java, alice)
        click(alice, pet, Material.STICK)
        // Pressing Transfer Owner replaces the dialog with one that has a single input, labelled
        // New owner.
        host.click(alice, "Transfer Owner", mapOf())
        assertEquals("Transferring ownership of Wolf", title(alice))
        assertEquals(listOf("New owner"), dialog(alice).base().inputs().map { plain(it.label()) })

        // The input's key is newOwner. An unknown name ("Bobb") gets a chat reply, and the owner
        // stays Alice.
        host.click(alice, "Confirm", mapOf("newOwner" to "Bobb"))
        assertEquals("[🐈] That player doesn't exist", lastMessage(alice))
        assertEquals(alice.uniqueId, pet.ownerUniqueId)
        // A fresh transfer dialog is shown directly, without going through the management dialog.
        alice.showDialog(TransferDialog(pet).get())
        host.click(alice, "Confirm", mapOf("newOwner" to "Bob"))
        assertEquals(bob.uniqueId, pet.ownerUniqueId)
        assertEquals("[🐈] Transferred pet to Bob!", lastActionBar(alice))

        val carol = host.join("Carol")
        // Carol neither owns the pet nor holds a permission, so her confirm is refused even from a
        // dialog shown to her directly.
        carol.showDialog(TransferDialog(pet).get())
        host.click(carol, "Confirm", mapOf("newOwner" to "Carol"))
        assertEquals("[🐈] You don't have permission to do that!", lastActionBar(carol))
        assertEquals(bob.uniqueId, pet.ownerUniqueId)
    }

    @Test
    fun `the release dialog un-tames the pet only when confirmed`() {
        val pet = pet(Sittable::class.java, alice)
        click(alice, pet, Material.STICK)
        host.click(alice, "Release (un-tame)", mapOf())
        assertEquals("Really release Wolf?", title(alice))
        // Cancel closes the dialog and leaves the pet tamed.
        host.click(alice, "Cancel", mapOf())
        assertTrue(pet.isTamed)
        assertNull(alice.dialog)

        click(alice, pet, Material.STICK)
        host.click(alice, "Release (un-tame)", mapOf())
        host.click(alice, "Release", mapOf())
        assertFalse(pet.isTamed)
        assertEquals("[🐈] Released Wolf! Farewell!", lastActionBar(alice))
    }
}
