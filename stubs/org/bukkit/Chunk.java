// Stand-in for a Bukkit chunk (not the real Minecraft server): its world and chunk coordinates.
package org.bukkit;

public class Chunk {
	private final World world;
	private final int x;
	private final int z;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}
}
