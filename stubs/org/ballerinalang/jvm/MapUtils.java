package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Stand-in for the runtime's MapUtils: the store that a field assignment compiles to.
 */
public class MapUtils {

    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
