// Stand-in for the Paper server (see README.md): a namespaced key.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {}
