package ballerina.istio;

import org.ballerinalang.jvm.values.MapValue;

/**
 * The locals that TLSOptionConfig's init function saves on a strand when it suspends.
 */
public class TLSOptionConfig__init_Frame {
    public Object result;
    public MapValue self;
    public int state;
}
