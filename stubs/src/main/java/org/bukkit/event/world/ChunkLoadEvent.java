// Stand-in for the Bukkit API, not the real thing: a chunk is loaded.
package org.bukkit.event.world;

import org.bukkit.Chunk;

public class ChunkLoadEvent extends ChunkEvent {
	public ChunkLoadEvent(Chunk chunk) {
		super(chunk);
	}
}
