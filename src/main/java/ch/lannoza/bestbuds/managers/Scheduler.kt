package ch.lannoza.bestbuds.managers

import ch.lannoza.bestbuds.BestBudsPlugin
import ch.lannoza.bestbuds.inTicks
import org.bukkit.scheduler.BukkitScheduler
import org.bukkit.scheduler.BukkitTask
import kotlin.time.Duration

// Wrapper around BukkitScheduler to provide an interface that allows easy access to using durations instead of ticks
class Scheduler(private val plugin: BestBudsPlugin, private val inner: BukkitScheduler) {
    fun runLater(time: Duration, block: () -> Unit): BukkitTask {
        // Bukkit delays are in ticks, so the Duration is converted with inTicks first.
        return inner.runTaskLater(plugin, block, time.inTicks)
    }

    fun runEvery(interval: Duration, block: () -> Unit): BukkitTask {
        // Delay 0 makes the first run happen right away; later runs repeat every interval.
        return inner.runTaskTimer(plugin, block, 0, interval.inTicks)
    }
}
