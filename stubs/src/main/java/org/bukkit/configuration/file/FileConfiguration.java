// Stand-in for the Bukkit API, not the real thing: a plug-in's config values.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
