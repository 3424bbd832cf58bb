// Stand-in for the Paper server (see README.md): the item types the plug-in uses; AIR is the empty one.
package org.bukkit;

public enum Material { AIR, PAPER, WRITTEN_BOOK, SPYGLASS, STICK }
