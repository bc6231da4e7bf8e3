// Stand-in of the Minecraft 1.8 server API: a player's own 36 slots, 0 to 8 being the hotbar.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "container.inventory");
	}
}
