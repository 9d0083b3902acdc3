// Stand-in for the Bukkit API, not the real thing: the biomes the plug-ins use.
package org.bukkit.block;

public enum Biome {
	PLAINS, SNOWY_TUNDRA
}
