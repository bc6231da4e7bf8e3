/*
 * Builds one inventory item: the title and lore lines go into the ItemMeta taken when the builder
 * is made, and build sets that meta on the stack and returns that same stack each time.
 */
package fr.alvario.birthday.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;
	private List<String> lore = new ArrayList<String>();

	public ItemBuilder(Material material) {
		this(material, 1, (short) 0);
	}

	public ItemBuilder(Material material, int amount, short data) {
		item = new ItemStack(material, amount, data);
		meta = item.getItemMeta();
	}

	public ItemBuilder setTitle(String title) {
		meta.setDisplayName(title);
		return this;
	}

	public ItemBuilder addLore(String line) {
		lore.add(line);
		// The full list is set again on each call, so the lines keep the order they were added in.
		meta.setLore(lore);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
