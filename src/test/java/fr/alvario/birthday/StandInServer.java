package fr.alvario.birthday;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plays console lines on the stand-in server, started as the README starts it, in a JVM and a working folder of
 * its own, and returns what it printed. The update page comes from a loopback HTTP server, set as the JVM's proxy.
 */
public class StandInServer {

	public final File folder = Files.createTempDirectory("birthday").toFile();
	/** The update page; null answers 404. Only the jar Birthday-2.0.jar is served. */
	public String updatePage;

	public StandInServer() throws IOException {
	}

	public String play(String... lines) throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = path.endsWith("/Birthday-2.0.jar") ? "new jar" : path.endsWith(".html") ? updatePage : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length());
			exchange.getResponseBody().write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		http.start();
		try {
			Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dhttp.proxyHost=127.0.0.1",
					"-Dhttp.proxyPort=" + http.getAddress().getPort(), "-cp", System.getProperty("java.class.path"),
					"standin.ConsoleServer").directory(folder).redirectErrorStream(true).start();
			server.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
			server.getOutputStream().close();
			String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			server.waitFor();
			return out;
		} finally {
			http.stop(0);
		}
	}

	public File file(String name) {
		return new File(folder, "plugins/Birthday/" + name);
	}

	public String read(String name) throws IOException {
		return Files.readString(file(name).toPath());
	}

	public void write(String name, String text) throws IOException {
		Files.writeString(file(name).toPath(), text);
	}

	/** Today's day and month in the given year, as a birthday is typed. */
	public static String today(int year) {
		return new SimpleDateFormat("dd-MM-").format(new Date()) + year;
	}

	/** How many times text stands in out. */
	public static int count(String out, String text) {
		return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	/** Registers a birthday through /birthday and the chat. */
	public String register(String name, String date) throws Exception {
		return play("join " + name, name + " /birthday", name + " say " + date);
	}
}
