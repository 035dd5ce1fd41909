// Stand-in for the Xiaomi push SDK's stats event types (obfuscated name "a"): how a binding ended.
package com.xiaomi.push.thrift;

public enum a {
    BIND_SUCCESS(1),
    BIND_TIMEOUT(2),
    BIND_TCP_READ_TIMEOUT(3),
    BIND_TCP_CONNRESET(4),
    BIND_TCP_BROKEN_PIPE(5),
    BIND_TCP_ERR(6),
    BIND_BOSH_ERR(7),
    BIND_BOSH_ITEM_NOT_FOUND(8),
    BIND_XMPP_ERR(9);

    private final int value;

    a(int value) {
        this.value = value;
    }

    /**
     * The code a stats event carries.
     */
    public int a() {
        return value;
    }
}
