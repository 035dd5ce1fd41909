/*
 * Holds app-wide constants and some mutable static settings. getQuPaiAppKey and getQuPaiAppSecret
 * pick a credential pair from the package name of the running app, read through
 * UIUtils.getContext(). The other fields are string tags and file names for interactive video
 * records, a watermark asset path, a domain, and public static ints that any code can change for
 * the whole process.
 */
package com.duanqu.qupaicustomuidemo.utils;

import com.dalmerel.common.utils.UIUtils;

import java.util.UUID;

public class Constant {

    //应用唯一标识
    public static final String APP_KEY_PAITUO = "YOUR_APP_KEY_PAITUO";
    public static final String APP_KEY_PAITUO1 = "YOUR_APP_KEY_PAITUO1";
    public static final String APP_KEY_PAITUO2 = "YOUR_APP_KEY_PAITUO2";
    public static final String APP_KEY_PAITUO3 = "YOUR_APP_KEY_PAITUO3";
    public static final String APP_KEY_PAITUO4 = "YOUR_APP_KEY_PAITUO4";
    public static final String APP_KEY_PAITUO5 = "YOUR_APP_KEY_PAITUO5";
    public static final String APP_KEY_PAITUO6 = "YOUR_APP_KEY_PAITUO6";
    public static final String APP_KEY_DSJY = "YOUR_APP_KEY_DSJY";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_KEY_MY = "YOUR_APP_KEY_MY";
    public static final String APP_KEY_JP = "YOUR_APP_KEY_JP";
    public static final String APP_SECRET_PAITUO = "YOUR_APP_SECRET_PAITUO";
    public static final String APP_SECRET_PAITUO1 = "YOUR_APP_SECRET_PAITUO1";
    public static final String APP_SECRET_PAITUO2 = "YOUR_APP_SECRET_PAITUO2";
    public static final String APP_SECRET_PAITUO3 = "YOUR_APP_SECRET_PAITUO3";
    public static final String APP_SECRET_PAITUO4 = "YOUR_APP_SECRET_PAITUO4";
    public static final String APP_SECRET_PAITUO5 = "YOUR_APP_SECRET_PAITUO5";
    public static final String APP_SECRET_PAITUO6 = "YOUR_APP_SECRET_PAITUO6";
    public static final String APP_SECRET_DSJY = "YOUR_APP_SECRET_DSJY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String APP_SECRET_MY = "YOUR_APP_SECRET_MY";
    public static final String APP_SECRET_JP = "YOUR_APP_SECRET_JP";

    /**
     * Null until some code assigns it. Being static, it holds one value per process.
     */
    public static String accessToken;//后台返回的access_token


    /**
     * Compares the package name against fixed names in a chained ternary, and the first match
     * wins. A package that matches none falls through to APP_KEY_JP, the same key one listed
     * package also gets. Adding a package means adding it here and in getQuPaiAppSecret at the
     * same position.
     */
    public static String getQuPaiAppKey() {
        String packageName = UIUtils.getContext().getPackageName();
        return "com.calraro.lasq".equals(packageName) ? APP_KEY : "com.midenix.peanut".equals(packageName) ? APP_KEY_JP :
                "com.sytavik.apollo".equals(packageName) ?  APP_KEY_PAITUO : "com.garrolia.ptctrl".equals(packageName) ?  APP_KEY_PAITUO1 :
                        "com.garrolia.ptmw".equals(packageName) ?  APP_KEY_PAITUO2 : "com.sytavik.apollo.paituo3".equals(packageName) ?  APP_KEY_PAITUO3 :
                                "com.sytavik.apollo.paituo4".equals(packageName) ?  APP_KEY_PAITUO4 : "com.sytavik.apollo.paituo5".equals(packageName) ?  APP_KEY_PAITUO5 : "com.albetec.dsjy".equals(packageName) ?  APP_KEY_DSJY : "com.calraro.jrtt".equals(packageName) ?  APP_KEY_PAITUO6 : "com.calraro.miaoyuan".equals(packageName) ?  APP_KEY_MY : APP_KEY_JP;
    }

    /**
     * Mirrors getQuPaiAppKey branch for branch, so the secret returned always pairs with the key
     * that method returns for the same package.
     */
    public static String getQuPaiAppSecret() {
        String packageName = UIUtils.getContext().getPackageName();
        return "com.calraro.lasq".equals(packageName) ? APP_SECRET : "com.midenix.peanut".equals(packageName) ? APP_SECRET_JP :
                "com.sytavik.apollo".equals(packageName) ? APP_SECRET_PAITUO : "com.garrolia.ptctrl".equals(packageName) ?  APP_SECRET_PAITUO1 :
                        "com.garrolia.ptmw".equals(packageName) ?  APP_SECRET_PAITUO2 : "com.sytavik.apollo.paituo3".equals(packageName) ?  APP_SECRET_PAITUO3 :
                                "com.sytavik.apollo.paituo4".equals(packageName) ?  APP_SECRET_PAITUO4 : "com.sytavik.apollo.paituo5".equals(packageName) ?  APP_SECRET_PAITUO5 : "com.albetec.dsjy".equals(packageName) ?  APP_SECRET_DSJY : "com.calraro.jrtt".equals(packageName) ?  APP_SECRET_PAITUO6 : "com.calraro.miaoyuan".equals(packageName) ?  APP_SECRET_MY : APP_SECRET_JP;
    }

    //随机生成的唯一标识
    public static final String SPACE = UUID.randomUUID().toString().replace("-", "");
    /**
     * A non-final static, so any assignment changes the value for all readers in the process.
     */
    public static int shareType = 0;
    public static int isFromDynamicToPublish = 0; //0无 ，1是
    public static int isFromRewardToPublish = 0; //0无 ，1是
    public static String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png";

    //域名
    public static String domain = "customui.s.qupai.me";
    /**
     * These two fields are not final and their values equal their names; any code can overwrite
     * them process-wide.
     */
    public static String tags = "tags";
    public static String description = "description";
    public static final String LOVER_LETTER_VIDEO_TAG = "lover_letter_video";
    public static final String SOMEBODY_TO_LOVE_VIDEO_TAG = "somebody_to_love_video";
    public static final String CHAT_TAG = "chat_tag"; //互动视频的tag
    public static final String CHAT_LIGHT_DMX_ANSWER = "chat_light_dmx_answer"; //DMX灯光问答
    //------互动视频中记录用户操作的文件-----
    public static final String USER_VIDEO_IDENTIFICATION = "user_video_identification";
    public static final String USER_VIDEO_IDENTIFICATION_PAIR = "USER_VIDEO_IDENTIFICATION_PAIR";
    public static final String USER_VIDEO_REWARD = "user_video_reward";
    public static final String USER_VIDEO_REWARD_TOOL = "user_video_reward_tool";
    //判断是否是道具
    public static  int isTool = 0;
    public static final String USER_VIDEO_DMX_LIGHT_KIT = "dmx_light_kit";


}
