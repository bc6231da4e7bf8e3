package fr.alvario.birthday;

import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ItemBuilder1;
import fr.alvario.birthday.utils.MessagesUtils;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class CustomMessage implements Listener
{
	
	private static HashMap<Player, String> custommsg = new HashMap<Player, String>();
	
	public static HashMap<ItemStack, String> msgs = new HashMap<ItemStack, String>();
	
	public static HashMap<ItemStack, String> player = new HashMap<ItemStack, String>();
	
	public static void setPlayerCustomMessage(Player p, String target)
	{
		custommsg.put(p, target);
	}
	
	public static void removePlayer(Player p)
	{
		custommsg.remove(p);
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		if(custommsg.containsKey(p))
		{
			e.setMessage(e.getMessage().replaceAll("&", "§"));
			p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
			p.sendMessage(MessagesUtils.getGiftSend(custommsg.get(p)));
			p.closeInventory();
			BirthdayUtils.addCustomGift(custommsg.get(p), e.getMessage().replaceAll("&", "§"), p.getName());
			msgs.put(new ItemBuilder1(Material.PAPER).setTitle("§a" + MessagesUtils.getCustomGiftItemName(p.getName())).addLore(MessagesUtils.getCustomGiftItemLore()).build(), e.getMessage());
			player.put(new ItemBuilder1(Material.PAPER).setTitle("§a" + MessagesUtils.getCustomGiftItemName(p.getName())).addLore(MessagesUtils.getCustomGiftItemLore()).build(), p.getName());
			e.setCancelled(true);
			custommsg.remove(p);
		}
	}	
	
}
