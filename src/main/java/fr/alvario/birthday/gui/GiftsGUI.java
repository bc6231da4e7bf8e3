package fr.alvario.birthday.gui;

import fr.alvario.birthday.CustomMessage;
import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ItemBuilder;
import fr.alvario.birthday.utils.MessagesUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GiftsGUI implements Listener{

	public static void openInventory(Player p){
		// Opens the menu only when the player has a gifts entry in memory. An entry can exist with
		// an empty list.
		if(BirthdayUtils.playerGotGift(p.getName())){
			Inventory inv = Bukkit.createInventory(null, 36, MessagesUtils.getGiftsInvTitle());
			int page = 1;
			int entriesPerPage = 27;
			// Only page 1 is built, so at most the first 27 gifts are listed here, in the rows above the
			// bottom one. The barrier below still hands out every gift.
			int startIndex = (page - 1) * entriesPerPage;
			int endIndex = startIndex + entriesPerPage;
			// Clamped to the list size so subList never reads past the end.
			if(endIndex > BirthdayUtils.getGifts(p.getName()).size()) endIndex = BirthdayUtils.getGifts(p.getName()).size();
				for(ItemStack is : BirthdayUtils.getGifts(p.getName()).subList(startIndex, endIndex)) {
					inv.addItem(is);
				}
			// Slots 27 through 35 form the bottom row of the 36-slot menu. setItem replaces
			// whatever is already there.
			int slot = 27;
			int end = 36;
			while(slot != end){
				inv.setItem(slot,new ItemBuilder(Material.STAINED_GLASS_PANE,1,(short) 7).setTitle("§r").build());
				slot++;
			}
			// Placed after the panes so the barrier takes slot 35 instead of a pane.
			inv.setItem(35,new ItemBuilder(Material.BARRIER).setTitle(MessagesUtils.getClearGiftsItemName()).addLore(MessagesUtils.getClearGiftsItemLore()).build());
			p.openInventory(inv);
		}else{
			p.sendMessage(MessagesUtils.getAnyGifts());
		}
	}
	
	@EventHandler
	public void onGUIClick(InventoryClickEvent e){
		// Clicks on empty slots and on items without a display name stop here, before the cast and
		// the title lookup.
		if(e.getInventory() == null) return;
		if(e.getInventory().getTitle() == null) return;
		if(e.getCurrentItem() == null) return;
		if(e.getCurrentItem().getType() == null) return;
		if(e.getCurrentItem().getType() == Material.AIR) return;
		if(e.getCurrentItem().hasItemMeta() == false) return;
		if(e.getCurrentItem().getItemMeta().hasDisplayName() == false) return;
		Player p = (Player)e.getWhoClicked();
		ItemStack it = e.getCurrentItem();
		String title = e.getClickedInventory().getTitle();
		// The menu is recognised only by its title, case-insensitively. Any inventory with the
		// same title is handled the same way.
		if(title.equalsIgnoreCase(MessagesUtils.getGiftsInvTitle())){
			// Cancelled so nothing moves by dragging. Gifts leave the menu only through the
			// branches below.
			e.setCancelled(true);
			if(it.getType() == Material.BARRIER){
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				// Every stored gift is handed over. What doesn't fit in the player's inventory stays among the
				// gifts, and clearGifts drops the entry only when none is left.
				for(ItemStack is : BirthdayUtils.getGifts(p.getName())){
					BirthdayUtils.subGift(p.getName(), is);
					BirthdayUtils.getGifts(p.getName()).addAll(p.getInventory().addItem(is).values());
				}
				p.closeInventory();
				if(BirthdayUtils.getGifts(p.getName()).isEmpty()) BirthdayUtils.clearGifts(p.getName());
			}else if(it.getType() == Material.PAPER){
				// Paper counts as a custom message only when it is a key in CustomMessage.msgs.
				// The lookup uses ItemStack equality.
				if(CustomMessage.msgs.containsKey(it)){
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					p.sendMessage(MessagesUtils.getCustomMessage(CustomMessage.msgs.get(it),CustomMessage.player.get(it)));
					BirthdayUtils.subGift(p.getName(), it);
					p.closeInventory();
				}
			}else if(it.getType() != Material.STAINED_GLASS_PANE){
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				// What doesn't fit in the player's inventory stays among the gifts.
				BirthdayUtils.subGift(p.getName(), it);
				BirthdayUtils.getGifts(p.getName()).addAll(p.getInventory().addItem(it).values());
				// Reopened so the menu is rebuilt from the shortened list.
				GiftsGUI.openInventory(p);
			}
		}
	}
}
