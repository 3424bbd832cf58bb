// Stand-in for the Paper server (see README.md): a player known by UUID and name, online or not.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.AnimalTamer;

public record OfflinePlayer(UUID getUniqueId, String getName) implements AnimalTamer {}
