/*
 * Keeps pairing state in static fields shared by all callers and, while at least one Callback is
 * registered, polls the server once a minute and passes each response to every registered
 * Callback. The first registration starts a single Timer whose task calls preConditionV1 until a
 * response reports status 1, and calls getUserStatus on later ticks. Each poll result updates
 * isBaseReady, iconStatus or timesLeft before refresh passes the response on, so isShouldShowDot
 * sees the newest values. Removing the last callback cancels the timer and resets the state, so a
 * later registration starts again from the precondition check.
 */
package com.midenix.peanut.pair.utils;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.pair.response.GetUserListResponse;
import com.midenix.peanut.pair.response.PreConditionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PairUtils {

    /**
     * 是否已通过基础条件
     */
    public static boolean isBaseReady = false;
    /**
     * Holds hasIcon from the last precondition response with status 0; the value -2 makes
     * isShouldShowDot return true before base readiness.
     */
    public static int iconStatus = 0;
    /**
     * Remaining count from the last user-status response; reset to 0 when the last callback
     * unregisters.
     */
    public static int timesLeft = 0;
    /**
     * Not read here; only reset to false when the last callback is removed.
     */
    public static boolean isShowCard = false;
    /**
     * Listeners in registration order; duplicates are allowed, and the list becomes null once the
     * last one leaves.
     */
    private static List<Callback> callbacks;
    private static Timer refreshTimer;

    public interface Callback{
        void onCallback(BaseResponse response);
    }

    public static void registCallback(Callback callback){
        if(callbacks == null){
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
        // Only the first registration creates the timer and later ones just join the list; delay
        // and period are both 60000 ms, so the first poll comes one minute after registering.
        if(refreshTimer == null){
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override public void run() {
                    if(isBaseReady){
                        NetworkDataApi.getUserStatus(new DefaultCallBack(){
                            @Override public boolean onSuccess(String url, Object obj) {
                                if(obj != null && obj instanceof GetUserListResponse){
                                    timesLeft = ((GetUserListResponse) obj).getTimesLeft();
                                    refresh((GetUserListResponse)obj);
                                }
                                return super.onSuccess(url, obj);
                            }
                        });
                    }else{
                        NetworkDataApi.preConditionV1(new DefaultCallBack(){
                            @Override public boolean onSuccess(String url, Object obj) {
                                if(obj != null && obj instanceof PreConditionResponse){
                                    // Status 1 switches polling to getUserStatus from the next
                                    // tick on, status 0 records hasIcon, and other statuses change
                                    // no state but are still broadcast.
                                    if(((PreConditionResponse) obj).getStatus() == 1){
                                        isBaseReady = true;
                                    }else if(((PreConditionResponse) obj).getStatus() == 0){
                                        iconStatus = ((PreConditionResponse) obj).getHasIcon();
                                    }

                                    refresh((PreConditionResponse)obj);
                                }
                                return super.onSuccess(url, obj);
                            }
                        });
                    }

                }
            }, 1000 * 60, 1000 * 60);
        }
    }

    /**
     * Example: not ready with iconStatus -2 gives true whatever timesLeft is; ready with timesLeft
     * 0 gives false.
     */
    public  static boolean isShouldShowDot(){
        boolean result = false;
         if(isBaseReady){
             result = timesLeft > 0;
         }else{
             if(iconStatus == -2){
                 result = true;
             }else{
                 result = timesLeft > 0;
             }
         }

        return result;
    }

    /**
     * ArrayList.remove drops one occurrence, so a callback registered twice must unregister twice
     * before polling stops.
     */
    public static void unRegistCallback(Callback callback){
        if(callbacks != null){
            callbacks.remove(callback);
            if(callbacks.size() == 0){
                if(refreshTimer != null){
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                if(callbacks != null){
                    callbacks.clear();
                    callbacks = null;
                }
                isShowCard = false;
                isBaseReady = false;
                iconStatus = 0;
                timesLeft = 0;
            }
        }


    }

    /**
     * Calls each callback in registration order on the caller's thread; with no callbacks nothing
     * happens.
     */
    public static void refresh(BaseResponse response){
        if(!CollectionUtils.isEmpty(callbacks)){
            for(Callback callback : callbacks){
                callback.onCallback(response);
            }
        }
    }
}
