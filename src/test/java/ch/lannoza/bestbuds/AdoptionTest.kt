/*
 * Drives adoption through right-clicks on a pet owned by Alice. A sneaking click with paper turns
 * it into a written book of adoption papers and flags the pet adoptable in PetInfo. A plain click
 * with that book then either hands the pet to another player or, when the owner clicks, withdraws
 * the offer. Each test reads the result from the pet's owner, the adoptable flag, the book's
 * persistent data and the last action-bar text.
 */
package ch.lannoza.bestbuds

import ch.lannoza.bestbuds.pet.PetInfo
import ch.lannoza.bestbuds.util.UUIDDataType
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.entity.Sittable
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.BookMeta
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AdoptionTest : PluginTest() {
    /**
     * Lazy, so the pet spawns on first use inside a test, after PluginTest.start has built the
     * server and joined Alice.
     */
    private val pet by lazy { pet(Sittable::class.java, alice) }

    private fun hand(player: Player) = player.inventory.getItem(EquipmentSlot.HAND)

    /** Alice turns her last sheet of paper into papers for the pet, and hands them to the player. */
    private fun papersFor(player: Player, pet: Sittable = this.pet): ItemStack {
        // click puts a single sheet in Alice's hand, and the last sheet turns into the book in
        // place, so her hand then holds the papers themselves.
        click(alice, pet, Material.PAPER)
        // Giving the stack to the player means Bob holds the papers when he clicks; for Alice it
        // goes back into the hand it came from.
        return hand(alice).also { player.inventory.setItem(EquipmentSlot.HAND, it) }
    }

    @Test
    fun `the owner's paper becomes adoption papers and marks the pet adoptable`() {
        // With two sheets, one becomes the book and one stays in hand, so the book goes to
        // inventory slot 1 and the hand keeps 1 paper.
        alice.inventory.setItem(EquipmentSlot.HAND, ItemStack(Material.PAPER, 2))
        assertTrue(click(alice, pet).isCancelled)

        assertEquals(1, hand(alice).amount)
        val book = alice.inventory.getItem(1)
        assertEquals(Material.WRITTEN_BOOK, book.type)
        val meta = book.itemMeta as BookMeta
        assertEquals("Adopt Wolf", plain(meta.title()))
        assertEquals("Alice", plain(meta.author()))
        // Only the last line of the single page is checked, and that line names the current owner.
        assertEquals("Current owner: Alice", plain(meta.pages().single()).lines().last())
        // The book stores the pet's and the owner's UUIDs, read back with UUIDDataType; the
        // refusal test below depends on them to tell stale papers from papers for another pet.
        assertEquals(pet.uniqueId, book.persistentDataContainer.get(ADOPTION_TARGET, UUIDDataType))
        assertEquals(alice.uniqueId, book.persistentDataContainer.get(ADOPTION_OWNER, UUIDDataType))
        assertTrue(PetInfo(pet).isAdoptable)
        assertEquals("[🐈] Set pet as adoptable!", lastActionBar(alice))

        (1..35).forEach { alice.inventory.setItem(it, ItemStack(Material.STICK, 1)) }
        // Slots 1 to 35 are now full of sticks, so with two sheets in hand the new book has no
        // free slot and is dropped into the world.
        alice.inventory.setItem(EquipmentSlot.HAND, ItemStack(Material.PAPER, 2))
        click(alice, pet)
        assertEquals(Material.WRITTEN_BOOK, host.world.droppedItems.single().type)

        // One sheet is left now, so it turns into the book in the hand and the full inventory no
        // longer matters.
        click(alice, pet)
        assertEquals(Material.WRITTEN_BOOK, hand(alice).type)
    }

    @Test
    fun `another player adopts the pet with the papers`() {
        val book = papersFor(bob)
        // A plain click by a non-owner holding valid papers adopts: the owner becomes Bob, the
        // book is used up and the flag is cleared.
        assertTrue(click(bob, pet, sneaking = false).isCancelled)

        assertEquals(bob.uniqueId, pet.ownerUniqueId)
        assertTrue(book.isEmpty)
        assertFalse(PetInfo(pet).isAdoptable)
        assertEquals("[🐈] Adopted Wolf! Take good care of them!", lastActionBar(bob))
    }

    @Test
    fun `the owner's own papers withdraw the offer`() {
        val book = papersFor(alice)
        // The owner's own papers withdraw the offer rather than adopt: the owner stays Alice, the
        // book is still used up and the flag is cleared.
        click(alice, pet, sneaking = false)

        assertEquals(alice.uniqueId, pet.ownerUniqueId)
        assertTrue(book.isEmpty)
        assertFalse(PetInfo(pet).isAdoptable)
        assertEquals("[🐈] Wolf is no longer adoptable", lastActionBar(alice))
    }

    @Test
    fun `papers that don't fit the pet are refused`() {
        val stale = papersFor(bob)
        val carol = host.join("Carol")
        // Changing the owner after the papers were written makes them out of date, and such papers
        // are taken away.
        pet.owner = carol
        click(bob, pet, sneaking = false)
        assertEquals("[🐈] Adoption papers are out of date!", lastActionBar(bob))
        assertTrue(stale.isEmpty)

        pet.owner = alice
        // Papers written for a second pet of Alice's are refused on the first pet and on a pet of
        // Carol's, and in both cases the book is kept.
        val other = papersFor(bob, pet(Sittable::class.java, alice))
        click(bob, pet, sneaking = false)
        assertEquals("[🐈] Those papers aren't for this pet!", lastActionBar(bob))
        click(bob, pet(Sittable::class.java, carol), sneaking = false)
        assertEquals("[🐈] Those papers aren't for this pet!", lastActionBar(bob))
        assertFalse(other.isEmpty)

        val book = papersFor(bob)
        // The papers are valid, but the flag is cleared directly, so the click is refused and both
        // the owner and the book are kept.
        PetInfo(pet).isAdoptable = false
        click(bob, pet, sneaking = false)
        assertEquals("[🐈] That pet is not currently adoptable", lastActionBar(bob))
        assertEquals(alice.uniqueId, pet.ownerUniqueId)
        assertFalse(book.isEmpty)

        // A fresh written book carries none of the adoption data, so the click is left
        // uncancelled.
        assertFalse(click(bob, pet, Material.WRITTEN_BOOK, sneaking = false).isCancelled)
    }
}
