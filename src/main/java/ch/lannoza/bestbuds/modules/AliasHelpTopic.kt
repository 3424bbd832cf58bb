/*
 * Shows an existing help topic under another name, passing visibility, short text and full text
 * straight through to the delegate.
 */
package ch.lannoza.bestbuds.modules

import org.bukkit.command.CommandSender
import org.bukkit.help.HelpTopic

class AliasHelpTopic(name: String, val delegate: HelpTopic) : HelpTopic() {
    init {
        this.name = name
    }

    override fun canSee(sender: CommandSender): Boolean {
        return delegate.canSee(sender)
    }

    override fun getShortText(): String {
        return delegate.shortText
    }

    override fun getFullText(forWho: CommandSender): String {
        return delegate.getFullText(forWho)
    }
}
