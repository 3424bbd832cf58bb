/*
 * Builds the management dialog for one tamed animal, and get() assembles a fresh Dialog on each
 * call from the pet's current state as read through a PetInfo. The body shows the pet's type and
 * health, plus an adoption line when that flag is set. The two buttons build their actions with
 * openDialogDeferred, handing it a TransferDialog or a ReleaseDialog for the same pet, while the
 * Exit button carries no action of its own.
 */
package ch.lannoza.bestbuds.pet

import ch.lannoza.bestbuds.util.openDialogDeferred

import io.papermc.paper.dialog.Dialog
import io.papermc.paper.registry.data.dialog.ActionButton
import io.papermc.paper.registry.data.dialog.DialogBase
import io.papermc.paper.registry.data.dialog.body.DialogBody
import io.papermc.paper.registry.data.dialog.type.DialogType

import java.util.function.Supplier

import net.kyori.adventure.dialog.DialogLike
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.format.NamedTextColor

import org.bukkit.entity.Tameable

class InfoDialog(val pet: Tameable) : Supplier<DialogLike> {
    /**
     * This object is created once per dialog, but its getters read the pet on access, so every
     * get() call still shows current health and the current adoption flag.
     */
    val info = PetInfo(pet)

    override fun get() = Dialog.create {
        val body = mutableListOf(
            DialogBody.plainMessage(Component.text("Type: ").append(Component.text(pet.type.name, NamedTextColor.GOLD))),
            DialogBody.plainMessage(Component.text("Health: ").append(info.healthComponent)),
        )

        // The line is added only when the pet's stored flag is true, so a missing or false flag
        // adds nothing.
        if (info.isAdoptable)
            body += DialogBody.plainMessage(Component.text("Adoptable!", NamedTextColor.GREEN))

        // The title falls back to the entity's default name when no custom name is set, and
        // columns(1) puts each button on its own row.
        it.empty().base(
            DialogBase.builder(Component.text("Managing ").append(pet.customName() ?: Component.text(pet.name)))
                .body(body)
                .canCloseWithEscape(true)
                .build()
        ).type(
            DialogType.multiAction(
                listOf(
                    ActionButton.builder(Component.text("Transfer Owner"))
                        .tooltip(Component.text("Transfer ownership of this pet to another player"))
                        .action(openDialogDeferred(TransferDialog(pet)))
                        .build(),
                    ActionButton.builder(Component.text("Release (un-tame)"))
                        .tooltip(Component.text("Un-tame this pet"))
                        .action(openDialogDeferred(ReleaseDialog(pet)))
                        .build(),
                )
            )
                .columns(1)
                .exitAction(ActionButton.builder(Component.text("Exit")).build())
                .build()
        )
    }
}
