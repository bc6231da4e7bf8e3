/*
 * Stand-in of the third-party updater library, written from the plugin's calls: no registry serves it.
 * The update page is plain text: the newest version on its first line, the address of its jar on the second.
 * The jar is downloaded into the server's update folder, plugins/update/.
 */
package de.stealthcoders.spu;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.Plugin;

public class SpigotPluginUpdater {
	private final Plugin plugin;
	private final String url;
	private boolean out = true;

	public SpigotPluginUpdater(Plugin plugin, String url) {
		this.plugin = plugin;
		this.url = url;
	}

	public void disableOut() {
		out = false;
	}

	/** True when the page names another version than plugin.yml's; false when it can't be read. */
	public boolean needsUpdate() {
		try {
			String version = readPage()[0].trim();
			log("Newest version: " + version);
			return !version.equals(plugin.getDescription().getVersion());
		} catch (IOException e) {
			log("Can't read " + url + ": " + e);
			return false;
		}
	}

	public void externalUpdate() throws Exception {
		String[] page = readPage();
		if (page.length < 2) {
			throw new IOException("The update page names no jar");
		}
		File jar = new File(plugin.getDataFolder().getParentFile(), "update/" + plugin.getDescription().getName() + ".jar");
		jar.getParentFile().mkdirs();
		try (InputStream in = open(page[1].trim())) {
			Files.copy(in, jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		log("Downloaded " + jar);
	}

	private String[] readPage() throws IOException {
		StringBuilder page = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(open(url), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				page.append(line).append('\n');
			}
		}
		return page.toString().split("\n");
	}

	private static InputStream open(String address) throws IOException {
		URLConnection connection = new URL(address).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		return connection.getInputStream();
	}

	private void log(String line) {
		if (out) {
			System.out.println("[SpigotPluginUpdater] " + line);
		}
	}
}
