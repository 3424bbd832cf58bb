// Stand-in for the Paper server (see README.md): the registrar of a plug-in's commands, keeping each root by its name and aliases.
package io.papermc.paper.command.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Commands {
    public final Map<String, CommandNode<CommandSourceStack>> roots = new LinkedHashMap<>();

    public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(name, null); }

    public static ArgumentBuilder<CommandSourceStack> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }

    public void register(CommandNode<CommandSourceStack> node, String description, Collection<String> aliases) {
        roots.put(node.getName(), node);
        aliases.forEach(alias -> roots.put(alias, node));
    }
}
