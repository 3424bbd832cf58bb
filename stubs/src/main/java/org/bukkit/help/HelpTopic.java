// Stand-in for the Paper server (see README.md): a topic of the server's help.
package org.bukkit.help;

import org.bukkit.command.CommandSender;

public abstract class HelpTopic {
    protected String name = "";
    protected String shortText = "";
    protected String amendedPermission;

    public abstract boolean canSee(CommandSender player);

    public abstract String getFullText(CommandSender forWho);

    public String getName() { return name; }

    public String getShortText() { return shortText; }
}
