/*
 * Turns a player's next chat line into a custom gift message for a chosen recipient. A menu click
 * stores the recipient with setPlayerCustomMessage. The chat handler then removes that entry and
 * saves the text with BirthdayUtils.addCustomGift. It also builds a paper item and adds it to two
 * maps, one giving the text and one giving the sender's name. removePlayer drops a pending entry
 * without sending anything.
 */
package fr.alvario.birthday;

import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ItemBuilder;
import fr.alvario.birthday.utils.MessagesUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class CustomMessage implements Listener
{
	
	/**
	 * Maps each player to the name of the recipient of their pending message. It is concurrent
	 * because the chat handler reads it off the server thread while menus write to it.
	 */
	private static ConcurrentHashMap<Player, String> custommsg = new ConcurrentHashMap<Player, String>();
	
	/**
	 * Keyed by an item built per sender, so a second message from the same sender builds an equal
	 * item and replaces the first entry, here and in the map below.
	 */
	public static HashMap<ItemStack, String> msgs = new HashMap<ItemStack, String>();
	
	public static HashMap<ItemStack, String> player = new HashMap<ItemStack, String>();
	
	public static void setPlayerCustomMessage(Player p, String target)
	{
		// put replaces any earlier pending recipient, so only the latest choice counts.
		custommsg.put(p, target);
	}
	
	public static void removePlayer(Player p)
	{
		custommsg.remove(p);
	}
	
	/**
	 * The server calls this on a chat thread: the message is claimed and cancelled here, and the rest runs on
	 * the server's thread, where the menus, the files and the maps above are used.
	 */
	@EventHandler
	public void onPlayerChat(final AsyncPlayerChatEvent e)
	{
		final Player p = e.getPlayer();
		// Removing and testing in one step means only the first chat line after the menu click is
		// claimed.
		final String target = custommsg.remove(p);
		if(target != null)
		{
			// The cancel has to happen here, before the event finishes, to keep the text out of
			// public chat.
			e.setCancelled(true);
			Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable()
			{
				public void run()
				{
					// Turns ampersand colour codes into section-sign codes, so "&aHi" becomes
					// "§aHi" before it is stored.
					e.setMessage(e.getMessage().replaceAll("&", "§"));
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					p.sendMessage(MessagesUtils.getGiftSend(target));
					p.closeInventory();
					BirthdayUtils.addCustomGift(target, e.getMessage().replaceAll("&", "§"), p.getName());
					msgs.put(new ItemBuilder(Material.PAPER).setTitle("§a" + MessagesUtils.getCustomGiftItemName(p.getName())).addLore(MessagesUtils.getCustomGiftItemLore()).build(), e.getMessage());
					player.put(new ItemBuilder(Material.PAPER).setTitle("§a" + MessagesUtils.getCustomGiftItemName(p.getName())).addLore(MessagesUtils.getCustomGiftItemLore()).build(), p.getName());
				}
			});
		}
	}	
	
}
