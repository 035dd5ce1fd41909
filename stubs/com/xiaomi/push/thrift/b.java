// Stand-in for the Xiaomi push SDK's stats event (obfuscated name "b").
package com.xiaomi.push.thrift;

public class b {

    /**
     * The event's type, one of a's codes.
     */
    public int b_3;

    /**
     * How many times it happened.
     */
    public int c_3;

    private byte code;
    private String host;
    private String message;
    private String client;

    public void a(byte code) {
        this.code = code;
    }

    public void b(String host) {
        this.host = host;
    }

    public void c(String message) {
        this.message = message;
    }

    public void d(String client) {
        this.client = client;
    }

    @Override
    public String toString() {
        return "StatsEvent{type=" + b_3 + ", count=" + c_3 + ", code=" + code + ", host=" + host
                + ", message=" + message + ", client=" + client + "}";
    }
}
