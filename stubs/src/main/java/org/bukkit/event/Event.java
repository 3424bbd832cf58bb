// Stand-in for the Paper server (see README.md): an event; every event the plug-in handles can be cancelled, so all are here.
package org.bukkit.event;

public abstract class Event implements Cancellable {
    private boolean cancelled;

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
