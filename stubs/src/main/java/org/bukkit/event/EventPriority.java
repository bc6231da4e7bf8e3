// Stand-in of the Minecraft 1.8 server API: handlers run from the lowest priority up.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL
}
