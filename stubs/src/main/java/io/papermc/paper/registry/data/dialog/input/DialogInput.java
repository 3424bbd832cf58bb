// Stand-in for the Paper server (see README.md): a text input of a dialog, read back by its key.
package io.papermc.paper.registry.data.dialog.input;

import net.kyori.adventure.text.Component;

public record DialogInput(String key, Component label) {
    public static Builder text(String key, Component label) { return new Builder(key, label); }

    public record Builder(String key, Component label) {
        public DialogInput build() { return new DialogInput(key, label); }
    }
}
