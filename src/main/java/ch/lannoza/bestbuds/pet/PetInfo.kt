/*
 * Reads display values and stored state off a tamed entity for the dialogs and actions. Each
 * property is computed when it is accessed, so nothing goes stale between reads.
 */
package ch.lannoza.bestbuds.pet

import ch.lannoza.bestbuds.IS_ADOPTABLE
import ch.lannoza.bestbuds.util.PET_NAME_STYLE

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.JoinConfiguration
import net.kyori.adventure.text.format.NamedTextColor

import org.bukkit.attribute.Attribute
import org.bukkit.entity.Tameable
import org.bukkit.persistence.PersistentDataType

class PetInfo(val pet: Tameable) {
    val nameComponent get() = (pet.customName() ?: Component.text(pet.name)).style(PET_NAME_STYLE)
    val healthComponent: Component get() {
        val maxHealth = pet.getAttribute(Attribute.MAX_HEALTH)?.value
        // The colour is green at or above half health and red below it. For example, 9.0 out of
        // 20.0 gives 0.45, which is red. Without a max-health attribute the colour stays green and
        // the maximum shows as ???.
        val healthColor = if (maxHealth == null || pet.health / maxHealth >= 0.5) NamedTextColor.GREEN else NamedTextColor.RED
        return Component.join(
            JoinConfiguration.separator(Component.text('/')),
            Component.text(pet.health, healthColor),
            Component.text(maxHealth?.toString() ?: "???", healthColor)
        )
    }

    /**
     * The flag lives in the entity's persistent data container, so it stays with the entity, and a
     * missing key reads as false.
     */
    var isAdoptable
        get() = pet.persistentDataContainer.get(IS_ADOPTABLE, PersistentDataType.BOOLEAN) ?: false
        set(value) = pet.persistentDataContainer.set(IS_ADOPTABLE, PersistentDataType.BOOLEAN, value)
}
