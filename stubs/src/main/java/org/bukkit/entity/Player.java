// Stand-in of the Minecraft 1.8 server API: a player of the stand-in server, who prints what they are sent.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender, OfflinePlayer {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = new HashSet<String>(permissions);
	}

	public String getName() {
		return name;
	}

	/** Prints "[NAME] line", as the stand-in server shows what this player gets. */
	public void print(String line) {
		System.out.println("[" + name + "] " + line);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	/**
	 * Only the exact names given at join count here, while Bukkit also grants permissions by their
	 * defaults, such as those of operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound " + sound);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		print("title " + title + " | " + subtitle + " (" + stay + " ticks)");
	}

	public Location getLocation() {
		// A new default location on each call, unlike Bukkit, which gives where the player stands.
		return new Location();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The inventory this player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		print("opens " + inventory.getTitle() + inventory);
	}

	public void closeInventory() {
		Inventory closed = openInventory;
		if (closed != null) {
			openInventory = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
			print("closes " + closed.getTitle());
		}
	}
}
