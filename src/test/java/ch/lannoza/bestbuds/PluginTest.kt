/*
 * Base of the tests. Before each test it builds a fresh server in a JUnit temporary folder, loads
 * the plug-in through the test class loader and joins Alice and Bob; after each test it stops the
 * server. The helpers spawn pets, fire right-clicks and turn Adventure components into plain text
 * for assertions.
 */
package ch.lannoza.bestbuds

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.StandInServer
import org.bukkit.command.CommandSender
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.entity.Tameable
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.io.File

/**
 * Loads the plug-in into the stand-in server from its plugin.yml, with Alice and Bob joined.
 */
abstract class PluginTest {
    lateinit var host: StandInServer
    lateinit var plugin: BestBudsPlugin
    lateinit var alice: Player
    lateinit var bob: Player

    @BeforeEach
    fun start(@TempDir plugins: File) {
        host = StandInServer(plugins)
        // The cast lets tests reach the plug-in's context and data folder.
        plugin = host.load(javaClass.classLoader) as BestBudsPlugin
        alice = host.join("Alice")
        bob = host.join("Bob")
    }

    @AfterEach
    fun stop() = host.stop()

    /**
     * Every pet spawns at (2, 64, 0), with its owner set in the spawn callback; a null owner is
     * how tests get an untamed one.
     */
    fun <T : Tameable> pet(type: Class<T>, owner: Player?): T =
        host.world.spawn(Location(host.world, 2.0, 64.0, 0.0), type) { it.owner = owner }

    /** Right-clicks the entity with the item in the main hand, as the server fires it. */
    fun click(player: Player, entity: Entity, item: Material? = null, sneaking: Boolean = true): PlayerInteractEntityEvent {
        item?.let { player.inventory.setItem(EquipmentSlot.HAND, ItemStack(it, 1)) }
        // Sneaking defaults to true; tests pass false for the plain clicks that ride or adopt.
        player.isSneaking = sneaking
        return PlayerInteractEntityEvent(player, entity, EquipmentSlot.HAND).also(host.server.pluginManager::callEvent)
    }

    fun plain(component: Component) = PlainTextComponentSerializer.plainText().serialize(component)

    fun lastActionBar(player: Player) = plain(player.actionBars.last())

    /**
     * Any sender that is not a player is read from the console's messages.
     */
    fun lastMessage(sender: CommandSender) =
        plain((sender as? Player)?.messages?.last() ?: host.console.messages.last())
}
