/*
 * Drives /birthday through console lines: a typed date is checked, stored and kept out of chat,
 * and wrong dates, repeats, extra arguments, the console and permissions each get their answer.
 */
package fr.alvario.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class RegistrationTest {

	private StandInServer server = new StandInServer();

	public RegistrationTest() throws Exception {
	}

	@Test
	public void theTypedDateIsStoredAndGoesToNobodyElse() throws Exception {
		String out = server.play("join Alex", "join Steve", "Steve /birthday", "Steve say 25-12-2000");
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §eType your birthday in the chat as dd-MM-yyyy"));
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §aYour birthday is set: 25-12-2000."));
		// Steve's date on a line of its own, ending in a newline, would be his chat line shown to
		// Alex; the success message ends in a period instead.
		assertFalse(out, out.contains("25-12-2000\n"));
		assertTrue(server.read("birthdays.yml").contains("- Steve,25-12-2000"));
	}

	@Test
	public void wrongDatesAndSecondRegistrationsAreRefused() throws Exception {
		// Steven's entry checks that a name which only starts with Steve neither blocks Steve's
		// registration nor counts as his.
		server.register("Steven", "01-01-2000");
		// 31-02-2000 is not a real date, 1-2-2000 lacks two-digit parts and the trailing ! breaks
		// the pattern, giving three refusals before 25-12-2000 is taken.
		String out = server.play("join Steve", "Steve /birthday", "Steve /birthday", "Steve say 31-02-2000", "Steve say 1-2-2000",
				"Steve say 25-12-2000 !", "Steve say 25-12-2000", "Steve /birthday");
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §cYou are already registering"));
		assertEquals(out, 3, StandInServer.count(out, "That is not a date"));
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §cYour birthday is already set."));
		assertEquals(1, StandInServer.count(server.read("birthdays.yml"), "Steve,"));
	}

	@Test
	public void theListShowsEveryBirthday() throws Exception {
		assertTrue(server.play("join Steve", "Steve /birthday list").contains("[Steve] §6[§eBirthday§6] §cNo birthday is registered yet."));
		server.register("Steve", "25-12-2000");
		server.register("Alex", "01-01-1990");
		// An earlier month and, on most days, a later day than today's.
		LocalDate earlier = LocalDate.now().minusMonths(1).withDayOfMonth(28).withYear(2000);
		server.register("Bob", earlier.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
		// On 10-03-2025 Bob's date is 28-02-2000 and the age is 25 + 1 = 26, the age his next
		// birthday brings; in January the date is 28-12-2000 and nothing is added.
		int age = LocalDate.now().getYear() - earlier.getYear() + (earlier.getMonthValue() < LocalDate.now().getMonthValue() ? 1 : 0);
		String out = server.play("join Alex", "Alex /birthday list");
		assertTrue(out, out.contains("[Alex] §6Bob §7- " + earlier.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " (" + age + ")"));
		// Dates are listed as dd/MM/yyyy, and Steve comes right after the header.
		assertTrue(out, out.contains("[Alex] §6[§eBirthday§6] §eBirthdays:\n[Alex] §6Steve §7- 25/12/2000 ("));
		assertTrue(out, out.contains("[Alex] §6Alex §7- 01/01/1990 ("));
	}

	@Test
	public void argumentsConsoleAndPermissionAreAnswered() throws Exception {
		String out = server.play("join Steve", "Steve /birthday list now", "console /birthday");
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §cToo many arguments: see /birthday help."));
		assertTrue(out, out.contains("[console] §6[§eBirthday§6] §cOnly players can use this command."));
		server.write("config.yml", server.read("config.yml").replace("use-permission: false", "use-permission: true"));
		// The word after a name in a join line gives that player a permission, so only Alex holds
		// birthday.use.
		out = server.play("join Steve", "join Alex birthday.use", "Steve /birthday", "Alex /birthday");
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §cYou need the permission birthday.use."));
		assertTrue(out, out.contains("[Alex] §6[§eBirthday§6] §eType your birthday"));
	}
}
