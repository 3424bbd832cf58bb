// Stand-in for the Paper server (see README.md): a dialog's buttons, and the one that exits it.
package io.papermc.paper.registry.data.dialog.type;

import io.papermc.paper.registry.data.dialog.ActionButton;
import java.util.List;

/**
 * Paper has a separate type for each kind of dialog. Here a confirmation is just its two buttons
 * in two columns, with no exit button.
 */
public record DialogType(List<ActionButton> actions, int columns, ActionButton exitAction) {
    public static DialogType confirmation(ActionButton yes, ActionButton no) { return new DialogType(List.of(yes, no), 2, null); }

    public static MultiActionBuilder multiAction(List<ActionButton> actions) { return new MultiActionBuilder(actions); }

    public static final class MultiActionBuilder {
        private final List<ActionButton> actions;
        private int columns = 2;
        private ActionButton exitAction;

        MultiActionBuilder(List<ActionButton> actions) { this.actions = List.copyOf(actions); }

        public MultiActionBuilder columns(int columns) {
            this.columns = columns;
            return this;
        }

        public MultiActionBuilder exitAction(ActionButton exitAction) {
            this.exitAction = exitAction;
            return this;
        }

        public DialogType build() { return new DialogType(actions, columns, exitAction); }
    }
}
