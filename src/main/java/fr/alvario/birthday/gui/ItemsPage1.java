package fr.alvario.birthday.gui;

import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ItemBuilder;
import fr.alvario.birthday.utils.ItemUtils;
import fr.alvario.birthday.utils.Lore;
import fr.alvario.birthday.utils.MessagesUtils;
import fr.alvario.birthday.utils.PlayerUtils1;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemsPage1 implements Listener{

	
	/**
	 * The target is stored once the menu is open, so later clicks know who receives the gift: opening it
	 * closes the page still open, which removes the target.
	 */
	public ItemsPage1(Player p,String target){
		Inventory inv = Bukkit.createInventory(null, 36, MessagesUtils.getPage1Title());
		int page = 1;
		int entriesPerPage = 27;
		// Page 1 covers catalogue entries 0 to 26, in the rows above the bottom one.
		int startIndex = (page - 1) * entriesPerPage;
		int endIndex = startIndex + entriesPerPage;
		if(endIndex > ItemUtils.getAllGifts().size()) endIndex = ItemUtils.getAllGifts().size();
		for(ItemStack is : ItemUtils.getAllGifts().subList(startIndex, endIndex)) {
			inv.addItem(is);
		}    
		int slot = 27;
		int end = 36;
		while(slot != end){
			inv.setItem(slot,new ItemBuilder(Material.STAINED_GLASS_PANE,1,(short) 7).setTitle("§r").build());
			slot++;
		}
		// The next-page arrow appears only when the catalogue has more than the 27 entries this
		// page shows.
		if(ItemUtils.getAllGifts().size() > entriesPerPage){
		inv.setItem(35,new ItemBuilder(Material.ARROW).setTitle(MessagesUtils.getNextPageName()).addLore(MessagesUtils.getNextPageLore()).build());
		}
		// Set after the panes so the head replaces the pane in slot 27.
		inv.setItem(27,buildSkull(target));
		p.openInventory(inv);
		PlayerUtils1.setTarget(p, target);
	}
	
	private ItemStack buildSkull(String owner){
		// Durability 3 makes a player head, which SkullMeta's owner applies to.
		ItemStack it = new ItemStack(Material.SKULL_ITEM,1,(short)3);
		SkullMeta iM = (SkullMeta) it.getItemMeta();
		iM.setOwner(owner);
		String birthday = BirthdayUtils.getBirthdayOfPlayer(owner);
		// Takes the third dash-separated field after the comma. "Steve,12-05-2000" gives 2000. The
		// owner must have a stored entry, because an empty string has no index 1.
		int year = Integer.parseInt(birthday.split(",")[1].split("-")[2]);
		iM.setDisplayName(MessagesUtils.getGiveGiftToPlayerName(owner));
		iM.setLore(new Lore(MessagesUtils.getGiveGiftToPlayerLore(owner,year)).toList());
		it.setItemMeta(iM);
		return it;
	}
}
