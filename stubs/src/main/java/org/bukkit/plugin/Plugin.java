// Stand-in of the Minecraft 1.8 server API.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();

	PluginDescriptionFile getDescription();
}
