// Stand-in for the Paper server (see README.md): the static entry to the one running server.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;
import java.util.UUID;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static Server getServer() { return server; }

    public static void setServer(Server server) { Bukkit.server = server; }

    public static PlayerProfile createProfile(String name) { return new PlayerProfile(null, name); }

    public static OfflinePlayer getOfflinePlayer(UUID id) { return new OfflinePlayer(id, server.profileCache.get(id)); }
}
