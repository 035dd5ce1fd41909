/*
 * Runs registered periodic callbacks from a chain of alarms. addRequest stores a request by tag
 * and schedules an alarm that starts CoreService with ACTION_HEARTBEAT, which calls onExecut. Each
 * run, on a single background pool, schedules the next alarm and fires every request whose
 * interval has elapsed. The chain therefore continues only while at least one request is
 * registered. Removing the last request does not cancel the pending alarm; the next run just finds
 * no requests and stops rescheduling.
 */
package com.dalmerel.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalmerel.common.utils.AlarmUtils;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.HeartbeatRequst;
import com.dalmerel.services.CoreService;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HeartbeatManager {
    public static final int REQUESTCODE_ALARM_HEARTBEAT = 1112;

    private static HeartbeatManager instance = new HeartbeatManager();
    /**
     * Alarm tick period of 10 seconds, so request intervals are in effect rounded up to whole
     * ticks.
     */
    private static long heartbeatIntervalMillis = 10 * 1000;

    public static HeartbeatManager getInstance() {
        return instance;
    }

    /**
     * A ConcurrentHashMap lets callers add or remove entries while the background loop iterates,
     * without ConcurrentModificationException; it rejects null tags with NullPointerException.
     */
    private Map<String, HeartbeatRequst> requests = new ConcurrentHashMap<>();
    private HeartbeatManager() {
    }

    /**
     * Returns the live map itself.
     */
    public Map<String, HeartbeatRequst> getRequests() {
        return requests;
    }

    public void addRequest(HeartbeatRequst requst) {
        if(requst != null){
            HeartbeatRequst old = requests.get(requst.tag);
            LogUtil.i("HeartbeatManager", "add requet old>> " + old);
            // A request whose tag is already present is ignored, keeping the first request's
            // interval and timing.
            if(old == null){
                // The interval starts counting at registration, so the first callback comes one
                // interval later, not on the next tick.
                requst.lastTriggerAt = System.currentTimeMillis();
                requests.put(requst.tag, requst);
                scheduleAlarm();
            }
        }
    }

    public void removeRequest(HeartbeatRequst requst) {
        if(requst != null) {
            removeRequest(requst.tag);
        }
    }

    public void removeRequest(String tag) {
        try {
            // A null tag throws in ConcurrentHashMap; the catch turns that into a logged no-op.
            requests.remove(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static volatile boolean enabled = false;
    private synchronized void scheduleAlarm() {
        Context context = UIUtils.getContext();
        Intent intent = new Intent(context, CoreService.class);
        intent.setAction(CoreService.ACTION_HEARTBEAT);
        // The same request code and intent yield the same PendingIntent each time, and
        // FLAG_UPDATE_CURRENT updates it rather than creating another.
        PendingIntent pi = PendingIntent.getService(context, REQUESTCODE_ALARM_HEARTBEAT, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmUtils.setAlarm(context, System.currentTimeMillis() + heartbeatIntervalMillis, pi);
    }

    public void onExecut(){
        ThreadManager.getSinglePool("services").execute(new Runnable() {
            @Override
            public void run() {
                // Reschedules only while requests exist; with none left, the chain ends until
                // addRequest starts it again.
                if(CollectionUtils.hasData(requests)){
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduleAlarm();
                        }
                    });

                    try {
                        Set<Map.Entry<String, HeartbeatRequst>> set = requests.entrySet();
                        for(Iterator it = set.iterator(); it.hasNext();) {
                            Map.Entry<String, HeartbeatRequst> entry = (Map.Entry<String, HeartbeatRequst>)it.next();
                            HeartbeatRequst requst = entry.getValue();
                            long now = System.currentTimeMillis();
                            long timeSpan = now - requst.lastTriggerAt;
                            // Fires when the elapsed time is at least the interval minus 500 ms,
                            // so a slightly early tick still counts; with interval 30000 and 29600
                            // ms elapsed, 29500 > 29600 is false, so it fires.
                            if(!((requst.intervalMillis - 500) > timeSpan)){
                                // The timestamp is reset before the callback; an exception from a
                                // callback jumps to the catch and skips the remaining requests for
                                // this run.
                                requst.lastTriggerAt = now;
                                requst.onHeartBack(requst.tag);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
