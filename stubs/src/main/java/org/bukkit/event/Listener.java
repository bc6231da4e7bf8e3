// Stand-in of the Minecraft 1.8 server API.
package org.bukkit.event;

public interface Listener {
}
