// Stand-in for the Bukkit API, not the real thing: whoever runs a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);

	Server getServer();
}
