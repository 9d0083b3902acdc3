// Stand-in for the Bukkit API, not the real thing: an event that a handler may cancel.
package org.bukkit.event;

public class Event {
	boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
