package org.ballerinalang.jvm.types;

import java.util.Set;

/**
 * Stand-in for the runtime's BFiniteType: a type whose members are the values of its value space.
 */
public class BFiniteType extends BType {

    public final Set valueSpace;

    public BFiniteType(String typeName, Set valueSpace, int typeFlags) {
        super(typeName);
        this.valueSpace = valueSpace;
    }
}
