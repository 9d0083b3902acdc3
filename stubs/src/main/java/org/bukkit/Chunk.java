// Stand-in for the Bukkit API, not the real thing: a 16 by 16 column of a world.
package org.bukkit;

public class Chunk {
	final World world;
	final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}
}
