package ballerina.istio;

import org.ballerinalang.jvm.values.MapValue;

/**
 * The locals that VirtualServiceConfig's init function saves on a strand when it suspends.
 */
public class VirtualServiceConfig__init_Frame {
    public Object result;
    public MapValue self;
    public int state;
}
