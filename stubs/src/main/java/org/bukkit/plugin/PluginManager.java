// Stand-in of the Minecraft 1.8 server API: hands each event to the @EventHandler methods that take it, lowest priority first.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				int at = 0;
				while (at < handlers.size() && priority(handlers.get(at)) <= priority(method)) {
					at++;
				}
				listeners.add(at, listener);
				handlers.add(at, method);
			}
		}
	}

	private static int priority(Method handler) {
		return handler.getAnnotation(EventHandler.class).priority().ordinal();
	}

	/** As a server does, a handler that throws is reported and the others still run. */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to the plugin:");
					(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
				}
			}
		}
	}
}
