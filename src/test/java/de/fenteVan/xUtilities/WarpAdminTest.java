/*
 * Checks the commands that create and edit a single warp, reading each stored field back from
 * xWarpConfig.yml. The setup places Alice, an operator, at world 10 70 -5 facing yaw 90 and pitch
 * 10, and creates home there. Each test then runs admin commands on home or on new warps and
 * compares the printed message with the saved value.
 */
package de.fenteVan.xUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpAdminTest extends StandInTest {

	@BeforeEach
	void createHome() throws IOException {
		run("join Alice", "op Alice", "move Alice world 10 70 -5 90 10", "Alice /xwarp-create home");
	}

	/**
	 * Reads the file anew each time and returns null for a field that was never written.
	 */
	static Object warp(String field) {
		return file("xWarpConfig.yml").get("xWarps.home." + field);
	}

	@Test
	void createStoresTheWarpAtThePlayersPosition() throws IOException {
		// A new warp defaults to category DEFAULT, cost 0, active and not hidden. Coordinates and
		// view angles are saved as decimals, so 10 reads back as 10.0.
		assertEquals("[world, 10.0, 70.0, -5.0, 90.0, 10.0, DEFAULT, 0, true, false]", "[" + warp("world") + ", " + warp("x") + ", " + warp("y") + ", "
				+ warp("z") + ", " + warp("yaw") + ", " + warp("pitch") + ", " + warp("category") + ", " + warp("cost") + ", " + warp("active") + ", " + warp("hidden") + "]");
		// The optional third argument sets the cost, which is saved as the integer 30.
		assertTrue(run("Alice /xwarp-create shop DEFAULT 30").contains("[Alice] xWarp \"shop\" (Category: DEFAULT) was created!"));
		assertEquals(30, file("xWarpConfig.yml").get("xWarps.shop.cost"));
	}

	@Test
	void createRefusesAnUnknownCategoryAndAnExistingNameAndKeepsTheCategorysSpelling() throws IOException {
		// An unknown category stops the creation, so no mall entry is written.
		assertTrue(run("Alice /xwarp-create mall nope").contains("Error: Category \"nope\" doesnt exist."));
		assertNull(file("xWarpConfig.yml").get("xWarps.mall"));
		// HOME collides with home, and the message names the stored lower-case warp.
		assertTrue(run("Alice /xwarp-create HOME").contains("Error: xWarp \"home\" allready exists"));
		// The category is typed as shops but saved as Shops, the spelling it was created with.
		run("Alice /xwarp-catadd Shops", "Alice /xwarp-create mall shops");
		assertEquals("Shops", file("xWarpConfig.yml").get("xWarps.mall.category"));
	}

	@Test
	void changeMovesTheWarp() throws IOException {
		// HOME finds home, and change stores Alice's new position in nether.
		assertTrue(run("move Alice nether 1 2 3", "Alice /xwarp-change HOME").contains("xWarp-Point \"home\" was moved!"));
		assertEquals("nether 1.0", warp("world") + " " + warp("x"));
	}

	@Test
	void deleteAndDelRemoveTheWarp() throws IOException {
		run("Alice /xwarp-create shop");
		assertTrue(run("Alice /xwarp-delete home").contains("xWarp \"home\" was deleted!"));
		assertTrue(run("Alice /xwarp-del shop").contains("xWarp \"shop\" was deleted!"));
		// After both deletions the xWarps section is still there but holds no keys.
		assertEquals("[]", file("xWarpConfig.yml").getConfigurationSection("xWarps").getKeys(false).toString());
		assertTrue(run("Alice /xwarp home").contains("\"home\" doesnt exist!"));
	}

	@Test
	void costChangesTheCostInTheFileAndTheList() throws IOException {
		assertTrue(run("Alice /xwarp-cost home 25").contains("The Cost of xWarp-Point \"home\" was changed to 25 Dollars!"));
		assertEquals(25, warp("cost"));
		// A cost above zero is shown after the name in the list, as home(25 Dollars).
		assertTrue(run("Alice /xwarp-list").contains(" home(25 Dollars)"));
	}

	@Test
	void activeSwitchesOnlyFor1OrTrue() throws IOException {
		// Only 1 or true, in any case, turns the flag on. Here false turns it off, and 1 turns it
		// on again.
		assertTrue(run("Alice /xwarp-active home false").contains("xWarp \"home\" is deactivated!"));
		assertEquals(false, warp("active"));
		assertTrue(run("Alice /xwarp-active home 1").contains("xWarps \"home\" is active!"));
		assertEquals(true, warp("active"));
	}

	@Test
	void hiddenSwitchesOnlyFor1OrTrue() throws IOException {
		assertTrue(run("Alice /xwarp-hidden home TRUE").contains("xWarp \"home\" is now hidden!"));
		assertEquals(true, warp("hidden"));
		// yes is neither 1 nor true, so it makes the warp visible again.
		assertTrue(run("Alice /xwarp-hidden home yes").contains("xWarps \"home\" is visible again!"));
		assertEquals(false, warp("hidden"));
	}

	@Test
	void descriptionAppendsAndDescriptionDeleteResets() throws IOException {
		// Each call appends a space and the words, so the two calls give " nice view mobs" with a
		// leading space.
		assertTrue(run("Alice /xwarp-description home nice view").contains("Descriprion of xWarps-Point \"home\" was extended."));
		run("Alice /xwarp-descr home mobs");
		assertEquals(" nice view mobs", warp("description"));
		assertTrue(run("Alice /xwarp-description-delete home").contains("Descriprion of xWarps-Point \"home\" was deleted!"));
		assertEquals("no info", warp("description"));
		// descr0 resets the text to no info, just as description-delete does.
		run("Alice /xwarp-descr home new", "Alice /xwarp-descr0 home");
		assertEquals("no info", warp("description"));
	}

	@Test
	void descriptionActiveSwitchesTheNotification() throws IOException {
		assertTrue(run("Alice /xwarp-description-active home true").contains("description-notification of \"home\" is active!"));
		assertEquals(true, warp("showdescription"));
		// 0 turns the notification off, just as false would.
		assertTrue(run("Alice /xwarp-descractive home 0").contains("description-notification of \"home\" is deactivated!"));
		assertEquals(false, warp("showdescription"));
	}
}
