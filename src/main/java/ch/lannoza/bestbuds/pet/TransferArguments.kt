/*
 * Bundles a Paper player profile and a Bukkit offline player as one value.
 */
package ch.lannoza.bestbuds.pet

import com.destroystokyo.paper.profile.PlayerProfile

import org.bukkit.OfflinePlayer

data class TransferArguments(val profile: PlayerProfile, val player: OfflinePlayer)
