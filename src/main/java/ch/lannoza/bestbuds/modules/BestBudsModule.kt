/*
 * Base for plugin modules: each holds the shared Context, and unload does nothing unless
 * overridden.
 */
package ch.lannoza.bestbuds.modules

import ch.lannoza.bestbuds.managers.Context

abstract class BestBudsModule(val ctx: Context) {
    open fun unload() {}
}
