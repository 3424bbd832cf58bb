/*
 * Builds each module from a factory that receives the shared Context. It then registers the module
 * for events or commands according to the interfaces it implements, and keeps it so unloadAll can
 * unload it.
 */
package ch.lannoza.bestbuds

import ch.lannoza.bestbuds.managers.Context
import ch.lannoza.bestbuds.modules.BestBudsModule
import ch.lannoza.bestbuds.modules.CommandRegistrar
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents
import org.bukkit.event.Listener

class ModuleLoader(val context: Context) {

    private val loadedModules = mutableListOf<BestBudsModule>()

    fun load(module: (context: Context) -> BestBudsModule) {
        val loaded = module(context)
        if (loaded is Listener) {
            context.plugin.server.pluginManager.registerEvents(loaded, context.plugin)
        }
        if (loaded is CommandRegistrar) {
            // registerCommands does not run during load; it runs whenever Paper fires the COMMANDS
            // lifecycle event.
            context.plugin.lifecycleManager.registerEventHandler(LifecycleEvents.COMMANDS) { commands ->
                loaded.registerCommands(commands.registrar())
            }
        }

        loadedModules.add(loaded)
    }

    fun unloadAll() {
        loadedModules.forEach { it.unload() }
    }
}
