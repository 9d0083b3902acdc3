// Stand-in for the Bukkit API, not the real thing: a chunk is unloaded.
package org.bukkit.event.world;

import org.bukkit.Chunk;

public class ChunkUnloadEvent extends ChunkEvent {
	public ChunkUnloadEvent(Chunk chunk) {
		super(chunk);
	}
}
