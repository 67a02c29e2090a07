// Stand-in for the Bukkit command sender (not the real Bukkit): a player or the console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean isOp();

	boolean hasPermission(String node);

	String getName();
}
