// Stand-in for the Paper server (see README.md): the base of a plug-in's main class; the server is there from construction on.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;
import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Server server = Bukkit.getServer();
    private final LifecycleEventManager lifecycleManager = new LifecycleEventManager();
    private File dataFolder;

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    public File getDataFolder() { return dataFolder; }

    /** Set by the server when it loads the plug-in. */
    public void setDataFolder(File dataFolder) { this.dataFolder = dataFolder; }

    public LifecycleEventManager getLifecycleManager() { return lifecycleManager; }
}
