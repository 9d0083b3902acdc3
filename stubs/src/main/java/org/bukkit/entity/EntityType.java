// Stand-in for the Bukkit API, not the real thing: the entity types the plug-ins use.
package org.bukkit.entity;

public enum EntityType {
	CREEPER, SKELETON, PLAYER
}
