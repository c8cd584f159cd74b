package org.ballerinalang.jvm.values;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.ballerinalang.jvm.types.BType;

/**
 * Stand-in for the runtime's MapValueImpl: a map value keeping its keys in insertion order. A
 * record subclass overrides putValue and the views for its declared fields, and leaves its other
 * keys to this storage.
 */
public class MapValueImpl<K, V> implements MapValue<K, V> {

    private final Map<K, V> storage = new LinkedHashMap<>();

    public MapValueImpl(BType type) {
    }

    /**
     * Hands on to putValue, so a record's own field handling runs.
     */
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        return (V) putValue(key, value);
    }

    @SuppressWarnings("unchecked")
    protected Object putValue(Object key, Object value) {
        return storage.put((K) key, (V) value);
    }

    public Object get(Object key) {
        return storage.get(key);
    }

    public boolean containsKey(Object key) {
        return storage.containsKey(key);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        return storage.entrySet();
    }

    public Collection<V> values() {
        return storage.values();
    }

    public int size() {
        return storage.size();
    }

    public Set<K> keySet() {
        return storage.keySet();
    }

    public void clear() {
        storage.clear();
    }

    public Object remove(Object key) {
        return storage.remove(key);
    }

    /**
     * Shows {key=value, ...} in the order of entrySet, so a record's declared fields come first.
     */
    @Override
    public String toString() {
        return entrySet().stream().map(String::valueOf).collect(Collectors.joining(", ", "{", "}"));
    }
}
