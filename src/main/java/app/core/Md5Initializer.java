/*
 * Loads an MD5 `MessageDigest` into `HashState`, and always counts down the ready latch, even when
 * the algorithm is missing and `digest` is left unchanged.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Initializer implements Runnable {
    @Override
    public final void run() {
        try {
            HashState.digest = MessageDigest.getInstance("MD5");
        }
        catch(NoSuchAlgorithmException unused_ex) {
        }
        finally {
            HashState.ready.countDown();
        }
    }
}
