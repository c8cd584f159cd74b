/*
 * Backs a record-shaped map with three typed fields, port, hosts and tls, so reads and writes of
 * those keys go to Java fields while any other key falls through to the inherited map storage.
 * port and hosts always count as present, while tls counts only once putValue has stored it, as
 * its presence flag records. get, containsKey, entrySet, values, size and getKeys all consult that
 * same flag, so they agree on whether tls exists. The static init routine handles the strand's
 * suspend and resume bookkeeping but sets no field defaults.
 */
package ballerina.istio;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ServerConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue port;
    ArrayValue hosts;
    MapValue tls;
    /**
     * Starts false and only putValue sets it; nothing here resets it. Storing null under tls still
     * sets it, after which containsKey reports true while get returns null.
     */
    boolean tls$isPresent = false;

    public static Object ServerConfig__init_(Strand strand, MapValue self) {
        // A cancelled strand fails before any saved state is read or written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved locals when resuming a suspended strand.
        if (strand.resumeIndex > 0) {
            // Pops a frame: with resumeIndex 1 the frame at index 0 is read and the index drops to
            // 0, undoing the push made in the default branch.
            ServerConfig__init_Frame frame = (ServerConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            self = frame.self;
            state = frame.state;
        }
        switch (state) {
            // Case 0 has no break, so it falls into case 1 and leaves the switch; only a state
            // outside 0 to 3 reaches the saving default branch.
            case 0:
                {
                    result = null;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Save the locals so the strand can resume here later.
                    ServerConfig__init_Frame frame = new ServerConfig__init_Frame();
                    frame.result = result;
                    frame.self = self;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    public Object get(Object key) {
        // Keys must be Strings: another key type throws ClassCastException, and a null key makes
        // the string switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "port":
                return this.port;
            case "hosts":
                return this.hosts;
            case "tls":
                // An unset tls reads as null without consulting the inherited map.
                if (!this.tls$isPresent) {
                    return null;
                }

                return this.tls;
            default:
                return super.get(key);
        }
    }

    protected Object putValue(Object key, Object value) {
        String fieldName = (String) key;

        Object oldValue;
        switch (fieldName) {
            case "port":
                oldValue = this.port;
                this.port = (MapValue) value;
                return oldValue;
            case "hosts":
                oldValue = this.hosts;
                this.hosts = (ArrayValue) value;
                return oldValue;
            case "tls":
                oldValue = this.tls;
                this.tls = (MapValue) value;
                // The old value returned is null the first time, because the field starts unset.
                this.tls$isPresent = true;
                return oldValue;
            default:
                return super.putValue(key, value);
        }
    }

    public Set entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        // The LinkedHashSet keeps the field entries first, in declaration order, followed by the
        // inherited map's entries.
        entrySet.add(new AbstractMap.SimpleEntry<>("port", this.port));
        entrySet.add(new AbstractMap.SimpleEntry<>("hosts", this.hosts));
        if (this.tls$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("tls", this.tls));
        }

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String fieldName = (String) key;

        boolean contained;
        switch (fieldName) {
            case "port":
                contained = true;
                break;
            case "hosts":
                contained = true;
                break;
            case "tls":
                contained = this.tls$isPresent;
                break;
            default:
                contained = super.containsKey(key);
        }

        return contained;
    }

    public Collection values() {
        ArrayList values = new ArrayList();
        values.add(this.port);
        values.add(this.hosts);
        if (this.tls$isPresent) {
            values.add(this.tls);
        }

        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        if (this.tls$isPresent) {
            ++size;
        }

        // Adds 2 for port and hosts, which always count, so an instance with nothing inherited
        // reports size 2, or 3 once tls is set.
        size += 2;
        return size;
    }

    public void clear() {
        // Throws for every call, so once tls is stored it stays present for the life of the
        // object.
        throw new UnsupportedOperationException();
    }

    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        keySet.add("port");
        keySet.add("hosts");
        if (this.tls$isPresent) {
            keySet.add("tls");
        }

        keySet.addAll(super.keySet());
        // Duplicates collapse in the set, so each key appears once in the returned String array.
        return keySet.toArray(new String[keySet.size()]);
    }

    public $value$ServerConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Delegates to the init routine and drops its result.
        ServerConfig__init_(strand, self);
    }
}
