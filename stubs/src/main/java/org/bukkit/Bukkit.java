// Stand-in for the Paper server (see README.md): the static entry to the one running server.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static Server getServer() { return server; }

    public static void setServer(Server server) { Bukkit.server = server; }

    public static PlayerProfile createProfile(String name) { return new PlayerProfile(null, name); }

    /** A name never seen gets the UUID that an offline-mode server derives from it. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        PlayerProfile profile = createProfile(name);
        UUID id = profile.completeFromCache() ? profile.getId()
                : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return new OfflinePlayer(id, name);
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) { return new OfflinePlayer(id, server.profileCache.get(id)); }
}
