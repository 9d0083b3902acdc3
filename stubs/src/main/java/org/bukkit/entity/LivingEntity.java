// Stand-in for the Bukkit API, not the real thing: an entity with health that can shoot.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	double health = 20;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public void damage(double amount) {
		health -= amount;
		getWorld().getServer().print(getName() + " is hurt: health " + health);
	}

	public void launchProjectile(Class<?> projectile) {
		getWorld().getServer().print(getName() + " launches " + projectile.getSimpleName());
	}
}
