// Stand-in for the Paper server (see README.md): a node of the command tree: a literal when it has no argument type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.List;

public record CommandNode<S>(String getName, ArgumentType<?> getType, Command<S> getCommand, List<CommandNode<S>> getChildren) {}
