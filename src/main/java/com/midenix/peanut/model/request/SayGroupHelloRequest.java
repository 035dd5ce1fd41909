/*
 * Wraps one HashMap of Long keys to Integer values; the setter keeps the caller's map itself, not
 * a copy, so later changes to that map show here.
 */
package com.midenix.peanut.model.request;

import java.util.HashMap;

public class SayGroupHelloRequest {
    private HashMap<Long,Integer> receivers;

    public HashMap<Long, Integer> getReceivers() {
        return receivers;
    }

    public void setReceivers(HashMap<Long, Integer> receivers) {
        this.receivers = receivers;
    }
}
