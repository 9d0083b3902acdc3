// Stand-in for the Bukkit API, not the real thing: runs delayed tasks as the server ticks on.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	record Task(long due, Runnable task) {
	}

	final List<Task> tasks = new ArrayList<>();
	long now;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(now + delay, task));
	}

	/** Moves one tick on and runs the tasks then due. */
	public void tick() {
		now++;
		List<Task> due = tasks.stream().filter(t -> t.due <= now).toList();
		tasks.removeAll(due);
		due.forEach(t -> t.task.run());
	}
}
