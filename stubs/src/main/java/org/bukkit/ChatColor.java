// Stand-in for the Bukkit API, not the real thing: the colours the plug-ins use.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), BLUE('9'), YELLOW('e');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
