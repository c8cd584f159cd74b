package org.ballerinalang.jvm.values;

/**
 * Stand-in for the runtime's MapValue: a map value that fields are stored into and read from.
 */
public interface MapValue<K, V> {

    V put(K key, V value);

    Object get(Object key);
}
