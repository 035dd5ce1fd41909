package com.dalmerel.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared thread pools: the long pool for slow work (network, files), the short pool for quick
 * jobs such as database reads, named single-thread pools that keep their tasks in order, and the
 * message pool for chat work.
 */
public class ThreadManager {

    private static final String DEFAULT_SINGLE_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";

    private static ThreadPoolProxy longPool;
    private static ThreadPoolProxy shortPool;
    private static ThreadPoolProxy msgPool;
    private static final Map<String, ThreadPoolProxy> singlePools = new HashMap<>();

    public static synchronized ThreadPoolProxy getLongPool() {
        if (longPool == null) {
            longPool = new ThreadPoolProxy("long", 5, 5, 5000L);
        }
        return longPool;
    }

    public static synchronized ThreadPoolProxy getShortPool() {
        if (shortPool == null) {
            shortPool = new ThreadPoolProxy("short", 2, 2, 5000L);
        }
        return shortPool;
    }

    public static synchronized ThreadPoolProxy getMsgPoll() {
        if (msgPool == null) {
            msgPool = new ThreadPoolProxy("msg", 1, 1, 5000L);
        }
        return msgPool;
    }

    public static ThreadPoolProxy getSinglePool() {
        return getSinglePool(DEFAULT_SINGLE_POOL_NAME);
    }

    /**
     * One pool of one thread per name.
     */
    public static synchronized ThreadPoolProxy getSinglePool(String name) {
        ThreadPoolProxy pool = singlePools.get(name);
        if (pool == null) {
            pool = new ThreadPoolProxy(name, 1, 1, 5000L);
            singlePools.put(name, pool);
        }
        return pool;
    }

    public static class ThreadPoolProxy {
        private final ThreadPoolExecutor pool;

        private ThreadPoolProxy(final String name, int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            pool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "pool-" + name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
            // Idle threads end after keepAliveTime, so an unused pool holds no thread.
            pool.allowCoreThreadTimeOut(true);
        }

        public void execute(Runnable runnable) {
            if (runnable != null) {
                pool.execute(runnable);
            }
        }

        /**
         * The pool itself, e.g. for AsyncTask.executeOnExecutor.
         */
        public Executor getPool() {
            return pool;
        }
    }
}
