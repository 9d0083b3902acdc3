// Stand-in for the Bukkit API, not the real thing: a written book's title and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {
	String title;
	final List<String> pages = new ArrayList<>();

	public void setTitle(String title) {
		this.title = title;
	}

	public void addPage(String... added) {
		pages.addAll(List.of(added));
	}

	@Override
	public String toString() {
		return " \"" + title + "\" " + String.join(" ", pages);
	}
}
