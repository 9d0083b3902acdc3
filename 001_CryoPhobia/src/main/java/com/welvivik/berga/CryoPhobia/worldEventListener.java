/*
 * Applies two break effects at HIGHEST priority, reading each CryoSettings flag anew on every
 * break, so a flag switched by command takes effect on the next break.
 */
package com.welvivik.berga.CryoPhobia;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Mining ice hurts and spruce leaves drop apples, each while its setting is on.
 */
public class worldEventListener implements Listener {

	CryoSettings settings;
	CryoPhobia cryoPhobia;

	public worldEventListener(CryoSettings settings_, CryoPhobia cryoPhobia_) {
		this.settings = settings_;
		this.cryoPhobia = cryoPhobia_;
	}

	  @EventHandler (priority = EventPriority.HIGHEST, ignoreCancelled = true)
	  public void onBlockBreak(BlockBreakEvent event)
	  {
	    Block b = event.getBlock();
	    Material m = b.getType();
	    // Either ice kind costs the breaking player 2.0 health, so a player at 20 drops to 18.0.
	    if ((m == Material.ICE || m == Material.PACKED_ICE) && settings.isBlocksAreDangerous()) {
	    	event.getPlayer().damage(2.0);
	    }
	    if (m == Material.SPRUCE_LEAVES && settings.isSpruceMakesApples()) {
	    	// The event is not cancelled, so the apple comes on top of the leaves' own break; it
	    	// lands at the broken block's spot.
	    	b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.APPLE));
	    }
	  }

}
