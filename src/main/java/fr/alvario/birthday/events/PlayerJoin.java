/*
 * One second after a player joins, it shows an update link to permitted players when one is
 * available. It then scans every stored birthday. For each one falling on today's day and month,
 * the player whose birthday it is gets a greeting, the get-gifts item, a title and sounds.
 * Everyone else joining gets an announcement and a give-gift item for that person. Entries are
 * "name,dd-mm-yyyy".
 */
package fr.alvario.birthday.events;

import fr.alvario.birthday.Main;
import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ConfigUtils;
import fr.alvario.birthday.utils.MessagesUtils;
import fr.alvario.birthday.utils.TitleMsg;

import java.text.SimpleDateFormat;
import java.util.Date;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerJoin implements Listener
{

	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerJoin(final PlayerJoinEvent e)
	{
		// The scheduler runs the body 20 ticks later, about one second at the normal 20 ticks per
		// second.
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable()
		{
			public void run()
			{
				Player p = e.getPlayer();
				// The notice needs both the update permission and the join-message option.
				if(p.hasPermission(ConfigUtils.getUpdatePermission()) && ConfigUtils.updateJoinMsg())
				{
					if(!Main.isUpToDate())
					{
						FancyMessage msg = new FancyMessage(MessagesUtils.getUpdateAvailible());
						msg.link("https://www.spigotmc.org/resources/birthdays.37758");
						msg.send(p);
					}
				}
				for(String births : BirthdayUtils.getAllBirthdays())
				{
					Date now = new Date();
					// Today is formatted as "dd MM", so 7 March gives "07 03", which is parsed as
					// day 7 and month 3; the year is ignored, so a birthday repeats every year.
					SimpleDateFormat format = new SimpleDateFormat("dd MM");
					String player = births.split(",")[0];
					int nowDay = Integer.parseInt((format.format(now)).split(" ")[0]);
					int nowMonth = Integer.parseInt((format.format(now)).split(" ")[1]);
					// "Alex,07-03-2001" gives day 7, month 3 and year 2001; the year is passed
					// only to the messages.
					int day = Integer.parseInt((births.split(",")[1]).split("-")[0]);
					int month = Integer.parseInt((births.split(",")[1]).split("-")[1]);
					int year = Integer.parseInt((births.split(",")[1]).split("-")[2]);
					if(nowDay == day && nowMonth == month)
					{
						// The name is compared ignoring case; several matching entries each send
						// their own greeting.
						if(player.equalsIgnoreCase(p.getName()))
						{
							p.sendMessage(MessagesUtils.getPlayerBirthday());
							giveItem(p, ConfigUtils.getGetGiftsItemSlot(), ConfigUtils.getGetGiftsItem());
							// The configured length is multiplied by 20, so a setting of 3 is
							// passed as 60.
							TitleMsg.sendTitle(p, MessagesUtils.getPlayerTitle(), MessagesUtils.getPlayerSubTitle(player, year), ConfigUtils.getPlayerTitleLong() * 20);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
							p.playSound(p.getLocation(), Sound.FIREWORK_TWINKLE, 1, 1);
						} else {
							p.sendMessage(MessagesUtils.getNewBirthday(player, year));
							// One give-gift item is offered for each person whose birthday is
							// today.
							giveItem(p, ConfigUtils.getGiveGiftItemSlot(), ConfigUtils.getGiveGiftItem(player));
							TitleMsg.sendTitle(p, MessagesUtils.getBirthdayTitle(player, year), MessagesUtils.getBirthdaySubTitle(player, year), ConfigUtils.getBirthdayTitleLong() * 20);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
							p.playSound(p.getLocation(), Sound.FIREWORK_TWINKLE, 1, 1);
						}
					}
				}
			}
		}, 20);
	}

	/**
	 * Puts item in slot when that slot is empty. Else the slot's own item stays, and item goes to a free slot,
	 * unless the player already holds it.
	 */
	private static void giveItem(Player p, int slot, ItemStack item)
	{
		if(p.getInventory().getItem(slot) == null)
		{
			p.getInventory().setItem(slot, item);
		} else if(!p.getInventory().contains(item))
		{
			p.getInventory().addItem(item);
		}
	}

}
