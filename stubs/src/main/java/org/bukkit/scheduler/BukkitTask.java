// Stand-in for the Paper server (see README.md): a task waiting for its tick; a period of 0 or less runs it once.
package org.bukkit.scheduler;

public class BukkitTask {
    final Runnable task;
    final long period;
    long nextTick;
    private boolean cancelled;

    BukkitTask(Runnable task, long nextTick, long period) {
        this.task = task;
        this.nextTick = nextTick;
        this.period = period;
    }

    public boolean isCancelled() { return cancelled; }

    public void cancel() { cancelled = true; }
}
