/*
 * Registers the plugin's six event listeners with Bukkit, under the plugin instance passed in.
 * Main calls registerEvents once while the plugin is being enabled.
 */
package fr.alvario.birthday.events;

import fr.alvario.birthday.CustomMessage;
import fr.alvario.birthday.Main;
import fr.alvario.birthday.gui.GiftsGUI;

import org.bukkit.Bukkit;

public class EventsManager
{

	private Main main;

	public EventsManager(Main main)
	{
		this.main = main;
	}

	public void registerEvents()
	{
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), main);
		Bukkit.getPluginManager().registerEvents(new PlayerInteract(), main);
		Bukkit.getPluginManager().registerEvents(new GiftsGUI(), main);
		Bukkit.getPluginManager().registerEvents(new CustomMessage(), main);
		Bukkit.getPluginManager().registerEvents(new ItemsPageEvents(), main);
		Bukkit.getPluginManager().registerEvents(new ChatManager(), main);
	}

}
