/*
 * Spawns text display entities that only one player can see, and tracks at most one per player by
 * UUID. showSingle closes that player's previous hologram before spawning a new one. A Hologram
 * can ride an entity and schedule its own removal through the Scheduler. Closed holograms stay in
 * the map until cleanup drops them by their disposed flag. Closing the manager closes every
 * tracked hologram and empties the map.
 */
package ch.lannoza.bestbuds.managers

import ch.lannoza.bestbuds.BestBudsPlugin
import net.kyori.adventure.text.Component
import org.bukkit.Location
import org.bukkit.entity.Display
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.entity.TextDisplay
import java.util.HashMap
import java.util.UUID
import kotlin.time.Duration

class HologramManager(val plugin: BestBudsPlugin, val scheduler: Scheduler) : AutoCloseable {
    private val activeHolograms = HashMap<UUID, Hologram>()

    fun cleanup() {
        activeHolograms.values.removeIf { it.disposed }
    }

    override fun close() {
        for (hologram in activeHolograms) {
            hologram.value.close()
        }
        activeHolograms.clear()
    }

    fun showSingle(target: Player, location: Location, text: Component, configure: TextDisplay.() -> Unit = {}): Hologram {
        // Replacing the entry keeps one hologram per player, and closing the old one removes its
        // entity from the world.
        activeHolograms.remove(target.uniqueId)?.close()

        val ent = target.world.spawn(location, TextDisplay::class.java) {
            it.text(text)
            it.billboard = Display.Billboard.VERTICAL
            // Hidden from everyone by default, so the showEntity call below makes it visible to
            // the target player alone.
            it.isVisibleByDefault = false
            // Not persistent, so the entity is not saved with the world.
            it.isPersistent = false
            configure(it)
        }
        target.showEntity(plugin, ent)

        val hologram = Hologram(ent)
        activeHolograms[target.uniqueId] = hologram
        return hologram
    }

    inner class Hologram(val entity: TextDisplay) : AutoCloseable {
        var disposed = false

        override fun close() {
            entity.remove()
            disposed = true
        }

        fun attachTo(target: LivingEntity): Hologram {
            target.addPassenger(entity)
            return this
        }

        fun removeAfter(timeout: Duration): Hologram {
            // This only marks the hologram disposed; the map entry stays until cleanup runs.
            scheduler.runLater(timeout) {
                close()
            }
            return this
        }
    }
}
