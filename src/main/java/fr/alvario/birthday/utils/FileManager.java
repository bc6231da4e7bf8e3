package fr.alvario.birthday.utils;

import fr.alvario.birthday.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	private Main main;

	public FileManager(Main main) {
		this.main = main;
	}

	public Config getConfig(String name) {
		return new Config(name);
	}

	/**
	 * One YAML file of the plugin's data folder, loaded on first use.
	 */
	public class Config {

		private String name;
		private File file;
		private FileConfiguration config;

		public Config(String name) {
			this.name = name;
			this.file = new File(main.getDataFolder(), name);
		}

		public FileConfiguration get() {
			if (config == null) {
				reload();
			}
			return config;
		}

		public void reload() {
			config = YamlConfiguration.loadConfiguration(file);
		}

		public void save() {
			try {
				get().save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Writes the jar's copy of this file into the data folder.
		 */
		public void saveDefaultConfig() {
			main.saveResource(name, false);
		}
	}
}
