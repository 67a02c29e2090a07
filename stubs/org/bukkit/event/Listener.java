// Stand-in for the Bukkit listener mark (not the real Bukkit).
package org.bukkit.event;

public interface Listener {
}
