/*
 * Three NamespacedKey constants in the bestbuds namespace, named for the adoption target, the
 * adoption owner and adoptability.
 */
package ch.lannoza.bestbuds

import org.bukkit.NamespacedKey

val ADOPTION_TARGET = NamespacedKey("bestbuds", "adoption_target")

val ADOPTION_OWNER = NamespacedKey("bestbuds", "adoption_owner")

val IS_ADOPTABLE = NamespacedKey("bestbuds", "is_adoptable")
