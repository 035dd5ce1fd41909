package com.dalmerel.utils;

import com.dalmerel.ui.app.LibraryApplication;
import com.yy.analytics.UmsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends analytics events through UmsAgent.
 */
public class Agent {

    /**
     * Sends event with its parameters given as key, value, key, value...; a last key without a
     * value is dropped.
     */
    public static void eventParams(String event, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        UmsAgent.onEvent(LibraryApplication.getInstance(), event, params);
    }
}
