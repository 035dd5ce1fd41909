/*
 * Groups small per-user rules around messaging and app lifetime. A static FIFO queue holds
 * MessageBean items for later pickup. A volatile flag lets exitApp make the next checkBackRun skip
 * its background report. Several checks store PreferenceUtil flags so that a dialog, gift request
 * or guide fires at most once. Network effects go through NetworkDataApi with null callbacks, so
 * their results are never observed.
 */
package com.midenix.peanut.util;

import android.support.v4.app.DialogFragment;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyDialogListener;

import java.util.LinkedList;

public class StategyUtils {
    /**
     * Shared by all callers; items leave in the order addInterviewMessage added them.
     */
    private static LinkedList<MessageBean> interviewMessages = new LinkedList<>();


    public static MessageBean pickMessage() {
        MessageBean messageBean = null;
        try {
            // removeFirst throws NoSuchElementException on an empty list; it is caught here, so an
            // empty queue yields null.
            messageBean = interviewMessages.removeFirst();
        } catch (Exception e) {
            e.printStackTrace();
            messageBean = null;
        }
        return messageBean;
    }

    public static void addInterviewMessage(MessageBean messageBean) {
        interviewMessages.addLast(messageBean);
    }

    /**
     * Set by exitApp and cleared by the next checkBackRun, which then skips its report exactly
     * once.
     */
    static volatile boolean exiting = false;

    //来回切换前后台处理,和调用退出接口
    public static void checkBackRun() {
        if (exiting) {
            exiting = false;
        } else {
            // Reports only when the app is in the background or the screen is locked; while
            // exiting is set, this check is not made at all.
            if (SystemUtils.isApplicationBackground(UIUtils.getContext()) || SystemUtils.isScreenLocked(UIUtils.getContext())) {
                NetworkDataApi.backRun(null);
            }
        }
    }

    public static void exitApp() {
        exiting = true;
        NetworkDataApi.exitApp(null);
    }


    public static boolean isStategyB() {
        return false;
    }

    public static boolean poolMan() {
        return ToolsUtil.isMan() && !ToolsUtil.isVip();
    }

    /**
     * 校验是否是缘起的好友
     */
    public static boolean isMeetRelation(String userId) {
        RelationBean relationBean = RelationDao.query(UIUtils.getContext(), userId);
        // True only for a stored relation whose source is 70; an unknown userId yields false.
        if (relationBean != null && relationBean.getSource() == 70) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 亲密度低
     */
    public static boolean checkIntimacy(final BaseActivity activity) {
        if (!ToolsUtil.isMan()) {
            // The key includes the user id, so each account sees the dialog at most once.
            boolean hadShow = PreferenceUtil.getBoolean("intimacy_" + UserPreference.getUserId());
            if (!hadShow && MessageDao.intimacyState()) {
                DialogUtils.showOneChoiceDialogFragment(
                        "由于聊天亲密度不够,你错失了一些异性分享的红包", "达到一定聊天热度,即有机会获赠分享红包。建立热聊关系,更可获赠专属大红包。",
                        "主动回复抢红包",
                        new MyDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(DialogFragment dialog) {
                                IntentUtils.startHome(4, activity);
                            }
                        }, activity.getSupportFragmentManager());
                // Saved right after the dialog is shown, so the next call returns false even if
                // intimacyState is still true.
                PreferenceUtil.saveBoolean("intimacy_" + UserPreference.getUserId(), true);
                return true;
            }
        }
        return false;
    }

    /**
     * 赠送美女红包
     *
     * @param isFreash 是否刚注册
     */
    public static void sendGiftToGirl(final boolean isFreash) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                // Nothing is sent when getSex() returns 0.
                if (MyApplication.getInstance().getUser_2().getSex() != 0) {
                    if (isFreash) {
                        PreferenceUtil.saveLong("regist_time", System.currentTimeMillis());
                        NetworkDataApi.sendGiftToGirl(1, null);
                    } else {
                        long registTime = PreferenceUtil.getLong("regist_time");
                        boolean state = PreferenceUtil.getBoolean("send_girl_flag_" + UserPreference.getUserId());
                        // 60*3*1000 is 180000 ms. With regist_time at T, a call at T+120000 sends
                        // once and sets the flag, while a call at T+200000 sends nothing.
                        // regist_time is stored under a fixed key, but the sent flag is per user
                        // id.
                        if (registTime > 0 && (System.currentTimeMillis() - registTime) <= 60 * 3 * 1000 && !state) {
                            PreferenceUtil.saveBoolean("send_girl_flag_" + UserPreference.getUserId(), true);
                            NetworkDataApi.sendGiftToGirl(0, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 打招呼次数
     */
    public static void incrementeSayhiTimes() {
        if (ToolsUtil.isMan()) {
            PreferenceUtil.increment("sayhi_times", 1);
        }
    }

    /**
     * 是否显示引导
     */
    public static boolean showIntroduce() {
        if (ToolsUtil.isMan()) {
            int times = PreferenceUtil.getInt("sayhi_times");
            boolean showIntroduce = PreferenceUtil.getBoolean("showIntroduce_state");
            // Returns true once the counter reaches 2, for example after the second
            // incrementeSayhiTimes, and then stores a flag whose key does not include the user id.
            if (times >= 2 && !showIntroduce) {
                PreferenceUtil.saveBoolean("showIntroduce_state", true);
                return true;
            }
        }
        return false;
    }
}
