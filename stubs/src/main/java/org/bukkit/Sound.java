// Stand-in of the Minecraft 1.8 server API: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
	CLICK, FIREWORK_LAUNCH, FIREWORK_TWINKLE, LEVEL_UP, NOTE_PLING
}
