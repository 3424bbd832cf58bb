// Stand-in for the Paper server (see README.md): what a player typed into a dialog's inputs, by their keys.
package io.papermc.paper.dialog;

import java.util.Map;

public record DialogResponseView(Map<String, String> texts) {
    public String getText(String key) { return texts.get(key); }
}
