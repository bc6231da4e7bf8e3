/*
 * Writes a text as chat JSON with Gson's JsonWriter, made to open a web address on click when link
 * was given, and shows it to one player through the server's tellraw command run by the console.
 */
package mkremins.fanciful;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * A chat component: a text that opens a link when clicked.
 */
public class FancyMessage implements JsonRepresentedObject {

	private String text;
	private String url;

	public FancyMessage(String text) {
		this.text = text;
	}

	public FancyMessage link(String url) {
		this.url = url;
		return this;
	}

	@Override
	public void writeJson(JsonWriter json) throws IOException {
		json.beginObject().name("text").value(text);
		// Without a url the JSON is just {"text":...}.
		if (url != null) {
			json.name("clickEvent").beginObject().name("action").value("open_url").name("value").value(url).endObject();
		}
		json.endObject();
	}

	/**
	 * Sent with the server's tellraw command, from the console.
	 */
	public void send(Player player) {
		StringWriter string = new StringWriter();
		try {
			writeJson(new JsonWriter(string));
		} catch (IOException e) {
			// A StringWriter raises no I/O error, so the checked exception is rethrown unchecked
			// rather than declared by send.
			throw new IllegalStateException(e);
		}
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " + string);
	}
}
