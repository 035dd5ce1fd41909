// Stand-in for the qupai engine's ThreadUtil.
package com.duanqu.qupai.utils;

public class ThreadUtil {

    /**
     * Waits on the object's monitor, which the caller holds. An interrupt ends the wait like a
     * wakeup; callers wait in a loop on their condition.
     */
    public static void wait(Object lock) {
        try {
            lock.wait();
        } catch (InterruptedException e) {
            // treated as a wakeup
        }
    }
}
