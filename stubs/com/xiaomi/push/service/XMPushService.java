// Stand-in for the Xiaomi push SDK's XMPushService: the push service, which runs its jobs (g) one
// after another on a thread of its own. Nothing starts it here: there is no push server to
// connect to.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XMPushService extends Service {

    private final ExecutorService jobs = Executors.newSingleThreadExecutor();

    /**
     * A job of the service.
     */
    public static abstract class g {

        protected final int type;

        public g(int type) {
            this.type = type;
        }

        /**
         * Does the job.
         */
        public abstract void a();

        /**
         * What the job is, for the log.
         */
        public abstract String b();
    }

    /**
     * Queues the job.
     */
    public void a(final g job) {
        jobs.execute(new Runnable() {
            @Override
            public void run() {
                com.xiaomi.channel.commonutils.logger.b.a(job.b());
                job.a();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        jobs.shutdown();
        super.onDestroy();
    }
}
