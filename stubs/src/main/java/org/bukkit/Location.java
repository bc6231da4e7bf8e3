// Stand-in of the Minecraft 1.8 server API: the stand-in server has no world, so a location holds nothing.
package org.bukkit;

public class Location {
}
