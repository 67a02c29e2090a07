// Stand-in for the Bukkit file configuration (not the real Bukkit): a configuration that is saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	public FileConfiguration options() {
		return this;
	}

	/** The plug-in adds no defaults, so there is nothing to copy. */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public abstract void save(File file) throws IOException;
}
