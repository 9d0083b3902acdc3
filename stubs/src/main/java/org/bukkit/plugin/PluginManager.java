// Stand-in for the Bukkit API, not the real thing: hands events to the listeners' handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	record Handler(EventHandler mark, Listener listener, Method method) {
	}

	final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			EventHandler mark = m.getAnnotation(EventHandler.class);
			if (mark != null && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(mark, listener, m));
			}
		}
		handlers.sort(Comparator.comparing((Handler h) -> h.mark.priority()));
	}

	/** Calls the handlers whose parameter fits, LOWEST first, skipping cancelled events where they ignore them. */
	public void callEvent(Event event) {
		for (Handler h : handlers) {
			if (h.method.getParameterTypes()[0].isInstance(event) && !(h.mark.ignoreCancelled() && event.isCancelled())) {
				try {
					h.method.invoke(h.listener, event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
