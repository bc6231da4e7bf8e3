/*
 * Checks gifts end to end: Alex sends items and a chat message through the menu of his inventory
 * slot 4, and Steve, whose birthday is today, collects them through slot 8.
 */
package fr.alvario.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GiftsTest {

	private StandInServer server = new StandInServer();

	public GiftsTest() throws Exception {
		// JUnit makes a new instance for each test, so every test starts in a fresh folder where
		// Steve's birthday is today in 2000.
		server.register("Steve", StandInServer.today(2000));
	}

	@Test
	public void giftsAndMessagesReachTheBirthdayPlayerWhoCollectsThem() throws Exception {
		// Alex sends the diamond and a message, Steve takes the diamond and reads the message,
		// Alex sends slots 1 and 2, and then Steve's slot 35 takes all that is left.
		String out = server.play("join Steve", "join Alex", "Alex use 4", "Alex click 0", "Alex use 4", "Alex click 4", "Alex say Happy birthday, 5$ inside",
				"Steve use 8", "Steve click 0", "Steve click 0", "Alex use 4", "Alex click 1", "Alex use 4", "Alex click 2",
				"Steve use 8", "Steve click 35", "Steve use 8", "Steve inventory");
		assertTrue(out, out.contains("[Alex] opens §6Send a gift \n  0: DIAMOND x1 §aDiamond | §7A shiny gem\n"));
		assertTrue(out, out.contains("\n  27: SKULL_ITEM x1 §6Steve | §7Steve is "));
		// Four gifts: the diamond, the message and the two items from slots 1 and 2.
		assertEquals(out, 4, StandInServer.count(out, "[Steve] §6[§eBirthday§6] §aAlex sent you a gift!"));
		assertTrue(out, out.contains("[Alex] §6[§eBirthday§6] §eType your message for Steve in the chat."));
		assertTrue(out, out.contains("[Steve] opens §6Your birthday gifts\n  0: DIAMOND x1 §aDiamond | §7A shiny gem\n  1: PAPER x1 §aMessage from Alex"));
		assertTrue(out, out.contains("[Steve] opens §6Your birthday gifts\n  0: PAPER x1 §aMessage from Alex"));
		// The comma and the $ must come back unchanged in the message.
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §eAlex wrote: §fHappy birthday, 5$ inside\n"));
		assertTrue(out, out.contains("[Steve] §6[§eBirthday§6] §cYou have no gifts."));
		String inventory = out.substring(out.lastIndexOf("[Steve] inventory"));
		assertTrue(inventory, inventory.contains("  0: DIAMOND x1 §aDiamond") && inventory.contains(": EMERALD x3") && inventory.contains(": GOLD_INGOT x5"));
		assertFalse(inventory, inventory.contains("PAPER"));
	}

	@Test
	public void aLongCatalogueTurnsItsPagesAndKeepsTheReceiver() throws Exception {
		StringBuilder items = new StringBuilder("items:\n");
		for (int i = 1; i <= 27; i++) {
			items.append("- DIAMOND,1,0,Gem ").append(i).append(",A gem\n");
		}
		// The 27 gems fill slots 0 to 26 of page one, so the emerald is pushed to page two.
		server.write("items.yml", items + "- EMERALD,1,0,Last,Page two\n");
		// After sending the emerald, Alex goes to page two again, comes back with slot 27, then
		// sends page one's first gem.
		String out = server.play("join Steve", "join Alex", "Alex use 4", "Alex click 35", "Alex click 0", "Alex use 4", "Alex click 35",
				"Alex click 27", "Alex click 0");
		assertTrue(out, out.contains("\n  26: DIAMOND x1 §aGem 27 | §7A gem\n  27: SKULL_ITEM"));
		assertTrue(out, out.contains("[Alex] opens §6More gifts §82/2\n  0: EMERALD x1 §aLast | §7Page two\n  27: ARROW"));
		// Opened once by each use 4 and once by the way back from page two.
		assertEquals(out, 3, StandInServer.count(out, "[Alex] opens §6Send a gift §81/2"));
		assertEquals(out, 2, StandInServer.count(out, "[Steve] §6[§eBirthday§6] §aAlex sent you a gift!"));
	}

	@Test
	public void giftsThatDoNotFitInTheInventoryStayAmongTheGifts() throws Exception {
		List<String> lines = new ArrayList<>(Arrays.asList("join Steve", "join Alex"));
		for (int i = 0; i < 36; i++) {
			lines.addAll(Arrays.asList("Alex use 4", "Alex click 0"));
		}
		// Steve's inventory already holds the gifts chest, so 36 diamonds cannot all fit when slot
		// 35 takes everything, and reopening must still list a diamond.
		lines.addAll(Arrays.asList("Steve use 8", "Steve click 35", "Steve use 8", "Steve click 0"));
		String out = server.play(lines.toArray(new String[0]));
		String menu = "[Steve] opens §6Your birthday gifts\n  0: DIAMOND x1 §aDiamond | §7A shiny gem\n  27: STAINED_GLASS_PANE";
		assertEquals(out, 2, StandInServer.count(out, menu));
		assertFalse(out, out.contains("You have no gifts"));
	}
}
