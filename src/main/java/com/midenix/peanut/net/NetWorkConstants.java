/*
 * Picks the server base addresses for the app and holds its request paths and int code constants.
 * getHost, getImHost, getVideoUploadHost and getImageUploadHost each read the "api_host" metadata
 * value through ToolsUtil.getMeta. Each maps that value to an address and falls back to a built-in
 * default when the value is empty or not listed. The four URL_*_HOST fields store those results
 * once, while the class is initialised. host() puts a stored "host" preference in front of
 * URL_HOST when ToolsUtil.isDev() is true. Most other String constants are paths with no host, and
 * the int constants are named codes.
 */
package com.midenix.peanut.net;

import android.text.TextUtils;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.util.ToolsUtil;

/**
 * Every field is static final and every method is static. So apart from host(), whose result can
 * follow a preference, every value is fixed once class initialisation has run.
 */
public class NetWorkConstants {
    /**
     * Set during static initialisation by calling getHost(), so the metadata is read only once,
     * when the class is first initialised. A later change to what ToolsUtil.getMeta returns does
     * not reach this field. It is not a compile-time constant, so reading it from another class
     * runs that initialisation. The literal path constants below are inlined by the compiler and
     * do not.
     */
    public static final String URL_HOST = getHost();
    public static final String URL_VIDEO_UPLOAD_HOST = getVideoUploadHost();
    public static final String URL_IMAGE_UPLOAD_HOST = getImageUploadHost();
    public static final String URL_IM_HOST = getImHost();

    public static String host() {
        String result = URL_HOST;
        // isDev() is checked first, so in a non-dev build the preference is never read. The
        // preference is read twice, once for the test and once for the value, and the second read
        // is what is returned.
        if (ToolsUtil.isDev() && !StringUtils.isEmpty(PreferenceUtil.getString("host"))) {
            result = PreferenceUtil.getString("host");
        }
        return result;
    }

    public static String getHost() {
        String environDomain = "http://api.example";
        // The metadata is read on every call and never cached. So each call to getHost, including
        // the ones from the two upload-host methods, does its own lookup against the context
        // returned by UIUtils.getContext().
        String environName = ToolsUtil.getMeta("api_host", UIUtils.getContext());

        // The chain calls equals on environName, which would throw NullPointerException on null,
        // so this guard must come first. TextUtils.isEmpty treats null and "" alike, so both keep
        // the default. This brace-less if owns the whole else-if chain as one statement. Putting
        // any statement that is not an else branch between two branches would split the chain.
        if (!TextUtils.isEmpty(environName))
            if (environName.equals("prep")) environDomain = "http://s51.test.example";
            else if (environName.equals("dev")) environDomain = "http://dev.example";
            else if (environName.equals("test")) environDomain = "http://test.example";
            else if (environName.equals("lmtest")) environDomain = "http://wz.dev.example";
            else if (environName.equals("yhbtest")) environDomain = "http://y2017.test.example";
            else if (environName.equals("gztest")) environDomain = "http://gz.test.example";
            else if (environName.equals("hpftest")) environDomain = "http://pre.test.example";
            else if (environName.equals("dqtest")) environDomain = "http://t.dev.example";
            else if (environName.equals("ugctest"))
                environDomain = "http://sp.test.example";
            else if (environName.equals("wytest")) environDomain = "http://wy.test.example";
            else if (environName.equals("hulu4")) environDomain = "http://s4.test.example";
            else if (environName.equals("hulu3")) environDomain = "http://s3.test.example";
            else if (environName.equals("hulu2")) environDomain = "http://s2.test.example";
            else if (environName.equals("hulu1")) environDomain = "http://s1.test.example";
            else if (environName.equals("wztest")) environDomain = "http://official.example";
            else if (environName.equals("hulu5")) environDomain = "http://s5.dev.example";
            else if (environName.equals("pritest"))
                environDomain = "http://main.test.example";
            else if (environName.equals("sttest"))
                environDomain = "http://touch.stage.example";
            else if (environName.equals("zdtest")) environDomain = "http://y2017.test.example";

            else if (environName.equals("paituo")) environDomain = "http://api.example";
            else if (environName.equals("paituo_qa"))
                environDomain = "http://api.qa.example";
            else if (environName.equals("paituo71"))
                environDomain = "http://api1.test.example";
            else if (environName.equals("paituo72"))
                environDomain = "http://api2.test.example";
            else if (environName.equals("paituo73"))
                environDomain = "http://api3.test.example";
            else if (environName.equals("paituo74"))
                environDomain = "http://api8.test.example";
            else if (environName.equals("paituo75"))
                environDomain = "http://api7.test.example";
            else if (environName.equals("paituo76"))
                environDomain = "http://api6.test.example";
        // Never null, because the default is set first and every branch assigns a string literal.
        return environDomain;
    }

    public static String getImHost() {
        String environDomain = "http://push.example";
        String environName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        // A switch on a null String throws NullPointerException, so this check has to stay ahead
        // of the switch. An empty string would simply match no case.
        if (!TextUtils.isEmpty(environName))
            switch (environName) {
                case "paituo":
                    environDomain = "http://push.example";
                    break;
                case "paituo_qa":
                    environDomain = "http://push.qa.example";
                    break;
                // These six labels fall through to one assignment. A new numbered environment
                // needs its own label here as well as its own branch in getHost.
                case "paituo71":
                case "paituo72":
                case "paituo73":
                case "paituo74":
                case "paituo75":
                case "paituo76":
                    environDomain = "http://push.test.example";
                    break;
            }
        return environDomain;
    }

    public static String getVideoUploadHost() {
        String environDomain = "http://video.static.example";
        String environName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        if (!TextUtils.isEmpty(environName))
            switch (environName) {
                case "paituo":
                    environDomain = "http://video.static.example";
                    break;
                case "paituo_qa":
                    environDomain = "http://video.static.example";
                    break;
                case "paituo71":
                case "paituo72":
                case "paituo73":
                case "paituo74":
                case "paituo75":
                case "paituo76":
                    // Calls getHost() instead of repeating its mapping, so changing a paituo7x
                    // address in getHost also moves that environment's video upload host. The
                    // metadata is read again inside that call.
                    environDomain = getHost();
                    break;
            }
        return environDomain;
    }

    public static String getImageUploadHost() {
        String environDomain = "http://image.static.example";
        String environName = ToolsUtil.getMeta("api_host", UIUtils.getContext());
        if (!TextUtils.isEmpty(environName))
            switch (environName) {
                case "paituo":
                    environDomain = "http://image.static.example";
                    break;
                case "paituo_qa":
                    environDomain = "http://image.static.example";
                    break;
                case "paituo71":
                case "paituo72":
                case "paituo73":
                case "paituo74":
                case "paituo75":
                case "paituo76":
                    // Same call as in the video method. The two switch bodies are otherwise
                    // identical, so any change to the numbered environments has to be made in both
                    // methods.
                    environDomain = getHost();
                    break;
            }
        return environDomain;
    }

    /**
     * Base addresses kept as named constants. getHost uses its own string literals, not these
     * fields, so editing a value here does not change what getHost returns, and the reverse is
     * also true.
     */
    public static final String URL_LM_TEST = "http://wz.dev.example";
    public static final String URL_TEST = "http://test.example";
    public static final String URL_PRIMARY_STATION_PREP = "http://main.test.example";
    public static final String URL_PREP = "http://s51.test.example";
    public static final String URL_HPF_TEST = "http://pre.test.example";
    public static final String URL_GZ_TEST = "http://gz.test.example";
    public static final String URL_DQ_TEST = "http://t.dev.example";
    public static final String URL_UGC_TEST = "http://sp.test.example";
    /**
     * No branch of getHost returns this address, so it cannot be reached through the "api_host"
     * metadata.
     */
    public static final String URL_YW_TEST = "http://yw.test.example";
    public static final String URL_WY_TEST = "http://wy.test.example";
    /**
     * URL_WZ_TEST and URL_OFFICAL hold the same address, which is the one getHost returns for
     * "wztest".
     */
    public static final String URL_WZ_TEST = "http://official.example";
    public static final String URL_DEV = "http://dev.example";
    public static final String URL_OFFICAL = "http://official.example";
    /**
     * URL_ZD_TEST and URL_YHB_TEST are equal, matching getHost's shared result for "zdtest" and
     * "yhbtest".
     */
    public static final String URL_ZD_TEST = "http://y2017.test.example";
    public static final String URL_YHB_TEST = "http://y2017.test.example";
    public static final String URL_HULU5 = "http://s5.dev.example";
    public static final String URL_ST_TEST = "http://touch.stage.example";
    /**
     * These repeat getHost's paituo mapping. From 74 on, the number in the name differs from the
     * number in the address: URL_PAITUO74 is api8 and URL_PAITUO76 is api6. Read the value rather
     * than working it out from the name.
     */
    public static final String URL_PAITUO = "http://api.example";
    public static final String URL_PAITUO_QA = "http://api.qa.example";
    public static final String URL_PAITUO71 = "http://api1.test.example";
    public static final String URL_PAITUO72 = "http://api2.test.example";
    public static final String URL_PAITUO73 = "http://api3.test.example";
    public static final String URL_PAITUO74 = "http://api8.test.example";
    public static final String URL_PAITUO75 = "http://api7.test.example";
    public static final String URL_PAITUO76 = "http://api6.test.example";

    /**
     * URL_HULU1 to URL_HULU4 match getHost's "hulu1" to "hulu4" results. URL_HULU5, declared
     * above, uses a different subdomain, just as its branch in getHost does.
     */
    public static final String URL_HULU1 = "http://s1.test.example";
    public static final String URL_HULU2 = "http://s2.test.example";
    public static final String URL_HULU3 = "http://s3.test.example";
    public static final String URL_HULU4 = "http://s4.test.example";
    public static final String URL_WEIGUAN_PAY = "/plugin/hiGirl/weiGuanPay.gg";
    /**
     * 用户
     */
    public static final String URL_TRIGGER_RED_MAN = "/trigger/giftRedMan.gg";//触发是送红包
    public static final String URL_TRIGGER_ONE_ZHUI = "/trigger/oneZhui.gg";
    public static final String URL_USER_UPDATEDYNAMICCREATETIME = "/user/updateDynamicCreateTime.gg";
    public static final String URL_USER_VALIDATECHECK = "/user/validateCheck.gg";//验证身份
    /**
     * URL_SIGIN_SIMPLE and URL_USER_REGISTERV4 point at different versions of the register path.
     * Each version is its own constant, so moving to another version means referring to another
     * field, not editing this one.
     */
    public static final String URL_SIGIN_SIMPLE = "/user/registerV3.gg";//快速注册
    public static final String URL_USER_REGISTERV4 = "/user/registerV4.gg";
    public static final String URL_PUT_DYNAMIC = "/dynamic/putDynamic.gg";
    /**
     * An absolute address, not a path, so it ignores the environment chosen by getHost and is the
     * same in every build. URL_TOPIC_UPLOADVEDIO_JIJIAN holds exactly the same string.
     */
    public static final String URL_UPLOADVIDEO_LOVER_LETTER_NEW_SERVER = "http://vupload.example/upload";
    public static final String URL_UPLOADVOICE_DYNAMIC = "/upload/uploadAudio.gg";
    public static final String URL_UPLOAD_UPLOADVEDIO = "/upload/uploadVedio.gg";
    public static final String URL_USER_GETUSERBYDEVICEID = "/user/getUserByDeviceId.gg";
    public static final String URL_USER_EXITAPP = "/user/exitApp.gg";
    /**
     * Same value as BATCH_FOLLOW further down. The two are separate constants, so editing one
     * leaves the other on the old path.
     */
    public static final String URL_BATCH_FOLLOW = "/user/batchFollow.gg";
    public static final String URL_GET_AUTO_REPLY = "/user/getAutoReply.gg";
    public static final String URL_SET_AUTO_REPLY = "/user/setAutoReply.gg";
    public static final String URL_GET_UNDONE_TASK = "/user/getUndoneUserTask.gg";
    /**
     * Has no URL_ prefix and holds the V2 path. No constant in this class holds the path without
     * V2.
     */
    public static final String GET_NINE = "/user/getNineV2.gg";
    public static final String URL_SEARCH_USER = "/person/searchUser.gg";
    public static final String URL_TOPIC_UPLOADVEDIO_JIJIAN = "http://vupload.example/upload";
    public static final String STATISTICS_URL = NetWorkConstants.URL_HOST + "/(unknow)/log/clientBehavior.gg";
    /**
     * The host-less form of the same log path, without the "(unknow)" segment that STATISTICS_URL
     * puts in.
     */
    public static final String STATISTICS_URL_BASE = "/log/clientBehavior.gg";
    public static final String VISITOR_COUNT = "/space/getVisitorCount.gg";
    /**
     * The relationship paths use the /relationship/ prefix. URL_FOLLOW, URL_UNFOLLOW,
     * URL_FOLLOWER_INNER and others with that prefix are declared further down, away from this
     * group.
     */
    public static final String MY_ATTENT_LIST = "/relationship/followings.gg";
    public static final String MY_FANS_LIST = "/relationship/followers.gg";
    public static final String FOLLOW_COUNT = "/relationship/followerCount.gg";
    public static final String ATTENT_EACHOTHER_LIST = "/relationship/friends.gg";
    public static final String URL_GET_USER_NOTIFYLIST = "/pair/getUserNotifyList.gg";//获取用户配对通知列表
    /**
     * The /pair/ paths here share their prefix with URL_GET_GUIDE_PAIR and URL_GET_PAIR_LIST
     * declared later. URL_GET_PAIR_HEADER uses /user/, not /pair/.
     */
    public static final String URL_GET_ONCE_TOKEN = "/pair/getOnceToken.gg";//获取一次性token
    public static final String URL_SELECT_ONE_CANDIDATE = "/pair/updateUserRound.gg";//选择配对的候选人
    public static final String URL_GET_USER_NOTIFY_HISTORYLIST = "/pair/getUserNotifyHistoryList.gg";//获取用户配对通知历史列表
    public static final String URL_CONFIRM_USER_NOTIFY = "/pair/updateUserNotify.gg";//确认用户通知
    public static final String URL_VIP_SWITCH = "/pair/updateSecretNotifySwitch.gg";
    public static final String URL_USERDATA = "/user/userData.gg";//获取用户所有配置信息
    /**
     * Written "final static" instead of "static final"; modifier order makes no difference in
     * Java.
     */
    public final static String URL_IS_CAN_SAYHI = "/msg/isCanSayHi.gg";//是否可以打招呼
    public final static String URL_DELETE_FAST_UPLOAD = "/lightTouch/delFastUpload.gg";
    public final static String URO_CLOSE_AUTO = "/lightTouch/closeAuto.gg";
    public final static String URO_OPEN_AUTO = "/lightTouch/openAuto.gg";
    public final static String URL_LOGIN_READY_DATA = "/lightTouch/loginReadyData.gg";
    public final static String URL_SUPPLY_DMX_ANSWER_MSG = "/lightTouch/supply.gg";
    public final static String URL_SET_OFFLINE_MSG = "/msg/setOffLineMsgPoll.gg";
    public final static String URL_GET_OFFLINE_MSG = "/msg/getOffLineMsgPoll.gg";
    public final static String URL_BINDLE_MOBILE = "/user/bandPhone.gg";
    public final static String URL_UPLOAD_IDNO = "/user/uploadCard.gg";
    public final static String URL_UPLOAD_UPLOADIMAGE = "/upload/uploadImage.gg";
    public final static String URL_GET_SIMPLEUSERINFO = "/user/simpleInfo.gg";
    public final static String URL_SET_PUSH_SERVER = "/user/setPushServer.gg";//切换push
    public final static String URL_BG_LOGIN = "/user/bgLogin.gg";
    public final static String URL_RESET_PWD = "/user/resetPassword.gg";
    public final static String URL_LOGIN_GUIDE = "/user/loginGuide.gg";
    public final static String URL_SIGIN_STEP0 = "/user/step0.gg";
    public final static String URL_USER_BACKRUN = "/user/backRun.gg";
    public final static String URL_RESET_PWD_GET_CODE = "/user/backPasswordValidate.gg";
    public final static String URL_ID_VERIFY = "/user/idverify.gg";
    public final static String URL_IDENTIFY_VIDEO = "/user/uploadVideoCertify.gg";
    public static final String URL_COMPLETEINFO = "/user/perfectInfo.gg";
    public static final String URL_REGISTER = "/user/register.gg";
    public static final String URL_VALIDATE = "/user/validate.gg";
    public static final String URL_WECHAT_AUTH = "/user/authWeiXin.gg";
    public static final String URL_UPLOADICON = "/user/uploadIcon.gg";//上传头像
    /**
     * The login path carries a version, as do the register paths above. URL_BG_LOGIN and
     * URL_USER_THIRDPARTYLOGIN are separate /user/ paths, and changing one does not affect the
     * others.
     */
    public static final String URL_LOGIN = "/user/loginV3.gg";//登录
    public static final String URL_ESTABLISHINFO = "/user/establishInfo.gg";
    public final static String URL_GETCOMMENDGIRL = "/user/getCommendGirl.gg";
    public static final String URL_GET_MY_INVITES = "/user/getMyInvited.gg";
    public static final String URL_INVITE_UPLOD_PIC = "/user/inviteUploadPhoto.gg";
    public static final String URL_GET_CHARM = "/confidante/getMyCharm.gg";//获取个人魅力
    public static final String URL_GET_MY_CONFIDANTE = "/confidante/getMyConfidante.gg";//获取个人红颜
    public static final String URL_GET_INVITATION_STATUS = "/confidante/getMyInvitationStatus.gg";//获取邀请状态
    public static final String URL_ADD_GF_PIN = "/confidante/addInvitation.gg";
    public static final String URL_TAKE_INVITATION_RECORD = "/confidante/takeInvitationRecord.gg";//领取邀请记录
    /**
     * Another absolute address on its own host, set apart from the environment chosen by getHost,
     * the same in every build.
     */
    public static final String GUIDEURL = "http://image.guide.example/download/new-people/start.html";
    /**
     * 消息
     */
    public static final String URL_SEND_TEMPLATEMSG = "/main/sendTemplateMsg.gg";
    /**
     * Paths for the message section. Several paths in the class appear under more than one name,
     * so search by value as well as by name before changing one.
     */
    public static final String URL_GET_MSG_STATE_LOOP = "/main/getClientMsgStateLoop.gg";
    public static final String URL_DELETE_MSGINBOX = "/msg/deleteMsgInbox.gg";
    public static final String URL_DELETE_ALL_MSG = "/msg/deleteAllMsg.gg";
    public static final String URL_DELETE_MSG = "/msg/deleteMsg.gg";
    public static final String URL_READ_MSG = "/msg/readMsg.gg";
    public static final String URL_GET_MSG_INBOX = "/msg/getMsgInbox.gg";
    public static final String URL_LOG_MSGIN = "/log/msgInLog.gg";
    public static final String URL_PRINT_LOG = "/log/printLog.gg";
    /**
     * These three /log/ paths sit together, while URL_ACTIVATE and STATISTICS_URL_BASE use the
     * same prefix elsewhere in the class.
     */
    public static final String URL_APP_LOG = "/log/appLog.gg";
    public static final String USER_SETFAVORITETOPIC = "/user/setFavoriteTopic.gg";
    public static final String USER_SIGN = "/sign/userSign.gg";
    public static final String GET_USER_SIGN_STATUS = "/sign/getUserSignStatus.gg";
    public static final String URL_GET_MSG = "/msg/getMsg.gg";
    public static final String URL_SEND_MSG_MEDIA = "/msg/sendMedia.gg";
    public static final String URL_MSG_SEND_CARD = "/msg/sendFamousCard.gg";
    /**
     * Points at a static HTML resource instead of a .gg path, but still needs a base address in
     * front of it.
     */
    public static final String MSG_NOTIFY_URL = "/resources/html/msgSetting/help.html";

    /**
     * URL_SAY_HI and SAY_HI_NEW are equal, while SAY_HI_NEW_GIFT uses a different path.
     */
    public static final String URL_SAY_HI = "/msg/sayHi.gg";
    public static final String BATCH_FOLLOW = "/user/batchFollow.gg";
    public static final String URL_ACTIVATE = "/log/activate.gg";
    public static final String SEE_COMMON_GREETING = "/user/seeCommonGreeting.gg";
    public static final String URL_GET_PAIR_HEADER = "/user/randomNickName.gg";
    public static final String SAY_HI_NEW = "/msg/sayHi.gg";
    public static final String SAY_HI_NEW_GIFT = "/msg/sayGiftHi.gg";
    public static final String MY_VISITOR_LIST = "/space/getMyVisitor.gg";
    public static final String URL_SEND_MSG = "/msg/sendMsg.gg";
    public static final String REPLAY_ALL_LIKES = "/user/batchReplyLike.gg";//批量回复喜欢
    public static final String URL_BEFOREMSG = "/topic/getTopicMsgQuestions.gg";
    public static final String PAY_URL = "/pay/productH5.gg";
    public static final String URL_SIGIN_FEMALE = "/female/user/register.gg";
    public static final String URL_GET_REWARD_GIRL_LIST = "/plugin/hiGirl/getHiBoiing.gg";
    public static final String URL_GET_REWARD_GIFT_LIST = "/space/getGiftList.gg";
    public static final String URL_PUT_REWARD = "/plugin/hiGirl/addGirlAnswerOrder.gg";
    public static final String URL_TOOL_GETMYINTERESTTOOLSETTINGS = "/tool/getMyInterestToolSettings.gg";
    public static final String URL_GET_HI_GIRL_GIFT_LIST = "/space/getHiGirlGiftList.gg";
    /**
     * URL_GET_HI_GIRLED_V2 and URL_GET_HIGIRLED differ only in the V2 suffix. The same is true of
     * URL_GET_HI_GIRLING_V2 and URL_GET_REWARD_LIST.
     */
    public static final String URL_GET_HI_GIRLED_V2 = "/plugin/hiGirl/getHiGirledV2.gg";
    public static final String URL_HAS_FREE_TIMES = "/plugin/hiGirl/hasFreeTimes.gg";
    public static final String URL_HAS_HI_BOI_CHANCE = "/plugin/hiGirl/hasHiBoiChance.gg";


    public static final String TELEPHONE_RATE_URL = "/pay/payTaskEnd.gg";//话费

    public static final String URL_SEND_MESSAGE = "/msg/sendMessageV3.gg";//发消息

    public static final String URL_FAST_UPLOAD = "/lightTouch/fastUpload.gg";
    public static final String URL_FASTMATCH_GETUSERLIST = "/fastMatch/getUserList.gg";
    /**
     * The list path and its V1 variant are separate strings. The same holds for
     * URL_FASTMATCH_PRECONDITION and URL_FASTMATCH_PRECONDITIONV1, which is declared under a later
     * heading.
     */
    public static final String URL_FASTMATCH_GETUSERLISTV1 = "/fastMatch/getUserListV1.gg";
    public static final String URL_FASTMATCH_GETUSERSTATUS = "/fastMatch/getUserStatus.gg";
    public static final String URL_FASTMATCH_PRECONDITION = "/fastMatch/preCondition.gg";

    public static final String URl_GET_FAST_UPLOAD = "/lightTouch/getFastUpload.gg";

    public static final String URL_REAPPEND_TEMP_DATA = "/female/authorization/getReAppendTemplate.gg";
    public static final String URL_AUTH_ANSWER = "/female/authorization/authorizeAnswer.gg";
    public static final String URL_GET_GUIDE_PAIR = "/pair/getGuideUserPairRound.gg";
    public static final String URl_TRUTH_STARTMASSTRUTH = "/truth/startMassTruth.gg";
    public static final String URL_REPLY_TRUTH = "/truth/replyTruth.gg";
    public static final String URL_SUPPLEY_TRUTH = "/truth/supplyTruth.gg";
    public static final String URL_DEL_TOPIC = "/bbs/delTopic.gg";
    public static final String URL_DEL_TOPIC_COMMENT = "/bbs/delTopicComment.gg";
    public static final String URL_GET_E_list = "/truth/egirl.gg";
    public static final String URL_SEND_TOPIC = "/bbs/sendTopic.gg";
    public static final String URL_GET_ONLINE_LIST = "/envGirl/onlineList.gg";//获取在线用户列表
    public static final String URL_THROUGH = "/envGirl/through.gg";
    public static final String URL_SEND_COMMENT = "/bbs/sendComment.gg";//发表评论
    public static final String URL_DEL_ALL_USER_REMIND = "/bbs/delAllUserRemind.gg";//清除用户提醒
    public static final String URL_DEL_USER_REMIND = "/bbs/delUserRemind.gg";//清除用户提醒
    public static final String URL_GET_BBS_COMMENT_LIST = "/bbs/getBbsCommentList.gg";//获取评论列表
    public static final String URL_GET_BBS_USER_REMIND = "/bbs/getBbsUserRemind.gg";//获取用户提醒
    public static final String URL_GET_METOPIC_LIST = "/bbs/getMeTopicList.gg";//和我相关
    public static final String URL_GET_BBS_THEME = "/bbs/getBbsTheme.gg";//获取主题
    public static final String URL_GET_BBS_TOPIC = "/bbs/getBbsTopic.gg";//获取帖子
    public static final String URL_GET_BBS_TOPIC_LIST = "/bbs/getBbsTopicList.gg";//获取帖子列表
    public static final String URL_SEND_PHOTO_TOPIC = "/bbs/sendPhotoTopic.gg";//发布图片帖子
    public static final String URL_REWARD_LAYOUT_ITEM = "/plugin/hiGirl/get.gg";
    public static final String URL_ASSESS_TRUTH = "/truth/assessTruth.gg";
    public static final String URL_AUTH_PUT_AUDIO = "/female/space/putAudioSign.gg";
    public static final String QUESTIONNAIRE_URL = "/redPacket/toH5QA.gg";
    public static final String URL_REDPACKET_SERVICE = "/redPacket/toVerifyTask.gg";
    public static final String USER_INVITE = "/user/userInvite.gg";
    public static final String URL_RELEASE_LOVER_LETTER = "/plugin/loveLetter/release.gg";
    public static final String URL_REPLY_LETTER = "/plugin/loveLetter/replyLetter.gg";
    public static final String IN_COME_RANK = "/point/getIncomeRankingV1.gg";
    public static final String GIFT_RED_HISTORY = "/point/getGiftRedHistory.gg";
    public static final String URL_POINT_GETPOINTHISTORYLIST = "/point/getPointHistoryList.gg";
    public static final String URL_POINT_GETTASKLIST = "/point/getTaskList.gg";
    public static final String RED_BAG_HISTORY = "/pay/redPacketRecord.gg";
    public static final String URL_AUTH_GET_MEDIA_TIPS = "/female/authorization/getMediaTips.gg";
    public static final String URL_GET_FILTER_PARAM = "/person/getFilterParam.gg";
    public static final String URL_PRAISE_PRAISE = "/main/praise.gg";
    public static final String URL_PRAISE_GET_RECOMMEND = "/main/getRecommend.gg";
    public static final String URL_READ_NOTIFY = "/main/readNotify.gg";
    public static final String URL_GET_TRUTH_PRICE = "/truth/getTruthPrice.gg";
    public static final String GIRL_BATVH_REPLY_SAYHI = "/msg/girlBatchReplySayHi.gg";
    public static final String URL_FMALE_AUTH_REPLY_PRAISE = "/female/authorization/authorizeRevolvePraise.gg";
    public static final String URL_PRAISE_REVOLVEPRAISE = "/main/revolvePraise.gg";
    public static final String URL_LOAD_SPECAIL_TIME = "/plugin/groupMsg/specialTime.gg";
    public static final String URL_TRPLY = "/plugin/groupMsg/reply.gg";//回复
    public static final String URL_TOOL_GETINTERESTTOOLCONFIG = "/tool/getInterestToolConfig.gg";
    public static final String URL_TOOL_SETMYINTERESTTOOLSETTINGS = "/tool/setMyInterestToolSettings.gg";
    public static final String URL_TOOL_REWARD_LIST = "/tool/getMySeduceMaterialList.gg";
    public static final String URL_TOOL_REWARD_DELETE = "/tool/delMySeduceMaterial.gg";
    public static final String URL_PUT_REWARD_TOOL = "/tool/uploadSeduceMaterial.gg";
    public static final String URL_PAY_VIPSTATUS = "/pay/vipStatus.gg";


    public static final String URL_SYSTEM_SETTING = "/system/setting.gg";
    /**
     * The plain path and its V2 variant differ only in the trailing V2 before the suffix.
     */
    public static final String URL_GETINDEXRECOMMENDLASQ = "/topic/getIndexRecommend49231.gg";
    public static final String URL_TRUTH_FAST_UPLOAD = "/truth/fastUpload.gg";
    public static final String URL_GETINDEXRECOMMENDLASQV2 = "/topic/getIndexRecommend49231V2.gg";

    public static final String URL_GETINDEXRECOMMEND = "/topic/getIndexRecommend.gg";
    /**
     * These /topic/ paths sit next to the recommend paths above. URL_GETINDEXRECOMMEND is a
     * different string from URL_PRAISE_GET_RECOMMEND and URL_GET_RECOMMEND, which use /main/ and
     * /love/.
     */
    public static final String URL_GETTOPICCONTENTDETAIL = "/topic/getTopicContentDetail.gg";
    public static final String URL_GETFOLLOWTOPICCONTENT = "/topic/getFollowingTopicContent.gg";
    public static final String URL_GETINDEXLOCAL = "/topic/getTopicContentsLocal.gg";
    public static final String URL_LIKETOPICCONTENT = "/topic/likeTopicContent.gg";
    public static final String URL_TOPIC_GETLASTRECOMMENDCONTENTS = "/topic/getLastRecommendContents.gg";
    public static final String URL_TOPIC_GETTOPICMSGQUSB = "/topic/getTopicMsgQusB.gg";
    public static final String URL_TOPIC_SENDTOPICMSG = "/topic/sendTopicMsg.gg";
    public static final String URL_TOPIC_PUTTOPICCONTENT = "/topic/putTopicContent.gg";
    public static final String URL_TOPIC_PUTTOPICCONTENT_JIJIAN = "/topic/putTopicVideo.gg";
    /**
     * Same value as URL_GET_TOPICLIST, declared later.
     */
    public static final String URL_TOPIC_GETTOPICLIST = "/topic/getTopicList.gg";
    public static final String URL_TOPIC_DELTOPICCONTENTBYID = "/topic/delTopicContentById.gg";
    public static final String URL_TOPIC_GETHERSPACETOPIC = "/topic/getHomePageTopicContents.gg";


    /**
     * The int codes start here. Every int code in this class has a distinct value, so all of them
     * can be case labels in one switch without a duplicate-label error. Most are negative. The
     * exceptions are 1 for SERVERCODE_SUCCESS, 0 for SERVERCODE_FAILURE, and the positive
     * ERROR_CODE (1000) and UPLOADFILE_NOTFOUND_ERROR (1002). Like the paths, they are copied into
     * the code that uses them.
     */
    public static final int SERVERCODE_MSGBOX_NULL = -12;
    public static final int SERVERCODE_NOT_UPLOADFILE = -15;

    public static final int SERVERCODE_TOKEN_OVERDUE = -99;
    public static final int SERVERCODE_FAILURE = 0;
    public static final int SERVERCODE_SUCCESS = 1;
    public static final int SERVERCODE_USERNAME_USED = -3;
    public static final int SERVERCODE_PWDORUSERNAME_NULL = -4;
    public static final int SERVERCODE_PWD_ERROR = -2;
    public static final int SERVERCODE_GETCODE_FAILURE = -6;
    public static final int SERVERCODE_CODE_NULL = -7;
    public static final int SERVERCODE_VALIDATE_FAILURE = -8;
    public static final int SERVERCODE_DOUBLEUSER_UNCORRELATED = -13;
    public static final int SERVERCODE_FILE_OVERRUN = -11;
    public static final int SERVERCODE_SENDNOTES_FAILURE = -16;
    public static final int SERVERCODE_USER_NOTFOUND = -992;
    public static final int SERVERCODE_PLATFORMINFO_ERROR = -993;
    public static final int SERVERCODE_USER_CONDITION_NOTFOUNT = -18;
    public static final int SERVERCODE_ERROR_ILLIGE = -39;
    public static final int SERVERCODE_UPLOAD_ICON_LIMITE = -301;
    public static final int SERVERCODE_SIGIN_FAILURE = -5;//登陆失败
    public final static int FORBIDDEN_ERROR = -178;
    /**
     * Positive, like SERVERCODE_SUCCESS (1) and UPLOADFILE_NOTFOUND_ERROR (1002). So checking that
     * a code is above zero does not tell this value apart from success.
     */
    public static final int ERROR_CODE = 1000;
    /**
     * Path constants resume here, mixed in with the int codes. The headings mark only loose
     * sections, and related paths are spread across several of them.
     */
    public static final String URL_GET_LOVER_LETTER = "/plugin/loveLetter/get.gg";
    public static final String URL_GET_PAIR_LIST = "/pair/generateUserPairRoundList.gg";
    public static final String URL_MEET_GETRANDOMUSERICON = "/meet/getRandomUserIcon.gg";
    public static final String URL_GET_BIG_ADVENTURE = "/lightTouch/getBigAdventure.gg";
    public static final String URL_START_BIG_ADVENTURE = "/lightTouch/startBigAdventure.gg";
    public static final String URL_INIT_LOVER_LETTER = "/plugin/loveLetter/init.gg";
    public static final String URL_ALIPAY_SIGN = "/pay/alipaySign.gg";
    public static final String URL_ALIPAY_WITH_HOLD = "/pay/alipayWithHold.gg";
    public static final String URL_WONDERFUL_REVIEW = "/plugin/hiGirl/wonderfulReview.gg";
    /**
     * 帖子
     */
    public static final int SERVERCODE_NOTFOUND_TOPIC = -21;
    public static final int SERVERCODE_NOTFOUND_TOPICLIST = -20;
    public static final int SERVERCODE_NOTFOUNDF_DISCUSSLIST = -22;
    public static final int SERVERCODE_SENDTOPIC_FAILURE = -23;
    public static final int SERVERCODE_SENDTOPICDISCUSS_FAILURE = -24;
    public static final int SERVERCODE_NOTECONTENT_NULL = -17;
    public static final int SERVERCODE_NOT_MSGDETAIL = -14;
    public static final int SERVERCODE_USER_GREND_FAILURE = -19;
    /**
     * Same path as URL_TOPIC_GETTOPICLIST. URL_GET_DYNAMIC_TOPICLIST has the same last segment but
     * sits under /dynamic/, so it is a different path.
     */
    public static final String URL_GET_TOPICLIST = "/topic/getTopicList.gg";
    public static final String URL_GETMY_ALIPAY_SIGN = "/space/getMyAlipaySign.gg";
    public static final String URL_GET_DYNAMICS = "/dynamic/getMyDynamics.gg";
    public static final String URL_GET_OHTERS_DYNAMICS = "/dynamic/getOtherDynamics.gg";
    public static final String URL_GET_DYNAMIC_TOPICLIST = "/dynamic/getTopicList.gg";
    public static final String URL_GET_ALL_TOPIC_AND_COUNT = "/dynamic/getAllTopicAndCount.gg";
    public static final String URL_GET_TOPIC_BY_ID = "/dynamic/getListByTopicId.gg";
    public static final String URL_GET_ONLINE_STATUS = "/dynamic/getOnlineStatus.gg";
    public static final String URL_GET_DYNAMICINDEX = "/dynamic/getDynamicIndex.gg";
    public static final String URL_GET_MY_LIKE_DYNAMICS = "/dynamic/getMyLikeDynamics.gg";
    public static final String URL_SPACE_GETUSERNOTESLIST = "/space/getUserNotesList.gg";
    public static final String URL_REPORT_REPORTUSER = "/report/reportUser.gg";
    public static final String URL_GET_EVERYDAY_DYNAMICS = "/dynamic/getEveryDayDynamic.gg";
    public static final String URL_GET_NOTIFYLIKE = "/love/getNotifyLike.gg";
    public static final String URL_GET_RECOMMEND = "/love/getRecommend.gg";
    public static final String URL_QUICKLOOK = "/love/quickLook.gg";
    public static final String URL_GET_WEIGUAN_PAGE = "/plugin/hiGirl/getWeiGuanPage.gg";
    public static final String URL_GET_VISITOR = "/msg/getVisitorList.gg";
    public static final String URL_MSG_SENDGIFT = "/msg/sendGift.gg";

    public static final String URL_GET_HIGIRLED = "/plugin/hiGirl/getHiGirled.gg";
    public static final String URL_CLIENT_UPGRADE = "/client/upgrade.gg";
    public static final String URL_LIKESOMEONE = "/love/likeSomeOne.gg";
    public static final String URL_FOLLOWER_INNER = "/relationship/followerInners.gg";
    public static final String URL_GET_RELATIONSHIP_STATUS = "/relationship/getRelationshipStatus.gg";
    public static final String URL_FOLLOW = "/relationship/follow.gg";
    public static final String URL_SENDNOTES = "/recommend/sendNotes.gg";
    public static final String URL_RECOMMEND = "/recommend/recommend.gg";
    public static final String URL_RECOMMEND_NOTES = "/recommend/recommendNotes.gg";
    public static final String URL_GET_USERTREM = "/recommend/getUserTerm.gg";
    public static final String URL_SPACE_ANSWER = "/qa/answer.gg";
    public static final String URL_GET_OTHER_SCODE = "/score/getByScore.gg";//他人战斗力
    public static final String URL_GET_MY_SCODE = "/score/getScore.gg";//我的战斗力
    public static final String URL_SCORE_USERLIST = "/score/getScoreUserList.gg";
    public static final String URL_ORDERID = "/pay/juepei.gg";
    public static final String URL_PAY_STATUS = "/pay/status.gg";
    public static final String URL_GET_POINT = "/pay/point.gg";
    public static final String URL_AD = "/cost/getAdv.gg";
    public static final String URL_SPACE_INVITEPERFECTINFO = "/space/invitePerfectInfo.gg";
    public static final String URL_LOVE_QUESTION = "/female/authorization/getLoveQuestion.gg";
    public static final String URL_LOVE_ANSWERQA = "/main/answerQA.gg";
    public static final String URL_SPACE_UPDATEUSERSIGN = "/space/updateUserSign.gg";
    public static final String URL_MSG_SENDGROUPMSG = "/msg/sendGroupMsg.gg";
    public static final String URL_UPTATETEEM = "/female/recommend/updateUserTerm.gg";
    public static final String URL_SPACE_GETUSERINFO = "/space/getUserInfo1.gg";
    public static final String URL_SPACE_GETILIKEUSERINFO = "/space/getILikeUserInfo.gg";
    public static final String URL_SPACE_UPDATEILIKEUSERINFO = "/space/updateILikeUserInfo.gg";
    public static final String URL_SPACE_GETMEUSERINFO = "/space/getMeUserInfo.gg";
    public static final String URL_SPACE_DELPHOTO = "/user/delUserPhoto.gg";
    public static final String URL_RECOMMENDAREA = "/love/recommendArea.gg";
    /**
     * URL_NOTE_PRAISE and URL_SPACE_NOTESPRAISE hold the same path.
     */
    public static final String URL_NOTE_PRAISE = "/space/notesPraise.gg";
    public static final String URL_SPACE_NOTESPRAISE = "/space/notesPraise.gg";
    public static final String URL_LIKEME = "/love/likeMe.gg";
    public static final String URL_PAY_BINDPTWC = "/pay/bindPtwc.gg";
    /**
     * 充值
     */

    public static final String RECHARGEABLE_URL = "/cost/indexh5.gg";
    public static final String WITHDRAW_URL = "/cash/wallet/walletIndex.gg";
    public static final String URL_GET_PRAISELIST = "/msg/getPraiseList.gg";
    public static final String URL_GETCOLLECTNUM = "/msg/getCollectNum.gg";
    public static final String URL_GET_LIKELIST = "/msg/getCollectList.gg";
    public static final String URL_MEET_EXIT = "/meet/exit.gg";
    public static final String URL_PAY_NEWPOINTORDER = "/pay/newPointsOrder.gg";
    public static final String URL_PRAISE_GET_USERNOTI = "/main/getUserNotify.gg";
    public static final String PAYINFOH5_URL = "/pay/payInfoh5.gg";
    /**
     * 活动
     */
    public static final String URL_GET_ACTIVE = "/confidante/getActive.gg";//获取活动信息
    /**
     * Sits under the activity heading although its path is under /fastMatch/. It is the V1
     * counterpart of URL_FASTMATCH_PRECONDITION.
     */
    public static final String URL_FASTMATCH_PRECONDITIONV1 = "/fastMatch/preConditionV1.gg";
    public static final String URL_GET_ACTIVE_RANKING = "/confidante/activeRanking.gg";//成交量排行
    public static final String URL_GET_CHARM_RANKING = "/confidante/charmRanking.gg";//魅力排行
    public static final String URL_GET_COUNT_RANKING = "/confidante/countRanking.gg";//人数排行
    public static final String URL_GET_GOLD_RANKING = "/confidante/goldRanking.gg";//金额排行
    public static final String URL_GET_NOTICETASK_STATUS = "/confidante/getNoviceTaskStatus.gg";//新手任务状态
    /**
     * Same path as URL_GET_SYSTEM_SETTING. URL_SYSTEM_SETTING uses "/system/setting.gg", which is
     * a different string.
     */
    public static final String URL_GET_QUESTIONNAIRE_STATUS = "/system/getSetting.gg";//新人问卷H5
    public static final String URL_STRATEGY_SENDDATINGTOFANS = "/strategy/sendDatingToFans.gg";
    public static final String URL_GET_DAILY_RECOMMENDB2 = "/topic/getDailyRecommendB2.gg";
    public static final String URL_STRATEGY_PREPARETALKANSWERTOFANS = "/strategy/prepareTalkAnswerToFans.gg";
    public static final String URL_GET_DAILY_RECOMMENDB2Q = "/topic/getDailyRecommendB2Q.gg";
    public static final String URL_GET_DAILY_RECOMMENDB1 = "/topic/getDailyRecommendB1.gg";
    public static final String URL_POPULARITY_EXCHANGEPRIVILEGE = "/popularity/exchangePrivilege.gg";
    public static final String URL_POPULARITY_GETALLUSERTASKS = "/popularity/getAllUserTasks.gg";
    public static final String URL_POPULARITY_GETMYPOPULARITY = "/popularity/getMyPopularity.gg";
    public static final String URL_POPULARITY_GETMYUNDONETASKS = "/popularity/getMyUndoneTasks.gg";
    /**
     * 打招呼相关
     */

    public static final String URL_MSG_SAYHIDAYRECOMMEND = "/msg/sayHiDayRecommend.gg";
    public static final String URL_STRATEGY_TRIGGERPLUS = "/strategy/triggerPlus.gg";
    public static final String URL_MSG_SAYHITOFOUR = "/msg/sayHiToFour.gg";
    /**
     * 回复
     */
    public static final String URL_SENDPHOTONOTES = "/recommend/sendPhotoNotes.gg";
    /**
     * URL_TRPLY_TOMAIL and URL_POSTCARD are equal. URL_RECEIVE_POSTCARD uses a separate
     * /plugin/groupMsg/ path.
     */
    public static final String URL_TRPLY_TOMAIL = "/plugin/loveLetter/getMyLetter.gg";
    public static final String URL_POSTCARD = "/plugin/loveLetter/getMyLetter.gg";
    /**
     * 我的
     */
    public static final String URL_SPACE_INTERESTEDPERSON = "/space/interestedPerson.gg";
    public static final String URL_USER_NEWBANDPHONE = "/user/newBandPhone.gg";
    public static final String URL_SAYGROUPHELLO = "/msg/sayGroupHello.gg";
    public static final String URL_ENCOUNTER_STRATEGY_TRIGGER = "/plugin/groupMsg/trigger.gg";

    public static final String URL_QUESTION_FEMALE_UNSELECTLIST = "/plugin/groupMsg/unselectList.gg";
    public static final String URL_LOVER_SEND_MEDIA = "/plugin/groupMsg/generalSend.gg";
    public static final String URL_Get_HISTORY = "/plugin/groupMsg/getHistory.gg";
    public static final String URL_MEET_INFINITEGROUP = "/plugin/groupMsg/infiniteGroup.gg";
    /**
     * 他的页面
     */
    public static final String URL_SPACE_GETCOMMENDREASON = "/space/getCommendReason.gg";
    public static final String URL_SPACE_GETCOMMONQA = "/qa/getCommonQA.gg";
    public static final String URL_SPACE_GETRANDOMQUESTION = "/qa/getRandomQuestion.gg";
    public static final String URL_QA_GETUSERTALKQA = "/qa/getUserTalkQa.gg";
    /**
     * Declared apart from URL_FOLLOW, although both use the /relationship/ prefix.
     */
    public final static String URL_UNFOLLOW = "/relationship/unfollow.gg";
    public final static String URL_MODIFY_BLACKLIST = "/relationship/modifyBlackList.gg";
    public final static String URL_MODIFY_REPORTLIST = "/relationship/modifyReportList.gg";
    public final static String URL_SPACE_GETMEQALIST = "/qa/getMeQAList.gg";
    public final static String URL_SPACE_GETQABYID = "/qa/getQAById.gg";
    public final static String URL_SPACE_GETMEDALLIST = "/space/getMedalList.gg";
    public final static String URL_SPACE_GETUSERQUESTION = "/qa/getUserQuestion.gg";
    public final static String URL_SPACE_GETUSERTAGLIST = "/space/getUserTagList.gg";
    public final static String URL_SPACE_UPDATEUSERTAG = "/space/updateUserTag.gg";
    public final static String URL_SPACE_SAYINTERESTHAIL = "/space/sayInterestHail.gg";
    public final static String URL_SPACE_DELUSERNOTES = "/space/delUserNotes.gg";
    public final static String URL_SPACE_GETCOLLECTME = "/space/getCollectMe.gg";
    public final static String URL_SPACE_GETMECOLLECT = "/space/getMeCollect.gg";
    public final static String URL_SPACE_GETUSERSENDGIFTLIST = "/space/getUserSendGiftList.gg";
    public final static String URL_SPACE_GETGIFTLIST_V2 = "/space/getGiftListV2.gg";
    public final static String URL_GET_WISH_GIFT_LIST = "/space/getWishGiftList.gg";
    public final static String URL_SPACE_UPDATEUSERWISHGIFT = "/space/updateUserWishGift.gg";
    public final static String URL_IS_PHOTOPRAISE = "/space/isPhotoPraise.gg";
    /**
     * URL_COLLECT and URL_SPACE_COLLECT are equal. URL_SPACE_CANCELCOLLECT is a separate path
     * under the same prefix.
     */
    public final static String URL_COLLECT = "/space/collect.gg";
    /**
     * The SPACE_ constants have no URL_ prefix but are the same kind of host-less path as the
     * rest.
     */
    public static final String SPACE_EXTENDUSERINFO = "/space/extendUserInfo.gg";
    public static final String SPACE_GETUSERAUDIOSIGN = "/space/getUserAudioSign.gg";
    public static final String SPACE_GETUSERPARAM = "/space/getUserParam.gg";
    public static final String SPACE_GETUSERSUBTITLE = "/space/getUserSubtitle.gg";
    public static final String SPACE_GETUSERVEDIO = "/space/getUserVedio.gg";
    public static final String SPACE_PUTAUDIOSIGN = "/space/putAudioSign.gg";
    public static final String SPACE_PUTINTEREST = "/space/putInterest.gg";
    public static final String SPACE_PUTLOCATION = "/space/putLocation.gg";
    public static final String SPACE_PUTSUBTITLE = "/space/putSubtitle.gg";
    public static final String SPACE_PUTVEDIO = "/space/putVedio.gg";
    /**
     * 发现入口
     */
    public static final String URL_GET_NOTICLIST = "/msg/getSystemMsg.gg";
    public static final String URL_SPACE_GETUSERBLACKLIST = "/space/getUserBlackList.gg";
    public static final String URL_SPACE_DELBLACKLIST = "/space/delBlackList.gg";
    public static final String URL_SPACE_SAVEBLACKLIST = "/space/saveBlackList.gg";
    public static final String URL_SPACE_UPDATENEWINFO = "/space/updateNewInfo.gg";
    public final static String URL_SEND_DATE = "/plugin/beautifulDate/sendDate.gg";//发布约会
    public final static String URL_SEND_DIARY = "/plugin/beautifulDate/sendDiary.gg";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETNEWDATECOUNT = "/plugin/beautifulDate/getNewDateCount.gg";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETBEAUTIFULDATEINDEX = "/plugin/beautifulDate/getBeautifulDateIndex.gg";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETCOUNTDOWN = "/plugin/beautifulDate/getCountdown.gg";
    public static final String URL_PLUGIN_BEAUTIFULDATE_GETMYBEAUTIFULDATEHISTORY = "/plugin/beautifulDate/getMyBeautifulDateHistory.gg";
    public static final String URL_PLUGIN_BEAUTIFULDATE_LIKEBEAUTIFULDATE = "/plugin/beautifulDate/likeBeautifulDate.gg";
    public static final String URL_PLUGIN_CUP2CUP_CUP2CUP = "/plugin/cup2cup/cup2cup.gg";
    public final static String URL_DATE_SEND_COUNT = "/plugin/beautifulDate/getSendCount.gg";//创建约会次数
    public static final String URL_MY_REWARD_GIRL_LIST = "/plugin/hiGirl/getHiBoied.gg";
    public final static String URL_START_HIGIRL = "/plugin/hiGirl/start.gg";
    public final static String URL_VOICE_TEMLATE = "/female/user/voiceTemplate.gg";
    public final static String URL_LBQTEMP_DATA = "/female/authorization/getHelloTemplateList.gg";
    public final static String URL_UPLOADVOICE_LOVER_LETTER = "/plugin/loveLetter/putAudio.gg";
    public final static String URL_VEDIO_TEMLATE = "/female/user/vedioShow.gg";
    public final static String URL_SPACE_SENDINVITELETTER = "/space/sendInviteLetter.gg";
    public final static String URL_TOPIC_GETDISCOVERBYTOPIC_NOTIFY = "/topic/getDiscoverByTopicLast.gg";
    public final static String URL_TOPIC_GETDISCOVERINDEX = "/topic/getDiscoverIndex.gg";//发现
    public final static String URL_TOPIC_GETDISCOVERBYTOPIC = "/topic/getDiscoverByTopic.gg";//发现详情
    public static final String URL_PLUGIN_BEAUTIFULDATE_RESPONSEBEAUTIFULDATE = "/plugin/beautifulDate/responseBeautifulDate.gg";
    public final static String URL_DATE_SENDMATERIALMSG = "/plugin/beautifulDate/sendMaterialMsg.gg";//发送素材
    public final static String URL_GET_B_LIST = "/plugin/beautifulDate/getDateList.gg";
    public static final String URL_FEMALE_CHECK_LOVER_LETTER = "/plugin/loveLetter/hasLetter.gg";
    /**
     * Same path as URL_GET_REWARD_GIFT_LIST.
     */
    public static final String URL_SPACE_GETGIFTLIST = "/space/getGiftList.gg";
    public static final String URL_SPACE_GETUSERRECEIVEGIFTLIST = "/space/getUserReceiveGiftList.gg";
    /**
     * The /plugin/datingBar/ paths are spread through the rest of the class: createRoom,
     * lightingOff and getUserInfo are here and the others come further down.
     */
    public static final String URL_DATING_BAR_CREATEROOM = "/plugin/datingBar/createRoom.gg";
    public static final String URL_DATING_BAR_LIGHTINGOFF = "/plugin/datingBar/lightingOff.gg";
    public static final String URL_DATING_BAR_GETUSERINFO = "/plugin/datingBar/getUserInfo.gg";
    public static final String URL_STRATEGY_SENDGIFTTOGIRL = "/strategy/sendGiftToGirl.gg";
    public static final String URL_RECEIVE_POSTCARD = "/plugin/groupMsg/getPostcard.gg";
    public static final String URL_USER_GETTHECITYUSERS = "/user/getTheCityUsers.gg";
    public static final String URL_PAY_GETPOINTORDERLIST = "/pay/pointsOrderList.gg";
    public static final String URL_PAY_REDPACKETLIST = "/pay/redPacketList.gg";
    public static final String URL_USER_GETMYALLFANS = "/user/getMyAllFans.gg";
    public static final String URL_RESPONSE_DATE_CHAT = "/plugin/beautifulDate/responseDating.gg";
    public final static String URL_DYNAMIC_SENDGOUDA = "/dynamic/sendGouda.gg";//动态打招呼
    public static final String URL_AUTH_JH_QUESTION = "/female/authorization/authorizeQuestion.gg";
    public final static String URL_REWARD = "/plugin/hiGirl/reward.gg";//搭讪
    public static final String URL_GET_HI_GIRLING_V2 = "/plugin/hiGirl/getHiGirlingV2.gg";
    public final static String URL_LOVER_LETTER_SEND_MSG = "/plugin/loveLetter/sendMsg.gg";

    public final static String USER_INTERCEPTCONF = "/user/interceptConf.gg";//获取拦截配置
    public static final String URL_PLUGIN_BEAUTIFULDATE_INVITED = "/plugin/beautifulDate/invited.gg";
    public static final String URL_SCORE = "/score/score.gg";

    public final static String URL_DYNAMIC_LIKEDYNAMIC = "/dynamic/likeDynamic.gg";//动态点赞
    /**
     * The /meet/ paths are also spread out. URL_MEET_GRAB and URL_QUESTION_FEMALE_GRAB end the
     * same way but differ in prefix, /meet/ against /plugin/groupMsg/.
     */
    public static final String URL_MEET_GRAB = "/meet/grab.gg";//选人抢
    public static final String URL_MEET_ADDPOINT = "/meet/addPoint.gg";
    public static final String URL_VIDEO_CETIFY_RECORD = "/gift/videoCertifyRecord.gg";
    public static final String URL_DATING_BAR_SETHERATBEAT = "/plugin/datingBar/setHeartbeat.gg";
    public static final String URL_MEET_GETMEETFEMALELIST = "/meet/getMeetFemaleList.gg";
    public static final String URL_GIFT_ASKFORGIFT = "/gift/askForGift.gg";

    public static final String URL_MEET_GETGRABLIST = "/meet/getGrabList.gg";
    public final static String URL_GET_ONLINE_USER_LIST = "/dynamic/getOnlineUserList.gg";
    public final static String URL_USER_GET_PHOTOS = "/user/getPhotosV2.gg";
    public static final String URL_DATING_BAR_PUTVIDEO = "/plugin/datingBar/putVideo.gg";

    public static final String URL_MEET_GETONLINECOUNT = "/meet/getOnlineCount.gg";
    public static final String URL_MEET_GETSPARETIME = "/meet/getSpareTime.gg";
    public static final String URL_MEET_GETTODAYMEETCOUNT = "/meet/getTodayMeetCount.gg";
    public static final String URL_USER_SETQUICKREPLY = "/user/setQuickReply.gg";
    public static final String URL_MEET_GETTODAYGROUPMSG = "/plugin/groupMsg/getTodaygroupMsgCount.gg";
    public static final String URL_AUTH_REAPPEND_TEMP_DATA = "/female/authorization/authorizeReAppendTemplate.gg";
    public static final String URL_GET_REWARD_LIST = "/plugin/hiGirl/getHiGirling.gg";
    public static final String URL_MEET_SELECTMEETFEMALE = "/meet/selectMeetFemale.gg";
    public final static String URL_ANSWER_QA = "/qa/answerQA.gg";
    public static final String URL_USER_GETQUICKREPLY = "/user/getQuickReply.gg";
    public final static String URL_USER_GETMOODLABEL = "/user/getMoodLabel.gg";//获取心情标签
    public final static String URL_MEET_INFINITEMEET = "/meet/infiniteMeet.gg";
    public final static String URL_UPDATEUSERTERM = "/recommend/updateUserTerm.gg";
    public static final String URL_DATING_BAR_PUTAUDIO = "/plugin/datingBar/putAudio.gg";
    public final static String URL_DELETE_MY_DYNAMIC = "/dynamic/delDynamicById.gg";
    public final static String URL_USER_PUTMOODLABEL = "/user/putMoodLabel.gg";//修改心情标签
    public final static String URL_DYNAMIC_GETDYNAMIC = "/dynamic/getDynamic.gg";//获取动态详情
    public final static String URL_SPACE_UPDATEUSERINFO = "/space/updateUserInfo.gg";
    public static final String URL_DATING_BAR_GETQA = "/plugin/datingBar/getQA.gg";
    /**
     * URL_PUTPHOTO and URL_AUTH_PUT_PHOTO are equal.
     */
    public final static String URL_PUTPHOTO = "/female/space/putPhoto.gg";
    public final static String URL_SPACE_UPDATEPASSWORD = "/space/updatePassword.gg";
    public final static String URL_USER_ISONLINE = "/user/isOnline.gg";
    public static final String URL_AUTH_PUT_PHOTO = "/female/space/putPhoto.gg";
    public final static String URL_GET_REWARD_THEME = "/plugin/hiGirl/getCategory.gg";
    public static final String URL_DATING_BAR_HASFREETIME = "/plugin/datingBar/hasFreeTime.gg";
    public final static String URL_ANSWER_DMX_SEND_MSG = "/lightTouch/sendMsg.gg";
    public final static String URL_REPORT_REPORTCONTENT = "/report/reportContent.gg";//举报动态
    public final static String URL_GET_DYNAMICLIST_BY_TOPIC = "/dynamic/getDynamicListByTopic.gg";
    public final static String URL_UPLOADVIDEO_LOVER_LETTER = "/plugin/loveLetter/putVedio.gg";
    public final static String URL_QA_ANSWERTALKQA = "/qa/answerTalkQA.gg";
    public final static String URL_SPACE_CANCELCOLLECT = "/space/cancelCollect.gg";
    public final static String URL_USER_GETUSERBIGICON = "/user/getUserBigIcon.gg";
    public static final String URL_QUESTION_FEMALE_GRAB = "/plugin/groupMsg/grab.gg";
    public final static String URL_USER_GETUSERVIPMARK = "/user/getUserVipMark.gg";
    public final static String URL_USER_THIRDPARTYLOGIN = "/user/thirdPartyLogin.gg";
    public static final String URL_SENDRECORDMSG = "/msg/sendRecordMsg.gg";
    public final static String URL_SPACE_GETMENOTESLIST = "/space/getMeNotesList.gg";
    public final static String URL_GET_ALL_TOPIC = "/topic/getAllTopic.gg";
    public final static String URL_USER_BACKSETPASSWORD = "/user/backSetPassword.gg";
    public static final String URL_START_TRUTH = "/truth/startTruth.gg";
    public final static String URL_SPACE_UPDATEINTERESTS = "/space/updateInterests.gg";
    public final static String URL_SPACE_GETPERSONALDATAOPTIONS = "/space/getPersonalDataOptions.gg";
    public final static String URL_SPACE_GETCOMMONQALIST = "/qa/getCommonQAList.gg";
    /**
     * Equal to URL_GET_QUESTIONNAIRE_STATUS.
     */
    public static final String URL_GET_SYSTEM_SETTING = "/system/getSetting.gg";
    public static final String URL_SPACE_PHOTOPRAISE = "/space/photoPraise.gg";
    public final static String URL_MEET_GETRHISTORY = "/meet/getHistoryCount.gg";
    public final static String URL_SPACE_COLLECT = "/space/collect.gg";
    public final static String URL_DYNAMIC_SENDZHAOHU = "/dynamic/sendZhaohu.gg";
    public static final String URL_CAN_PLAY = "/lightTouch/canPlay.gg";
    public static final String URL_TRUTH_GET_FAST_UPLOAD = "/truth/getFastUpload.gg";

    /**
     * A further block of int codes. The message-sending codes use -2000, -2001, -2003 and -2004,
     * with -2002 not defined. SEND_MSG_ERROR is -72, next to NO_MONEY's -71.
     */
    public static final int SEND_MSG_PP = -2001;
    public static final int SEND_MSG_ERROR = -72;
    public static final int SEND_MSG_NO_CHANCE = -2000;
    public static final int SEND_MSG_HAD_REPORT = -2003;
    public static final int SEND_MSG_NO_GROUP = -2004;
    /**
     * Positive like ERROR_CODE; these two and SERVERCODE_SUCCESS are the only codes above zero.
     */
    public final static int UPLOADFILE_NOTFOUND_ERROR = 1002;
    public final static int NO_MONEY = -71;
    /**
     * -60, -61 and -62 are consecutive; no other code in this class lies between -56 and -70.
     */
    public final static int NO_PAIR = -60;
    public final static int NO_NOTI = -61;
    public final static int NO_NOTI_HISTORY = -62;
    /**
     * The list codes -25 to -29 continue straight on from the -17 to -24 run above.
     */
    public static final int SERVERCODE_LIKELIST_ME_NULL = -26;
    public static final int SERVERCODE_PRAISELIST_NULL = -25;
    public static final int SERVERCODE_ME_LIKELIST_NULL = -27;
    public static final int SERVERCODE_USER_NOTESLIST_NULL = -28;
    public static final int SERVERCODE_VISITLIST_NULL = -29;
    /**
     * From here the values jump around: -30, -34, -38 and -40 are not defined, while -39 is
     * SERVERCODE_ERROR_ILLIGE in the first block.
     */
    public static final int SERVERCODE_GET_COMMON_QALIST_NOTFOUND = -31;
    public static final int SERVERCODE_USER_TAGLIST_NOTFOUND = -32;
    public static final int SERVERCODE_COLLECT_AREADY = -33;
    public static final int SERVERCODE_HITTING_SENSITIVE_WORD = -35;
    public static final int SERVERCODE_QUESTION_END = -36;
    public static final int SERVERCODE_ARREDY_ANSWER = -37;
    public static final int SERVERCODE_ARREDY_ANSWER_OR = -42;
    public static final int SERVERCODE_SENDED_GIFTLIST_NULL = -43;
    public static final int SERVERCODE_RECEIVED_GIFTLIST_NULL = -44;
    public static final int SERVERCODE_BLACKLIST_NULL = -45;
    /**
     * -9 and -10 complete the run from -2 to -24 that began in the first block.
     */
    public static final int SERVERCODE_ESTABLISH_USERINFO_FAILURE = -9;
    public static final int SERVERCODE_PICTURE_FORMAT_ERROR = -10;
    public static final int SERVERCODE_ID_VERIFY_ERROR = -49;
    /**
     * -51 to -55 are consecutive; -50 is not defined.
     */
    public static final int SERVERCODE_INTERCEPT_AVATAR = -51;//头像被拦截
    public static final int SERVERCODE_INTERCEPT_USERINFO = -52;//资料被拦截
    public static final int SERVERCODE_INTERCEPT_MOMENTS = -53;//动态被拦截
    public static final int SERVERCODE_INTERCEPT_AUTONYM = -54;//实名认证被拦截
    public static final int SERVERCODE_INTERCEPT_UPPER_LIMIT = -55;//超过限制次数
    /**
     * -994 sits with -992, -993 and -995, which are declared elsewhere in the class, so check
     * those before reusing a nearby number.
     */
    public static final int SERVERCODE_CONTENT_FORBID = -994;//内容违法
    /**
     * The DISABLE_SEND_MSG codes are -3600, -3601, -3602 and -3605; -3603 and -3604 are not
     * defined here.
     */
    public static final int DISABLE_SEND_MSG_5_MINUTES = -3600; // 开始禁言 禁言5分钟
    public static final int DISABLE_SEND_MSG_24_HOURS = -3601; // 开始禁言 禁言24小时
    public static final int DISABLE_SEND_MSG = -3602; // 开始禁言
    public static final int DISABLE_SEND_MSG_48_HOURS = -3605; // 禁言48小时
    /**
     * The two server-error codes are far apart in value (-500 and -995), so a check for either one
     * has to compare against both constants.
     */
    public static final int SERVERCODE_SERVERERROR_1 = -500;
    public static final int SERVERCODE_SERVERERROR_2 = -995;
}
