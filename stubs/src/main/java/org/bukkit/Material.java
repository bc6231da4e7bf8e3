// Stand-in of the Minecraft 1.8 server API: the materials the plugin and its default files name.
package org.bukkit;

public enum Material {
	AIR, ARROW, BARRIER, CAKE, CHEST, COOKIE, DIAMOND, EMERALD, GOLD_INGOT, PAPER, SKULL_ITEM, STAINED_GLASS_PANE;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}
}
