// Stand-in for the Paper server (see README.md): a fence block.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public class Fence extends BlockData {}
