/*
 * Turns each items.yml entry "MATERIAL,amount,data,name,lore" into a gift item with a green name
 * and grey lore, reading the file as already loaded, without a reload.
 */
package fr.alvario.birthday.utils;

import fr.alvario.birthday.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {
	
	private static FileManager.Config c = Main.getFileManager().getConfig("items.yml");

	public static List<ItemStack> getAllGifts(){
	List<ItemStack> items = new ArrayList<ItemStack>();
	for(String str : c.get().getStringList("items")){
		// "DIAMOND,1,0,Gem,Shiny" gives one diamond named Gem; an unknown material name makes
		// valueOf throw.
		Material m = Material.valueOf(str.split(",")[0]);
		int amount = Integer.parseInt(str.split(",")[1]);
		byte data = (byte) Integer.parseInt(str.split(",")[2]);
		String name = "§a" + str.split(",")[3];
		String lore = "§7" + str.split(",")[4];
		items.add(new ItemBuilder(m,amount,data).setTitle(name).addLore(lore).build());
	}
	return items;
	}
}
