// Stand-in of the Minecraft 1.8 server API: a file's YAML, empty when the file is missing or unreadable.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object values = new Yaml().load(in);
			if (values instanceof Map) {
				config.root = (Map<String, Object>) values;
			}
		} catch (IOException e) {
			System.out.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
