/*
 * Holds TLS option settings as a map whose known keys live in Java fields: httpsRedirect and mode
 * always count as present, while serverCertificate, privateKey, caCertificates and subjectAltNames
 * each carry a presence flag that putValue sets. Any other key is handed to the inherited map
 * storage. The init routine, run on a strand, stores false for httpsRedirect and PASSTHROUGH for
 * mode, after passing mode through a cast to a finite type of three allowed strings. Every read
 * method consults the same flags, so keys, entries, values and size stay consistent.
 */
package ballerina.istio;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$TLSOptionConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    boolean httpsRedirect;
    /**
     * Typed Object, and putValue stores any value here without a cast, unlike the other fields.
     */
    Object mode;
    String serverCertificate;

    /**
     * Each flag starts false and is set only by putValue, even when the stored value is null;
     * nothing resets it.
     */
    boolean serverCertificate$isPresent = false;
    String privateKey;
    boolean privateKey$isPresent = false;
    String caCertificates;
    boolean caCertificates$isPresent = false;
    ArrayValue subjectAltNames;
    boolean subjectAltNames$isPresent = false;


    public static Object TLSOptionConfig__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
		Object result = null;
		int state = 0;
		// Restore the saved locals when resuming a suspended strand.
		if (strand.resumeIndex > 0) {
			TLSOptionConfig__init_Frame frame = (TLSOptionConfig__init_Frame) strand.frames[--strand.resumeIndex];
			result = frame.result;
			self = frame.self;
			state = frame.state;
		}
		switch (state) {
			case 0:
				{
					// Writes the default false through the map store on self, since this routine
					// is static and has no fields of its own to assign.
					MapUtils.handleMapStore(self, "httpsRedirect", false);
					String defaultMode = "PASSTHROUGH";
					// The value space lists the three strings mode may take; the default
					// PASSTHROUGH is passed through checkCast against a finite type built from
					// this space before being stored.
					Set valueSpace = new LinkedHashSet<>();
					valueSpace.add("PASSTHROUGH");
					valueSpace.add("SIMPLE");
					valueSpace.add("MUTUAL");
					MapUtils.handleMapStore(self, "mode",
							TypeChecker.checkCast(defaultMode, new BFiniteType("TLSOptionMode", valueSpace, 6)));
					result = null;
				}
			// Case 0 falls through to case 1's break, so the defaults run once and the saving
			// default branch is reached only for a state outside 0 to 3.
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			default:
				{
					// Save the locals so the strand can resume here later.
					TLSOptionConfig__init_Frame frame = new TLSOptionConfig__init_Frame();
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
		String fieldName = (String) key;

		switch (fieldName) {
			case "httpsRedirect":
				// The boolean field is autoboxed to a Boolean on return.
				return this.httpsRedirect;
			case "mode":
				return this.mode;
			case "serverCertificate":

				// An absent optional field reads as null, the same result as a present field
				// holding null.
				if (!this.serverCertificate$isPresent) {
					return null;
				}

				return this.serverCertificate;
			case "privateKey":

				if (!this.privateKey$isPresent) {
					return null;
				}

				return this.privateKey;
			case "caCertificates":
				if (!this.caCertificates$isPresent) {
					return null;
				}

				return this.caCertificates;
			case "subjectAltNames":
				if (!this.subjectAltNames$isPresent) {
					return null;
				}

				return this.subjectAltNames;
			default:
		
				return super.get(key);
		}
	}

	protected Object putValue(Object key, Object value) {
		String fieldName = (String) key;

		Object oldValue;
		switch (fieldName) {
			case "httpsRedirect":

				oldValue = this.httpsRedirect;
				// Casting then unboxing means a null value here throws NullPointerException, and a
				// non-Boolean throws ClassCastException.
				this.httpsRedirect = (Boolean) value;

				return oldValue;
			case "mode":

				oldValue = this.mode;
				this.mode = value;

				return oldValue;
			case "serverCertificate":

				oldValue = this.serverCertificate;
				this.serverCertificate = (String) value;
				this.serverCertificate$isPresent = true;

				return oldValue;
			case "privateKey":

				oldValue = this.privateKey;
				this.privateKey = (String) value;
				this.privateKey$isPresent = true;

				return oldValue;
			case "caCertificates":

				oldValue = this.caCertificates;
				this.caCertificates = (String) value;
				this.caCertificates$isPresent = true;

				return oldValue;
			case "subjectAltNames":

				oldValue = this.subjectAltNames;
				this.subjectAltNames = (ArrayValue) value;
				this.subjectAltNames$isPresent = true;

				return oldValue;
			default:
				return super.putValue(key, value);
		}
	}

	public Set entrySet() {
		LinkedHashSet entrySet = new LinkedHashSet();
		// Boolean.valueOf boxes the primitive so it can sit in the entry; the two fixed fields
		// come first, then the present optional ones, then the inherited entries, in insertion
		// order.
		entrySet.add(new AbstractMap.SimpleEntry<>("httpsRedirect", Boolean.valueOf(this.httpsRedirect)));
		entrySet.add(new AbstractMap.SimpleEntry<>("mode", this.mode));
		if (this.serverCertificate$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("serverCertificate", this.serverCertificate));
		}
		if (this.privateKey$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("privateKey", this.privateKey));
		}
		if (this.caCertificates$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("caCertificates", this.caCertificates));
		}
		if (this.subjectAltNames$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry<>("subjectAltNames", this.subjectAltNames));
		}

		entrySet.addAll(super.entrySet());
		return entrySet;
	}

	public boolean containsKey(Object key) {
		String fieldName = (String) key;

		boolean contained;
		switch (fieldName) {
			case "httpsRedirect":
				contained = true;
				break;
			case "mode":
				contained = true;
				break;
			case "serverCertificate":
				contained = this.serverCertificate$isPresent;
				break;
			case "privateKey":
				contained = this.privateKey$isPresent;
				break;
			case "caCertificates":
				contained = this.caCertificates$isPresent;
				break;
			case "subjectAltNames":
				contained = this.subjectAltNames$isPresent;
				break;
			default:
				contained = super.containsKey(key);
		}

		return contained;
	}

	public Collection values() {
		ArrayList values = new ArrayList();
		values.add(Boolean.valueOf(this.httpsRedirect));
		values.add(this.mode);
		if (this.serverCertificate$isPresent) {
			values.add(this.serverCertificate);
		}
		if (this.privateKey$isPresent) {
			values.add(this.privateKey);
		}
		if (this.caCertificates$isPresent) {
			values.add(this.caCertificates);
		}
		if (this.subjectAltNames$isPresent) {
			values.add(this.subjectAltNames);
		}

		values.addAll(super.values());
		return values;
	}

	public int size() {
		int size = super.size();
		
		if (this.serverCertificate$isPresent) {
			++size;
		}
		if (this.privateKey$isPresent) {
			++size;
		}
		if (this.caCertificates$isPresent) {
			++size;
		}
		if (this.subjectAltNames$isPresent) {
			++size;
		}

		// Adds 2 for httpsRedirect and mode; for example, with only privateKey set and nothing
		// inherited the result is 3.
		size += 2;
		return size;
	}

	public void clear() {
		// Always throws, so presence flags can never go back to false.
		throw new UnsupportedOperationException();
	}

	public Object remove(Object key) {
		throw new UnsupportedOperationException();
	}

	public Object[] getKeys() {
		LinkedHashSet keySet = new LinkedHashSet();
		keySet.add("httpsRedirect");
		keySet.add("mode");
		if (this.serverCertificate$isPresent) {
			keySet.add("serverCertificate");
		}
		if (this.privateKey$isPresent) {
			keySet.add("privateKey");
		}
		if (this.caCertificates$isPresent) {
			keySet.add("caCertificates");
		}
		if (this.subjectAltNames$isPresent) {
			keySet.add("subjectAltNames");
		}

		keySet.addAll(super.keySet());
		// Returns a String array sized to the deduplicated key set.
		return keySet.toArray(new String[keySet.size()]);
	}

	public $value$TLSOptionConfig(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue self) {
		// Runs the defaults; the result is discarded.
		TLSOptionConfig__init_(strand, self);
	}
}
