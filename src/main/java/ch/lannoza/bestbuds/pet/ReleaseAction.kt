/*
 * Un-tames a pet, which is allowed for its owner or for holders of the release permission. It
 * needs no input, so T is Unit.
 */
package ch.lannoza.bestbuds.pet

import ch.lannoza.bestbuds.Permissions
import ch.lannoza.bestbuds.isOwnerOf
import ch.lannoza.bestbuds.util.tr

import com.mojang.brigadier.context.CommandContext

import io.papermc.paper.command.brigadier.CommandSourceStack
import io.papermc.paper.dialog.DialogResponseView

import net.kyori.adventure.text.Component

import org.bukkit.entity.Player
import org.bukkit.entity.Sittable
import org.bukkit.entity.Tameable

class ReleaseAction(pet: Tameable) : PetAction<Unit>(pet) {
    override fun canExecute(sender: Player) =
        isOwnerOf(sender, pet) || sender.hasPermission(Permissions.RELEASE)

    override fun execute(sender: Player, arg: Unit) {
        // Clearing the owner un-tames the entity, and a sitting pet is then stood up so it is not
        // left sitting with no owner.
        pet.owner = null
        if (pet is Sittable && pet.isSitting) pet.isSitting = false
        sender.sendActionBar(
            tr(
                Component.text().content("Released ")
                    .append(pet.customName() ?: Component.text(pet.name))
                    .append(Component.text("! Farewell!"))
            )
        )
    }

    /**
     * Both parsers return Unit and never throw, so only the permission check can stop a release.
     */
    override fun fromDialogResponse(response: DialogResponseView) {}
    override fun fromCommand(ctx: CommandContext<CommandSourceStack>) {}
}
