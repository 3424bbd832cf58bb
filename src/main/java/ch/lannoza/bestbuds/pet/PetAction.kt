/*
 * Gives pet operations one path for two entry points, a dialog button callback (accept) and a
 * Brigadier command (run). Each path first checks that the source is a Player allowed by
 * canExecute, then parses its own input into T and calls execute. A NotFoundException thrown while
 * parsing or executing becomes a red chat message rather than propagating, and other exceptions
 * are not caught.
 */
package ch.lannoza.bestbuds.pet

import ch.lannoza.bestbuds.util.tr

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext

import io.papermc.paper.command.brigadier.CommandSourceStack
import io.papermc.paper.dialog.DialogResponseView
import io.papermc.paper.registry.data.dialog.action.DialogActionCallback

import net.kyori.adventure.audience.Audience
import net.kyori.adventure.text.format.NamedTextColor

import org.bukkit.entity.Player
import org.bukkit.entity.Tameable

abstract class PetAction<T>(val pet: Tameable) : DialogActionCallback, Command<CommandSourceStack> {
    val info = PetInfo(pet)

    /**
     * Subclasses put their permission rule here, and it runs before any input is parsed.
     */
    abstract fun canExecute(sender: Player): Boolean
    abstract fun execute(sender: Player, arg: T)
    abstract fun fromDialogResponse(response: DialogResponseView): T
    abstract fun fromCommand(ctx: CommandContext<CommandSourceStack>): T

    override fun accept(response: DialogResponseView, audience: Audience) {
        // An audience that is not a Player takes the refusal branch whatever its rights.
        if (audience is Player && canExecute(audience)) {
            try {
                execute(audience, fromDialogResponse(response))
            } catch (e: NotFoundException) {
                audience.sendMessage(tr(e.message ?: "An unknown error occurred", NamedTextColor.RED))
            }
        } else {
            audience.sendActionBar(tr("You don't have permission to do that!", NamedTextColor.RED))
        }
    }

    /**
     * Returns SINGLE_SUCCESS (1) on success and 0 on refusal or a failed lookup.
     */
    override fun run(ctx: CommandContext<CommandSourceStack>): Int {
        // The source may be the console or a command block, and only a Player gets past the check.
        val sender = ctx.source.sender
        return if (sender is Player && canExecute(sender)) {
            try {
                // Arguments are resolved only after the check passes, so a refused sender never
                // triggers a player lookup.
                execute(sender, fromCommand(ctx))
                Command.SINGLE_SUCCESS
            } catch (e: NotFoundException) {
                sender.sendMessage(tr(e.message ?: "An unknown error occurred", NamedTextColor.RED))
                0
            }
        } else {
            sender.sendActionBar(tr("You don't have permission to do that!", NamedTextColor.RED))
            0
        }
    }
}
