/*
 * Stand-in of a Minecraft 1.8 server, which can't be had here. It creates the plugin that plugin.yml on the
 * classpath names, with the data folder plugins/<name>/ under the working folder, enables it, then plays the
 * lines of standard input, one second (20 ticks) each, and prints what the players are sent:
 *   join NAME [PERMISSION ...] | NAME /LABEL [ARG ...] | console /LABEL [ARG ...] | NAME say TEXT
 *   NAME use SLOT | NAME click SLOT | NAME close | NAME inventory
 */
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		PluginDescriptionFile description = new PluginDescriptionFile(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				play(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
			for (int tick = 0; tick < 20; tick++) {
				Bukkit.getScheduler().tick();
			}
		}
	}

	private static void play(String line) {
		String[] words = line.split(" ", 3);
		if (words[0].equals("join") && words.length > 1) {
			String[] names = line.split(" ");
			Player player = new Player(names[1], Arrays.asList(names).subList(2, names.length));
			Bukkit.players.put(names[1].toLowerCase(), player);
			call(new PlayerJoinEvent(player));
			return;
		}
		CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(words[0]);
		if (sender == null || words.length < 2) {
			System.out.println("Unknown line (is the player online?): " + line);
		} else if (words[1].startsWith("/")) {
			Bukkit.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
		} else if (sender instanceof Player) {
			act((Player) sender, words[1], words.length > 2 ? words[2] : "");
		}
	}

	private static void act(Player player, String action, String argument) {
		if (action.equals("say")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, argument);
			call(chat);
			if (!chat.isCancelled()) {
				for (Player other : Bukkit.players.values()) {
					other.print("<" + player.getName() + "> " + chat.getMessage());
				}
			}
		} else if (action.equals("use")) {
			call(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(argument))));
		} else if (action.equals("click")) {
			if (player.getOpenInventory() != null) {
				call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(argument)));
			}
		} else if (action.equals("close")) {
			player.closeInventory();
		} else if (action.equals("inventory")) {
			player.print("inventory" + player.getInventory());
		} else {
			System.out.println("Unknown action: " + action);
		}
	}

	private static void call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}
}
