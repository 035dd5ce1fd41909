// Stand-in for the Xiaomi push SDK's connection (obfuscated name "a"): the push connection to a
// host.
package com.xiaomi.smack;

public class a {

    private final String host;

    public a(String host) {
        this.host = host;
    }

    /**
     * The host connected to.
     */
    public String c() {
        return host;
    }
}
