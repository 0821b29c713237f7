// Stand-in for Bukkit 1.8's BukkitScheduler: keeps delayed tasks and runs them when the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
		return ++lastId;
	}

	/** One server tick: runs the tasks that are due. */
	public void tick() {
		currentTick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (Map.Entry<Runnable, Long> task : tasks.entrySet()) {
			if (task.getValue() <= currentTick) {
				due.add(task.getKey());
			}
		}
		for (Runnable task : due) {
			tasks.remove(task);
			task.run();
		}
	}
}
