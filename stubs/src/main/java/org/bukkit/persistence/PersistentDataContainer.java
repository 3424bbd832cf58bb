// Stand-in for the Paper server (see README.md): keeps primitive values by key, converting through each PersistentDataType.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer implements PersistentDataAdapterContext {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, type.toPrimitive(value, this));
    }

    /** Null when the key holds nothing; a value of another primitive type throws. */
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        Object primitive = values.get(key);
        return primitive == null ? null : type.fromPrimitive(type.getPrimitiveType().cast(primitive), this);
    }
}
