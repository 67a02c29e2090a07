// Stand-in for the Bukkit plug-in command (not the real Bukkit): a command of plugin.yml, run
// through the executor the plug-in gives it.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owningPlugin, String usage) {
		super(name);
		this.owningPlugin = owningPlugin;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** A disabled plug-in runs no command; false from the executor sends the usage line. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!owningPlugin.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "' in plugin " + owningPlugin.getDescription().getName() + " - plugin is disabled.");
			return true;
		}
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}
}
