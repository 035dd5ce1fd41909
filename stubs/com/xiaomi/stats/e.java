// Stand-in for the Xiaomi push SDK's stats collector (obfuscated name "e"): makes stats events and
// keeps those recorded. There is no stats server to send them to.
package com.xiaomi.stats;

import java.util.ArrayList;
import java.util.List;

public class e {

    /**
     * The last error of the push connection.
     */
    public static class LastError {
        public Exception c;
    }

    private static final e instance = new e();
    private static final LastError lastError = new LastError();

    private final List<com.xiaomi.push.thrift.b> events = new ArrayList<com.xiaomi.push.thrift.b>();

    public static e a() {
        return instance;
    }

    public static LastError b() {
        return lastError;
    }

    /**
     * A new event.
     */
    public com.xiaomi.push.thrift.b e() {
        return new com.xiaomi.push.thrift.b();
    }

    /**
     * Records the event.
     */
    public synchronized void a(com.xiaomi.push.thrift.b event) {
        events.add(event);
        com.xiaomi.channel.commonutils.logger.b.a("stats " + event);
    }
}
