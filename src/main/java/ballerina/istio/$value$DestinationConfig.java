/*
 * Keeps a record value whose host field is required and whose subset and port fields are optional,
 * each in its own Java field, while any other key falls back to the inherited map storage.
 * putValue writes a field and, for subset and port, raises its presence flag. get, containsKey,
 * entrySet, values, getKeys and size read those flags, so an optional field counts as part of the
 * record only after a put. clear and remove throw, so a raised flag is never lowered.
 * DestinationConfig__init_ checks the strand for cancellation and restores suspended state, and
 * $init calls it.
 */
package ballerina.istio;

/**
 * Represents a record type value.
 */
public class $value$DestinationConfig<K extends java.lang.Object, V extends java.lang.Object> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements org.ballerinalang.jvm.values.MapValue<K, V> {

    /**
     * host has no presence flag: containsKey reports it and entrySet lists it even before any put,
     * when its value is still null.
     */
    String host;
    String subset;
    boolean subsetPresent;
    /**
     * port is a primitive long, so it holds 0 until a put; get, entrySet and values consult
     * portPresent so that this 0 is never reported as a real port.
     */
    long port;
    boolean portPresent;

    /**
     * Object initialization function of the type.
     * 
     * @param  __strand Strand
     * @param  self Self
     * @return Object The value returned from the initializer
     */
    public static java.lang.Object DestinationConfig__init_(org.ballerinalang.jvm.scheduling.Strand __strand, 
                                    org.ballerinalang.jvm.values.MapValue self) {
        // A cancelled strand makes initialization throw a cancelled-future error instead of
        // returning.
        if (__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object value = null;
        int state = 0;
        // A positive resumeIndex means a suspended call left frames on the strand. The top frame
        // is popped by pre-decrement and cast to this method's frame type, so it must belong to
        // this method or the cast fails.
        if (__strand.resumeIndex > 0) {
            DestinationConfig__init_Frame frame = (DestinationConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            value = frame.result;
            self = frame.self;
            state = frame.state;
        }

        // State 0 is the value on a fresh call; it clears value and falls through to case 1's
        // break, so a fresh call returns null.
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
                // Stores result, self and state in a new frame and pushes it by post-increment,
                // the reverse of the pop above.
                DestinationConfig__init_Frame frame = new DestinationConfig__init_Frame();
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
        // A non-String key makes this cast throw ClassCastException, and a null key makes the
        // String switch throw NullPointerException.
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "subset":
                if (!this.subsetPresent) {
                    return null;
                }
                return this.subset;
            case "host":
                return this.host;
            case "port":
                // Without this check a port that was never put would read as 0 rather than null.
                if (!this.portPresent) {
                    return null;
                }
                return this.port;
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
            case "subset":
                java.lang.String oldSubset = this.subset;
                this.subset = (java.lang.String) value;
                this.subsetPresent = true;
                return oldSubset;
            case "host":
                java.lang.String oldHost = this.host;
                this.host = (java.lang.String) value;
                return oldHost;
            case "port":
                // Boxing the primitive means the returned old value is 0, not null, when port had
                // never been put.
                java.lang.Long oldPort = this.port;
                // The value goes through TypeChecker.anyToInt rather than a cast and is stored as
                // a primitive long.
                this.port = org.ballerinalang.jvm.TypeChecker.anyToInt(value);
                this.portPresent = true;
                return oldPort;
            default:
                return super.putValue(k, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Set entrySet () {
        // LinkedHashSet keeps insertion order, so entries come out as host, subset, port, then the
        // inherited entries.
        java.util.Set<java.util.Map.Entry<K, V>> set =  new java.util.LinkedHashSet<>();
        set.add(new java.util.AbstractMap.SimpleEntry("host", this.host));
        if (this.subsetPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("subset", this.subset));
        }
        if (this.portPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("port", this.port));
        }
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey (java.lang.Object key) {
        switch ((java.lang.String) key) {
            case "subset":
                return this.subsetPresent;
            case "host":
                return true;
            case "port":
                return this.portPresent;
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
        list.add(this.host);
        if (this.subsetPresent) {
            list.add(this.subset);
        }
        if (this.portPresent) {
            list.add(this.port);
        }
        list.addAll(super.values());
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Example: with host set, subset put, port never put and one extra key in the inherited
        // map, the result is 1 + 1 + 0 + 1 = 3.
        int size = super.size();
        if (this.subsetPresent) {
            size++;
        }
        if (this.portPresent) {
            size++;
        }
        // This final increment counts host, which is included whether or not it was ever put.
        size++;
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear () {
        // Throwing keeps the declared fields and their presence flags from ever being reset.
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
        // Keys follow the same order as entrySet and values, so index i of each result refers to
        // the same field.
        java.util.Set set = new java.util.LinkedHashSet<>();
        set.add("host");
        if (this.subsetPresent) {
            set.add("subset");
        }
        if (this.portPresent) {
            set.add("port");
        }
        set.addAll(super.keySet());
        return set.toArray(new java.lang.String[set.size()]);
    }

    public $value$DestinationConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, org.ballerinalang.jvm.values.MapValue self) {
        // The init function's return value is discarded.
        ballerina.istio.$value$DestinationConfig.DestinationConfig__init_(strand, self);
    }
}
