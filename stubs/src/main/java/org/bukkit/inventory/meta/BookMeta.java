// Stand-in for the Paper server (see README.md): the title, author and pages of a written book.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.kyori.adventure.text.Component;

public class BookMeta extends ItemMeta {
    private final List<Component> pages = new ArrayList<>();
    private Component title;
    private Component author;

    public Component title() { return title; }

    public BookMeta title(Component title) {
        this.title = title;
        return this;
    }

    public Component author() { return author; }

    public BookMeta author(Component author) {
        this.author = author;
        return this;
    }

    public List<Component> pages() { return pages; }

    public void addPages(Component... pages) { this.pages.addAll(Arrays.asList(pages)); }
}
