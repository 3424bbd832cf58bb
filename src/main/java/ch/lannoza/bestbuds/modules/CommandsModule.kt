/*
 * Builds and registers the bestbuds command tree and adds its help topics to the server help map.
 * With no subcommand, the root runs BestBudsHelpTopic. transfer and release share executeAction,
 * which finds the tamed animal the executor is looking at and hands it to a PetAction built by a
 * lambda. trust and untrust pass the named player to the whitelist manager of the shared Context.
 * A failed check returns 0 to Brigadier.
 */
package ch.lannoza.bestbuds.modules

import ch.lannoza.bestbuds.managers.Context
import ch.lannoza.bestbuds.pet.PetAction
import ch.lannoza.bestbuds.pet.ReleaseAction
import ch.lannoza.bestbuds.pet.TransferAction
import ch.lannoza.bestbuds.util.error
import ch.lannoza.bestbuds.util.tr
import com.mojang.brigadier.Command
import com.mojang.brigadier.tree.CommandNode
import io.papermc.paper.command.brigadier.CommandSourceStack
import io.papermc.paper.command.brigadier.Commands
import io.papermc.paper.command.brigadier.argument.ArgumentTypes
import io.papermc.paper.command.brigadier.argument.resolvers.PlayerProfileListResolver
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.entity.Tameable

class CommandsModule(ctx: Context) : BestBudsModule(ctx), CommandRegistrar {
    override fun registerCommands(registrar: Commands) {
        val root = Commands.literal("bestbuds")
            .then(transfer())
            .then(release())
            .then(trust())
            .then(untrust())
            .executes(BestBudsHelpTopic)
            .build()

        // Registered with the description "BestBuds commands" and the alias bb, so /bestbuds and
        // /bb reach the same tree.
        registrar.register(root, "BestBuds commands", listOf("bb"))

        with(ctx.plugin.server.helpMap) {
            addTopic(BestBudsHelpTopic)
            // Alias topics are added for both spellings, slash included, next to the main topic
            // named BestBuds.
            listOf("/bb", "/bestbuds").forEach { addTopic(BestBudsHelpTopic.alias(it)) }
        }
    }

    fun transfer(): CommandNode<CommandSourceStack> = Commands.literal("transfer")
        .then(
            Commands.argument("newOwner", ArgumentTypes.playerProfiles())
                .executes(executeAction { TransferAction(it) })
        )
        .build()

    fun release(): CommandNode<CommandSourceStack> = Commands.literal("release")
        .executes(executeAction { ReleaseAction(it) })
        .build()

    /**
     * Wraps a pet action as a Brigadier command: the lambda receives only the checked pet, and the
     * built action gets the whole command context.
     */
    fun executeAction(supplier: (Tameable) -> PetAction<*>): Command<CommandSourceStack> =
        Command { ctx ->
            val sender = ctx.source.sender
            // The look check uses the executor, not the sender. A command run through execute as
            // therefore targets what that entity sees, while error messages still go to the
            // sender.
            val executor = ctx.source.executor

            if (executor !is LivingEntity)
                // sendMessage returns Unit, so let turns this line into the 0 result.
                return@Command sender.sendMessage(error("Must be run as a player")).let { 0 }

            // Searches at most 5 blocks along the executor's view; when no entity is hit, target
            // is null.
            val target = executor.rayTraceEntities(5)?.hitEntity
            if (target == null) {
                sender.sendActionBar(error("Please look at the pet you wish to modify"))
                return@Command 0
            }

            // Rejects entities that can't be tamed at all and tameable animals that are still
            // wild.
            if (target !is Tameable || !target.isTamed) {
                sender.sendActionBar(error("Targeted animal isn't tamed!"))
                return@Command 0
            }

            return@Command supplier(target).run(ctx)
        }

    fun trust(): CommandNode<CommandSourceStack> = Commands.literal("trust")
        .then(
            Commands.argument("player", ArgumentTypes.playerProfiles()).executes { ctx ->
                val sender = ctx.source.sender
                if (sender !is Player) {
                    sender.sendMessage(error("Must be run as a player"))
                    return@executes 0
                }

                // The profile selector may resolve to several players; only the first is trusted.
                val target = ctx.getArgument("player", PlayerProfileListResolver::class.java)
                    .resolve(ctx.source).first()

                // this.ctx is the module's Context, since the bare ctx here is the lambda's
                // command context. A false result means the player was already trusted, yet the
                // command still returns success.
                if (this.ctx.whitelistManager.addToWhitelist(sender, target))
                    sender.sendMessage(tr("${target.name} can now interact with your pets"))
                else
                    sender.sendMessage(error("${target.name} is already trusted"))

                Command.SINGLE_SUCCESS
            }
        )
        .build()

    fun untrust(): CommandNode<CommandSourceStack> = Commands.literal("untrust")
        .then(
            Commands.argument("player", ArgumentTypes.playerProfiles()).executes { ctx ->
                val sender = ctx.source.sender
                if (sender !is Player) {
                    sender.sendMessage(error("Must be run as a player"))
                    return@executes 0
                }

                val target = ctx.getArgument("player", PlayerProfileListResolver::class.java)
                    .resolve(ctx.source).first()

                // A false result means the player wasn't on the list; either way the command
                // returns success.
                if (this.ctx.whitelistManager.removeFromWhitelist(sender, target))
                    sender.sendMessage(tr("${target.name} can no longer interact with your pets"))
                else
                    sender.sendMessage(error("${target.name} isn't trusted"))

                Command.SINGLE_SUCCESS
            }
        )
        .build()
}
