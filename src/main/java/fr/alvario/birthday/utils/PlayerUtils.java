/*
 * Tracks one target name per player in a shared static map that callers set, check, read and
 * clear.
 */
package fr.alvario.birthday.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerUtils {

    static HashMap<Player,String> targets = new HashMap<>();

    public static void setTarget(Player p, String playerName) {
        // Setting again for the same player replaces the earlier name.
        targets.put(p,playerName);
    }

    public static void removeTarget(Player p) {
        targets.remove(p);
    }

    public static boolean playerGotTarget(Player p){
        if(targets.containsKey(p)){
            return true;
        }else {
            return false;
        }
    }

    public static String getPlayerTarget(Player p) {
        // Returns null when the player has no target.
        return targets.get(p);
    }

}
