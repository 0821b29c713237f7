// Stand-in for Bukkit 1.8's BukkitScheduler: keeps delayed tasks and runs them when the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Long, List<Runnable>> tasksByTick = new HashMap<Long, List<Runnable>>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		long due = currentTick + Math.max(1, delay);
		if (!tasksByTick.containsKey(due)) {
			tasksByTick.put(due, new ArrayList<Runnable>());
		}
		tasksByTick.get(due).add(task);
		return ++lastId;
	}

	/** One server tick: runs the tasks that are due. */
	public void tick() {
		List<Runnable> due = tasksByTick.remove(++currentTick);
		if (due != null) {
			for (Runnable task : due) {
				task.run();
			}
		}
	}
}
