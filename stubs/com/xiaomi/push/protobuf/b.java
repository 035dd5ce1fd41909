// Stand-in for the Xiaomi push SDK's packet messages (obfuscated name "b").
package com.xiaomi.push.protobuf;

public class b {

    /**
     * A packet; it may carry a stats event.
     */
    public static class a {

        private com.xiaomi.push.thrift.b stats;

        /**
         * Whether the packet carries a stats event.
         */
        public boolean j() {
            return stats != null;
        }

        /**
         * The stats event the packet carries.
         */
        public com.xiaomi.push.thrift.b i() {
            return stats;
        }
    }
}
