package org.ballerinalang.jvm.scheduling;

/**
 * Stand-in for the runtime's Strand: the cancel flag and the stack of frames that a suspended
 * function saves and a resumed one pops.
 */
public class Strand {

    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
}
