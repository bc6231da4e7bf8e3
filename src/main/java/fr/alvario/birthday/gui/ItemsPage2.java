/*
 * Builds and opens the second page of the gift catalogue for choosing a gift for target. Catalogue
 * entries from index 27 on fill the top three rows. The bottom row is grey panes, with a
 * previous-page arrow at its left end and the target's head at its right end. The target is stored
 * for the viewer once the menu is open.
 */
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

public class ItemsPage2 implements Listener{

	
	public ItemsPage2(Player p,String target){
		Inventory inv = Bukkit.createInventory(null, 36, MessagesUtils.getPage2Title());
		// Page 2 covers entries 27 to 53, clamped to the catalogue size. With fewer than 27
		// entries, startIndex exceeds the size and subList throws.
		int page = 2;
		int entriesPerPage = 27;
		int startIndex = (page - 1) * entriesPerPage;
		int endIndex = startIndex + entriesPerPage;
		if(endIndex > ItemUtils.getAllGifts().size()) endIndex = ItemUtils.getAllGifts().size();
		for(ItemStack is : ItemUtils.getAllGifts().subList(startIndex, endIndex)) {
			inv.addItem(is);
		}    
		int slot = 27;
		int end = 36;
		// Fills slots 27 to 35 first, so the arrow and head set next overwrite the two end panes.
		while(slot != end){
			inv.setItem(slot,new ItemBuilder(Material.STAINED_GLASS_PANE,1,(short) 7).setTitle("§r").build());
			slot++;
		}
		inv.setItem(27,new ItemBuilder(Material.ARROW).setTitle(MessagesUtils.getPreviousPageName()).addLore(MessagesUtils.getPreviousPageLore()).build());
		inv.setItem(35,buildSkull(target));
		p.openInventory(inv);
		PlayerUtils1.setTarget(p, target);
	}
	
	private ItemStack buildSkull(String owner){
		ItemStack it = new ItemStack(Material.SKULL_ITEM,1,(short)3);
		SkullMeta iM = (SkullMeta) it.getItemMeta();
		iM.setOwner(owner);
		String birthday = BirthdayUtils.getBirthdayOfPlayer(owner);
		// Takes the third dash-separated part of the entry's date field, so "name,12-05-2000"
		// gives 2000. An owner with no stored entry leaves no second field, and the index lookup
		// throws.
		int year = Integer.parseInt(birthday.split(",")[1].split("-")[2]);
		iM.setDisplayName(MessagesUtils.getGiveGiftToPlayerName(owner));
		iM.setLore(new Lore(MessagesUtils.getGiveGiftToPlayerLore(owner,year)).toList());
		it.setItemMeta(iM);
		return it;
	}
}
