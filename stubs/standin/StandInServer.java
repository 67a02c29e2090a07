// Stand-in for the Minecraft server's start and console (not the real server): it registers a plug-in
// named "Vault" with the in-memory economy as the Economy service, loads the plug-in that plugin.yml
// names, gives it its commands and enables it, then runs console lines until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike the real server, it loads only the plug-in named in plugin.yml on the class path, and
 * players' joins, moves, chats and damage arrive as typed console lines.
 */
public class StandInServer {
	public final Server server = new Server();
	public final MemoryEconomy economy = new MemoryEconomy();
	public final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String node) {
			return true;
		}

		public String getName() {
			return "console";
		}
	};

	/** Without Vault neither the "Vault" plug-in nor the economy is there. */
	@SuppressWarnings("unchecked")
	public StandInServer(boolean withVault) throws Exception {
		Bukkit.setServer(server);
		if (withVault) {
			JavaPlugin vault = new JavaPlugin();
			vault.init(server, new PluginDescriptionFile(Collections.singletonMap("name", "Vault")));
			server.getPluginManager().addPlugin(vault);
			vault.setEnabled(true);
			server.getServicesManager().register(Economy.class, economy);
		}
		PluginDescriptionFile description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile((Map<?, ?>) new Yaml().load(in));
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, description);
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object aliases = command.getValue().get("aliases");
			server.registerCommand(new PluginCommand(command.getKey(), plugin, String.valueOf(command.getValue().get("usage"))),
					aliases == null ? Collections.<String>emptyList() : (List<String>) aliases);
		}
		server.getPluginManager().addPlugin(plugin);
		plugin.setEnabled(true);
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Runs one console line; see README.md for the lines. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equalsIgnoreCase("console") ? console : player(words[0]);
				server.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
			} else if (words[0].equals("join")) {
				// Joining fires no join event here, unlike the real server.
				server.addPlayer(new Player(words[1], new Location(server.createWorld("world"), 0, 64, 0, 0, 0)));
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("perm")) {
				player(words[1]).addPermission(words[2]);
			} else if (words[0].equals("money")) {
				if (words.length > 2) {
					economy.setBalance(words[1], Double.parseDouble(words[2]));
				}
				System.out.println("money " + words[1] + " " + economy.getBalance(words[1]));
			} else if (words[0].equals("move")) {
				boolean view = words.length > 7;
				// Moving fires no move event here, unlike the real server, which fires
				// PlayerMoveEvent.
				player(words[1]).setLocation(new Location(server.createWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Double.parseDouble(words[5]), view ? Float.parseFloat(words[6]) : 0, view ? Float.parseFloat(words[7]) : 0));
			} else if (words[0].equals("chat")) {
				Player player = player(words[1]);
				String text = line.trim().split("\\s+", 3)[2];
				// The chat event is called on the console's thread, while the real server fires it
				// asynchronously for chat typed by players.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) {
					for (Player online : server.getOnlinePlayers()) {
						online.sendMessage("<" + player.getName() + "> " + text);
					}
				}
			} else if (words[0].equals("damage")) {
				Player player = player(words[1]);
				EntityDamageEvent event = new EntityDamageEvent(player, Double.parseDouble(words[2]));
				server.getPluginManager().callEvent(event);
				System.out.println("damage " + player.getName() + (event.isCancelled() ? " cancelled" : " taken " + event.getDamage())
						+ ", fire ticks " + player.getFireTicks());
			} else if (words[0].equals("quit")) {
				Player player = player(words[1]);
				server.getPluginManager().callEvent(new PlayerQuitEvent(player));
				server.removePlayer(player);
			} else {
				System.out.println("unknown line: " + line);
			}
		} catch (RuntimeException e) {
			System.out.println("cannot run \"" + line + "\": " + e);
		}
	}

	public void stop() {
		// Only the loaded plug-in is disabled and Vault stays enabled, whereas the real server
		// disables every plug-in when it stops.
		plugin.setEnabled(false);
	}

	/** The argument "novault" starts the server without Vault. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer host = new StandInServer(!(args.length > 0 && args[0].equals("novault")));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				host.handle(line);
			}
		}
		host.stop();
	}
}
