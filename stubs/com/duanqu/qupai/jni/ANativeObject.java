// Stand-in for the qupai engine's ANativeObject: the base of Java objects backed by a native
// object, whose handle the native side sets when it creates the object and clears when it frees it.
package com.duanqu.qupai.jni;

public abstract class ANativeObject {

    @CalledByNative
    private long _NativeHandle;

    /** true while a native object backs this one */
    protected boolean initCheck() {
        return _NativeHandle != 0;
    }
}
