// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/**
	 * Handlers run in registration order; Bukkit sorts them by EventPriority.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Handler errors propagate; Bukkit logs and continues.
						throw new IllegalStateException(e);
					}
	}
}
