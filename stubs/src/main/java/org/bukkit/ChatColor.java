// Stand-in of the Minecraft 1.8 server API: the colours the plugin uses.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
