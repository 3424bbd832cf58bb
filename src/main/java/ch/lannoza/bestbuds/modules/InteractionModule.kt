/*
 * Handles sneaking right-clicks on tamed animals. With the stick held, the owner, as judged by
 * isOwnerOf, gets the pet's InfoDialog. Every other matched click gets a short info card as a
 * hologram through showSingle for the clicking player, plus an action-bar line. Once a tamed pet
 * is matched, the event is cancelled.
 */
package ch.lannoza.bestbuds.modules

import ch.lannoza.bestbuds.isOwnerOf
import ch.lannoza.bestbuds.managers.Context
import ch.lannoza.bestbuds.pet.InfoDialog
import ch.lannoza.bestbuds.pet.PetInfo
import ch.lannoza.bestbuds.util.INFO_TEXT_STYLE
import ch.lannoza.bestbuds.util.tr
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.Component.text
import net.kyori.adventure.text.JoinConfiguration
import net.kyori.adventure.text.format.NamedTextColor
import org.bukkit.Material
import org.bukkit.entity.ChestedHorse
import org.bukkit.entity.Player
import org.bukkit.entity.Tameable
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.util.Transformation
import org.joml.Quaternionf
import org.joml.Vector3f

class InteractionModule(ctx: Context) : BestBudsModule(ctx), Listener {
    /**
     * Holding this item, or the manage item, counts as holding an info tool.
     */
    val infoItem = Material.SPYGLASS
    /**
     * Only this item opens the management dialog, and only for the owner.
     */
    val manageItem = Material.STICK

    @EventHandler(priority = EventPriority.HIGH)
    fun onClickPet(ev: PlayerInteractEntityEvent) {
        // With priority HIGH this runs after lower-priority handlers, so a click they cancelled is
        // left alone.
        if (ev.isCancelled) return

        if (!ev.player.isSneaking) return

        val pet = ev.rightClicked
        // Reads the item in the hand that fired this event, which may be the off hand.
        val heldMaterial = ev.player.inventory.getItem(ev.hand).type
        val isManage = heldMaterial == manageItem
        // The stick implies info, so isInfo is true for either tool.
        val isInfo = heldMaterial == infoItem || isManage

        if (pet !is Tameable) return

        // Chested horses keep their normal interaction unless one of the tools is held
        if (pet is ChestedHorse && !isInfo) return

        // Wild tameable animals are left to their normal interaction.
        if (!pet.isTamed) return

        // Cancelling keeps vanilla handling from also acting on this click.
        ev.isCancelled = true

        // A non-owner holding the stick still only gets the info card.
        if (isOwnerOf(ev.player, pet) && isManage) {
            ev.player.showDialog(InfoDialog(pet).get())
        } else {
            ev.player.showPetInfo(pet)
        }
    }

    private fun Player.showPetInfo(pet: Tameable) {
        val info = PetInfo(pet)
        // The owner UUID becomes a profile whose name is filled from the server cache. An uncached
        // name shows "unknown" in gold, and a pet with no owner shows "nobody" in red.
        val owner = pet.ownerUniqueId?.let(ctx.plugin.server::createProfile)?.let { it.completeFromCache(); text(it.name ?: "unknown", NamedTextColor.GOLD) } ?: text("nobody", NamedTextColor.RED)

        // listOfNotNull drops the Adoptable line when takeIf yields null, so the card has three or
        // four lines.
        val displayComponent = Component.join(
            JoinConfiguration.newlines(),
            listOfNotNull(
                info.nameComponent,
                text("Owned by ").append(owner),
                text("Health: ").append(info.healthComponent),
                text("Adoptable", NamedTextColor.GREEN).takeIf { info.isAdoptable }
            )
        ).style(INFO_TEXT_STYLE).apply {
            // The card is passed to attachTo with the pet and to removeAfter with 5 seconds.
            ctx.hologramManager.showSingle(this@showPetInfo, pet.location, this) {
                // The translation raises the text 0.7 blocks above the pet's location, with no
                // rotation and a scale of 1.
                transformation = Transformation(Vector3f(0f, 0.7f, 0f), Quaternionf(), Vector3f(1f), Quaternionf())
            }.attachTo(pet).removeAfter(5.toDuration(DurationUnit.SECONDS))
        }

        // The action bar repeats the name and owner as a one-line summary.
        sendActionBar(tr(info.nameComponent, text("owned by"), owner))
    }
}
