// Stand-in for the Paper server (see README.md): the host. It loads plug-ins from their plugin.yml,
// lets players join, dispatches command lines, clicks dialog buttons and, from main, reads console
// lines. The tests and the README's start use it; the plug-in does not.
package org.bukkit;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;
import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.dialog.Dialog;
import io.papermc.paper.dialog.DialogResponseView;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import io.papermc.paper.registry.data.dialog.ActionButton;
import io.papermc.paper.registry.data.dialog.action.DialogAction;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    public final Server server = new Server();
    public final World world = new World();
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    public final Commands commands = new Commands();
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(server);
    }

    /** Builds the main class named by the loader's plugin.yml, enables it, then fires COMMANDS. */
    public JavaPlugin load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, String> description = new HashMap<>();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IOException("No plugin.yml");
            // Paper reads plugin.yml as YAML. Here each line is split at its first colon into a
            // trimmed key and a value with single quotes removed, so only one-line top-level
            // values such as main and name come through.
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] pair = line.split(":", 2);
                if (pair.length == 2) description.put(pair[0].trim(), pair[1].trim().replace("'", ""));
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, description.get("name")));
        plugin.onEnable();
        plugin.getLifecycleManager().fire(LifecycleEvents.COMMANDS, new LifecycleEvents.RegistrarEvent<>(commands));
        plugins.add(plugin);
        return plugin;
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
    }

    /** The player stands at 0, 64, 0; its name and UUID go into the profile cache. */
    public Player join(String name) {
        Player player = new Player(name);
        player.teleport(new Location(world, 0, 64, 0));
        world.getEntities().add(player);
        server.profileCache.put(player.getUniqueId(), name);
        return player;
    }

    /** Runs a command line as the sender; "help TOPIC" answers from the help map. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("help") && words.length == 2) {
            HelpTopic topic = server.getHelpMap().getHelpTopic(words[1]);
            if (topic != null && topic.canSee(sender))
                sender.sendMessage(LegacyComponentSerializer.legacySection().deserialize(topic.getFullText(sender)));
            else sender.sendMessage(Component.text("No help for " + words[1]));
            return;
        }
        CommandNode<CommandSourceStack> node = commands.roots.get(words[0]);
        Map<String, Object> arguments = new HashMap<>();
        // Unlike Brigadier, each space-separated word matches one node. A literal child of that
        // name is tried first, else the first argument child, parsed from that word alone.
        // Arguments spanning several words and choices between argument children are never tried.
        for (int i = 1; i < words.length && node != null; i++) {
            String word = words[i];
            CommandNode<CommandSourceStack> literal = node.getChildren().stream()
                    .filter(c -> c.getType() == null && c.getName().equals(word)).findFirst().orElse(null);
            node = literal != null ? literal
                    : node.getChildren().stream().filter(c -> c.getType() != null).findFirst().orElse(null);
            if (node != null && literal == null) arguments.put(node.getName(), node.getType().parse(word));
        }
        if (node == null || node.getCommand() == null) {
            sender.sendMessage(Component.text("Unknown or incomplete command: " + line));
            return;
        }
        Entity executor = sender instanceof Entity entity ? entity : null;
        node.getCommand().run(new CommandContext<>(new CommandSourceStack(sender, executor), arguments));
    }

    /** Clicks the button of that label on the player's dialog, with texts typed into its inputs. */
    public void click(Player player, String label, Map<String, String> texts) {
        Dialog dialog = (Dialog) player.dialog;
        ActionButton button = Stream.concat(dialog.type().actions().stream(), Stream.ofNullable(dialog.type().exitAction()))
                .filter(b -> PlainTextComponentSerializer.plainText().serialize(b.label()).equals(label))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No button " + label));
        player.dialog = null;
        if (button.action() instanceof DialogAction.CustomClickAction click)
            click.callback().accept(new DialogResponseView(texts), player);
    }

    /** Loads the plug-in jars named, then runs each console line as a command until stop. */
    public static void main(String[] args) throws Exception {
        StandInServer host = new StandInServer(new File("plugins"));
        for (String jar : args)
            host.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.isBlank()) host.dispatch(host.console, line);
            host.console.messages.forEach(m -> System.out.println(PlainTextComponentSerializer.plainText().serialize(m)));
            host.console.messages.clear();
        }
        host.stop();
    }
}
