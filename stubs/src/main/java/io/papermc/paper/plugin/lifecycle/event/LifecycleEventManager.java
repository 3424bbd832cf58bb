// Stand-in for the Paper server (see README.md): a plug-in's handlers of lifecycle events, run when the server fires one.
package io.papermc.paper.plugin.lifecycle.event;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import java.util.ArrayList;
import java.util.List;

public class LifecycleEventManager {
    @FunctionalInterface
    public interface Handler<E> {
        void run(E event);
    }

    private record Registered<E>(LifecycleEvents.Type<E> type, Handler<E> handler) {}

    private final List<Registered<?>> handlers = new ArrayList<>();

    public <E> void registerEventHandler(LifecycleEvents.Type<E> type, Handler<E> handler) { handlers.add(new Registered<>(type, handler)); }

    @SuppressWarnings("unchecked")
    public <E> void fire(LifecycleEvents.Type<E> type, E event) {
        for (Registered<?> r : handlers) if (r.type == type) ((Handler<E>) r.handler).run(event);
    }
}
