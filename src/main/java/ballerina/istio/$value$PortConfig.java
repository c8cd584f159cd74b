/*
 * Keeps a record value whose number, protocol and name fields are all required and stored in Java
 * fields, while any other key goes to the inherited map storage. There are no presence flags:
 * containsKey, entrySet, values, getKeys and size include the three fields before they are ever
 * put, reporting 0 for number and null for protocol and name until then. putValue writes them, and
 * clear and remove throw. PortConfig__init_ checks for cancellation and restores suspended state,
 * and $init calls it.
 */
package ballerina.istio;

/**
 * Represents a record type value.
 */
public class $value$PortConfig<K extends java.lang.Object, V extends java.lang.Object> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements org.ballerinalang.jvm.values.MapValue<K, V> {

    /**
     * A primitive long, so it reads 0 before any put rather than null.
     */
    long number;
    /**
     * Typed as Object, so putValue stores whatever value it is given without a cast.
     */
    java.lang.Object protocol;
    java.lang.String name;

    /**
     * Object initialization function of the type.
     * 
     * @param  __strand Strand
     * @param  self Self
     * @return Object The value returned from the initializer
     */
    public static java.lang.Object PortConfig__init_(org.ballerinalang.jvm.scheduling.Strand __strand, 
                                    org.ballerinalang.jvm.values.MapValue self) {
        // A cancelled strand makes initialization throw a cancelled-future error.
        if (__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object value = null;
        int state = 0;
        // Pending frames mean a resume: the top frame is popped by pre-decrement and cast to this
        // method's frame type, so it must be this method's own.
        if (__strand.resumeIndex > 0) {
            PortConfig__init_Frame frame = (PortConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            value = frame.result;
            self = frame.self;
            state = frame.state;
        }

        // A fresh call is in state 0, nulls value and falls through to case 1's break, returning
        // null.
        switch (state) {
            case 0:
                value = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Packs result, self and state into a new frame pushed by post-increment, the
                // reverse of the pop above.
                PortConfig__init_Frame frame = new PortConfig__init_Frame();
                frame.result = value;
                frame.self = self;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return value;
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.lang.Object get (java.lang.Object key) {
        // A non-String key fails the cast, and a null key makes the String switch throw
        // NullPointerException.
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "number":
                // Returned boxed; it is 0 if number was never put.
                return this.number;
            case "protocol":
                return this.protocol;
            case "name":
                return this.name;
            default:
                return super.get(k);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected java.lang.Object putValue (java.lang.Object key, java.lang.Object value) {
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "number":
                // The boxed old value is 0 on the first put, since the primitive starts at 0.
                java.lang.Long oldNumber = this.number;
                // TypeChecker.anyToInt turns the value into the stored long instead of a cast.
                this.number = org.ballerinalang.jvm.TypeChecker.anyToInt(value);
                return oldNumber;
            case "protocol":
                java.lang.Object oldProtocol = this.protocol;
                this.protocol = value;
                return oldProtocol;
            case "name":
                java.lang.String oldName = this.name;
                // A non-String value fails this cast and leaves name as it was.
                this.name = (java.lang.String) value;
                return oldName;
            default:
                return super.putValue(k, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Set entrySet () {
        // Order is number, protocol, name, then inherited entries, matching values and getKeys.
        java.util.Set<java.util.Map.Entry<K, V>> set =  new java.util.LinkedHashSet<>();
        set.add(new java.util.AbstractMap.SimpleEntry("number", this.number));
        set.add(new java.util.AbstractMap.SimpleEntry("protocol", this.protocol));
        set.add(new java.util.AbstractMap.SimpleEntry("name", this.name));
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey (java.lang.Object key) {
        switch ((java.lang.String) key) {
            case "number":
                return true;
            case "protocol":
                return true;
            case "name":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Collection values () {
        java.util.List<java.lang.Object> list = new java.util.ArrayList<>();
        list.add(this.number);
        list.add(this.protocol);
        list.add(this.name);
        list.addAll(super.values());
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        int size = super.size();
        // Example: two extra keys in the inherited map give 2 + 3 = 5, since the three declared
        // fields are counted whether or not they were put.
        size += 3;
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear () {
        // Throwing keeps the three required fields from being cleared or removed.
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.lang.Object remove (java.lang.Object key) {
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    public java.lang.Object[] getKeys () {
        java.util.Set set = new java.util.LinkedHashSet<>();
        set.add("number");
        set.add("protocol");
        set.add("name");
        set.addAll(super.keySet());
        return set.toArray(new java.lang.String[set.size()]);
    }

    public $value$PortConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, org.ballerinalang.jvm.values.MapValue self) {
        // The init function's result is discarded.
        ballerina.istio.$value$PortConfig.PortConfig__init_(strand, self);
    }
}
