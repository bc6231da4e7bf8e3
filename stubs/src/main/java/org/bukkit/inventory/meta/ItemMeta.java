// Stand-in of the Minecraft 1.8 server API: an item's name and lore, compared by value.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	String owner;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/**
	 * Lore can only be set in this stub, while Bukkit also has getLore and hasLore.
	 */
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean isEmpty() {
		return displayName == null && lore == null && owner == null;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		ItemMeta other = (ItemMeta) o;
		return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore) && Objects.equals(owner, other.owner);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, owner);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " " + displayName) + (lore == null ? "" : " | " + String.join(" | ", lore));
	}
}
