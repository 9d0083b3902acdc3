// Stand-in for the Bukkit API, not the real thing: a mob or player standing somewhere.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	final EntityType type;
	Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public EntityType getType() {
		return type;
	}

	public void teleport(Location to) {
		location = to;
	}

	public String getName() {
		return type.name();
	}
}
