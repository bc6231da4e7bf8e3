/*
 * Registers three players, Steve and Bob born on today's day and month and Alex on another day,
 * then checks what Steve and Alex are shown when they join.
 */
package fr.alvario.birthday;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class GreetingTest {

	@Test
	public void theBirthdayPlayerAndTheOthersAreGreetedOnTheDay() throws Exception {
		StandInServer server = new StandInServer();
		server.register("Steve", StandInServer.today(2000));
		server.register("Bob", StandInServer.today(1990));
		// 1 January unless that is today, then 2 January, so Alex is never born today.
		server.register("Alex", "01-01-1990".equals(StandInServer.today(1990)) ? "02-01-1990" : "01-01-1990");
		String out = server.play("join Steve", "Steve inventory", "join Alex", "Alex inventory");
		int age = Calendar.getInstance().get(Calendar.YEAR) - 2000;
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §aHappy birthday! The others can send you gifts today."));
		assertTrue(out, out.contains("[Steve] title §6Happy birthday! | §eYou are " + age + " today (100 ticks)"));
		// Steve gets a cake for Bob only, not for himself, next to the chest holding his own
		// gifts.
		assertTrue(out, out.contains("[Steve] inventory\n  4: CAKE x1 §6Offrir un cadeau à Bob | §7Right-click to send Bob a gift\n  8: CHEST x1 §6Your gifts"));
		assertTrue(out, out.contains("is §6Steve§e's birthday: " + age + " years!"));
		assertTrue(out, out.contains("[Alex] title §6Steve's birthday | §eSteve is " + age + " today (100 ticks)"));
		// Alex gets one cake for each player whose birthday is today: Bob's in slot 0 and Steve's
		// in slot 4.
		assertTrue(out, out.contains("[Alex] inventory\n  0: CAKE x1 §6Offrir un cadeau à Bob | §7Right-click to send Bob a gift\n  4: CAKE x1 §6Offrir un cadeau à Steve"));
		assertFalse(out, out.contains("Alex's birthday"));
	}
}
