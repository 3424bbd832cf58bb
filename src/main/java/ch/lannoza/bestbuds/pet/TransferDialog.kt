/*
 * Builds a Paper confirmation dialog asking for a new owner of a tamed pet, with Confirm wired to
 * a TransferAction. Each get call makes a fresh dialog. The single text input is keyed by the
 * action's argumentKey, so the typed name reaches the action under that key.
 */
package ch.lannoza.bestbuds.pet

import io.papermc.paper.dialog.Dialog
import io.papermc.paper.registry.data.dialog.ActionButton
import io.papermc.paper.registry.data.dialog.DialogBase
import io.papermc.paper.registry.data.dialog.action.DialogAction
import io.papermc.paper.registry.data.dialog.input.DialogInput
import io.papermc.paper.registry.data.dialog.type.DialogType

import java.util.function.Supplier

import net.kyori.adventure.dialog.DialogLike
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.event.ClickCallback

import org.bukkit.entity.Tameable

class TransferDialog(val pet: Tameable) : Supplier<DialogLike> {

    /**
     * Made once per TransferDialog, so every dialog returned by get shares this action instance.
     */
    val action = TransferAction(pet)

    override fun get(): DialogLike {
        return Dialog.create { factory ->
            val input = DialogInput.text(action.argumentKey, Component.text("New owner")).build()
                .let { listOf(it) }
            // The title uses the pet's custom name when one is set, and otherwise falls back to
            // pet.name.
            factory.empty().base(DialogBase.builder(Component.text("Transferring ownership of ").append(pet.customName() ?: Component.text(pet.name)))
                .inputs(input)
                .canCloseWithEscape(true)
                .build()
            ).type(DialogType.confirmation(
                ActionButton.builder(Component.text("Confirm")).action(DialogAction.customClick(action, ClickCallback.Options.builder().build())).build(),
                ActionButton.builder(Component.text("Cancel")).build()
            ))
        }
    }
}
