// Stand-in for the Bukkit API, not the real thing: names a world for Server.createWorld.
package org.bukkit;

public class WorldCreator {
	final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	/** Would take the other world's seed and generator; here every world is generated alike, so there is nothing to take. */
	public WorldCreator copy(World world) {
		return this;
	}
}
