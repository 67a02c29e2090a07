/*
 * Checks start-up, reload and refusal paths: the defaults written on first start and that each
 * command in plugin.yml reaches an executor. It also checks the disabled state when no economy
 * service is present, and that values edited in the files survive a reload or restart.
 */
package de.fenteVan.xUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class StartTest extends StandInTest {

	@Test
	void enablesWritesDefaultsAndGivesEveryCommandItsExecutor() throws Exception {
		assertTrue(host.plugin.isEnabled());
		assertEquals("&cSorry, you are no OP", file("config.yml").get("defaultsettings.language.noOP"));
		assertEquals(0, file("config.yml").get("god.mechanics.lastingFireticks"));
		assertEquals("DEFAULT", file("xWarpConfig.yml").get("settings.defaults.xwarpcategory"));
		assertEquals("[DEFAULT]", file("xWarpConfig.yml").getStringList("Categories").toString());
		// Each command runs from the console with no arguments. Any output other than the
		// unknown-command or internal-error line shows that an executor answered, whatever it
		// said.
		for (String command : host.plugin.getDescription().getCommands().keySet()) {
			String out = run("console /" + command);
			assertFalse(out.isEmpty() || out.contains("Unknown command") || out.contains("internal error"), command + ": " + out);
		}
	}

	@Test
	void withoutVaultLogsTheErrorAndIsDisabled() throws Exception {
		List<LogRecord> records = new ArrayList<LogRecord>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is attached to the Minecraft logger only around the start and removed in
		// finally, so later tests collect nothing.
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			// Restarts without the economy service and with an emptied plugins folder.
			start(false, true);
		} finally {
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
		// Expects the disable message to be the first record logged during the start.
		assertEquals("[xUtilities] - Disabled due to no Vault dependency found!", records.get(0).getMessage());
		assertFalse(host.plugin.isEnabled());
		// PluginCommand refuses commands of a disabled plug-in before any executor runs.
		assertTrue(run("console /xutil-reload").contains("plugin is disabled"));
	}

	@Test
	void reloadBringsBackWhatTheFilesHold() throws Exception {
		run("join Alice", "op Alice", "Alice /xwarp-create home");
		// Copies home under the new key hand directly in the file, so the plug-in can learn of
		// hand only through the reload.
		edit("xWarpConfig.yml", "xWarps.hand", file("xWarpConfig.yml").get("xWarps.home"));
		assertEquals("[console] xUtil-Reload successful!\n", run("console /xutil-reload"));
		assertTrue(run("Alice /xwarp-list").contains(" home, hand\n"));
	}

	@Test
	void theStartKeepsEditedValues() throws Exception {
		edit("config.yml", "defaultsettings.language.noOP", "&cOperators only");
		// Restarts without clearing plugins/, so the start must keep the edited value instead of
		// writing the default over it.
		start(true, false);
		assertEquals("&cOperators only", file("config.yml").get("defaultsettings.language.noOP"));
		// The &c code becomes a colour code that run strips, leaving only the edited text.
		assertEquals("[Bob] Operators only\n", run("join Bob", "Bob /amsg hi"));
	}

	@Test
	void nonOperatorsAreRefusedAndMissingArgumentsGiveTheUsage() throws Exception {
		// Bob, who is not an operator, gets NoPermission for reload but the configured noOP text
		// for amsg and amsg-toggle.
		assertEquals("[Bob] NoPermission!\n[Bob] Sorry, you are no OP\n[Bob] Sorry, you are no OP\n", run("join Bob", "Bob /xutil-reload", "Bob /amsg hi", "Bob /amsg-toggle"));
		// With no arguments the executor returns false, so PluginCommand sends the usage line with
		// the label filled in.
		assertEquals("[Alice] /xwarp-create <warp> [category] [cost]\n[Alice] /amsg <message>\n", run("join Alice", "op Alice", "Alice /xwarp-create", "Alice /amsg"));
	}
}
