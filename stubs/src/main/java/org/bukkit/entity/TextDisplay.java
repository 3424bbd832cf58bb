// Stand-in for the Paper server (see README.md): a display of text.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

public class TextDisplay extends Display {
    private Component text = Component.empty();

    public TextDisplay() { super(EntityType.TEXT_DISPLAY); }

    public Component text() { return text; }

    public void text(Component text) { this.text = text; }
}
