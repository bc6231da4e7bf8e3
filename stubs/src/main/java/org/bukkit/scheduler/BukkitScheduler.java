// Stand-in of the Minecraft 1.8 server API: runs tasks when the stand-in server's clock reaches them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long tick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(tick + Math.max(1, delay));
	}

	public void runTask(Plugin plugin, Runnable task) {
		runTaskLater(plugin, task, 1);
	}

	/** One tick passes: the tasks now due run, in the order they were scheduled; one that throws is reported. */
	public void tick() {
		tick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (int i = 0; i < tasks.size(); i++) {
			if (dueTicks.get(i) <= tick) {
				due.add(tasks.remove(i));
				dueTicks.remove(i--);
			}
		}
		for (Runnable task : due) {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
