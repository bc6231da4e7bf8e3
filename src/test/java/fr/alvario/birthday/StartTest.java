/*
 * Starts the server and checks that enabling writes the plugin's five default files and that help
 * answers in the language that config.yml names.
 */
package fr.alvario.birthday;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	private StandInServer server = new StandInServer();

	public StartTest() throws Exception {
	}

	@Test
	public void enablingWritesTheDefaultFilesAndHelpIsAnswered() throws Exception {
		String out = server.play("join Steve", "Steve /birthday help");
		for (String name : new String[] { "config.yml", "lang-en.yml", "lang-fr.yml", "birthdays.yml", "items.yml" }) {
			assertTrue(name, server.file(name).isFile());
		}
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §e/birthday §7registers your birthday."));
	}

	@Test
	public void messagesComeFromTheFileThatLangNames() throws Exception {
		// An empty run only starts and stops the server, so config.yml exists to be edited.
		server.play();
		server.write("config.yml", server.read("config.yml").replace("lang: en", "lang: fr"));
		String out = server.play("join Steve", "Steve /birthday help");
		assertTrue(out, out.contains("[Steve] §6[§eAnniversaire§6] §e/birthday §7enregistre ton anniversaire."));
	}
}
