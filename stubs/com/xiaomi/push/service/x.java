// Stand-in for the Xiaomi push SDK's client bindings (obfuscated name "x"): the state of a
// client's binding to the push service, and who listens to its changes.
package com.xiaomi.push.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class x {

    /**
     * The states of a binding.
     */
    public enum c {
        unbind,
        binding,
        binded
    }

    /**
     * A client bound to the push service.
     */
    public static class b {

        /**
         * Hears each change of the binding's state, with the reason code of the change.
         */
        public interface a {
            void a(c previousState, c state, int reason);
        }

        /**
         * The client's id, which its stats events carry.
         */
        public String b_3;

        /**
         * A number, as text, which the client's stats events carry as a byte.
         */
        public String h;

        private final List<a> listeners = new CopyOnWriteArrayList<a>();

        /**
         * Stops the listener from hearing changes.
         */
        public void b(a listener) {
            listeners.remove(listener);
        }
    }
}
