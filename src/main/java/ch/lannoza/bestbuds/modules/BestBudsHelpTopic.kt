/*
 * Supplies the plugin's help text to the server help index and as the reply to the bare root
 * command. The one object is both a help topic and a Brigadier command. Both paths use getBody,
 * which builds one styled line per subcommand. The help index gets that body as a legacy string,
 * while the command sends it under a decorated header.
 */
package ch.lannoza.bestbuds.modules

import ch.lannoza.bestbuds.util.CAT
import ch.lannoza.bestbuds.util.COMMAND_STYLE
import ch.lannoza.bestbuds.util.INFO_TEXT_STYLE
import ch.lannoza.bestbuds.util.PREFIX
import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import io.papermc.paper.command.brigadier.CommandSourceStack
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.Component.join
import net.kyori.adventure.text.Component.text
import net.kyori.adventure.text.JoinConfiguration
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer
import org.bukkit.command.CommandSender
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.help.HelpTopic

object BestBudsHelpTopic : HelpTopic(), Command<CommandSourceStack> {
    init {
        name = "BestBuds"
        shortText = "Commands for managing your pets"
    }

    /**
     * The console always sees the topic. Any other sender must hold amendedPermission only when
     * one has been set; otherwise every sender sees it.
     */
    override fun canSee(sender: CommandSender): Boolean =
        sender is ConsoleCommandSender || amendedPermission?.let { sender.hasPermission(it) } ?: true

    /**
     * Legacy section serialization turns component colours and styles into § codes, the
     * plain-string form HelpTopic returns.
     */
    override fun getFullText(forWho: CommandSender): String =
        LegacyComponentSerializer.legacySection().serialize(getBody(forWho))

    fun getBody(forWho: CommandSender): Component {
        val commands = listOf(
            CommandHelp("/bb transfer <player>", "Change the owner of a pet to another player"),
            CommandHelp("/bb release", "Un-tame a pet, releasing them back into the wild"),
            CommandHelp(
                "/bb trust <player>",
                "Allow another player to ride, leash, hurt and rename your pets"
            ),
            CommandHelp("/bb untrust <player>", "Remove a player from your trusted list")
        )

        // Each entry becomes one line: PREFIX, the command, then "- description", separated by
        // spaces. The lines are then joined with newlines, so the four entries give four lines.
        return commands.map {
            join(
                JoinConfiguration.spaces(),
                PREFIX,
                text(it.command).style(COMMAND_STYLE),
                text("- ${it.description}").style(INFO_TEXT_STYLE)
            )
        }.let { join(JoinConfiguration.newlines(), it) }
    }

    override fun run(ctx: CommandContext<CommandSourceStack>): Int {
        // The header is 20 dashes, the title between two CAT symbols, then 20 more dashes, all in
        // the command style.
        val header = text("-".repeat(20))
            .append(text(" $CAT BestBuds $CAT "))
            .append(text("-".repeat(20)))
            .style(COMMAND_STYLE)

        ctx.source.sender.sendMessage(join(JoinConfiguration.newlines(), header, getBody(ctx.source.sender)))

        return Command.SINGLE_SUCCESS
    }

    fun alias(name: String) = AliasHelpTopic(name, this)
}
