package fr.alvario.birthday.utils;

import org.bukkit.entity.Player;

public class TitleMsg {

	/**
	 * Shows the title for ticks, with half a second to fade in and a second to fade out.
	 */
	public static void sendTitle(Player p, String title, String subtitle, int ticks) {
		p.sendTitle(title, subtitle, 10, ticks, 20);
	}
}
