/*
 * Decides whether to show a blocking prompt at fixed points such as login, search or sending a
 * message. Each public intercept method calls interceptAtPoint with a point number and an
 * interval. interceptAtPoint reads the cached config from InterceptConfigModel, picks one entry
 * with resolveConfig and shows a single-button dialog through processIntercept. Confirming the
 * dialog opens the screen chosen by switchByType. The shared processing flag keeps a second dialog
 * from opening while one is up.
 */
package com.midenix.peanut.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.response.InterceptConf;
import com.midenix.peanut.model.response.InterceptConfResponse;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.viewModel.InterceptConfigModel;

import java.util.List;

public class MissInterceptUtil {

    /**
     * Set when a dialog is requested and cleared only by that dialog's confirm or cancel callback.
     * It is volatile so every thread reads the latest value.
     */
    static volatile boolean processing = false;

    /**
     * Among the configs whose point matches, keeps the one with the lowest priority value, and on
     * a tie the earlier one stays: priorities 3, 1, 1 pick the first 1. Returns null if the
     * response, its list or any match is missing.
     */
    public static InterceptConf resolveConfig(InterceptConfResponse response, int point) {
        InterceptConf interceptConf = null;
        if (response != null && response.getConfigs() != null) {
            List<InterceptConf> interceptConfs = response.getConfigs();
            for (InterceptConf config : interceptConfs) {
                if (config.getPoint() == point) {
                    if (interceptConf == null) {
                        interceptConf = config;
                    } else {
                        if (interceptConf.getPriority() > config.getPriority()) {
                            interceptConf = config;
                        }
                    }
                }
            }
        }
        return interceptConf;
    }

    public static void processIntercept(final InterceptConf conf, FragmentManager manager) {
        if (processing) return;
        processing = true;
        DialogUtils.showSingleButtonFragment(conf.getContent(),
                conf.getButton(), new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        // Cleared before navigating so this finished dialog does not block the
                        // next intercept.
                        processing = false;
                        dialogFragment.dismiss();
                        // The dialog fragment itself is the source of the navigation.
                        switchByType(dialogFragment, conf.getType());
                    }

                    @Override
                    public void onCancel() {
                        processing = false;
                    }
                }, manager);
    }

    public static void switchByType(Fragment fg, int type) {
        // Types 3 and 10 open the same voice editor, and types 7, 8 and 9 all open profile
        // editing. Any other type does nothing after the dialog closes.
        switch (type) {
            case 1://上传用户头像
                IntentUtils.toUploadUserIcon(fg, -1);
                break;
            case 2://上传日记
                IntentUtils.toUploadPhoto(fg);
                break;
            case 3://录制真声
                IntentUtils.toEditVoice(fg);
                break;
            case 10://录制语音介绍
                IntentUtils.toEditVoice(fg);
                break;
            case 4://录制视频
                IntentUtils.toRecordVideo(fg);
                break;
            case 5://微信认证
                IntentUtils.weChatCertification(fg,null);
                break;
            case 6://身份认证
                IntentUtils.toVeritifyId(fg);
                break;
            case 7://编辑用户资料
                IntentUtils.toEditInfo(fg);
                break;
            case 8://编辑用户资料
                IntentUtils.toEditInfo(fg);
                break;
            case 9://编辑用户资料
                IntentUtils.toEditInfo(fg);
                break;
            default:
                break;
        }
    }


    public static boolean interceptSearch(FragmentManager manager) {
        // Point 6 with interval 3, so through interceptAtPoint's counter the dialog shows on every
        // third call after the first.
        return interceptAtPoint(manager, 6, 3);
    }

    public static boolean interceptAfterLogin(FragmentManager manager) {
        boolean interctped = false;
        com.dalmerel.common.utils.LogUtil.i("MissInterceptUtil", "触发登录拦截");
        // Gated by TimeUtil.anotherDay on a fixed key, so the login point is checked only when
        // that call reports a new day.
        if (TimeUtil.anotherDay("POINT_LOGIN_DAY_SWITCHER")) {
            com.dalmerel.common.utils.LogUtil.i("MissInterceptUtil", "触发登录拦截 非当天，拦截！");
            interctped = interceptAtPoint(manager, 1, 0);
        }
        return interctped;
    }

    public static boolean interceptInMan(FragmentManager manager) {
        return interceptAtPoint(manager, 2, 12);
    }

    public static boolean interceptInvitMan(FragmentManager manager) {
        return interceptAtPoint(manager, 3, 0);
    }

    public static boolean interceptOnPraise(FragmentManager manager) {
        return interceptAtPoint(manager, 4, 5);
    }

    public static boolean interceptOnSendMessage(FragmentManager manager) {
        return interceptAtPoint(manager, 5, 0);
    }

    /**
     * Returns true whenever it asked processIntercept for a dialog, even if that call returned
     * early because another dialog was up. Users with sex 0 are never intercepted. Any exception,
     * such as a null user, yields false.
     */
    private static boolean interceptAtPoint(FragmentManager manager, int point, int priorInterval) {
        boolean reult = false;
        try {
            User user = MyApplication.getInstance().getUser_2();
            if (user.getSex() == 0) {
                return reult;
            }
            InterceptConf conf = MissInterceptUtil.resolveConfig(InterceptConfigModel.getConfig(), point);
            if (conf != null) {
                com.dalmerel.common.utils.LogUtil.i("MissInterceptUtil", "  处理拦截 point:" + point);
                if (priorInterval <= 0) {
                    processIntercept(conf, manager);
                    reult = true;
                } else {
                    // The counter is stored per user and per point and is read before the
                    // increment. With interval 3 the reads run 0, 1, 2, 3, 4 and so on, so the
                    // dialog shows on the 4th, 7th and 10th calls; a read of zero never qualifies.
                    int interceptTime = com.dalmerel.common.utils.PreferenceUtil.getInt(user.getUserId(), "intercept_miss" + point);
                    com.dalmerel.common.utils.PreferenceUtil.increment(user.getUserId(), "intercept_miss" + point, 1);
                    if (interceptTime > 0 && interceptTime % priorInterval == 0) {
                        processIntercept(conf, manager);
                        reult = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reult;
    }
}
