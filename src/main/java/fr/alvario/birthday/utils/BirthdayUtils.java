/*
 * Keeps birthdays as "name,date" strings under the list key of birthdays.yml, rereading the file
 * before each read. Gifts are kept per recipient name in a static map that nothing here writes to
 * disk. Gift changes copy the stored list, edit the copy and put it back. getGifts hands out the
 * stored list itself, so callers that add to it change the stored gifts directly.
 */
package fr.alvario.birthday.utils;

import fr.alvario.birthday.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BirthdayUtils {
	
	private static FileManager.Config c = Main.getFileManager().getConfig("birthdays.yml");
	private static HashMap<String,List<ItemStack>> gifts = new HashMap<String,List<ItemStack>>();

	  /**
	   * Appends even when the name already has an entry; the lookups below keep the last match.
	   */
	  public static void addBirthday(Player p,String date) {
	    c.reload();
	    List<String> list = new ArrayList<String>(c.get().getStringList("list"));
	    list.add(p.getName() + "," + date);
	    c.get().set("list", list);
	    c.save();
	}
	  public static List<String> getAllBirthdays() {
	    c.reload();
	    return c.get().getStringList("list");
	 }
	  public static boolean playerHaveAlreadySetHimBirthday(Player p) {
		  boolean alreadySet = false;
	    for (String births : getAllBirthdays()) {
	      // Matches the name in the entry's first field, whatever its case.
	      if (births.split(",")[0].equalsIgnoreCase(p.getName())) {
	        alreadySet = true;
	      }
	    }
	    return alreadySet;
	  }
	  /**
	   * Returns 0 when no entry matches; "name,12-05-2000" gives 2000.
	   */
	  public static int getYearFromPlayer(String p) {
		    int year = 0;
		    for (String births : getAllBirthdays())
		      if (births.split(",")[0].equalsIgnoreCase(p))
		        year = Integer.parseInt(births.split(",")[1].split("-")[2]);
		    return year;
		  }
	  /**
	   * Notifies the recipient only when they are online; p is the sender's name shown in the
	   * message.
	   */
	  public static void addGift(String target,ItemStack item,String p){
		  List<ItemStack> items = new ArrayList<ItemStack>();
		  if(gifts.containsKey(target)){
			  for(ItemStack it : gifts.get(target)){
				  items.add(it);
			  }
		  }
		  items.add(item);
		  gifts.put(target, items);
		  OfflinePlayer pl = Bukkit.getOfflinePlayer(target);
		  if(pl.isOnline()){
			  Player player = Bukkit.getPlayer(target);
			  player.sendMessage(MessagesUtils.getNewGift(p));
			  player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
		  }
	  }
	  
	  /**
	   * Removes the first element equal to item. If none matches, or the name had no entry, the
	   * list is still stored, so the name then counts as having gifts with an empty list.
	   */
	  public static void subGift(String p,ItemStack item){
		  List<ItemStack> items = new ArrayList<ItemStack>();
		  if(gifts.containsKey(p)){
			  for(ItemStack it : gifts.get(p)){
				  items.add(it);
			  }
		  }
		  items.remove(item);
		  gifts.put(p, items);
	  }
	  
	  public static void clearGifts(String p){
		  gifts.remove(p);
	  }
	  
	  /**
	   * Null when the name has no entry.
	   */
	  public static List<ItemStack> getGifts(String p){
		  return gifts.get(p);
	  }
	  
	  /**
	   * Stays true after every gift is removed, until clearGifts drops the key.
	   */
	  public static boolean playerGotGift(String p){
		  return gifts.containsKey(p);
	  }
	  
	  public static void addCustomGift(String target,String message,String p){
		  List<ItemStack> items = new ArrayList<ItemStack>();
		  if(gifts.containsKey(target)){
			  for(ItemStack it : gifts.get(target)){
				  items.add(it);
			  }
		  }
		  items.add(new ItemBuilder(Material.PAPER).setTitle("§a" + MessagesUtils.getCustomGiftItemName(p)).addLore(MessagesUtils.getCustomGiftItemLore()).build());
		  gifts.put(target, items);
		  OfflinePlayer pl = Bukkit.getOfflinePlayer(target);
		  if(pl.isOnline()){
			  Player player = Bukkit.getPlayer(target);
			  player.sendMessage(MessagesUtils.getNewGift(p));
			  player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
		  }
	  }
	  
	  /**
	   * Returns the whole last matching entry, or an empty string when none matches.
	   */
	  public static String getBirthdayOfPlayer(String owner) {
		String b = "";
	    for(String str : BirthdayUtils.getAllBirthdays()){
	    	if(str.split(",")[0].equalsIgnoreCase(owner)){
	    		b = str;
	    	}
	    }
		return b;
	}
}
