package ch.lannoza.bestbuds.managers

import ch.lannoza.bestbuds.BestBudsPlugin

// Used to house all manager objects and provide access to them in a single place
class Context(val plugin: BestBudsPlugin) {
    val scheduler = Scheduler(plugin, plugin.server.scheduler)
    /**
     * Built after scheduler, since HologramManager takes it in its constructor.
     */
    val hologramManager = HologramManager(plugin, scheduler)
    val whitelistManager = WhitelistManager(plugin)
}
