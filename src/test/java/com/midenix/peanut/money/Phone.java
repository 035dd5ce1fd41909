package com.midenix.peanut.money;

import com.midenix.peanut.AppHost;

import java.lang.reflect.Method;

/** What the money tests do on the phone besides AppHost: what a page calls on the app's JS bridge. */
final class Phone {

    private Phone() {
    }

    /** What a page calls on the app's JS bridge: the named method of the object under name. */
    static Object js(Object bridge, String method, Object... args) {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    Object result = m.invoke(bridge, args);
                    AppHost.settle(1000);
                    return result;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no " + method + " on the bridge");
    }
}
