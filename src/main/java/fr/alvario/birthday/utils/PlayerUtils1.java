/*
 * Keeps a static map from each player to one target name, shared by all callers. Setting again
 * replaces the earlier target, and getPlayerTarget returns null when none is set.
 */
package fr.alvario.birthday.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerUtils1 {

	static HashMap<Player,String> targets = new HashMap<>();
	
	public static void setTarget(Player p, String target) {
		
		targets.put(p, target);
		
	}
	
	public static void removeTarget(Player p) {
		
		targets.remove(p);
		
	}

	public static boolean playerGotTarget(Player p) {
		
		return targets.containsKey(p);
		
	}

	public static String getPlayerTarget(Player p) {
		
		return targets.get(p);
		
	}
	
}
