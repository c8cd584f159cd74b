/*
 * Keeps a record value with a required destination map and an optional weight, each in its own
 * Java field, while any other key goes to the inherited map storage. putValue writes the fields
 * and raises weightPresent when weight is put. The read methods (get, containsKey, entrySet,
 * values, getKeys and size) check that flag, so weight takes part only after it has been put.
 * clear and remove throw, so the flag is never lowered. DestinationWeightConfig__init_ checks for
 * cancellation and restores suspended state, and $init calls it.
 */
package ballerina.istio;

/**
 * Represents a record type value.
 */
public class $value$DestinationWeightConfig<K extends java.lang.Object, V extends java.lang.Object> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements org.ballerinalang.jvm.values.MapValue<K, V> {

    /**
     * destination has no flag: containsKey answers true for it and entrySet lists it even while it
     * is still null.
     */
    org.ballerinalang.jvm.values.MapValue destination;
    /**
     * A primitive that reads 0 until put; weightPresent is what tells an unset weight from a
     * weight of 0.
     */
    long weight;
    boolean weightPresent;

    /**
     * Object initialization function of the type.
     * 
     * @param  __strand Strand
     * @param  self Self
     * @return Object The value returned from the initializer
     */
    public static java.lang.Object DestinationWeightConfig__init_(org.ballerinalang.jvm.scheduling.Strand __strand, 
                                    org.ballerinalang.jvm.values.MapValue self) {
        // A cancelled strand aborts initialization with a cancelled-future error.
        if (__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object value = null;
        int state = 0;
        // Resuming pops the top frame by pre-decrement and casts it to this method's frame type,
        // so the strand's top frame must be this method's.
        if (__strand.resumeIndex > 0) {
            DestinationWeightConfig__init_Frame frame = (DestinationWeightConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            value = frame.result;
            self = frame.self;
            state = frame.state;
        }

        // A fresh call has state 0, which sets value to null and falls through to case 1's break,
        // so it returns null.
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
                // Saves result, self and state in a new frame pushed at resumeIndex, which is then
                // incremented, the reverse of the pop above.
                DestinationWeightConfig__init_Frame frame = new DestinationWeightConfig__init_Frame();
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
        // A non-String key fails this cast, and a null key makes the String switch throw
        // NullPointerException.
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "destination":
                return this.destination;
            case "weight":
                // Returning null here keeps an unset weight from surfacing as 0.
                if (!this.weightPresent) {
                    return null;
                }
                return this.weight;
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
            case "destination":
                org.ballerinalang.jvm.values.MapValue oldDestination = this.destination;
                // A value that is not a MapValue fails this cast, and the field keeps its old
                // value.
                this.destination = (org.ballerinalang.jvm.values.MapValue) value;
                return oldDestination;
            case "weight":
                // The old weight is boxed from the primitive, so a first put returns 0 rather than
                // null.
                java.lang.Long oldWeight = this.weight;
                // TypeChecker.anyToInt converts the value to the stored long instead of a direct
                // cast.
                this.weight = org.ballerinalang.jvm.TypeChecker.anyToInt(value);
                this.weightPresent = true;
                return oldWeight;
            default:
                return super.putValue(k, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Set entrySet () {
        // Insertion order is kept: destination, weight if present, then the inherited entries.
        java.util.Set<java.util.Map.Entry<K, V>> set =  new java.util.LinkedHashSet<>();
        set.add(new java.util.AbstractMap.SimpleEntry("destination", this.destination));
        if (this.weightPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("weight", this.weight));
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
            case "destination":
                return true;
            case "weight":
                return this.weightPresent;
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
        list.add(this.destination);
        if (this.weightPresent) {
            list.add(this.weight);
        }
        list.addAll(super.values());
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Example: weight put and two extra keys in the inherited map gives 2 + 1 + 1 = 4.
        int size = super.size();
        if (this.weightPresent) {
            size++;
        }
        // Counts destination, which is included even before it is put.
        size++;
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear () {
        // Blocking clear and remove means weightPresent can never go back to false.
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
        // Same order as entrySet, so keys line up with values by position.
        java.util.Set set = new java.util.LinkedHashSet<>();
        set.add("destination");
        if (this.weightPresent) {
            set.add("weight");
        }
        set.addAll(super.keySet());
        return set.toArray(new java.lang.String[set.size()]);
    }

    public $value$DestinationWeightConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, org.ballerinalang.jvm.values.MapValue self) {
        // The init function's result is dropped.
        ballerina.istio.$value$DestinationWeightConfig.DestinationWeightConfig__init_(strand, self);
    }
}
