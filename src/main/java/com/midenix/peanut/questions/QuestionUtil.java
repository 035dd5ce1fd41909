/*
 * Static helpers that track four discover badge flags kept in Constants, relay shortcut events
 * over a local broadcast, and format count badges on TextViews. The encounter, question and date
 * flags use -1 for not yet known, and the minute poll asks the server about them only while they
 * hold that value. The date ref flag uses 0 for that state instead. startStatisticsDiscover
 * restores the flags from preferences, notifies the shared callback and starts the poll, and the
 * poll calls the callback whenever a flag turns to 1. destoryDiscoverCount stops the poll, saves
 * the flags and resets them, so it pairs with a prior start.
 */
package com.midenix.peanut.questions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.RewardDao;
import com.midenix.peanut.model.response.GetCountdownResponse;
import com.midenix.peanut.model.response.GetNewDateCountResponse;
import com.midenix.peanut.model.response.GetSpareTimeResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

public class QuestionUtil {
    /**
     * Type codes passed to sendOneMsg and carried in its broadcast's "type" extra.
     */
    public static final int SHORTCUT_ENTER_QUESTION = 1;
    public static final int SHORTCUT_ENTER_ENCOUNTER = 2;
    public static final int SHORTCUT_ENTER_LETTER = 3;
    public static final int SHORTCUT_ENTER_DATE = 4;
    public static final int SHORTCUT_START_ACTIVITY_LETTER_REQUEST = 64;
    public static final int SHORTCUT_START_ACTIVITY_ENCOUNTER_REQUEST = 65;


    public static String SHORTCUT_BROADCAST_ACTION = "SHORTCUT_BROADCAST_ACTION";
    public static String DISCOVER_SAVE_TIME = "discover_save_time";
    /**
     * Preference keys under which destoryDiscoverCount saves the badge flags and
     * startStatisticsDiscover reads them back.
     */
    public static String DISCOVER_SAVE_ENCOUNTER = "discover_save_encounter";
    public static String DISCOVER_SAVE_QUESTION = "discover_save_question";
    public static String DISCOVER_SAVE_DATE = "discover_save_date";
    public static String DISCOVER_SAVE_DATE_REF = "discover_save_date_ref";
    public static String DISCOVER_SAVE_OVER = "discover_save_over";

    public static boolean over = false;
    /**
     * Counters that sendOneMsg bumps for each shortcut type, except the letter count, which is
     * overwritten with the parsed value.
     */
    public static int Encounter_Count = 0;
    public static int Date_Count = 0;
    public static int Question_Count = 0;
    public static int Letter_Count = 0;


    /**
     * The poll timer made by startStatisticsDiscover and cancelled by destoryDiscoverCount.
     */
    private static Timer timer;
    /**
     * The listener stored by startStatisticsDiscover; it stays null until then, which is why every
     * call site checks it.
     */
    static Callback callback;


    public static interface Callback{
        void onCall();
    }

    public static class DiscoverPresenter extends Presenter {
    }

    /**
     * Listens for the same action string that sendOneMsg sends, through LocalBroadcastManager, so
     * only in-process broadcasts arrive. Pair it with unRegisterBroadcast using the same receiver.
     */
    public static void registerBroadcast(Context context, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_QUESTION_RECEIVE");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    public static void startStatisticsDiscover(Callback call){
        callback = call;

        // A missing key yields -1, which marks the flag for polling. A saved 0 or 1 is never asked
        // about again in this session.
        Constants.ENCOUNTER_DOT_COUNT = SharePreferenceUtil.getNum(DISCOVER_SAVE_ENCOUNTER, -1);
        Constants.QUESTION_DOT_COUNT = SharePreferenceUtil.getNum(DISCOVER_SAVE_QUESTION,-1);
        Constants.DATE_DOT_COUNT = SharePreferenceUtil.getNum(DISCOVER_SAVE_DATE,-1);
        Constants.DATE_DOT_COUNT_REF = SharePreferenceUtil.getNum(DISCOVER_SAVE_DATE_REF, 0);
        // Runs once, synchronously, with the restored values before any network result arrives.
        call.onCall();


        // Polls the server every minute for the discover dot states
        timer = new Timer();
        // The first run comes after one minute and then repeats every minute, on the Timer's own
        // background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Asked only while the flag is unknown and ToolsUtil.isMan() holds. A negative
                // specialTime turns the flag on; any other value leaves it at -1, so it is asked
                // again next minute.
                if (Constants.QUESTION_DOT_COUNT == -1
                        && ToolsUtil.isMan()){
                    NetworkDataApi.getInstance().loadSpecialTime(new DefaultCallBack(){
                        @Override
                        public boolean onSuccess(String path, Object object) {
                            // The body runs only when the base handler returns false for this path
                            // and type, and the method returns the base handler's result either
                            // way.
                            if (!super.onSuccess(path, object)
                                    && path.equals("/plugin/groupMsg/specialTime.gg")
                                    && object instanceof SpecialTimeResponse ){
                                SpecialTimeResponse response = (SpecialTimeResponse) object;
                                if (response != null && response.specialTime < 0){
                                    Constants.QUESTION_DOT_COUNT = 1;
                                    if (callback != null){
                                        callback.onCall();
                                    }
                                }
                            }
                            return super.onSuccess(path, object);
                        }
                    });
                }
                if (Constants.ENCOUNTER_DOT_COUNT == -1 && ToolsUtil.isMan()){
                    NetworkDataApi.getSpareTime(new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String path, Object object) {
                            if (!super.onSuccess(path, object)
                                    && path.equals("/meet/getSpareTime.gg")
                                    && object instanceof GetSpareTimeResponse){
                                GetSpareTimeResponse response = (GetSpareTimeResponse) object;
                                // Both conditions must hold. For example, showType 1 with
                                // spareTime -5 turns the flag on, while spareTime 0 leaves it at
                                // -1 for the next poll.
                                if (response.getShowType() == 1 && response.getSpareTime() < 0){
                                    Constants.ENCOUNTER_DOT_COUNT = 1 ;
                                    if (callback != null)
                                        callback.onCall();
                                }

                            }
                            return super.onSuccess(path, object);
                        }
                    });
                }
                if (Constants.DATE_DOT_COUNT == -1 && ToolsUtil.isMan()){
                    NetworkDataApi.getCountdown(new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String path, Object object) {
                            if (!super.onSuccess(path, object)
                                    && path.equals("/plugin/beautifulDate/getCountdown.gg")
                                    && object instanceof GetCountdownResponse) {
                                GetCountdownResponse response = (GetCountdownResponse) object;
                                // Unlike the spare time check, a countdown of exactly 0 already
                                // counts, as long as isfree is 1.
                                if (response.getIsfree() == 1 && response.getCountdown() <= 0){
                                    Constants.DATE_DOT_COUNT = 1;
                                    if (callback != null)
                                        callback.onCall();
                                }
                            }
                            return super.onSuccess(path, object);
                        }
                    });
                }

                // Not gated by isMan. It sends the time stored under the user id followed by
                // "LAST_GET_DATE_TIME" and polls until the flag becomes 1.
                if (Constants.DATE_DOT_COUNT_REF == 0){
                    NetworkDataApi.getNewDateCount(SharePreferenceUtil.getLong(MyApplication.getInstance().getUserView().getUserId() + "LAST_GET_DATE_TIME"), new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String path, Object object) {
                            if (!super.onSuccess(path, object)
                                    && path.equals("/plugin/beautifulDate/getNewDateCount.gg") && object instanceof GetNewDateCountResponse){
                                GetNewDateCountResponse response = (GetNewDateCountResponse) object;
                                // At least three new dates are needed. For example, a count of 2
                                // leaves the flag at 0, and it is asked again next minute.
                                if (response.getNewCount() >= 3) {
                                    Constants.DATE_DOT_COUNT_REF = 1;
                                    if (callback != null) {
                                        callback.onCall();
                                    }
                                }
                            }
                            return super.onSuccess(path, object);
                        }
                    });
                }

            }
        }, 60000,60000);

    }

    private static CountDownTimer countDownTimer;
    /**
     * Saves each flag before resetting it to its unknown value, -1 or 0 for the date ref, so the
     * next startStatisticsDiscover restores what was shown.
     */
    public static void destoryDiscoverCount(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (timer != null){
            timer.cancel();
        }
        SharePreferenceUtil.saveNum(DISCOVER_SAVE_ENCOUNTER, Constants.ENCOUNTER_DOT_COUNT);
        Constants.ENCOUNTER_DOT_COUNT = -1;

        SharePreferenceUtil.saveNum(DISCOVER_SAVE_QUESTION, Constants.QUESTION_DOT_COUNT);
        Constants.QUESTION_DOT_COUNT = -1;

        SharePreferenceUtil.saveNum(DISCOVER_SAVE_DATE, Constants.DATE_DOT_COUNT);
        Constants.DATE_DOT_COUNT = -1;

        SharePreferenceUtil.saveNum(DISCOVER_SAVE_DATE_REF , Constants.DATE_DOT_COUNT_REF);
        Constants.DATE_DOT_COUNT_REF = 0;

    }


    public static void showTodayMeetCount(int count){
        // A count of 0 lights the encounter dot, and any other value clears it to 0. Because 0 is
        // not -1, the poll stops asking about encounters once this has run.
        if (count == 0){
            Constants.ENCOUNTER_DOT_SKHOW = true;
            Constants.ENCOUNTER_DOT_COUNT = 1;
        } else {
            Constants.ENCOUNTER_DOT_SKHOW = false;
            Constants.ENCOUNTER_DOT_COUNT = 0;
        }
        if (callback != null){
            callback.onCall();
        }
    }

    /**
     * Counts the flags above 0, giving 0 to 4. For example, encounter 1, question -1, date 1 and
     * ref 0 give 2, since -1 and 0 both count as off.
     */
    public static int statisticsSendCount(){
        int allCount = 0;
        allCount = Constants.ENCOUNTER_DOT_COUNT > 0 ? allCount + 1 : allCount;
        allCount = Constants.QUESTION_DOT_COUNT > 0 ? allCount + 1 : allCount;
        allCount = Constants.DATE_DOT_COUNT > 0 ? allCount + 1 : allCount;
        allCount = Constants.DATE_DOT_COUNT_REF > 0 ? allCount + 1 : allCount;

        return allCount;
    }


    public static void unRegisterBroadcast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }


    public static void sendOneMsg(int type, String value) {
        // Returns without counting or broadcasting when ToolsUtil.isAorB() holds.
        if (ToolsUtil.isAorB())
            return;
        if (type == SHORTCUT_ENTER_QUESTION){
            Encounter_Count ++;
        } else if ( type == SHORTCUT_ENTER_ENCOUNTER){
            Question_Count ++;
        } else if (type == SHORTCUT_ENTER_LETTER) {
            // Integer.valueOf throws NumberFormatException if value is null or not a whole number,
            // and then no broadcast is sent.
            Letter_Count = Integer.valueOf(value);
        } else if (type == SHORTCUT_ENTER_DATE){
            Date_Count ++;
        }
        // Unknown types change no counter but are still broadcast. Receivers read the value from
        // "ext" and the type from "type".
        Intent intent = new Intent();
        intent.setAction("ACTION_QUESTION_RECEIVE");
        intent.putExtra("ext", value);
        intent.putExtra("type",type);
        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
    }

    public static void setTextCount(TextView dot ,int count) {
        // Only the unread_pair_noti badge adds the application's free time to the count. For
        // example, 40 plus 70 gives 110, which shows as "99+".
        if (dot.getId() == R.id.unread_pair_noti) {
            count += MyApplication.getInstance().getFreeTime();
        }

        if (count > 0) {
            dot.setVisibility(View.VISIBLE);
            if (count > 99) {
                dot.setText("99+");
            } else {
                dot.setText(String.valueOf(count));
            }
        } else {
            // INVISIBLE hides the badge but keeps its space in the layout.
            dot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置数量
     * @param context
     * @param dot
     * @param count
     */
    public static void setTextCount(Context context,TextView dot ,int count) {
        // Same as the two-argument form, except the unread_pair_noti badge also adds the number of
        // rewards whose read state is "0", narrowed to int.
        if (dot.getId() == R.id.unread_pair_noti) {
            count += MyApplication.getInstance().getFreeTime();
            count += (int) RewardDao.findAllRewardCountByReadState(context, "0");
        }

        if (count > 0) {
            dot.setVisibility(View.VISIBLE);
            if (count > 99) {
                dot.setText("99+");
            } else {
                dot.setText(String.valueOf(count));
            }
        } else {
            dot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Has no id-based extras and caps at "99" with no plus sign, so 150 shows "99".
     */
    public static void setTextCount1(TextView dot ,int count) {
        if (count > 0) {
            dot.setVisibility(View.VISIBLE);
            if (count > 99) {
                dot.setText("99");
            } else {
                dot.setText(String.valueOf(count));
            }
        } else {
            dot.setVisibility(View.INVISIBLE);
        }
    }

}
