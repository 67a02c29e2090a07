package de.fenteVan.xUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the stand-in server with the real plugin.yml in an empty plugins/ folder, as a fresh JVM
 * would (the plug-in keeps its lists in static fields), and runs console lines on it.
 */
abstract class StandInTest {
	StandInServer host;

	@BeforeEach
	void start() throws Exception {
		start(true, true);
	}

	/** Starts the server anew; clean empties plugins/ first. */
	void start(boolean withVault, boolean clean) throws Exception {
		if (clean && Files.exists(Paths.get("plugins"))) {
			try (Stream<Path> paths = Files.walk(Paths.get("plugins"))) {
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		XUtilities.listCategory.clear();
		XUtilities.listEveryGod.clear();
		XUtilities.listEveryAMSG.clear();
		host = new StandInServer(withVault);
	}

	/** What the lines print, colour codes left out. */
	String run(String... lines) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			for (String line : lines) {
				host.handle(line);
			}
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8").replaceAll("\u00A7.", "");
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/xUtilities/" + name));
	}

	/** Changes one value in the file, as a user editing it would. */
	static void edit(String name, String path, Object value) throws IOException {
		YamlConfiguration config = file(name);
		config.set(path, value);
		config.save(new File("plugins/xUtilities/" + name));
	}
}
