package fr.alvario.birthday;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Plays console lines on the stand-in server, started as the README starts it, in a JVM and a working folder of
 * its own, and returns what it printed. The update page comes from a loopback HTTPS server, which
 * the JVM reaches through a loopback https proxy.
 */
public class StandInServer {

	private static final File KEYS = new File(System.getProperty("java.io.tmpdir"), "birthday-updates-" + ProcessHandle.current().pid() + ".p12");

	public final File folder = Files.createTempDirectory("birthday").toFile();
	/** The update page; null answers 404. Only the jar Birthday-2.0.jar is served. */
	public String updatePage;

	public StandInServer() throws IOException {
	}

	public String play(String... lines) throws Exception {
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		https.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = path.endsWith("/Birthday-2.0.jar") ? "new jar" : path.endsWith(".html") ? updatePage : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length());
			exchange.getResponseBody().write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		https.start();
		ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		new Thread(() -> tunnel(proxy, https.getAddress().getPort())).start();
		try {
			Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dhttps.proxyHost=127.0.0.1",
					"-Dhttps.proxyPort=" + proxy.getLocalPort(), "-Djavax.net.ssl.trustStore=" + KEYS,
					"-Djavax.net.ssl.trustStorePassword=password", "-cp", System.getProperty("java.class.path"),
					"standin.ConsoleServer").directory(folder).redirectErrorStream(true).start();
			server.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
			server.getOutputStream().close();
			String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			server.waitFor();
			return out;
		} finally {
			proxy.close();
			https.stop(0);
		}
	}

	/** TLS with a key made once for updates.example, which the server's JVM is given to trust. */
	private static SSLContext tls() throws Exception {
		synchronized (KEYS) {
			if (!KEYS.exists()) {
				new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", KEYS.getPath(),
						"-storepass", "password", "-keyalg", "RSA", "-alias", "updates", "-dname", "CN=updates.example",
						"-ext", "SAN=dns:updates.example").start().waitFor();
			}
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(KeyStore.getInstance(KEYS, "password".toCharArray()), "password".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		return tls;
	}

	/** The server JVM's https proxy: each CONNECT, whatever host it names, leads to the loopback HTTPS server. */
	private static void tunnel(ServerSocket proxy, int port) {
		try {
			while (true) {
				Socket client = proxy.accept();
				InputStream in = client.getInputStream();
				for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) >= 0;) {
					last = last << 8 | c;
				}
				Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				new Thread(() -> pipe(client, server)).start();
				new Thread(() -> pipe(server, client)).start();
			}
		} catch (IOException closed) {
		}
	}

	private static void pipe(Socket from, Socket to) {
		try (from; to) {
			from.getInputStream().transferTo(to.getOutputStream());
		} catch (IOException closed) {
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
