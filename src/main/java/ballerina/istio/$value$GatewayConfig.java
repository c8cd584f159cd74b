/*
 * Keeps a record value whose five declared fields, name, labels, annotations, selector and
 * servers, live in Java fields, and sends every other key to the inherited map storage. putValue
 * is where a declared field gets its value and its flag. get, containsKey, entrySet, values,
 * getKeys and size report a declared field only when its flag is set, so the map's view grows one
 * field at a time as keys are put. clear and remove throw. GatewayConfig__init_ checks for
 * cancellation and restores suspended state, and $init calls it.
 */
package ballerina.istio;

/**
 * Represents a record type value.
 */
public class $value$GatewayConfig<K extends java.lang.Object, V extends java.lang.Object> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements org.ballerinalang.jvm.values.MapValue<K, V> {

    /**
     * Every declared field here is optional, and each is paired with a presence flag that putValue
     * sets and nothing clears. A record with nothing put has size 0 and no declared keys.
     */
    String name;
    boolean namePresent;
    org.ballerinalang.jvm.values.MapValue labels;
    boolean labelsPresent;
    org.ballerinalang.jvm.values.MapValue annotations;
    boolean annotationsPresent;
    org.ballerinalang.jvm.values.MapValue selector;
    boolean selectorPresent;
    org.ballerinalang.jvm.values.ArrayValue servers;
    boolean serversPresent;

    /**
     * Object initialization function of the type.
     * 
     * @param  __strand Strand
     * @param  self Self
     * @return Object The value returned from the initializer
     */
    public static java.lang.Object GatewayConfig__init_(org.ballerinalang.jvm.scheduling.Strand __strand, 
                                    org.ballerinalang.jvm.values.MapValue self) {
        // A cancelled strand makes initialization throw a cancelled-future error.
        if (__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object value = null;
        int state = 0;
        // On resume the top strand frame is popped by pre-decrement and cast to this method's
        // frame type; a frame of another type there would fail the cast.
        if (__strand.resumeIndex > 0) {
            GatewayConfig__init_Frame frame = (GatewayConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            value = frame.result;
            self = frame.self;
            state = frame.state;
        }

        // A fresh call starts at state 0, clears value, falls through to case 1's break and
        // returns null.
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
                // Captures result, self and state in a new frame and pushes it with a
                // post-increment of resumeIndex, the reverse of the pop above.
                GatewayConfig__init_Frame frame = new GatewayConfig__init_Frame();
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
        // Casting a non-String key throws ClassCastException, and switching on a null key throws
        // NullPointerException.
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "labels":
                // The flag check runs before the field read, so an unset field reads as null even
                // though the field might hold an object.
                if (!this.labelsPresent) {
                    return null;
                }
                return this.labels;
            case "annotations":
                if (!this.annotationsPresent) {
                    return null;
                }
                return this.annotations;
            case "name":
                if (!this.namePresent) {
                    return null;
                }
                return this.name;
            case "selector":
                if (!this.selectorPresent) {
                    return null;
                }
                return this.selector;
            case "servers":
                if (!this.serversPresent) {
                    return null;
                }
                return this.servers;
            default:
                return super.get(k);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected java.lang.Object putValue (java.lang.Object key, java.lang.Object value) {
        // The case order here differs from the order used by entrySet and getKeys; output order
        // depends only on those methods.
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "labels":
                org.ballerinalang.jvm.values.MapValue oldLabels = this.labels;
                // The cast runs before the flag is raised, so a value that is not a MapValue
                // throws and leaves labelsPresent unchanged.
                this.labels = (org.ballerinalang.jvm.values.MapValue) value;
                // Putting null still raises the flag: afterwards get returns null while
                // containsKey returns true and size counts the field.
                this.labelsPresent = true;
                return oldLabels;
            case "annotations":
                org.ballerinalang.jvm.values.MapValue oldAnnotations = this.annotations;
                this.annotations = (org.ballerinalang.jvm.values.MapValue) value;
                this.annotationsPresent = true;
                return oldAnnotations;
            case "name":
                java.lang.String oldName = this.name;
                this.name = (java.lang.String) value;
                this.namePresent = true;
                return oldName;
            case "selector":
                org.ballerinalang.jvm.values.MapValue oldSelector = this.selector;
                this.selector = (org.ballerinalang.jvm.values.MapValue) value;
                this.selectorPresent = true;
                return oldSelector;
            case "servers":
                org.ballerinalang.jvm.values.ArrayValue oldServers = this.servers;
                // servers is held as an ArrayValue, unlike the three map-typed fields.
                this.servers = (org.ballerinalang.jvm.values.ArrayValue) value;
                this.serversPresent = true;
                return oldServers;
            default:
                return super.putValue(k, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Set entrySet () {
        // LinkedHashSet keeps the order name, labels, annotations, selector, servers, then the
        // inherited entries, skipping any field whose flag is not set.
        java.util.Set<java.util.Map.Entry<K, V>> set =  new java.util.LinkedHashSet<>();
        if (this.namePresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("name", this.name));
        }
        if (this.labelsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("labels", this.labels));
        }
        if (this.annotationsPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("annotations", this.annotations));
        }
        if (this.selectorPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("selector", this.selector));
        }
        if (this.serversPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("servers", this.servers));
        }
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey (java.lang.Object key) {
        // For the five declared keys the answer comes only from the flags, never from the
        // inherited map.
        switch ((java.lang.String) key) {
            case "labels":
                return this.labelsPresent;
            case "annotations":
                return this.annotationsPresent;
            case "name":
                return this.namePresent;
            case "selector":
                return this.selectorPresent;
            case "servers":
                return this.serversPresent;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Collection values () {
        // Values follow the same order as entrySet, so the two line up by position.
        java.util.List<java.lang.Object> list = new java.util.ArrayList<>();
        if (this.namePresent) {
            list.add(this.name);
        }
        if (this.labelsPresent) {
            list.add(this.labels);
        }
        if (this.annotationsPresent) {
            list.add(this.annotations);
        }
        if (this.selectorPresent) {
            list.add(this.selector);
        }
        if (this.serversPresent) {
            list.add(this.servers);
        }
        list.addAll(super.values());
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Example: with name and servers put and no extra keys the result is 0 + 1 + 0 + 0 + 0 + 1
        // = 2.
        int size = super.size();
        if (this.namePresent) {
            size++;
        }
        if (this.labelsPresent) {
            size++;
        }
        if (this.annotationsPresent) {
            size++;
        }
        if (this.selectorPresent) {
            size++;
        }
        if (this.serversPresent) {
            size++;
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear () {
        // Throwing keeps the presence flags from being reset by clearing or removing.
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
        // Example: with only servers and name put, the result is ["name", "servers"], whatever
        // order they were put in.
        java.util.Set set = new java.util.LinkedHashSet<>();
        if (this.namePresent) {
            set.add("name");
        }
        if (this.labelsPresent) {
            set.add("labels");
        }
        if (this.annotationsPresent) {
            set.add("annotations");
        }
        if (this.selectorPresent) {
            set.add("selector");
        }
        if (this.serversPresent) {
            set.add("servers");
        }
        set.addAll(super.keySet());
        return set.toArray(new java.lang.String[set.size()]);
    }

    public $value$GatewayConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, org.ballerinalang.jvm.values.MapValue self) {
        // The init function's result is dropped.
        ballerina.istio.$value$GatewayConfig.GatewayConfig__init_(strand, self);
    }
}
