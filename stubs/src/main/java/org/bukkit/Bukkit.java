// Stand-in of the Minecraft 1.8 server API: the server's state, which the stand-in server fills.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	/** The online players, by lower-case name. */
	public static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/** The plugin's commands, by name. */
	public static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final CommandSender console = message -> System.out.println("[console] " + message);

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static Player getPlayer(String name) {
		// Only an exact name is found here; Bukkit also accepts the start of an online player's
		// name.
		return players.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : () -> false;
	}

	/** Runs a command line without its slash: the server's tellraw, or a plugin's command. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		if (words[0].equalsIgnoreCase("tellraw") && words.length > 2 && getPlayer(words[1]) != null) {
			// The JSON is printed as given here rather than shown as a formatted chat message.
			getPlayer(words[1]).print("tellraw " + commandLine.split(" ", 3)[2]);
			return true;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
