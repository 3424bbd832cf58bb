// Stand-in for the Paper server (see README.md): hands each event to the registered @EventHandler methods of its type, by priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(EventPriority priority, Listener listener, Method method) {}

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) handlers.add(new Handler(handler.priority(), listener, method));
        }
    }

    /** A cancelled event still reaches the later handlers, which check it themselves. */
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>(handlers);
        matching.removeIf(h -> !h.method.getParameterTypes()[0].isInstance(event));
        matching.sort(Comparator.comparing(Handler::priority));
        for (Handler h : matching) {
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
