/*
 * Builds the confirmation dialog for releasing one pet. The Release button carries a ReleaseAction
 * as a custom click callback, so the permission check and the un-taming run through
 * PetAction.accept when the button is pressed. The Cancel button has no action.
 */
package ch.lannoza.bestbuds.pet

import io.papermc.paper.dialog.Dialog
import io.papermc.paper.registry.data.dialog.ActionButton
import io.papermc.paper.registry.data.dialog.DialogBase
import io.papermc.paper.registry.data.dialog.action.DialogAction
import io.papermc.paper.registry.data.dialog.body.DialogBody
import io.papermc.paper.registry.data.dialog.type.DialogType

import java.util.function.Supplier

import net.kyori.adventure.dialog.DialogLike
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.event.ClickCallback
import net.kyori.adventure.text.format.NamedTextColor

import org.bukkit.entity.Tameable

class ReleaseDialog(val pet: Tameable) : Supplier<DialogLike> {
    /**
     * A single action is created per dialog object and reused as the callback by every get() call,
     * and it reads the pet only when it is invoked.
     */
    val action = ReleaseAction(pet)

    override fun get() = Dialog.create {
        // confirmation takes the confirming button first and the cancelling one second. The
        // callback uses Adventure's default ClickCallback options.
        it.empty().base(
            DialogBase.builder(Component.text().content("Really release ").append(pet.customName() ?: Component.text(pet.name)).append(Component.text("?")).build())
                .body(
                    listOf(
                        DialogBody.plainMessage(
                            Component.text("This will un-tame the animal!!", NamedTextColor.RED)
                        )
                    )
                )
                .canCloseWithEscape(true)
                .build()
        ).type(
            DialogType.confirmation(
                ActionButton.builder(Component.text("Release"))
                    .action(
                        DialogAction.customClick(action, ClickCallback.Options.builder().build())
                    )
                    .build(),
                ActionButton.builder(Component.text("Cancel")).build()
            )
        )
    }
}
