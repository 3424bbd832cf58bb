// Stand-in for the Paper server (see README.md): what a dialog button does.
package io.papermc.paper.registry.data.dialog.action;

import net.kyori.adventure.text.event.ClickCallback;

public interface DialogAction {
    record CustomClickAction(DialogActionCallback callback, ClickCallback.Options options) implements DialogAction {}

    static CustomClickAction customClick(DialogActionCallback callback, ClickCallback.Options options) {
        return new CustomClickAction(callback, options);
    }
}
