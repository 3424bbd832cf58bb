// Stand-in for the Paper server (see README.md): an object whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {}
