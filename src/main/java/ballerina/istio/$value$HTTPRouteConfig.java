/*
 * Keeps a record value whose route list, timeout number and appendHeaders map live in Java fields,
 * while any other key uses the inherited map storage. A put through putValue stores a declared
 * field and marks it present. The reading methods (get, containsKey, entrySet, values, getKeys and
 * size) include a declared field only once it is marked. Since clear and remove throw, the set of
 * present fields can only grow. HTTPRouteConfig__init_ checks for cancellation and restores
 * suspended state, and $init is the static entry that calls it.
 */
package ballerina.istio;

/**
 * Represents a record type value.
 */
public class $value$HTTPRouteConfig<K extends java.lang.Object, V extends java.lang.Object> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements org.ballerinalang.jvm.values.MapValue<K, V> {

    /**
     * All three fields are optional. route, timeout and appendHeaders count only after their flag
     * is set, and nothing resets a flag.
     */
    org.ballerinalang.jvm.values.ArrayValue route;
    boolean routePresent;
    /**
     * A primitive long that holds 0 until put, so timeoutPresent is what separates "no timeout"
     * from a timeout of 0.
     */
    long timeout;
    boolean timeoutPresent;
    org.ballerinalang.jvm.values.MapValue appendHeaders;
    boolean appendHeadersPresent;

    /**
     * Object initialization function of the type.
     * 
     * @param  __strand Strand
     * @param  self Self
     * @return Object The value returned from the initializer
     */
    public static java.lang.Object HTTPRouteConfig__init_(org.ballerinalang.jvm.scheduling.Strand __strand, 
                                    org.ballerinalang.jvm.values.MapValue self) {
        // Cancellation of the strand makes initialization throw a cancelled-future error.
        if (__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object value = null;
        int state = 0;
        // If frames are pending, the top one is popped by pre-decrement and cast to this method's
        // frame type, so the strand's top frame must come from this method.
        if (__strand.resumeIndex > 0) {
            HTTPRouteConfig__init_Frame frame = (HTTPRouteConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            value = frame.result;
            self = frame.self;
            state = frame.state;
        }

        // State 0 on a fresh call sets value to null and falls through to case 1's break, so the
        // call returns null.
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
                // Builds a frame holding result, self and state and pushes it by post-increment,
                // the reverse of the pop above.
                HTTPRouteConfig__init_Frame frame = new HTTPRouteConfig__init_Frame();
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
        // A key that is not a String fails this cast, and a null key makes the switch throw
        // NullPointerException.
        java.lang.String k = (java.lang.String) key;
        switch (k) {
            case "timeout":
                // Returning null keeps an unset timeout from appearing as 0.
                if (!this.timeoutPresent) {
                    return null;
                }
                return this.timeout;
            case "route":
                if (!this.routePresent) {
                    return null;
                }
                return this.route;
            case "appendHeaders":
                if (!this.appendHeadersPresent) {
                    return null;
                }
                return this.appendHeaders;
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
            case "timeout":
                // Boxing the primitive makes the first put return 0 as the old timeout, not null.
                java.lang.Long oldTimeout = this.timeout;
                // The value passes through TypeChecker.anyToInt and is stored as a primitive long
                // rather than cast.
                this.timeout = org.ballerinalang.jvm.TypeChecker.anyToInt(value);
                this.timeoutPresent = true;
                return oldTimeout;
            case "route":
                org.ballerinalang.jvm.values.ArrayValue oldRoute = this.route;
                // The cast happens before routePresent is set, so a non-ArrayValue throws and
                // leaves the flag as it was.
                this.route = (org.ballerinalang.jvm.values.ArrayValue) value;
                this.routePresent = true;
                return oldRoute;
            case "appendHeaders":
                org.ballerinalang.jvm.values.MapValue oldAppendHeaders = this.appendHeaders;
                this.appendHeaders = (org.ballerinalang.jvm.values.MapValue) value;
                // Putting null still sets the flag, after which get returns null but containsKey
                // is true and size counts it.
                this.appendHeadersPresent = true;
                return oldAppendHeaders;
            default:
                return super.putValue(k, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.Set entrySet () {
        // Order is route, timeout, appendHeaders, then inherited entries; getKeys and values use
        // the same order, so the three results match by position.
        java.util.Set<java.util.Map.Entry<K, V>> set =  new java.util.LinkedHashSet<>();
        if (this.routePresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("route", this.route));
        }
        if (this.timeoutPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("timeout", this.timeout));
        }
        if (this.appendHeadersPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry("appendHeaders", this.appendHeaders));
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
            case "timeout":
                return this.timeoutPresent;
            case "route":
                return this.routePresent;
            case "appendHeaders":
                return this.appendHeadersPresent;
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
        if (this.routePresent) {
            list.add(this.route);
        }
        if (this.timeoutPresent) {
            list.add(this.timeout);
        }
        if (this.appendHeadersPresent) {
            list.add(this.appendHeaders);
        }
        list.addAll(super.values());
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Example: route and timeout put, appendHeaders not, one extra key in the inherited map
        // gives 1 + 1 + 1 + 0 = 3.
        int size = super.size();
        if (this.routePresent) {
            size++;
        }
        if (this.timeoutPresent) {
            size++;
        }
        if (this.appendHeadersPresent) {
            size++;
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear () {
        // Throwing prevents clearing from lowering any presence flag.
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.lang.Object remove (java.lang.Object key) {
        // Removing a declared key is refused for the same reason, so a marked field stays marked.
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    public java.lang.Object[] getKeys () {
        // A LinkedHashSet keeps the order and drops any duplicate key before toArray sizes the
        // array.
        java.util.Set set = new java.util.LinkedHashSet<>();
        if (this.routePresent) {
            set.add("route");
        }
        if (this.timeoutPresent) {
            set.add("timeout");
        }
        if (this.appendHeadersPresent) {
            set.add("appendHeaders");
        }
        set.addAll(super.keySet());
        return set.toArray(new java.lang.String[set.size()]);
    }

    public $value$HTTPRouteConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, org.ballerinalang.jvm.values.MapValue self) {
        // The init function's result is not used.
        ballerina.istio.$value$HTTPRouteConfig.HTTPRouteConfig__init_(strand, self);
    }
}
