// Stand-in for Bukkit 1.8's PluginManager: finds a listener's @EventHandler methods and calls them with events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public List<Listener> getListeners() {
		return listeners;
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					// Only a cancelled BlockBreakEvent is skipped here; Bukkit checks any
					// Cancellable event.
					if (method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof BlockBreakEvent && ((BlockBreakEvent) event).isCancelled()) {
						continue;
					}
					try {
						method.setAccessible(true);
						method.invoke(listener, event);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					} catch (InvocationTargetException e) {
						// Rethrows, where Bukkit logs a handler's exception and carries on.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}
}
