// Stand-in for the Bukkit command executor (not the real Bukkit).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
