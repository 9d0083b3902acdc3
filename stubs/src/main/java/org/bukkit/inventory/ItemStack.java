// Stand-in for the Bukkit API, not the real thing: an item, printed as its material and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
		}
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return type + (meta == null ? "" : meta.toString());
	}
}
