/*
 * Lets a pet's owner turn a sheet of paper into a written book that marks the pet as adoptable,
 * and lets another player use that book on the pet to take ownership. Both paths start in
 * onInteract: a sneaking owner holding paper goes to setupAdoption, and anyone holding a written
 * book goes to adopt. The book stores the pet's UUID and the owner's UUID at the time it was made
 * in its persistent data, and adopt compares these with the live pet. The adoptable flag on
 * PetInfo is set when a book is made and cleared when an adoption or cancellation uses one.
 */
package ch.lannoza.bestbuds.modules

import ch.lannoza.bestbuds.ADOPTION_OWNER
import ch.lannoza.bestbuds.ADOPTION_TARGET
import ch.lannoza.bestbuds.isOwnerOf
import ch.lannoza.bestbuds.managers.Context
import ch.lannoza.bestbuds.pet.PetInfo
import ch.lannoza.bestbuds.util.UUIDDataType
import ch.lannoza.bestbuds.util.error
import ch.lannoza.bestbuds.util.tr
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.JoinConfiguration
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.entity.Tameable
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.BookMeta

class AdoptionModule(ctx: Context): BestBudsModule(ctx), Listener {
    val adoptionItem = Material.PAPER

    @EventHandler
    fun onInteract(ev: PlayerInteractEntityEvent) {
        // Untamed or non-tameable entities pass through with the event untouched.
        if(ev.rightClicked !is Tameable || !(ev.rightClicked as Tameable).isTamed)
            return

        val target = ev.rightClicked as Tameable

        // ev.hand is the hand that clicked, so the item is read from that hand, not always the
        // main hand.
        val heldItem = ev.player.inventory.getItem(ev.hand)

        // Sneaking is required so that an ordinary right-click with paper is left to vanilla
        // behaviour.
        if(ev.player.isSneaking && isOwnerOf(ev.player, target) && heldItem.type == adoptionItem) {
            ev.isCancelled = true
            setupAdoption(ev.player, ev.hand, target)
            return
        }

        if(heldItem.type == Material.WRITTEN_BOOK)
            // The event is cancelled only when adopt returns true, so a written book without an
            // adoption target leaves the interaction alone.
            ev.isCancelled = adopt(ev.player, target, heldItem)
    }

    fun setupAdoption(sender: Player, hand: EquipmentSlot, pet: Tameable) {
        val info = PetInfo(pet)

        val stack = sender.inventory.getItem(hand) // Get item again from the inventory

        if(stack.type != adoptionItem)
            return
        if(stack.amount == 0)
            return

        // Takes one sheet, so a stack of 5 becomes 4 and a single sheet leaves the stack empty.
        stack.subtract()

        val adoptionPaper = ItemStack(Material.WRITTEN_BOOK, 1).apply {
                this.editMeta(BookMeta::class.java) {
                    it.title(
                        Component.join(JoinConfiguration.spaces(),
                            Component.text("Adopt"),
                            info.nameComponent
                        )
                    )
                    it.author(sender.displayName())
                    it.addPages(
                        Component.join(JoinConfiguration.newlines(),
                            Component.text("Adopt ").append(info.nameComponent).append(Component.text(" today!")),
                            Component.text(""),
                            Component.text("Right-click on ").append(info.nameComponent).append(Component.text(" with this book to adopt them.")),
                            Component.text(""),
                            Component.text("Current owner: ").append(sender.displayName()),
                        )
                    )
                }

                this.editPersistentDataContainer {
                    it.set(ADOPTION_TARGET, UUIDDataType, pet.uniqueId)
                    // If the pet has no owner UUID, the block returns before the owner key is
                    // written, and adopt later reports the papers as incomplete.
                    it.set(ADOPTION_OWNER, UUIDDataType, pet.ownerUniqueId ?: return@editPersistentDataContainer)
                }
            }

        // When the last sheet was used, the book takes its place in that hand; otherwise it goes
        // into the inventory.
        if(stack.isEmpty)
            sender.inventory.setItem(hand, adoptionPaper)
        else {
            val fail = sender.inventory.addItem(adoptionPaper)
            // addItem returns the items that did not fit, and a full inventory makes the book drop
            // at the pet's location.
            if(fail.isNotEmpty())
                sender.world.dropItem(pet.location, adoptionPaper)
        }

        info.isAdoptable = true

        sender.sendActionBar(tr("Set pet as adoptable!"))

    }

    /**
     * Returns whether the interaction should be cancelled, which is false only when the book has
     * no adoption target.
     */
    private fun adopt(sender: Player, target: Tameable, heldItem: ItemStack): Boolean {


        val info = PetInfo(target)

        val bookTarget = heldItem.persistentDataContainer.get(ADOPTION_TARGET, UUIDDataType) ?: return false

        val owner = heldItem.persistentDataContainer.get(ADOPTION_OWNER, UUIDDataType)
            ?: run {
            sender.sendActionBar(error("Adoption papers are incomplete! (no owner information)"))
            return true
        }

        // If the pet has changed owner since the book was written, the book is void and one copy
        // is used up.
        if(target.uniqueId == bookTarget && owner != target.ownerUniqueId) {
            sender.sendActionBar(error("Adoption papers are out of date!"))
            heldItem.subtract()
            return true
        }

        // The book is used up either way: the owner using it withdraws the offer, while anyone
        // else becomes the new owner.
        if(target.uniqueId == bookTarget && info.isAdoptable) {
            info.isAdoptable = false
            heldItem.subtract()
            if(isOwnerOf(sender, target))
                sender.sendActionBar(tr(info.nameComponent, Component.text("is no longer adoptable")))
            else {
                target.setOwner(sender)
                sender.sendActionBar(tr(Component.text("Adopted ").append(info.nameComponent).append(Component.text("! Take good care of them!"))))
            }
        } else
            if(target.uniqueId == bookTarget) {
                sender.sendActionBar(error("That pet is not currently adoptable"))
            } else
                sender.sendActionBar(error("Those papers aren't for this pet!"))

        return true
    }
}
