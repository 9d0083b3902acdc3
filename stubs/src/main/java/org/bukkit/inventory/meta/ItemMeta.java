// Stand-in for the Bukkit API, not the real thing: what an item holds beside its material.
package org.bukkit.inventory.meta;

public class ItemMeta {
	@Override
	public String toString() {
		return "";
	}
}
