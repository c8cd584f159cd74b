package org.ballerinalang.jvm;

import java.util.concurrent.CancellationException;

/**
 * Stand-in for the runtime's BallerinaErrors: the errors that its functions raise.
 */
public class BallerinaErrors {

    public static RuntimeException createCancelledFutureError() {
        return new CancellationException("the future was cancelled");
    }
}
