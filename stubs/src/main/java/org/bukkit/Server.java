// Stand-in for the Paper server (see README.md): the server's scheduler, plug-in manager, help map and profile cache.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    /** The names of the players who have joined, by their UUID. */
    public final Map<UUID, String> profileCache = new LinkedHashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final HelpMap helpMap = new HelpMap();

    public BukkitScheduler getScheduler() { return scheduler; }

    public PluginManager getPluginManager() { return pluginManager; }

    public HelpMap getHelpMap() { return helpMap; }

    public PlayerProfile createProfile(UUID id) { return new PlayerProfile(id, null); }
}
