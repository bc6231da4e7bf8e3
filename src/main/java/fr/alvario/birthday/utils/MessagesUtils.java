/*
 * Builds the plugin's chat messages, inventory titles, item names and lores, and screen titles
 * from a language YAML file. Each getter reads its own key, turns every & into § so the text
 * carries Minecraft color codes, and fills placeholders such as %player%, %date% and %age%. Chat
 * messages start with the prefix key, read through getPrefix(). Inventory, item and title text has
 * no prefix and calls c.reload() itself. Every method works on the one static Config c, so the
 * language file is picked once, when the class is first used, and Main's file manager must be
 * ready by then.
 */
package fr.alvario.birthday.utils;

import fr.alvario.birthday.Main;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;

public class MessagesUtils {
	
	/**
	 * The file name is lang- plus the lowercased lang value from config.yml plus .yml, so a lang
	 * of EN opens lang-en.yml. Because the field is static and set only once, later reloads reread
	 * this same file, and a changed lang value does not switch to another file.
	 */
	private static FileManager.Config c = Main.getFileManager().getConfig("lang-"+Main.getFileManager().getConfig("config.yml").get().getString("lang").toLowerCase()+".yml");
	
	public static String getHelpMsg()
	{
		
		//Return the help message
		return (getPrefix()+c.get().getString("help").replaceAll("&", "§"));
		
	}

	/**
	 * Each prefixed getter calls this as the left operand of its concatenation. Java evaluates
	 * that operand first, so the reload happens before the getter reads its own key from c.
	 */
	private static String getPrefix() {
		c.reload();
		return c.get().getString("prefix").replaceAll("&", "§");
	}

	public static String getNoPermission(String perm) {
		
		return (getPrefix()+c.get().getString("no-permission").replaceAll("&", "§").replaceAll("%permission%", perm));
		
	}

	public static String getWrongFormat() {
		
		return (getPrefix()+c.get().getString("wrong-format").replaceAll("&", "§"));
		
	}

	public static String getSucess(String date) {
		
		return (getPrefix()+c.get().getString("sucess").replaceAll("&", "§").replaceAll("%date%", date));
		
	}

	/**
	 * Age is the current year, taken as the third part of a dd/MM/yyyy string, minus year; day and
	 * month are not compared. With a year 25 below the current one, %age% becomes 25, and %date%
	 * becomes today's date in that same form.
	 */
	public static String getNewBirthday(String p, int year) {
		
		Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        int age = Integer.parseInt(format.format(now).split("/")[2]) - year;
		
		return (getPrefix()+c.get().getString("new-birthday").replaceAll("&", "§").replaceAll("%player%", p).replaceAll("%date%",format.format(now))
				.replaceAll("%age%", age+""));
		
	}

	public static String getPlayerBirthday() {
		
		return (getPrefix()+c.get().getString("player-birthday").replaceAll("&", "§"));
		
	}

	public static String getError() {
		
		return (getPrefix()+c.get().getString("error").replaceAll("&", "§"));
		
	}

	public static String getConsole() {
		
		return (getPrefix()+c.get().getString("error-console").replaceAll("&", "§"));
		
	}

	public static String getTooManyArgs() {
		
		return (getPrefix()+c.get().getString("too-many-arguments").replaceAll("&", "§"));
		
	}

	public static String getAlreadyHaveBirthday() {
		
		return (getPrefix() + c.get().getString("already-have-birthday").replaceAll("&", "§"));
		
	}

	public static String getGiftSend(String p) {
		
		return (getPrefix() + c.get().getString("gift-send").replaceAll("&", "§").replaceAll("%player%", p));
		
	}

	public static String getNewGift(String p) {
		
		return (getPrefix() + c.get().getString("new-gift").replaceAll("&", "§").replaceAll("%player%", p));
		
	}

	public static String getCustomMsgGift(String p) {
		
		return (getPrefix() + c.get().getString("custom-message-gift").replaceAll("&", "§").replaceAll("%player%", p));
		
	}

	/**
	 * Title and item getters add no prefix, so they call c.reload() themselves before reading.
	 */
	public static String getGiftsInvTitle() {
		
		c.reload();
		
		return c.get().getString("gifts-inventory").replaceAll("&", "§");
		
	}

	public static String getPage1Title() {
		
		c.reload();

		// More than 27 gifts gives two pages, so page 1 is titled "1/2". With 27 or fewer the
		// placeholder is removed.
		if(ItemUtils.getAllGifts().size() > 27)
			return c.get().getString("page1-inventory").replaceAll("&", "§").replaceAll("%page%", "§81/2");
		else
			return c.get().getString("page1-inventory").replaceAll("&", "§").replaceAll("%page%", "");
		
	}

	/**
	 * The %page% placeholder always becomes 2/2 in dark gray (§8), the same count that
	 * getPage1Title() shows once there are more than 27 gifts.
	 */
	public static String getPage2Title() {
		
		c.reload();
		
		return c.get().getString("page2-inventory").replaceAll("&", "§").replaceAll("%page%", "§82/2");
		
	}

	public static String getNextPageLore() {
		
		c.reload();
		
		return c.get().getString("nextpage-lore").replaceAll("&", "§");
		
	}

	public static String getNextPageName() {
		
		c.reload();
		
		return c.get().getString("nextpage-name").replaceAll("&", "§");
		
	}

	public static String getPreviousPageName() {
		
		c.reload();
		
		return c.get().getString("previouspage-name").replaceAll("&", "§");
		
	}

	public static String getPreviousPageLore() {
		
		c.reload();
		
		return c.get().getString("previouspage-lore").replaceAll("&", "§");
		
	}

	public static String getAnyGifts() {
		
		return getPrefix() + c.get().getString("any-gifts").replaceAll("&", "§");
		
	}

	public static String getClearGiftsItemName() {
		
		c.reload();
		
		return c.get().getString("cleargifts-name").replaceAll("&", "§");
		
	}

	public static String getClearGiftsItemLore() {
		
		c.reload();
		
		return c.get().getString("cleargifts-lore").replaceAll("&", "§");
		
	}

	public static String getClearGifts() {
		
		return (getPrefix() + c.get().getString("cleargifts").replaceAll("&", "§"));
		
	}

	public static String getCustomGiftItemName(String p) {
		
		c.reload();
		
		return c.get().getString("custom-message-gift-name").replaceAll("&", "§").replaceAll("%player%", p);
		
	}

	public static String getCustomGiftItemLore() {
		
		c.reload();
		
		return c.get().getString("custom-message-gift-lore").replaceAll("&", "§");
		
	}

	public static String getCustomMessage(String string, String p) {
		// Matcher.quoteReplacement makes $ and \ in the message text literal, so free text cannot
		// act as a group reference in replaceAll. %message% is replaced before %player%, so a
		// %player% typed inside the message is also replaced with p.
		return (getPrefix() + c.get().getString("custom-message").replaceAll("&", "§").replaceAll("%message%", Matcher.quoteReplacement(string)).replaceAll("%player%", p));	
	}

	public static String getPlayerTitle() {
		
		c.reload();
		
		return c.get().getString("player-title").replaceAll("&", "§");
		
	}

	public static String getPlayerSubTitle(String p, int year) {
		
		c.reload();
		
		Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Age is the year difference only, as in getNewBirthday.
        int age = Integer.parseInt(format.format(now).split("/")[2]) - year;
		
		return c.get().getString("player-subtitle").replaceAll("&", "§").replaceAll("%age%", age+"");
		
	}

	public static String getBirthdayTitle(String p, int year) {
		
		c.reload();
		
		Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        int age = Integer.parseInt(format.format(now).split("/")[2]) - year;
        
		return c.get().getString("birthday-title").replaceAll("&", "§").replaceAll("%player%", p).replaceAll("%age%", age+"");
		
	}

	public static String getBirthdaySubTitle(String p, int year) {
		
		c.reload();
		
		Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        int age = Integer.parseInt(format.format(now).split("/")[2]) - year;
        
		return c.get().getString("birthday-subtitle").replaceAll("&", "§").replaceAll("%player%", p).replaceAll("%age%", age+"");
		
	}

	public static String getGiveGiftToPlayerName(String targetPlayer) {
		
		c.reload();
		
		return c.get().getString("give-gift-to-player-item-name").replaceAll("&", "§").replaceAll("%player%", targetPlayer);
		
	}

	public static String getGiveGiftToPlayerLore(String targetPlayer, int year) {
		
		c.reload();
		
		Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Same year-only age as getNewBirthday, placed into the lore together with targetPlayer.
        int age = Integer.parseInt(format.format(now).split("/")[2]) - year;
		
		return c.get().getString("give-gift-to-player-item-lore").replaceAll("&", "§").replaceAll("%player%", targetPlayer).replaceAll("%age%", age+"");
		
	}

	public static String getAnyBirthdays() {
		
		return getPrefix()+c.get().getString("no-birthday").replaceAll("&", "§");
		
		
	}

	public static String getBirthdayList() {
		
		return getPrefix()+c.get().getString("birthday-list").replaceAll("&", "§");
		
	}

	/**
	 * date is read as day/month/year, as /birthday list hands it: index 0 is the day and index 1 is the month.
	 * Fewer than two parts, or non-numeric parts, throw when parsed.
	 */
	public static String getBirthdayListFormat(String p, String date,int year) {
		
		c.reload();
		
		Date now = new Date();
        // Every comparison below formats the same now value again, so the day, month and year
        // parts it reads all agree.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // The 0 is always overwritten by one of the two branches below.
        int age = 0;
        
        // One is added when the day of date has passed this year: an earlier month, or the same month
        // and an earlier day. For example, "15/02" and "03/05" on 10/05 add one, while "10/05" does not.
        if(Integer.parseInt(date.split("/")[1]) < Integer.parseInt(format.format(now).split("/")[1]) || (Integer.parseInt(date.split("/")[1]) == Integer.parseInt(format.format(now).split("/")[1]) && Integer.parseInt(date.split("/")[0]) < Integer.parseInt(format.format(now).split("/")[0])))
        	age = (Integer.parseInt(format.format(now).split("/")[2]) - year)+1;
        else
        	age = Integer.parseInt(format.format(now).split("/")[2]) - year;
        
			
		// date is inserted into %date% exactly as passed, in its day/month form.
		return c.get().getString("list-birthday-format").replaceAll("&", "§").replaceAll("%player%", p).replaceAll("%date%", date).replaceAll("%age%", age+"");
		
	}

	public static String typeUrBirthday() {
		
		return (getPrefix()+c.get().getString("typeYourBirthday").replaceAll("&", "§"));
		
	}

	public static String alreadyInRegistering() {
		
		return (getPrefix()+c.get().getString("alreadyInRegister").replaceAll("&", "§"));
		
	}
	
	public static String getUpdateAvailible() {
		
		return (getPrefix()+c.get().getString("updateAvailible").replaceAll("&", "§"));
		
	}

	public static String getUpToDate() {
		
		return (getPrefix()+c.get().getString("upToDate").replaceAll("&", "§"));
		
	}

	public static String getUpdateDownloaded() {
		return (getPrefix()+c.get().getString("updateDownloaded").replaceAll("&", "§"));
		
	}

	public static String getErrorUpdate() {
		
		return (getPrefix()+c.get().getString("errorUpdate").replaceAll("&", "§"));
		
	}
	
	

}
