/*
 * Passes the chunk from every chunk load and unload event to the world manager, so the manager is
 * told each time a chunk appears or goes away.
 */
package com.welvivik.berga.CryoPhobia;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

public class ChunkLoadListener implements Listener {
	
	CryoWorldManager manager;
	CryoSettings settings;

	public ChunkLoadListener(CryoWorldManager manager_, CryoSettings settings_) {
		manager = manager_;
		settings = settings_;
	}

	  /**
	   * HIGHEST priority runs this after lower-priority handlers, and because ignoreCancelled is
	   * false it still receives cancelled events.
	   */
	  @EventHandler (priority = EventPriority.HIGHEST, ignoreCancelled = false)
	  public void onChunkLoadEvent(ChunkLoadEvent event) {
	    manager.chunkLoaded( event.getChunk());
	  }
	  

	  @EventHandler (priority = EventPriority.HIGHEST, ignoreCancelled = false)
	  public void onChunkUnloadEvent(ChunkUnloadEvent event) {
		  manager.chunkUnloaded( event.getChunk());
	  }

}
