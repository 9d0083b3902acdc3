// Stand-in for the Bukkit API, not the real thing: the materials the plug-ins use.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_ORE, GOLD_ORE, IRON_ORE, LAPIS_BLOCK, CHEST, WRITTEN_BOOK, ICE, PACKED_ICE, SPRUCE_LEAVES, APPLE
}
