// Stand-in for the Bukkit API, not the real thing: one generated world that keeps every change over its terrain.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	final Server server;
	final String name;
	final UUID uid = UUID.randomUUID();
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	final Map<List<Integer>, Chunk> chunks = new HashMap<>();
	final Map<List<Integer>, Biome> biomes = new HashMap<>();

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public UUID getUID() {
		return uid;
	}

	/** The terrain as generated: air from y 64 up, stone below, and in every chunk a two-block vein of each ore. */
	static Material generated(int x, int y, int z) {
		if (y >= 64) {
			return Material.AIR;
		}
		if ((x & 15) < 8 || (x & 15) > 9 || (z & 15) != 8) {
			return Material.STONE;
		}
		return switch (y) {
		case 12 -> Material.DIAMOND_ORE;
		case 32 -> Material.GOLD_ORE;
		case 48 -> Material.IRON_ORE;
		default -> Material.STONE;
		};
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z, generated(x, y, z)));
	}

	public Block getBlockAt(Location l) {
		return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ());
	}

	public Chunk getChunk(int cx, int cz) {
		return chunks.computeIfAbsent(List.of(cx, cz), k -> new Chunk(this, cx, cz));
	}

	public Chunk getChunkAt(Location l) {
		return getChunk(l.getBlockX() >> 4, l.getBlockZ() >> 4);
	}

	/** Drops every change in the chunk, chest contents with them, so the generated terrain is back. */
	public void regenerateChunk(int cx, int cz) {
		blocks.keySet().removeIf(k -> k.get(0) >> 4 == cx && k.get(2) >> 4 == cz);
	}

	public void setBiome(int x, int z, Biome biome) {
		biomes.put(List.of(x, z), biome);
	}

	public Biome getBiome(int x, int z) {
		return biomes.getOrDefault(List.of(x, z), Biome.PLAINS);
	}

	public void dropItemNaturally(Location l, ItemStack item) {
		server.print("dropped " + item + " at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
	}
}
