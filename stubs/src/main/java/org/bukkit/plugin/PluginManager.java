// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls each listener's @EventHandler method whose parameter fits the event, LOWEST priority
     * first.
     */
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                // Public methods only; Bukkit also calls non-public handlers.
                for (Method m : listener.getClass().getMethods()) {
                    EventHandler handler = m.getAnnotation(EventHandler.class);
                    if (handler != null && handler.priority() == priority
                            && m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // Rethrows; Bukkit logs a handler's failure and carries on.
                            throw new IllegalStateException(e.getCause());
                        }
                    }
                }
            }
        }
    }

}
