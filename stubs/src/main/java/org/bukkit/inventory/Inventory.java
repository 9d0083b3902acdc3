// Stand-in for the Bukkit API, not the real thing: the items a chest holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... added) {
		items.addAll(List.of(added));
	}

	public List<ItemStack> getContents() {
		return items;
	}
}
