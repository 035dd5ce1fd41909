// Stand-in for the native request signer yyauth: the signature of a request is the MD5, in
// lowercase hex, of "<sid>_<time>" (UTF-8). It holds no key.
package com.yy.jni;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class yyauth {

    public static String get_yyauth(String sid, String time) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest((sid + "_" + time).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
