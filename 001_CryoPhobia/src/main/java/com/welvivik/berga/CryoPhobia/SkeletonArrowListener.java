/*
 * Turns skeleton arrows into snowballs while CryoSettings' skeleton flag is on: the shot is
 * cancelled and the shooter launches a snowball instead, and shots by any other entity type pass
 * through untouched.
 */
package com.welvivik.berga.CryoPhobia;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

public class SkeletonArrowListener implements Listener {

	CryoSettings settings;

	public SkeletonArrowListener(CryoSettings settings_) {
		this.settings = settings_;
	}

	  /**
	   * HIGHEST runs this after lower-priority handlers, and ignoreCancelled skips shots another
	   * handler already cancelled.
	   */
	  @EventHandler (priority = EventPriority.HIGHEST, ignoreCancelled = true)
	  public void onEntityShootBow(EntityShootBowEvent event)
	  {
	    if (!settings.isSkeletonSnow()) {
	    	return;
	    }
	    if (event.getEntityType() != EntityType.SKELETON) {
	    	return;
	    }
	    // The arrow never leaves the bow; a snowball flies in its place.
	    event.setCancelled(true);
	    event.getEntity().launchProjectile(Snowball.class);
	  }

}
