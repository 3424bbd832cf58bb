/*
 * Converts between Durations and 50 ms server ticks, and checks whether a player owns a tameable
 * entity.
 */
package ch.lannoza.bestbuds

import org.bukkit.entity.Player
import org.bukkit.entity.Tameable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// One server tick lasts 50 milliseconds.
val Duration.inTicks
    get() = this.inWholeMilliseconds / 50

/**
 * Multiplies as a Long so large tick counts cannot overflow Int; for example, 20.ticks is 1000 ms.
 */
val Int.ticks
    get() = (this * 50L).toDuration(DurationUnit.MILLISECONDS)

/**
 * Returns false for an entity with no owner, since a null UUID never equals a player's.
 */
fun isOwnerOf(player: Player, entity: Tameable): Boolean {
    return entity.ownerUniqueId == player.uniqueId
}
