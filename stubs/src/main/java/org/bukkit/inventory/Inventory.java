// Stand-in of the Minecraft 1.8 server API: a titled row of slots.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] contents;

	public Inventory(int size, String title) {
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Puts each item into the first empty slot; what finds none is left out. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = item;
					break;
				}
			}
		}
	}

	/** One line a filled slot, each starting on a new line, as the stand-in server prints them. */
	@Override
	public String toString() {
		StringBuilder lines = new StringBuilder();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				lines.append("\n  ").append(slot).append(": ").append(contents[slot]);
			}
		}
		return lines.toString();
	}
}
