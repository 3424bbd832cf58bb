// Stand-in for the Paper server (see README.md): what kind of block a block is; a plain one is a solid block.
package org.bukkit.block.data;

public class BlockData {}
