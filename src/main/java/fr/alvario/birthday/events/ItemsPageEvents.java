/*
 * Handles clicks on the two gift item pages and their closing. Both click handlers pass only
 * named, non-air items in an inventory whose title matches their page. They then cancel the click
 * and act by item type. An arrow switches pages. Paper asks for a chat message through
 * CustomMessage. Glass panes and skulls do nothing. Any other item is sent as a gift. The
 * recipient comes from PlayerUtils1, and closing either page clears it.
 */
package fr.alvario.birthday.events;

import fr.alvario.birthday.CustomMessage;
import fr.alvario.birthday.gui.ItemsPage1;
import fr.alvario.birthday.gui.ItemsPage2;
import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.MessagesUtils;
import fr.alvario.birthday.utils.PlayerUtils1;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class ItemsPageEvents implements Listener
{

	// FIRST PAGE
	@EventHandler
	public void onGUIClickP1(InventoryClickEvent e)
	{
		// Each check returns early in effect, so empty slots, plain items and untitled inventories
		// are ignored without cancelling.
		if(e.getInventory() != null)
		{
			if(e.getInventory().getTitle() != null)
			{
				if(e.getCurrentItem() != null)
				{
					if(e.getCurrentItem().getType() != null)
					{
						if(e.getCurrentItem().getType() != Material.AIR)
						{
							if(e.getCurrentItem().hasItemMeta())
							{
								if(e.getCurrentItem().getItemMeta().hasDisplayName())
								{
									Player p = (Player) e.getWhoClicked();
									ItemStack it = e.getCurrentItem();
									// The title of the clicked inventory is used, so clicks in the
									// player's own inventory below the menu do not match and are
									// not cancelled.
									String title = e.getClickedInventory().getTitle();
									if(title.equalsIgnoreCase(MessagesUtils.getPage1Title()))
									{
										// The target is read before closeInventory, because
										// closing fires onGUIClose, which removes it.
										String target = PlayerUtils1.getPlayerTarget(p);
										// Cancelling keeps the menu item from being taken, for
										// every item type, including the ones that do nothing.
										e.setCancelled(true);
										if(it.getType() == Material.ARROW)
										{
											p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
											new ItemsPage2(p, target);
										} else if(it.getType() == Material.PAPER)
										{
											p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
											p.sendMessage(MessagesUtils.getCustomMsgGift(target));
											// The recipient is stored before the inventory closes,
											// so the next chat line becomes the message.
											CustomMessage.setPlayerCustomMessage(p, target);
											p.closeInventory();
										} else if(it.getType() == Material.STAINED_GLASS_PANE || it.getType() == Material.SKULL_ITEM)
										{
											
										} else {
											p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
											// The clicked menu stack itself is recorded as the
											// gift; it stays in the menu because the click is
											// cancelled.
											BirthdayUtils.addGift(target, it, p.getName());
											p.sendMessage(MessagesUtils.getGiftSend(target));
											p.closeInventory();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	// SECOND PAGE
	@EventHandler
	public void onGUIClickP2(InventoryClickEvent e)
	{
		if(e.getInventory() != null)
		{
			if(e.getInventory().getTitle() != null)
			{
				if(e.getCurrentItem() != null)
				{
					if(e.getCurrentItem().getType() != null)
					{
						if(e.getCurrentItem().getType() != Material.AIR)
						{
							if(e.getCurrentItem().hasItemMeta())
							{
								if(e.getCurrentItem().getItemMeta().hasDisplayName())
								{
									Player p = (Player) e.getWhoClicked();
									ItemStack it = e.getCurrentItem();
									String title = e.getClickedInventory().getTitle();
									// Mirrors page 1, except that the arrow leads back to page 1.
									if(title.equalsIgnoreCase(MessagesUtils.getPage2Title()))
									{
										String target = PlayerUtils1.getPlayerTarget(p);
										e.setCancelled(true);
										if(it.getType() == Material.ARROW)
										{
											p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
											new ItemsPage1(p, target);
										} else if(it.getType() == Material.PAPER)
										{
											p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
											p.sendMessage(MessagesUtils.getCustomMsgGift(target));
											CustomMessage.setPlayerCustomMessage(p, target);
											p.closeInventory();
										} else if(it.getType() == Material.STAINED_GLASS_PANE || it.getType() == Material.SKULL_ITEM)
										{
											
										} else {
											p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
											BirthdayUtils.addGift(target, it, p.getName());
											p.sendMessage(MessagesUtils.getGiftSend(target));
											p.closeInventory();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onGUIClose(InventoryCloseEvent e)
	{
		if(e.getInventory() != null)
		{
			if(e.getInventory().getTitle() != null)
			{
				// Closing either page clears the player's target, so a later click cannot reuse an
				// old recipient.
				if(e.getInventory().getTitle().equalsIgnoreCase(MessagesUtils.getPage1Title()) || e.getInventory().getTitle().equalsIgnoreCase(MessagesUtils.getPage2Title()))
				{
					PlayerUtils1.removeTarget((Player) e.getPlayer());
				}
			}
		}
	}

}
