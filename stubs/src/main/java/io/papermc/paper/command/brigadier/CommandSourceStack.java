// Stand-in for the Paper server (see README.md): who sends a command, and the entity it runs as (null for the console).
package io.papermc.paper.command.brigadier;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;

public record CommandSourceStack(CommandSender getSender, Entity getExecutor) {}
