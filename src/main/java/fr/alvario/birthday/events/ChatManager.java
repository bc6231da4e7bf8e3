package fr.alvario.birthday.events;

import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.MessagesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatManager implements Listener
{

	private static ArrayList<Player> registering = new ArrayList<Player>();

	public static boolean playerIsRegistering(Player p)
	{
		return registering.contains(p);
	}

	public static void addPlayer(Player p)
	{
		registering.add(p);
	}

	/**
	 * The next chat line of a registering player is their birthday, as dd-MM-yyyy, and goes to nobody else.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		if(registering.contains(p))
		{
			e.setCancelled(true);
			String date = e.getMessage().trim();
			if(date.matches("\\d{2}-\\d{2}-\\d{4}") && isRealDate(date))
			{
				BirthdayUtils.addBirthday(p, date);
				p.sendMessage(MessagesUtils.getSucess(date));
				registering.remove(p);
			} else {
				p.sendMessage(MessagesUtils.getWrongFormat());
			}
		}
	}

	private static boolean isRealDate(String date)
	{
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		format.setLenient(false);
		try
		{
			format.parse(date);
			return true;
		} catch (ParseException ex)
		{
			return false;
		}
	}

}
