// Stand-in for the Paper server (see README.md): the lifecycle event types; COMMANDS hands over the command registrar.
package io.papermc.paper.plugin.lifecycle.event.types;

import io.papermc.paper.command.brigadier.Commands;

public final class LifecycleEvents {
    /** A type of lifecycle event, E being the event its handlers get. */
    public static final class Type<E> {}

    public record RegistrarEvent<R>(R registrar) {}

    public static final Type<RegistrarEvent<Commands>> COMMANDS = new Type<>();

    private LifecycleEvents() {}
}
