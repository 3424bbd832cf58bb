// Stand-in for the Paper server (see README.md): whoever can own a tamed animal.
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {
    UUID getUniqueId();

    String getName();
}
