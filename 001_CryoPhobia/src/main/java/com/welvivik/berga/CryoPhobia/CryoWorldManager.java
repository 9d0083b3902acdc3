package com.welvivik.berga.CryoPhobia;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.command.CommandSender;

/**
 * Keeps the live chunks of the cryo world and chills them while the cold runs.
 */
public class CryoWorldManager {

	CryoSettings settings;
	CryoPhobia cryoPhobia;
	Set<Chunk> liveChunks = new HashSet<Chunk>();
	boolean cold = false;

	public CryoWorldManager(CryoSettings settings_, CryoPhobia cryoPhobia_) {
		settings = settings_;
		cryoPhobia = cryoPhobia_;
	}

	public void chunkLoaded(Chunk chunk) {
		// Only the world at settings.worldIndex is kept.
		if (chunk.getWorld() != cryoPhobia.getServer().getWorlds().get(settings.worldIndex)) {
			return;
		}
		liveChunks.add(chunk);
		// A chunk loaded while the cold runs is chilled at once.
		if (cold) {
			chill(chunk);
		}
	}

	public void chunkUnloaded(Chunk chunk) {
		liveChunks.remove(chunk);
	}

	public void startCryo(CommandSender sender) {
		cold = true;
		for (Chunk chunk : liveChunks) {
			chill(chunk);
		}
		settings.notifySender(sender, "the cold has started", true);
	}

	/**
	 * Chilled chunks stay as they are; chunks loaded from now on are left alone.
	 */
	public void stopCryo(CommandSender sender) {
		cold = false;
		settings.notifySender(sender, "the cold has stopped", true);
	}

	private void chill(Chunk chunk) {
		if (!settings.isBiomesAreCold()) {
			return;
		}
		World w = chunk.getWorld();
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				w.setBiome(chunk.getX() * 16 + x, chunk.getZ() * 16 + z, Biome.SNOWY_TUNDRA);
			}
		}
	}
}
