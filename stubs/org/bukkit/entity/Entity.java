// Stand-in for the Bukkit entity (not the real Bukkit): what a damage event hits.
package org.bukkit.entity;

public interface Entity {
}
