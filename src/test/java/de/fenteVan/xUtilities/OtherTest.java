/*
 * Checks god mode, admin chat and the colour listing through the chat and damage lines the server
 * prints. The setup makes Alice and Carl operators and leaves Bob a plain player, so Bob has only
 * the permissions each test grants with perm lines. A damage line tells whether the hit was
 * cancelled and how many fire ticks the player has left.
 */
package de.fenteVan.xUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OtherTest extends StandInTest {

	@BeforeEach
	void joinPlayers() throws IOException {
		run("join Alice", "op Alice", "join Bob", "join Carl", "op Carl");
	}

	@Test
	void getcolorsShowsEveryColourCode() throws IOException {
		assertEquals("[Bob] 1234567890abcdef\n", run("Bob /getcolors"));
	}

	@Test
	void xgodTogglesGodModeAndNeedsTargetOtherPlayerForAnother() throws IOException {
		run("perm Bob xutilities.god.common.use");
		// The first /xgod turns god mode on, so the 5 damage is cancelled. The second turns it
		// off, so the same hit is taken as 5.0.
		assertEquals("[Bob] Godmode is activated!\ndamage Bob cancelled, fire ticks 0\n", run("Bob /xgod", "damage Bob 5"));
		assertEquals("[Bob] Godmode is deactivated!\ndamage Bob taken 5.0, fire ticks 0\n", run("Bob /xgod", "damage Bob 5"));
		// The common permission covers only the player's own god mode.
		assertEquals("[Bob] You cant change another players godmode!\n", run("Bob /xgod Alice"));
		// The name bob finds Bob regardless of case. The target's message is printed before the
		// sender's.
		assertEquals("[Bob] Godmode is activated!\n[Alice] Godmode of Player Bob is activated!\n", run("Alice /xgod bob"));
	}

	@Test
	void xgodOnOnlySwitchesOn() throws IOException {
		run("perm Bob xutilities.god.admin.use.on");
		// A second xgod-on changes nothing and only reports the state.
		assertEquals("[Bob] Godmode is activated!\n[Bob] You are allready in godmode!\n", run("Bob /xgod-on", "Bob /xgod-on"));
		assertEquals("[Bob] You are allready in godmode!\n[Alice] Player Bob allready in godmode!\n", run("Alice /xgod-on Bob"));
	}

	@Test
	void xgodOffOnlySwitchesOff() throws IOException {
		run("perm Bob xutilities.god.admin.use.off", "Alice /xgod-on Bob");
		assertEquals("[Bob] Godmode is deactivated!\n[Bob] You arent in godmode!\n", run("Bob /xgod-off", "Bob /xgod-off"));
		// An unknown player name gives only the generic error line.
		assertEquals("[Alice] Something's gone wrong!\n", run("Alice /xgod-off nobody"));
	}

	@Test
	void xgodListNamesThePlayersInGodMode() throws IOException {
		run("perm Bob xutilities.god.admin.list", "Alice /xgod-on Bob", "Alice /xgod-on Carl");
		// Bob and Carl appear in the order their god mode was switched on.
		assertTrue(run("Bob /xgod-list").startsWith("[Bob] Listing all Players with godmode:\n[Bob] - Bob\n[Bob] - Carl\n"));
	}

	@Test
	void godModeSetsTheConfiguredFireTicks() throws IOException {
		// The value is written to the file, and the reload makes the plug-in read it. God mode
		// then leaves 7 fire ticks on Bob, while Alice, who is not in god mode, keeps 0.
		edit("config.yml", "god.mechanics.lastingFireticks", 7);
		run("console /xutil-reload", "Alice /xgod-on Bob");
		assertEquals("damage Bob cancelled, fire ticks 7\ndamage Alice taken 2.0, fire ticks 0\n", run("damage Bob 2", "damage Alice 2"));
	}

	@Test
	void amsgGoesToTheOperatorsOnly() throws IOException {
		// The sender Alice and the operator Carl receive the message, and Bob, not an operator,
		// gets nothing.
		assertEquals("[Alice] <Alice> hello ops\n[Carl] <Alice> hello ops\n", run("Alice /amsg hello ops"));
	}

	@Test
	void amsgToggleSendsTheChatToOperatorsOnly() throws IOException {
		assertEquals("[Alice] Adminchat-Mode is activated!\n[Alice] <Alice> secret\n[Carl] <Alice> secret\n", run("Alice /amsg-toggle", "chat Alice secret"));
		// After a second toggle, chat reaches every player again, Bob included.
		assertTrue(run("Alice /amsg-toggle", "chat Alice open").endsWith("is deactivated!\n[Alice] <Alice> open\n[Bob] <Alice> open\n[Carl] <Alice> open\n"));
	}

	@Test
	void leavingDropsAdminChatAndGodMode() throws IOException {
		// Quitting ends both modes by default, so after rejoining Alice takes the 1 damage and her
		// chat reaches Bob.
		run("Alice /amsg-toggle", "Alice /xgod-on", "quit Alice", "join Alice");
		assertEquals("damage Alice taken 1.0, fire ticks 0\n", run("damage Alice 1"));
		assertTrue(run("chat Alice hi").contains("[Bob] <Alice> hi"));
	}

	@Test
	void turnOffOnLeaveFalseKeepsGodModeAfterAReload() throws IOException {
		// With turnOffOnLeave set to false and read in by the reload, Bob keeps god mode across
		// quit and join.
		edit("config.yml", "god.mechanics.turnOffOnLeave", false);
		run("console /xutil-reload", "Alice /xgod-on Bob", "quit Bob", "join Bob");
		assertEquals("damage Bob cancelled, fire ticks 0\n", run("damage Bob 1"));
	}
}
