// Stand-in for the qupai engine's ApplicationGlue, which hands the application to the engine's
// native libraries. The stand-in has no native layer, so there is nothing to hand it to.
package com.duanqu.qupai.jni;

import android.content.Context;

public class ApplicationGlue {

    public static void initialize(Context context) {
    }
}
