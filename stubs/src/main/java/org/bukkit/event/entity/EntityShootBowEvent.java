// Stand-in for the Bukkit API, not the real thing: a mob or player shoots an arrow.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityShootBowEvent extends EntityEvent {
	public EntityShootBowEvent(LivingEntity shooter) {
		super(shooter);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
