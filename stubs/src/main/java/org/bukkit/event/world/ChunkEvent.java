// Stand-in for the Bukkit API, not the real thing: an event about one chunk.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

public class ChunkEvent extends Event {
	final Chunk chunk;

	ChunkEvent(Chunk chunk) {
		this.chunk = chunk;
	}

	public Chunk getChunk() {
		return chunk;
	}
}
