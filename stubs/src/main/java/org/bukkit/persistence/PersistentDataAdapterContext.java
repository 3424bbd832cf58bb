// Stand-in for the Paper server (see README.md): the context a PersistentDataType converts in.
package org.bukkit.persistence;

public interface PersistentDataAdapterContext {}
