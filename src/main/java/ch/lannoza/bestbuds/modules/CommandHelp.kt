/*
 * Pairs a command's usage string with its one-line description for help listings.
 */
package ch.lannoza.bestbuds.modules

data class CommandHelp(val command: String, val description: String)
