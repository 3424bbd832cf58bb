// Stand-in for the Paper server (see README.md): runs tasks when their tick comes, as the server advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    /** A delay of 0 runs the task on the next tick. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    /** Advances the server by that many ticks, running each task that comes due. */
    public void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitTask t : new ArrayList<>(tasks)) {
                if (t.isCancelled() || t.nextTick > currentTick) continue;
                t.task.run();
                if (t.period > 0) t.nextTick += t.period;
                else t.cancel();
            }
            tasks.removeIf(BukkitTask::isCancelled);
        }
    }
}
