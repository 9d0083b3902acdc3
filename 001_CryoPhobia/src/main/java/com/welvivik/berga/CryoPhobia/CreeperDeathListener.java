/*
 * Turns the spot where a creeper explodes into a small cluster of packed ice and ice, but only
 * when the creeper-ice setting is on. The handler filters the event, captures the creeper's
 * location, and schedules the block changes one tick later on the main server thread.
 */
package com.welvivik.berga.CryoPhobia;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class CreeperDeathListener implements Listener {
	
	CryoSettings settings;
	CryoPhobia cryoPhobia;

	public CreeperDeathListener(CryoSettings settings_, CryoPhobia cryoPhobia_) {
		this.settings = settings_;
		this.cryoPhobia = cryoPhobia_;
	}
	  

	  @EventHandler (priority = EventPriority.HIGHEST, ignoreCancelled = false)
	  public void onEntityExplode(EntityExplodeEvent event)
	  {
	    // With ignoreCancelled false this handler is also called for cancelled explosions, so this
	    // check is what skips them; at HIGHEST priority it sees cancellations made by
	    // lower-priority handlers.
	    if (event.isCancelled()) {
	    	return;
	    }
    	if (!settings.isCreeperIce()){
    		return;
    	}
	    if (event.getEntityType() != EntityType.CREEPER) {
	    	return;
	    	
	    }
	    
	    // Declared final so the anonymous Runnable can still read them after this method has
	    // returned.
	    final Location lc = event.getEntity().getLocation();
	    final World w = lc.getWorld();
	    // we need to delay this till the creeper is done exploding.
		cryoPhobia.getServer().getScheduler().scheduleSyncDelayedTask(cryoPhobia, new Runnable() {
			@Override
			public void run() {
				// Location.add changes the location in place and returns it, so each add below
				// steps from the previous block, not from the centre; the clone keeps lc unchanged
				// for the later passes. With the centre as (0,0,0), this pass sets (0,0,0),
				// (0,1,0) and (0,-1,0), then (1,-1,0), (-1,-1,0), (0,-1,1) and (0,-1,-1).
				Location l = lc.clone();
				w.getBlockAt(l).setType(Material.PACKED_ICE);
				w.getBlockAt(l.add(0, 1, 0)).setType(Material.PACKED_ICE);
				w.getBlockAt(l.add(0, -2, 0)).setType(Material.PACKED_ICE);
				w.getBlockAt(l.add(1,0,0)).setType(Material.PACKED_ICE);
				w.getBlockAt(l.add(-2,0,0)).setType(Material.PACKED_ICE);
				w.getBlockAt(l.add(1,0,1)).setType(Material.PACKED_ICE);
				w.getBlockAt(l.add(0,0,-2)).setType(Material.PACKED_ICE);

				l = lc.clone();
				
				// Starts at (1,-1,1) and walks round the eight blocks surrounding (0,-1,0), ending
				// back at (1,-1,1); the four side blocks made packed ice in the first pass are set
				// to ice here.
				w.getBlockAt(l.add(1, -1, 1)).setType(Material.ICE);
				w.getBlockAt(l.add(-1,0,0)).setType(Material.ICE);
				w.getBlockAt(l.add(-1,0,0)).setType(Material.ICE);
				w.getBlockAt(l.add(0,0,-1)).setType(Material.ICE);
				w.getBlockAt(l.add(0,0,-1)).setType(Material.ICE);
				w.getBlockAt(l.add(1,0,0)).setType(Material.ICE);
				w.getBlockAt(l.add(1,0,0)).setType(Material.ICE);
				w.getBlockAt(l.add(0,0,1)).setType(Material.ICE);
				w.getBlockAt(l.add(0,0,1)).setType(Material.ICE);
				
				Random r = new Random();
				// times is 3 or 4. Each scattered block starts from a fresh clone of the centre,
				// with x and z offsets from -2 to 1 and a y offset of 0 or 1, so blocks can repeat
				// or overwrite earlier ones.
				int times = 3 + r.nextInt(2);
				for (int i = 0; i < times; i++) {
					l = lc.clone();
					w.getBlockAt(l.add( r.nextInt(4)-2, r.nextInt(2), r.nextInt(4) -2)).setType(Material.ICE);

				}
				
				
			}}
			, 1L);
	    
	  }

}
