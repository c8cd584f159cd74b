package org.ballerinalang.jvm.types;

/**
 * Stand-in for the runtime's BType: a type known by its name.
 */
public class BType {

    private final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
