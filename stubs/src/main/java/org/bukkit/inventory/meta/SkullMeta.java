// Stand-in of the Minecraft 1.8 server API: the meta of a head, naming whose head it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
