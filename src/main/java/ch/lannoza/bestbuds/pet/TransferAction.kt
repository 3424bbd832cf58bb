/*
 * Moves a pet to another owner, which is allowed for the current owner or for holders of the
 * transfer permission. The target name comes from the dialog's text input or from the command's
 * player argument, both read under argumentKey. Each parser completes a profile from the server's
 * cache and passes it to argumentsFor, which turns it into an offline player. Only then does
 * execute set that player as the owner.
 */
package ch.lannoza.bestbuds.pet

import ch.lannoza.bestbuds.Permissions
import ch.lannoza.bestbuds.isOwnerOf
import ch.lannoza.bestbuds.util.tr

import com.destroystokyo.paper.profile.PlayerProfile
import com.mojang.brigadier.context.CommandContext

import io.papermc.paper.command.brigadier.CommandSourceStack
import io.papermc.paper.command.brigadier.argument.resolvers.PlayerProfileListResolver
import io.papermc.paper.dialog.DialogResponseView

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.entity.Tameable

class TransferAction(pet: Tameable) : PetAction<TransferArguments>(pet) {
    /**
     * The same key names both the dialog text input and the command argument that this class
     * reads.
     */
    val argumentKey = "newOwner"

    override fun canExecute(sender: Player) =
        isOwnerOf(sender, pet) || sender.hasPermission(Permissions.TRANSFER)

    override fun fromDialogResponse(response: DialogResponseView): TransferArguments {
        // A missing text value is reported the same way as an unknown player.
        val targetUsername = response.getText(argumentKey) ?: throw NotFoundException("That player doesn't exist")
        // A name never seen leaves the profile without a UUID, so it is rejected.
        return argumentsFor(Bukkit.createProfile(targetUsername).also { it.completeFromCache() })
    }

    override fun fromCommand(ctx: CommandContext<CommandSourceStack>): TransferArguments {
        // Only the first resolved profile is used, and an empty result becomes a
        // NotFoundException.
        val profile = ctx.getArgument(argumentKey, PlayerProfileListResolver::class.java)
            .resolve(ctx.source).firstOrNull() ?: throw NotFoundException("No player found")
        // Completing the profile from the cache fills in the UUID that argumentsFor needs.
        profile.completeFromCache()
        return argumentsFor(profile)
    }

    /**
     * Shared by both parsers: a profile without a UUID can't be turned into an offline player, so it
     * is rejected.
     */
    private fun argumentsFor(profile: PlayerProfile): TransferArguments {
        val player = profile.id?.let { Bukkit.getOfflinePlayer(it) } ?: throw NotFoundException("That player doesn't exist")
        return TransferArguments(profile, player)
    }

    override fun execute(sender: Player, arg: TransferArguments) {
        pet.owner = arg.player
        // The message uses the profile's name, or ??? when the profile has none.
        sender.sendActionBar(tr("Transferred pet to %s!".format(arg.profile.name ?: "???")))
    }
}
