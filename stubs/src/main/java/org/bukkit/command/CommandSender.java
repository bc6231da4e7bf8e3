// Stand-in of the Minecraft 1.8 server API.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
