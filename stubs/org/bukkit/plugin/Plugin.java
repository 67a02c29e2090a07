// Stand-in for the Bukkit plug-in (not the real Bukkit).
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
