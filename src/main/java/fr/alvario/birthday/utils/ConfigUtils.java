/*
 * Reads plugin settings from config.yml, reloading the file before every read so edits apply on
 * the next call, and writes the language back with setLang. The two item getters build an item
 * from the id, amount, data, name and lore keys under their section. They turn & into § colour
 * codes, and for the give-gift item they put the player name in place of %player%.
 */
package fr.alvario.birthday.utils;

import fr.alvario.birthday.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ConfigUtils {

	private static FileManager.Config c = Main.getFileManager().getConfig("config.yml");

	public static String getPermission() {
		c.reload();
		return c.get().getString("permission");
	}

	public static String getLang() {
		c.reload();
		// A missing lang key gives null, and toLowerCase then throws.
		return c.get().getString("lang").toLowerCase();
	}

	public static boolean usePermission() {
		c.reload();
		return c.get().getBoolean("use-permission");
	}

	public static boolean updateJoinMsg() {
		c.reload();
		return c.get().getBoolean("update-join-message");
	}

	@SuppressWarnings("deprecation")
	public static ItemStack getGiveGiftItem(String player) {
		c.reload();
		// The data value is cast to byte, so values outside -128 to 127 wrap: 300 becomes 44.
		ItemStack it = new ItemStack(
				Material.getMaterial(c.get().getString("give-gift-item.id")),
				c.get().getInt("give-gift-item.amount"), (byte) c.get()
				.getInt("give-gift-item.data"));
		ItemMeta iM = it.getItemMeta();
		iM.setDisplayName(c
				.get()
				.getString("give-gift-item.name")
				.replaceAll("%player%", player)
				.replaceAll("&", "§"));
		List<String> lore = new ArrayList<String>();
		for (String str : c.get().getStringList("give-gift-item.lore")) {
			lore.add(str.replaceAll("&", "§")
					.replaceAll("%player%", player));
		}
		iM.setLore(lore);
		it.setItemMeta(iM);
		return it;
	}

	@SuppressWarnings("deprecation")
	public static ItemStack getGetGiftsItem() {
		c.reload();
		ItemStack it = new ItemStack(
				Material.getMaterial(c.get().getString("get-gifts-item.id")),
				c.get().getInt("get-gifts-item.amount"), (byte) c.get()
				.getInt("get-gifts-item.data"));
		ItemMeta iM = it.getItemMeta();
		iM.setDisplayName(c.get().getString("get-gifts-item.name").replaceAll("&", "§"));
		List<String> lore = new ArrayList<String>();
		for (String str : c.get().getStringList("get-gifts-item.lore")) {
			lore.add(str.replaceAll("&", "§"));
		}
		iM.setLore(lore);
		it.setItemMeta(iM);
		return it;
	}

	/**
	 * getInt returns 0 when the key is missing.
	 */
	public static int getGiveGiftItemSlot() {
		c.reload();
		return c.get().getInt("give-gift-item.slot");
	}

	public static int getGetGiftsItemSlot() {
		c.reload();
		return c.get().getInt("get-gifts-item.slot");
	}

	public static int getPlayerTitleLong() {
		c.reload();
		return c.get().getInt("player-title-long");
	}

	public static int getBirthdayTitleLong() {
		c.reload();
		return c.get().getInt("birthday-title-long");
	}

	public static String getUpdatePermission() {
		c.reload();
		return c.get().getString("update-permission");
	}
	
	/**
	 * Reloads first so the save writes the current file contents with only lang changed.
	 */
	public static void setLang(String string) {
		c.reload();
		c.get().set("lang", string);
		c.save();
	}
}
