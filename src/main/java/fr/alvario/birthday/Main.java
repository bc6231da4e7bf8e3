/*
 * Plugin entry point. On enable it asks the updater whether a newer release exists, registers the
 * listeners and the birthday command, and keeps itself and a FileManager in static fields. It also
 * writes default copies of five YAML files that are missing. Other classes reach this shared state
 * through the static getters, which return null until onEnable has set them.
 */
package fr.alvario.birthday;

import de.stealthcoders.spu.SpigotPluginUpdater;

import fr.alvario.birthday.cmd.BirthdayCmd;
import fr.alvario.birthday.events.EventsManager;
import fr.alvario.birthday.utils.ConfigUtils;
import fr.alvario.birthday.utils.FileManager;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	// INSTANCES
	private static Main instance;
	private static FileManager fm;

	// UPDATE INFO

	private static boolean upToDate;
	private static String updateLink;
	private static SpigotPluginUpdater updater;

	@Override
	public void onEnable()
	{
		updater = new SpigotPluginUpdater(this, "https://updates.example/plugins/Birthday.html");
		updater.disableOut();
		// The answer is kept in upToDate, which the update subcommand and the join listener read
		// instead of asking again.
		if(updater.needsUpdate()) //If the plugin is not up to date
		{
			ChatColor go = ChatColor.GOLD;
			ChatColor r = ChatColor.RED;
			ChatColor y = ChatColor.YELLOW;      
			// Chat colour codes are printed straight to standard output along with the notice.
			System.out.println(go + "[" + y + "Birthday" + go + "] " + r + "New update availible: do /birthday update to update it");
			upToDate = false;
		} else {
			ChatColor go = ChatColor.GOLD;
			ChatColor gr = ChatColor.GREEN;
			ChatColor y = ChatColor.YELLOW;      
			System.out.println(go + "[" + y + "Birthday" + go + "] " + gr + "Plugin is up to date.");   
			upToDate = true;
		}

		new EventsManager(this).registerEvents();
		this.getCommand("birthday").setExecutor(new BirthdayCmd());

		// Scheduled tasks elsewhere pass getInstance() as their owning plugin.
		instance = this;

		fm = new FileManager(this);
		// Each file is checked on disk, and its default is written only when it is absent, so
		// files edited by an admin are kept.
		if(!(new File(getDataFolder().toString() + "/birthdays.yml")).exists())
		{
			fm.getConfig("birthdays.yml").saveDefaultConfig();
		}
		if(!(new File(getDataFolder().toString() + "/lang-en.yml")).exists())
		{
			fm.getConfig("lang-en.yml").saveDefaultConfig();
		}
		if(!(new File(getDataFolder().toString() + "/lang-fr.yml")).exists())
		{
			fm.getConfig("lang-fr.yml").saveDefaultConfig();
		}
		if(!(new File(getDataFolder().toString() + "/config.yml")).exists())
		{
			fm.getConfig("config.yml").saveDefaultConfig();
		}
		if(!(new File(getDataFolder().toString() + "/items.yml")).exists())
		{
			fm.getConfig("items.yml").saveDefaultConfig();
		}
		// ConfigUtils reads the configuration, so this runs only after the defaults above are in
		// place.
		System.out.println(ConfigUtils.getLang());
	}

	public static Main getInstance()
	{
		return instance;
	}

	public static FileManager getFileManager()
	{
		return fm;
	}

	public static boolean isUpToDate()
	{
		return upToDate;
	}

	public static String getUpdateLink()
	{
		return updateLink;
	}

	/**
	 * The update subcommand calls externalUpdate on this object.
	 */
	public static SpigotPluginUpdater getUpdater()
	{
		return updater;
	}

}
