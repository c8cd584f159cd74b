package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;

/**
 * Stand-in for the runtime's TypeChecker: the conversions and casts that stored values go through.
 */
public class TypeChecker {

    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw new ClassCastException("cannot convert '" + value + "' to int");
    }

    /**
     * Only a finite type's value space is known here, so only its members pass.
     */
    public static Object checkCast(Object value, BType type) {
        if (type instanceof BFiniteType && ((BFiniteType) type).valueSpace.contains(value)) {
            return value;
        }
        throw new ClassCastException("cannot cast '" + value + "' to '" + type + "'");
    }
}
