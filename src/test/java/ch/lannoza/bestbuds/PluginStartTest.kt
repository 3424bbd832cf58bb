/*
 * Checks in one pass what enabling sets up: the allowlist.db SQLite file with its whitelist table,
 * working event listeners, the bestbuds and bb command roots, and three help topics. After
 * host.stop, the whitelist manager's query fails with SQLException, which shows its connection was
 * closed.
 */
package ch.lannoza.bestbuds

import org.bukkit.Material
import org.bukkit.entity.Sittable
import org.bukkit.entity.TextDisplay
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.sql.DriverManager
import java.sql.SQLException

class PluginStartTest : PluginTest() {
    @Test
    fun `enables with its database, listeners, commands and help, and closes the database on disable`() {
        val db = File(plugin.dataFolder, "allowlist.db")
        // Opens a separate JDBC connection to the file and closes it again through use.
        DriverManager.getConnection("jdbc:sqlite:$db").use {
            assertTrue(it.metaData.getTables(null, null, "whitelist", null).next())
        }

        val ev = click(bob, pet(Sittable::class.java, alice), Material.SPYGLASS)
        assertTrue(ev.isCancelled)
        assertTrue(host.world.entities.any { it is TextDisplay })

        assertEquals(setOf("bestbuds", "bb"), host.commands.roots.keys)
        listOf("BestBuds", "/bb", "/bestbuds").forEach { assertNotNull(host.server.helpMap.getHelpTopic(it), it) }

        host.stop()
        assertThrows(SQLException::class.java) { plugin.context.whitelistManager.canModifyPet(alice.uniqueId, bob) }
    }
}
