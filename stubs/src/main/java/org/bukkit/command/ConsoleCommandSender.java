// Stand-in for the Paper server (see README.md): the server console, which holds every permission and keeps its messages.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import net.kyori.adventure.text.Component;

public class ConsoleCommandSender implements CommandSender {
    public final List<Component> messages = new ArrayList<>();

    @Override
    public boolean hasPermission(String permission) { return true; }

    @Override
    public void sendMessage(Component message) { messages.add(message); }
}
