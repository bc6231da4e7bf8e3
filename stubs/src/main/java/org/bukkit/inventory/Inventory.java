// Stand-in of the Minecraft 1.8 server API: a titled row of slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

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

	/** Puts each item into the first empty slot; what finds none is returned, under its index among items. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			left.put(i, items[i]);
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = items[i];
					left.remove(i);
					break;
				}
			}
		}
		return left;
	}

	/** True when a slot holds an item equal to item, amount included. */
	public boolean contains(ItemStack item) {
		return Arrays.asList(contents).contains(item);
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
