package org.ballerinalang.jvm.values;

import java.util.Arrays;

/**
 * Stand-in for the runtime's ArrayValue: a list value keeping its members in order.
 */
public class ArrayValue {

    private final Object[] values;

    public ArrayValue(Object... values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
