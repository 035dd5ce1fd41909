// Stand-in for the Xiaomi push SDK's error codes (obfuscated name "c"): the code of a connection
// error. 105 read timeout, 109 connection reset, 110 broken pipe, 199 other network errors, 0 any
// other error.
package com.xiaomi.smack;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class c {

    public static int a(Throwable t) {
        if (t instanceof p && ((p) t).a() != null) {
            t = ((p) t).a();
        }
        String message = t.getMessage() == null ? "" : t.getMessage();
        if (t instanceof SocketTimeoutException) {
            return 105;
        }
        if (t instanceof SocketException) {
            if (message.contains("Connection reset")) {
                return 109;
            }
            if (message.contains("Broken pipe")) {
                return 110;
            }
        }
        if (t instanceof IOException) {
            return 199;
        }
        return 0;
    }
}
