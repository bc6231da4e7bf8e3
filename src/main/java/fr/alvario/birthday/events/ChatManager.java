package fr.alvario.birthday.events;

import fr.alvario.birthday.Main;
import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.MessagesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatManager implements Listener
{

	private static CopyOnWriteArrayList<Player> registering = new CopyOnWriteArrayList<Player>();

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
	 * The server calls this on a chat thread: the line is cancelled here and read on the server's thread,
	 * where the file is written.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		final Player p = e.getPlayer();
		if(registering.contains(p))
		{
			e.setCancelled(true);
			final String date = e.getMessage().trim();
			Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable()
			{
				public void run()
				{
					// A line sent in the same tick as the one that set the birthday finds it set.
					if(!registering.contains(p))
					{
						return;
					}
					if(date.matches("\\d{2}-\\d{2}-\\d{4}") && isRealDate(date))
					{
						BirthdayUtils.addBirthday(p, date);
						p.sendMessage(MessagesUtils.getSucess(date));
						registering.remove(p);
					} else {
						p.sendMessage(MessagesUtils.getWrongFormat());
					}
				}
			});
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
