/*
 * Runs the bb and bestbuds commands as players and as the console, and checks the replies. It
 * covers the help text, trust and untrust, and transfer and release, which act on the pet the
 * sender is looking at. Some replies come as chat messages and some as action-bar text, and each
 * test reads the one its command uses. bobMayHurt is the probe for trust: it fires a damage event
 * from Bob at the pet and reports whether it was left uncancelled.
 */
package ch.lannoza.bestbuds

import ch.lannoza.bestbuds.modules.BestBudsHelpTopic
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Sittable
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.help.HelpTopic
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandsTest : PluginTest() {
    /**
     * Every line carries the plug-in's prefix. The bare command and the help topics print these
     * same four lines.
     */
    private val helpLines = listOf(
        "[🐈] /bb transfer <player> - Change the owner of a pet to another player",
        "[🐈] /bb release - Un-tame a pet, releasing them back into the wild",
        "[🐈] /bb trust <player> - Allow another player to ride, leash, hurt and rename your pets",
        "[🐈] /bb untrust <player> - Remove a player from your trusted list",
    )

    private fun bobMayHurt(pet: Sittable) =
        !EntityDamageByEntityEvent(bob, pet).also(host.server.pluginManager::callEvent).isCancelled

    @Test
    fun `help lists the commands, and its topics show to whoever may see them`() {
        host.dispatch(alice, "bb")
        host.dispatch(alice, "bestbuds")
        val header = "-".repeat(20) + " 🐈 BestBuds 🐈 " + "-".repeat(20)
        // Each message is a header of 20 dashes, the title and 20 more dashes, followed by the
        // four lines. Exactly two messages arrive, one for each root.
        alice.messages.forEach { assertEquals(listOf(header) + helpLines, plain(it).lines()) }
        assertEquals(2, alice.messages.size)

        host.dispatch(alice, "help /bb")
        assertEquals(helpLines, lastMessage(alice).lines())

        // Sets HelpTopic's private amendedPermission field by reflection so that the BestBuds
        // topic requires bestbuds.help. The finally block clears it again because
        // BestBudsHelpTopic is a single object, so the setting would otherwise carry into later
        // tests.
        val permission = HelpTopic::class.java.getDeclaredField("amendedPermission").apply { isAccessible = true }
        permission.set(BestBudsHelpTopic, "bestbuds.help")
        try {
            host.dispatch(alice, "help BestBuds")
            // Without the permission Alice is told there is no help, while the console still gets
            // the help for /bestbuds.
            assertEquals("No help for BestBuds", lastMessage(alice))
            host.dispatch(host.console, "help /bestbuds")
            assertEquals(helpLines, lastMessage(host.console).lines())
            alice.permissions += "bestbuds.help"
            host.dispatch(alice, "help BestBuds")
            assertEquals(helpLines, lastMessage(alice).lines())
        } finally {
            permission.set(BestBudsHelpTopic, null)
        }
    }

    @Test
    fun `trust lets a player act on the owner's pets, once`() {
        val pet = pet(Sittable::class.java, alice)
        // Before any trust is given, Bob's hit on Alice's pet is cancelled.
        assertFalse(bobMayHurt(pet))

        host.dispatch(alice, "bb trust Bob")
        assertEquals("[🐈] Bob can now interact with your pets", lastMessage(alice))
        assertTrue(bobMayHurt(pet))
        // Trusting Bob a second time replies that he is already trusted.
        host.dispatch(alice, "bb trust Bob")
        assertEquals("[🐈] Bob is already trusted", lastMessage(alice))

        // Trust needs a player as sender; from the console it only replies with an error.
        host.dispatch(host.console, "bb trust Bob")
        assertEquals("[🐈] Must be run as a player", lastMessage(host.console))
    }

    @Test
    fun `untrust takes the trust back, once`() {
        val pet = pet(Sittable::class.java, alice)
        host.dispatch(alice, "bb trust Bob")

        host.dispatch(alice, "bb untrust Bob")
        assertEquals("[🐈] Bob can no longer interact with your pets", lastMessage(alice))
        assertFalse(bobMayHurt(pet))
        // Untrusting someone who is no longer trusted only replies that he isn't.
        host.dispatch(alice, "bb untrust Bob")
        assertEquals("[🐈] Bob isn't trusted", lastMessage(alice))
    }

    @Test
    fun `transfer gives the pet looked at to another player`() {
        val pet = pet(Sittable::class.java, alice)
        host.dispatch(alice, "bb transfer Bob")
        // Alice isn't looking at anything yet, so transfer has no target and says so on the action
        // bar.
        assertEquals("[🐈] Please look at the pet you wish to modify", lastActionBar(alice))

        alice.lookAt(pet)
        host.dispatch(alice, "bb transfer Nobody")
        // An unknown player name is answered in chat, not on the action bar.
        assertEquals("[🐈] No player found", lastMessage(alice))
        host.dispatch(alice, "bb transfer Bob")
        assertEquals(bob.uniqueId, pet.ownerUniqueId)
        assertEquals("[🐈] Transferred pet to Bob!", lastActionBar(alice))

        // Once the pet is Bob's, Alice is no longer its owner, so moving it back to herself needs
        // the transfer permission.
        host.dispatch(alice, "bb transfer Alice")
        assertEquals("[🐈] You don't have permission to do that!", lastActionBar(alice))
        alice.permissions += Permissions.TRANSFER
        host.dispatch(alice, "bb transfer Alice")
        assertEquals(alice.uniqueId, pet.ownerUniqueId)

        // A pet with no owner and a plain living entity both give the untamed reply.
        alice.lookAt(pet(Sittable::class.java, null))
        host.dispatch(alice, "bb transfer Bob")
        assertEquals("[🐈] Targeted animal isn't tamed!", lastActionBar(alice))
        alice.lookAt(host.world.spawn(pet.location, LivingEntity::class.java) {})
        host.dispatch(alice, "bb transfer Bob")
        assertEquals("[🐈] Targeted animal isn't tamed!", lastActionBar(alice))
    }

    @Test
    fun `release un-tames the pet looked at and makes it stand`() {
        // Sitting is set so the test can check that release also makes the pet stand.
        val pet = pet(Sittable::class.java, alice).apply { isSitting = true }
        bob.lookAt(pet)
        host.dispatch(bob, "bb release")
        // Bob is neither the owner nor permitted, so release is refused and the pet stays tamed.
        assertEquals("[🐈] You don't have permission to do that!", lastActionBar(bob))
        assertTrue(pet.isTamed)

        alice.lookAt(pet)
        host.dispatch(alice, "bb release")
        assertNull(pet.owner)
        assertFalse(pet.isTamed)
        assertFalse(pet.isSitting)
        assertEquals("[🐈] Released Wolf! Farewell!", lastActionBar(alice))

        val other = pet(Sittable::class.java, alice)
        // The release permission lets Bob release a pet that is not his.
        bob.permissions += Permissions.RELEASE
        bob.lookAt(other)
        host.dispatch(bob, "bb release")
        assertFalse(other.isTamed)
    }
}
