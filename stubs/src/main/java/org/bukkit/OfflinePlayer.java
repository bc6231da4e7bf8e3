// Stand-in of the Minecraft 1.8 server API.
package org.bukkit;

public interface OfflinePlayer {
	boolean isOnline();
}
