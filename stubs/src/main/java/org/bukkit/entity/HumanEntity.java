// Stand-in of the Minecraft 1.8 server API.
package org.bukkit.entity;

public interface HumanEntity {
}
