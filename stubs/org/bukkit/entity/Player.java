// Stand-in for a Bukkit player (not the real Minecraft server): an operator holds every permission
// node, anyone else only the nodes granted; messages and teleports are printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * An operator holds every node here, while Bukkit withholds nodes whose default is false;
 * sendMessage prints instead of reaching a client, and teleport always succeeds without any event.
 */
public class Player implements Entity, CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private boolean online;
	private Location location;
	private int fireTicks;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		System.out.println("teleport " + name + " to " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ()
				+ " yaw " + location.getYaw() + " pitch " + location.getPitch());
		return true;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		this.fireTicks = ticks;
	}
}
