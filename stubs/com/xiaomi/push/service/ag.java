// Stand-in for the Xiaomi push SDK's packet dispatch (obfuscated name "ag"): the handlers that the
// push service hands incoming packets to.
package com.xiaomi.push.service;

public class ag {

    /**
     * A handler of incoming packets.
     */
    public static abstract class a {

        public a() {
        }

        public abstract void a(com.xiaomi.push.protobuf.b.a message);
    }
}
