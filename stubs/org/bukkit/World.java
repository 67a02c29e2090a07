// Stand-in for a Bukkit world (not the real Minecraft server): a name, and no terrain.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Chunk getChunkAt(Location location) {
		return new Chunk(this, (int) Math.floor(location.getX()) >> 4, (int) Math.floor(location.getZ()) >> 4);
	}

	/** The stand-in world has no terrain, so there is nothing to load. */
	public boolean loadChunk(Chunk chunk) {
		return true;
	}
}
