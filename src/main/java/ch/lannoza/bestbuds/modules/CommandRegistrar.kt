/*
 * Implemented by modules that add Brigadier commands through Paper's Commands registrar.
 */
package ch.lannoza.bestbuds.modules

import io.papermc.paper.command.brigadier.Commands

interface CommandRegistrar {
    fun registerCommands(registrar: Commands)
}
