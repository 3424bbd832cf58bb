/*
 * Wires the plugin's lifecycle around one shared Context and ModuleLoader. Enabling connects the
 * whitelist manager, loads the modules and starts hologram cleanup. Disabling unloads the modules
 * first, then closes the hologram manager and finally the whitelist manager.
 */
package ch.lannoza.bestbuds

import ch.lannoza.bestbuds.managers.Context
import ch.lannoza.bestbuds.modules.AdoptionModule
import ch.lannoza.bestbuds.modules.AntiGriefModule
import ch.lannoza.bestbuds.modules.CommandsModule
import ch.lannoza.bestbuds.modules.InteractionModule
import org.bukkit.plugin.java.JavaPlugin

class BestBudsPlugin : JavaPlugin() {

    val context: Context = Context(this)
    val moduleLoader: ModuleLoader = ModuleLoader(context)

    override fun onEnable() {
        context.whitelistManager.connect()
        moduleLoader.load(::InteractionModule)
        moduleLoader.load(::CommandsModule)
        moduleLoader.load(::AntiGriefModule)
        moduleLoader.load(::AdoptionModule)
        // 100.ticks is 5000 ms, so hologram cleanup runs about every five seconds.
        context.scheduler.runEvery(100.ticks) { context.hologramManager.cleanup() }
    }

    override fun onDisable() {
        moduleLoader.unloadAll()
        context.hologramManager.close()
        context.whitelistManager.close()
    }
}
