// Stand-in for the Bukkit API, not the real thing: a player, who runs commands from the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	final String name;
	boolean op;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		getServer().print("[" + name + "] " + message);
	}

	@Override
	public Server getServer() {
		return getWorld().getServer();
	}
}
