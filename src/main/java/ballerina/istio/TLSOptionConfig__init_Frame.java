package ballerina.istio;

import org.ballerinalang.jvm.values.MapValue;

/**
 * The locals that TLSOptionConfig's init function saves on a strand when it suspends.
 */
public class TLSOptionConfig__init_Frame {
    public Object _1;
    public MapValue $_self;
    public boolean _2;
    public String _4;
    public Object _5;
    public String _6;
    public String _8;
    public int state;
}
