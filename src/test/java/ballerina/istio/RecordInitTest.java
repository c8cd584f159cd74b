/*
 * Calls each record's $init directly on hand-built strands to fix how it uses the strand's frame
 * stack. With a fresh strand, init runs from the start and stores defaults. With resumeIndex 1 and
 * a saved frame, init pops that frame and works on the frame's self instead of the value passed
 * in. A cancelled strand throws before anything is popped, and a frame with an unrecognised state
 * is parked again as a new frame.
 */
package ballerina.istio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.CancellationException;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.Test;

/**
 * A record's init run on a strand, as the runtime calls it.
 */
public class RecordInitTest {

    private static $value$TLSOptionConfig<String, Object> tls() {
        return new $value$TLSOptionConfig<>(new BType("TLSOptionConfig"));
    }

    @Test
    public void tlsInitStoresItsDefaults() {
        $value$TLSOptionConfig<String, Object> tls = tls();
        $value$TLSOptionConfig.$init(new Strand(), tls);

        assertEquals(false, tls.get("httpsRedirect"));
        assertEquals("PASSTHROUGH", tls.get("mode"));
        assertArrayEquals(new Object[] {"httpsRedirect", "mode"}, tls.getKeys());
        assertEquals(2, tls.size());
    }

    @Test
    public void cancelledStrandFailsBeforePoppingAFrame() {
        Strand strand = new Strand();
        // One saved frame in slot 0 with resumeIndex 1 looks like a suspended init waiting to
        // resume.
        strand.frames[0] = new GatewayConfig__init_Frame();
        strand.resumeIndex = 1;
        strand.cancel = true;
        try {
            $value$GatewayConfig.$init(strand, new $value$GatewayConfig<>(new BType("GatewayConfig")));
            fail("a cancelled strand ran the init");
        } catch (CancellationException expected) {
            // resumeIndex is still 1, which shows the frame was left in place when the
            // cancellation was raised.
            assertEquals(1, strand.resumeIndex);
        }
    }

    @Test
    public void savedFrameIsResumedOnItsOwnSelf() {
        $value$TLSOptionConfig<String, Object> saved = tls();
        $value$TLSOptionConfig<String, Object> passed = tls();
        TLSOptionConfig__init_Frame frame = new TLSOptionConfig__init_Frame();
        frame.self = saved;
        Strand strand = new Strand();
        strand.frames[0] = frame;
        strand.resumeIndex = 1;

        $value$TLSOptionConfig.$init(strand, passed);

        assertEquals(0, strand.resumeIndex);
        assertEquals("PASSTHROUGH", saved.get("mode"));
        // The value passed to init stays untouched, because the resumed run writes only to the
        // self saved in the frame.
        assertEquals(null, passed.get("mode"));
    }

    @Test
    public void unknownStateIsParkedAgain() {
        MapValue self = new $value$ServerConfig<>(new BType("ServerConfig"));
        ServerConfig__init_Frame frame = new ServerConfig__init_Frame();
        frame.self = self;
        // 7 is not a state the init handles, so it is expected to suspend again rather than run.
        frame.state = 7;
        Strand strand = new Strand();
        strand.frames[0] = frame;
        strand.resumeIndex = 1;

        // Null is passed because the self comes from the saved frame.
        $value$ServerConfig.$init(strand, null);

        assertEquals(1, strand.resumeIndex);
        ServerConfig__init_Frame parked = (ServerConfig__init_Frame) strand.frames[0];
        // The parked frame is a new object, yet it carries the same state and self, so a later
        // resume continues exactly where this one stopped.
        assertNotSame(frame, parked);
        assertEquals(7, parked.state);
        assertSame(self, parked.self);
    }
}
