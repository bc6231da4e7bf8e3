// Stand-in of the Minecraft 1.8 server API: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream stream) {
		values = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}

	public String getName() {
		// A missing key gives the string null, while Bukkit rejects a plugin.yml that lacks name,
		// version or main.
		return String.valueOf(values.get("name"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = values.get("commands");
		return commands instanceof Map ? (Map<String, Map<String, Object>>) commands : Collections.<String, Map<String, Object>>emptyMap();
	}
}
