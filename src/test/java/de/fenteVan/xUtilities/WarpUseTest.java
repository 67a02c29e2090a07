/*
 * Checks how a player uses warps: teleporting, paying, permission checks and the list and info
 * views. The setup has Alice, an operator, create shop at world 10 70 -5 in DEFAULT with a cost of
 * 30. Bob gets the warp permission, the DEFAULT category permission and a balance of 50. TELEPORT
 * is the line printed when Bob is moved to shop.
 */
package de.fenteVan.xUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpUseTest extends StandInTest {
	static final String TELEPORT = "teleport Bob to world 10.0 70.0 -5.0 yaw 90.0 pitch 10.0";

	@BeforeEach
	void createShop() throws IOException {
		run("join Alice", "op Alice", "move Alice world 10 70 -5 90 10", "Alice /xwarp-create shop DEFAULT 30",
				"join Bob", "perm Bob xutilities.xwarps.common.xwarp", "perm Bob xutilities.xwarps.category.DEFAULT", "money Bob 50");
	}

	@Test
	void warpTeleportsAndCharges() throws IOException {
		// /warp with SHOP in upper case reaches shop, and 30 of Bob's 50 is taken, leaving 20.0.
		String out = run("Bob /warp SHOP", "money Bob");
		assertTrue(out.contains(TELEPORT + "\n[Bob] This warp costs 30 Dollars\n[Bob] Warp successful: shop\nmoney Bob 20.0"), out);
	}

	@Test
	void warpIsRefusedWithoutTheCategoryPermissionAndForInactiveOrUnknownWarps() throws IOException {
		run("join Carl", "perm Carl xutilities.xwarps.common.xwarp");
		// Carl has the warp permission but not the one for category DEFAULT.
		assertEquals("[Carl] Sorry, but you dont own Permission for that Warp-Category: DEFAULT\n", run("Carl /xwarp shop"));
		assertEquals("[Bob] Error: \"nope\" doesnt exist!\n", run("Bob /xwarp nope"));
		run("Alice /xwarp-active shop 0");
		assertEquals("[Bob] Error: The Warp-Point \"shop\" is deactivated!\n", run("Bob /xwarp shop"));
	}

	@Test
	void aShortBalanceIsRefusedAndAnExactOnePays() throws IOException {
		// 29.99 is below the cost of 30, so Bob is refused and the balance stays at 29.99.
		assertEquals("money Bob 29.99\n[Bob] Error: You dont own 30 Dollars!\nmoney Bob 29.99\n", run("money Bob 29.99", "Bob /xwarp shop", "money Bob"));
		// A balance of exactly 30 is enough, and paying it leaves 0.0.
		assertTrue(run("money Bob 30", "Bob /xwarp shop", "money Bob").contains(TELEPORT + "\n[Bob] This warp costs 30 Dollars\n"));
		assertEquals(0.0, host.economy.getBalance("Bob"));
	}

	@Test
	void noCostPermissionWarpsForFree() throws IOException {
		// The nocost permission for DEFAULT skips both the charge and the cost message, so the
		// balance stays at 50.0.
		assertEquals(TELEPORT + "\n[Bob] Warp successful: shop\nmoney Bob 50.0\n",
				run("perm Bob xutilities.xwarps.category.nocost.DEFAULT", "Bob /xwarp shop", "money Bob"));
	}

	@Test
	void warpOthersSendsTheNamedPlayer() throws IOException {
		// With warpothers, Bob sends Carl to shop, and Bob's own 50 is not charged.
		String out = run("join Carl", "money Carl 30", "perm Bob xutilities.xwarps.admin.warpothers", "Bob /xwarp shop carl", "money Bob");
		assertTrue(out.contains("teleport Carl to world 10.0 70.0 -5.0") && out.contains("[Carl] Warp successful: shop") && out.contains("money Bob 50.0"), out);
	}

	@Test
	void theDescriptionIsShownOnlyWhileShowDescriptionIsOn() throws IOException {
		// The description gains a leading space when it is stored, and its &c code is stripped by
		// run.
		run("money Bob 100", "Alice /xwarp-descr shop &cnice view");
		assertFalse(run("Bob /xwarp shop").contains("nice view"));
		run("Alice /xwarp-descractive shop true");
		// Once descractive is on, the description is printed after the success line.
		assertTrue(run("Bob /xwarp shop").endsWith("[Bob] Warp successful: shop\n[Bob]  nice view\n"));
	}

	@Test
	void theConsoleSendsAPlayerForFree() throws IOException {
		// From the console Bob is sent to shop with no charge and no message to Bob.
		assertEquals(TELEPORT + "\nmoney Bob 50.0\n", run("console /xwarp shop bob", "money Bob"));
	}

	@Test
	void listShowsTheVisibleWarpsOfPermittedCategoriesWithMarksAndCosts() throws IOException {
		// Bob has no vip permission, so vip is not listed. Inactive home is marked (x), hidden
		// cave is left out, and shop shows its cost.
		run("Alice /xwarp-create home", "Alice /xwarp-active home 0", "Alice /xwarp-create cave", "Alice /xwarp-hidden cave 1",
				"Alice /xwarp-catadd vip", "perm Bob xutilities.xwarps.common.list");
		assertEquals("[Bob] - Available xWarps -\n[Bob] DEFAULT:\n[Bob]  shop(30 Dollars), home(x)\n", run("Bob /xwarp-list"));
	}

	@Test
	void opListShowsEveryWarpOfEveryCategory() throws IOException {
		run("Alice /xwarp-create home", "Alice /xwarp-active home 0", "Alice /xwarp-create cave", "Alice /xwarp-hidden cave 1", "Alice /xwarp-catadd vip");
		// The operator list also shows hidden cave marked (h) and the empty vip category as
		// (LEER).
		assertEquals("[Alice] - Available xWarps -\n[Alice] DEFAULT:\n[Alice]  shop(30 Dollars), home(x), cave(h)\n[Alice] vip:\n[Alice]   (LEER)\n",
				run("Alice /xwarp-op-list"));
	}

	@Test
	void infoShowsTheWarpOrItsErrors() throws IOException {
		run("perm Bob xutilities.xwarps.common.info", "join Carl", "perm Carl xutilities.xwarps.common.info");
		// The default description is no info, and the cost is shown with the currency name.
		assertEquals("[Bob] - xWarp-Info: shop -\n[Bob]  (Description) no info\n[Bob]  (Category) DEFAULT\n[Bob]  (Active) true\n[Bob]  (Cost) 30 Dollars\n",
				run("Bob /xwarp-info shop"));
		assertEquals("[Bob] Error: \"nope\" doesnt exist!\n", run("Bob /xwarp-info nope"));
		assertTrue(run("Carl /xwarp-info shop").startsWith("[Carl] Sorry, but you dont own Permission for that Warp-Category: DEFAULT\n"));
	}

	@Test
	void opInfoAlsoShowsHiddenTargetAndView() throws IOException {
		String out = run("Alice /xwarp-op-info shop");
		// The operator view adds the hidden flag, the target coordinates and the view angles.
		assertTrue(out.contains("(Hidden) false\n[Alice]  (Target) world | x:10.0 y:70.0 z:-5.0\n[Alice]  (View) 90.0 | 10.0\n[Alice]  (Active) true\n"), out);
	}
}
