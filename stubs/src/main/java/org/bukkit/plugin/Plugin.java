// Stand-in for the Paper server (see README.md): a plug-in.
package org.bukkit.plugin;

public interface Plugin {}
