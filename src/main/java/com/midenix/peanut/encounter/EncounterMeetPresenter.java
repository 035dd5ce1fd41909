/*
 * Fetches an online count and a list of meet candidates through NetworkDataApi, passing itself as
 * the callback so both answers come back in onSuccess, which tells them apart by URL path. The
 * count is stored in Constants and handed to a Timer that shifts it every ten seconds, pushing
 * each value to EncounterMeetActivity; stopOnlineShow ends that loop. A non-empty candidate list
 * is stored in Constants.meetDetails and announced with an application-wide broadcast.
 */
package com.midenix.peanut.encounter;

import android.content.Intent;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.response.OnlineCountResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EncounterMeetPresenter extends Presenter {
    private EncounterMeetActivity activity;
    public final String TAG = getClass().getSimpleName();
    public static final String FLAG = ",,==,,";
    public static final String FROM = "from";
    private Timer timer;
    /**
     * The shown figure; the timer thread changes it and the posted Runnable reads it.
     */
    private int encounterCount;

    public EncounterMeetPresenter(EncounterMeetActivity activity) {
        this.activity = activity;
    }


    public void getOnlineCount(String sex) {
        // An empty sex skips the request, so no count arrives and the timer is never started.
        if (StringUtil.isEmpty(sex)) {
            return;
        }
        LogUtil.e(TAG, sex);

        NetworkDataApi.getInstance();
        NetworkDataApi.getOnlineCount(this, sex);
    }

    public void getMeetFemaleList() {

        NetworkDataApi.getInstance();
        NetworkDataApi.getMeetFemaleList(this);
    }


    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if ("/meet/getOnlineCount.gg".equals(url)) {
            if (response != null && response instanceof OnlineCountResponse) {
                OnlineCountResponse onlineCountResponse = (OnlineCountResponse) response;
                // Counts of zero or below are raised to 1 before scaling, e.g. 0 gives 1 and then
                // 100, while 3 gives 300.
                int tempCount = onlineCountResponse.getOnlineCount() <= 0 ? 1 : onlineCountResponse.getOnlineCount();
                int count = tempCount * 100;
                Constants.onlineCount = count;
                startOnlineCount(count);
            }
        } else if ("/meet/getMeetFemaleList.gg".equals(url)) {
            if (response != null && response instanceof FemaleListResponse) {
                FemaleListResponse femaleListResponse = (FemaleListResponse) response;
                // A missing or empty list leaves the previous Constants.meetDetails in place and
                // sends no broadcast.
                if (femaleListResponse.femaleList != null && femaleListResponse.femaleList.size() > 0) {
                    Constants.meetDetails = femaleListResponse.femaleList;
                    Intent intent = new Intent();
                    intent.setAction("ACTION_PUSH_TO_MAN");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            }
        }
        return super.onSuccess(url, response);
    }

    public void startOnlineCount(int count) {
        // The Timer is reused while it is not null; stopOnlineShow nulls it so the next start
        // builds a new one, because a cancelled Timer cannot schedule again.
        if (timer == null) {
            timer = new Timer();
        }
        encounterCount = count;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long time = (long) (Math.random() * 1000);
                // Each tick moves the figure by 0 to 29, and values above 15 subtract: time 517
                // gives 7, which is added, while 478 gives 28, which is subtracted.
                int int_random = (int) (time % 30);
                if (int_random > 15) {
                    encounterCount -= int_random;
                } else {
                    encounterCount += int_random;
                }

                // Timer tasks run on the Timer's own thread, so the activity update is handed to
                // UIUtils.post.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.setPlayEncounterCount(encounterCount);
                    }
                });

            }
        }, 0, 10000);
    }

    public void stopOnlineShow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
