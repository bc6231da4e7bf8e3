/*
 * Checks /birthday update against the loopback update page that StandInServer serves: a newer
 * version is announced and its jar downloaded, a missing page means up to date, and a missing jar
 * is reported.
 */
package fr.alvario.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class UpdateTest {

	private StandInServer server = new StandInServer();

	public UpdateTest() throws Exception {
	}

	@Test
	public void aNewerVersionIsAnnouncedAndDownloaded() throws Exception {
		// Version 2.0 is on the first line and the jar's address is on the second, the way the
		// updater reads the page.
		server.updatePage = "2.0\nhttps://updates.example/plugins/Birthday-2.0.jar\n";
		String out = server.play("join Admin birthday.update", "join Steve", "Admin /birthday update");
		assertTrue(out, out.contains("New update availible"));
		assertTrue(out, out.contains("[Admin] tellraw {\"text\":\"§6[§eBirthday§6] §eA new version is out: click here to see it.\",\"clickEvent\":{\"action\":\"open_url\""));
		// Steve lacks birthday.update, so the clickable notice goes to Admin alone.
		assertFalse(out, out.contains("[Steve] tellraw"));
		assertTrue(out, out.contains("[Admin] §6[§eBirthday§6] §aThe update is downloaded"));
		assertEquals("new jar", Files.readString(server.folder.toPath().resolve("plugins/update/Birthday.jar")));
	}

	@Test
	public void aMissingPageMeansUpToDate() throws Exception {
		// updatePage stays null, so the page answers 404.
		String out = server.play("join Admin birthday.update", "Admin /birthday update");
		assertTrue(out, out.contains("Plugin is up to date."));
		assertFalse(out, out.contains("tellraw"));
		assertTrue(out, out.contains("[Admin] §6[§eBirthday§6] §aThe plugin is up to date."));
	}

	@Test
	public void aMissingJarIsReported() throws Exception {
		server.updatePage = "2.0\nhttps://updates.example/plugins/missing.jar\n";
		String out = server.play("join Admin", "Admin /birthday update");
		assertTrue(out, out.contains("[Admin] §6[§eBirthday§6] §cThe update could not be downloaded:"));
		// The jar answers 404, and no file is left in the update folder.
		assertFalse(server.folder.toPath().resolve("plugins/update/Birthday.jar").toFile().exists());
	}
}
