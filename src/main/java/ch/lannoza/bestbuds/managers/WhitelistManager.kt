/*
 * Stores owner and target pairs as UUID strings in a SQLite file in the plugin data folder.
 * connect must run first. Until then, or if connecting failed, every method returns false. Because
 * each (owner, target) pair is unique, insert and delete report success only when exactly one row
 * changed. canModifyPet checks whether the given owner listed the given player.
 */
package ch.lannoza.bestbuds.managers

import ch.lannoza.bestbuds.BestBudsPlugin
import com.destroystokyo.paper.profile.PlayerProfile
import org.bukkit.entity.Player
import java.sql.Connection
import java.sql.DriverManager
import java.util.UUID

class WhitelistManager(val plugin: BestBudsPlugin) : AutoCloseable {
    private var connection: Connection? = null

    fun connect() {
        plugin.dataFolder.mkdirs()

        // Loads the SQLite JDBC driver so DriverManager can resolve the jdbc:sqlite URL.
        Class.forName("org.sqlite.JDBC")
        val connection = DriverManager.getConnection("jdbc:sqlite:${plugin.dataFolder}/allowlist.db")

        // Create tables if they do not already exist
        connection.createStatement().execute("CREATE TABLE IF NOT EXISTS whitelist(owner TEXT, target TEXT, UNIQUE(owner, target))")
        // Index on owner speeds up lookups that filter by owner.
        connection.createStatement().execute("CREATE INDEX IF NOT EXISTS whitelist_key ON whitelist(owner)")

        // The field is set only after both setup statements succeed, so the other methods keep
        // returning false until then.
        this.connection = connection
    }

    override fun close() {
        connection?.close()
    }

    fun addToWhitelist(owner: Player, target: PlayerProfile): Boolean {
        val conn = connection ?: return false

        // Use ON CONFLICT DO NOTHING so that we can simplify the logic in checking if the row was added or not
        val statement = conn.prepareStatement("INSERT INTO whitelist(owner, target) VALUES (?, ?) ON CONFLICT DO NOTHING")
        statement.setString(1, owner.uniqueId.toString())
        statement.setString(2, target.id.toString())

        val modified = statement.use { it.executeUpdate() }
        // A pair that is already present inserts nothing and gives 0, so this returns false for
        // duplicates.
        return modified == 1
    }

    fun removeFromWhitelist(owner: Player, target: PlayerProfile): Boolean {
        val conn = connection ?: return false

        val statement = conn.prepareStatement("DELETE FROM whitelist WHERE owner = ? AND target = ?")
        statement.setString(1, owner.uniqueId.toString())
        statement.setString(2, target.id.toString())

        val modified = statement.use { it.executeUpdate() }
        // Returns false when the pair was not present.
        return modified == 1
    }

    fun canModifyPet(owner: UUID, target: Player): Boolean {
        val conn = connection ?: return false

        val statement = conn.prepareStatement("SELECT * FROM whitelist WHERE owner = ? AND target = ?")
        statement.setString(1, owner.toString())
        statement.setString(2, target.uniqueId.toString())

        return statement.use { s ->
            s.executeQuery().use {
                // True if at least one matching row exists.
                it.next()
            }
        }
    }
}
