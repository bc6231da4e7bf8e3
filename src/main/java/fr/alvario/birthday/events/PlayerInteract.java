/*
 * When a player uses a named item, its display name is compared, ignoring case, with the
 * configured items. A match with the get-gifts item opens GiftsGUI. Otherwise each stored
 * birthday's give-gift item name is checked, and a match opens item page 1 aimed at the recipient
 * read from the item name.
 */
package fr.alvario.birthday.events;

import fr.alvario.birthday.gui.GiftsGUI;
import fr.alvario.birthday.gui.ItemsPage1;
import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ConfigUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteract implements Listener
{

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		if(e.getItem() != null)
		{
			if(e.getItem().getType() != null)
			{
				if(e.getItem().getType() != Material.AIR)
				{
					if(e.getItem().hasItemMeta())
					{
						if(e.getItem().getItemMeta().hasDisplayName())
						{
							Player p = e.getPlayer();
							ItemStack item = e.getItem();
							// Only the display name is compared, so any item renamed to that name
							// triggers the same behaviour.
							if(!(item.getItemMeta().getDisplayName().equalsIgnoreCase(ConfigUtils.getGetGiftsItem().getItemMeta().getDisplayName())))
							{
								for(String birthday : BirthdayUtils.getAllBirthdays())
								{
									String player = birthday.split(",")[0];
									if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ConfigUtils.getGiveGiftItem(player).getItemMeta().getDisplayName()))
									{
										// The recipient is the text after " à " in the display
										// name, not the loop variable; a matching name without
										// that separator throws here.
										String target = item.getItemMeta().getDisplayName().split(" à ")[1];
										new ItemsPage1(p, target);
									}
								}
							} else {
								GiftsGUI.openInventory(p);
							}
						}
					}
				}
			}
		}
	}

}
