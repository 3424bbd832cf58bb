// Stand-in for the Paper server (see README.md): a player's UUID and name, completed from the server's profile cache.
package com.destroystokyo.paper.profile;

import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;

public class PlayerProfile {
    private UUID id;
    private String name;

    public PlayerProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }

    /** Fills in the missing UUID or name from the cache; true when both are then known. */
    public boolean completeFromCache() {
        for (Map.Entry<UUID, String> entry : Bukkit.getServer().profileCache.entrySet()) {
            if (entry.getKey().equals(id) || id == null && entry.getValue().equalsIgnoreCase(name)) {
                id = entry.getKey();
                name = entry.getValue();
            }
        }
        return id != null && name != null;
    }
}
