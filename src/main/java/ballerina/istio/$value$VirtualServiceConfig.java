/*
 * Stores virtual service settings as a map in which name, labels, annotations, hosts, gateways and
 * http map to Java fields, each paired with a presence flag, and every other key falls back to the
 * inherited map. None of these six counts as present until putValue stores it, so a fresh instance
 * reports size 0 plus whatever the inherited map holds. Reads, membership tests, entry, value and
 * key listings, and size all check the same flags. The init routine only handles strand suspend
 * and resume and sets no defaults.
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

public class $value$VirtualServiceConfig<K, V> extends MapValueImpl<K,V> implements MapValue<K, V> {
    String name;
    /**
     * Presence flags rely on Java's default false, since none is initialised here or in init;
     * putValue is the only place that sets them.
     */
    boolean name$isPresent;
	MapValue labels;
    boolean labels$isPresent;
    MapValue annotations;
    boolean annotations$isPresent;
    ArrayValue hosts;
    boolean hosts$isPresent;
    ArrayValue gateways;
    boolean gateways$isPresent;
    ArrayValue http;
    boolean http$isPresent;

	public static Object VirtualServiceConfig__init_(Strand strand, MapValue self) {
		// Cancellation is checked before the resume frame is popped, so a cancelled strand leaves
		// resumeIndex unchanged.
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object result = null;
		int state = 0;
		// Restore the saved locals when resuming a suspended strand.
		if (strand.resumeIndex > 0) {
			// The cast requires that the top frame on the strand was pushed by this routine's
			// default branch, or it throws ClassCastException.
			VirtualServiceConfig__init_Frame frame = (VirtualServiceConfig__init_Frame) strand.frames[--strand.resumeIndex];
			result = frame.result;
			self = frame.self;
			state = frame.state;
		}
		switch (state) {
			case 0:
				{
					// With state 0 the routine only sets a null result, then falls through to case
					// 1's break.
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
					VirtualServiceConfig__init_Frame frame = new VirtualServiceConfig__init_Frame();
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
		// A non-String key throws ClassCastException and a null key throws NullPointerException
		// from the string switch.
		String fieldName = (String) key;

		switch (fieldName) {
		case "name":
			// Absent fields return null without a lookup in the inherited map.
			if (!this.name$isPresent) {
				return null;
			}

			return this.name;
		case "labels":
			if (!this.labels$isPresent) {
				return null;
			}

			return this.labels;
		case "annotations":
			if (!this.annotations$isPresent) {
				return null;
			}

			return this.annotations;
		case "hosts":
			if (!this.hosts$isPresent) {
				return null;
			}

			return this.hosts;
		case "gateways":
			if (!this.gateways$isPresent) {
				return null;
			}

			return this.gateways;
		case "http":
			if (!this.http$isPresent) {
				return null;
			}

			return this.http;
		default:
			return super.get(key);
		}
	}

	protected Object putValue(Object key, Object value) {
		String fieldName = (String) key;

		Object oldValue;
		switch (fieldName) {
		case "name":
			oldValue = this.name;
			this.name = (String) value;
			// The flag is set even when value is null, after which containsKey reports true but
			// get still returns null.
			this.name$isPresent = true;
			return oldValue;
		case "labels":
			oldValue = this.labels;
			this.labels = (MapValue) value;
			this.labels$isPresent = true;
			return oldValue;
		case "annotations":
			oldValue = this.annotations;
			this.annotations = (MapValue) value;
			this.annotations$isPresent = true;
			return oldValue;
		case "hosts":
			oldValue = this.hosts;
			this.hosts = (ArrayValue) value;
			this.hosts$isPresent = true;
			return oldValue;
		case "gateways":
			oldValue = this.gateways;
			this.gateways = (ArrayValue) value;
			this.gateways$isPresent = true;
			return oldValue;
		case "http":
			oldValue = this.http;
			this.http = (ArrayValue) value;
			this.http$isPresent = true;
			return oldValue;
		default:
			return super.putValue(key, value);
		}
	}

	public Set entrySet() {
		LinkedHashSet entrySet = new LinkedHashSet();
		// Only present fields are listed, in declaration order, before the inherited entries; with
		// just hosts and http set, those two lead the set.
		if (this.name$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("name", this.name));
		}
		if (this.labels$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("labels", this.labels));
		}
		if (this.annotations$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("annotations", this.annotations));
		}
		if (this.hosts$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("hosts", this.hosts));
		}
		if (this.gateways$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("gateways", this.gateways));
		}
		if (this.http$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("http", this.http));
		}

		entrySet.addAll(super.entrySet());
		return entrySet;
	}

	public boolean containsKey(Object key) {
		String fieldName = (String) key;

		boolean contained;
		switch (fieldName) {
		case "name":
			contained = this.name$isPresent;
			break;
		case "labels":
			contained = this.labels$isPresent;
			break;
		case "annotations":
			contained = this.annotations$isPresent;
			break;
		case "hosts":
			contained = this.hosts$isPresent;
			break;
		case "gateways":
			contained = this.gateways$isPresent;
			break;
		case "http":
			contained = this.http$isPresent;
			break;
		default:
			contained = super.containsKey(key);
		}

		return contained;
	}

	public Collection values() {
		ArrayList values = new ArrayList();
		if (this.name$isPresent) {
			values.add(this.name);
		}
		if (this.labels$isPresent) {
			values.add(this.labels);
		}
		if (this.annotations$isPresent) {
			values.add(this.annotations);
		}
		if (this.hosts$isPresent) {
			values.add(this.hosts);
		}
		if (this.gateways$isPresent) {
			values.add(this.gateways);
		}
		if (this.http$isPresent) {
			values.add(this.http);
		}

		values.addAll(super.values());
		return values;
	}

	public int size() {
		// No fixed offset is added because every field here depends on its flag; with name and
		// gateways set and an empty inherited map the size is 2.
		int size = super.size();
		if (this.name$isPresent) {
			++size;
		}
		if (this.labels$isPresent) {
			++size;
		}
		if (this.annotations$isPresent) {
			++size;
		}
		if (this.hosts$isPresent) {
			++size;
		}
		if (this.gateways$isPresent) {
			++size;
		}
		if (this.http$isPresent) {
			++size;
		}

		return size;
	}

	public void clear() {
		// Always throws, so a field once stored cannot be made absent again.
		throw new UnsupportedOperationException();
	}

	public Object remove(Object key) {
		throw new UnsupportedOperationException();
	}

	public Object[] getKeys() {
		LinkedHashSet keySet = new LinkedHashSet();
		if (this.name$isPresent) {
			keySet.add("name");
		}
		if (this.labels$isPresent) {
			keySet.add("labels");
		}
		if (this.annotations$isPresent) {
			keySet.add("annotations");
		}
		if (this.hosts$isPresent) {
			keySet.add("hosts");
		}
		if (this.gateways$isPresent) {
			keySet.add("gateways");
		}
		if (this.http$isPresent) {
			keySet.add("http");
		}

		keySet.addAll(super.keySet());
		// toArray fills a String array of exactly the key count.
		return keySet.toArray(new String[keySet.size()]);
	}

	public $value$VirtualServiceConfig(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue self) {
		// The init routine's result is discarded.
		VirtualServiceConfig__init_(strand, self);
	}

}
