// Stand-in for the Paper server (see README.md): a dialog's button: its label, tooltip and action (none just closes the dialog).
package io.papermc.paper.registry.data.dialog;

import io.papermc.paper.registry.data.dialog.action.DialogAction;
import net.kyori.adventure.text.Component;

public record ActionButton(Component label, Component tooltip, DialogAction action) {
    public static Builder builder(Component label) { return new Builder(label); }

    public static final class Builder {
        private final Component label;
        private Component tooltip;
        private DialogAction action;

        Builder(Component label) { this.label = label; }

        public Builder tooltip(Component tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Builder action(DialogAction action) {
            this.action = action;
            return this;
        }

        public ActionButton build() { return new ActionButton(label, tooltip, action); }
    }
}
