// Stand-in for the Paper server (see README.md): a block at a location.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

public record Block(Location getLocation, BlockData getBlockData) {}
