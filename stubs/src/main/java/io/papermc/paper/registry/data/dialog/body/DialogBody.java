// Stand-in for the Paper server (see README.md): a line of a dialog's body.
package io.papermc.paper.registry.data.dialog.body;

import net.kyori.adventure.text.Component;

public record DialogBody(Component contents) {
    public static DialogBody plainMessage(Component contents) { return new DialogBody(contents); }
}
