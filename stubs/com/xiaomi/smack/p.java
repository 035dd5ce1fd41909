// Stand-in for the Xiaomi push SDK's connection error (obfuscated name "p"), which may wrap the
// error beneath it.
package com.xiaomi.smack;

public class p extends Exception {

    private final Throwable wrapped;

    public p(String message, Throwable wrapped) {
        super(message);
        this.wrapped = wrapped;
    }

    /**
     * The wrapped error, or null.
     */
    public Throwable a() {
        return wrapped;
    }
}
