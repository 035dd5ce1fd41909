/*
 * Classifies chat message type ids against fixed string tables, joins some of those tables into
 * comma-separated id lists, and does side work on messages. The side work includes writing
 * synthetic messages to the local store through MessageDao, posting a refresh event, showing
 * dialogs and a timed gift animation, and logging. All members are static, and every lookup is a
 * linear scan that compares the table's constant string with the given id, so a null id yields
 * false instead of throwing. uploadRedPacketListInbackground runs on ThreadManager's long pool.
 * insertInterestClickMsg posts to the UI thread and then makes a network call whose success
 * callback may insert a prompt message.
 */
package com.midenix.peanut.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.data.FansListProvider;
import com.midenix.peanut.event.RefreshUserDataEvent;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.MyInterestsBean;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.model.response.GetMyInterestToolSettingsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.PlayGifDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONStringer;

/**
 * 放置一些额外用到的方法 <p/>
 * 例如：提取 ext 属性的json串，切记放一些通用的业务逻辑或工具方法，保持 {@link ToolsUtil}的清洁
 */
public class ChatUtils {
    
    /**
     * Counted as a greeting-or-template type by isZhaohuOrTemplete, together with the literal
     * "90204".
     */
    public static final String TYPE_templeteword = "60203";
    public static final String TYPE_templeteword2 = "60607";
    /**
     * Read by isZhaohuOrTemplete for membership and by zhaohuTypeIds for the joined list, so
     * changing it affects both.
     */
    static String[] zhaohuTypes = new String[]{"60201", "60301", "60002", "60102"};
    /**
     * Backs isGiftManMessage, which in turn drives hasGiftMessage and hasGiftMessageAndTags.
     */
    static String[] giftManTypes = new String[]{"60501", "60401"};
    /**
     * Same value that getFansMessagebox writes into the user and from-user fields of the fans
     * inbox row.
     */
    public static final String INBOX_FANS = "-560";
    /**
     * Inbox id compared by isZhaoHuBox.
     */
    public static final String INBOX_ZHAOHU = "-555";
    /**
     * Scanned by isLightInteractionMessage.
     */
    static String[] lightInteractionTypes = new String[]{"100067", "100057", "100068", "100069", "100070", "100071", "100072", "100073", "100112", "10082", "10083", "10084", "10085", "10086", "10089", "10090"};
    /**
     * First of the three tables concatenated by giftFolderTypeIds, in the order folder, other,
     * extra.
     */
    static String[] giftFolderTypes = new String[]{
            "60501", "60401", "60407", "60507", "60601", "60701", "60605",
            "60705", "60608", "60408", "60508", "60508"};
    /**
     * Used by isGiftSign; a sign type as the newest message gates both the first-sign dialog and
     * the gift animation in processGiftMessage.
     */
    static String[] giftSignTypes = new String[]{
            "60407", "60507", "60605", "60705"
    };

    /**
     * 用来校验钱是否变更
     */
    static String[] giftMoneyTypes = new String[]{
            "60407", "60507", "60605", "60705", "60804", "60904"
    };

    /**
     * Appended last by giftFolderTypeIds, after giftFolderOtherTypes.
     */
    static String[] giftFolderExtraTypes = new String[]{
            "10090",
            "10088",
    };

    /**
     * 礼物文件夹展示的额外其它消息。
     */
    static String[] giftFolderOtherTypes = new String[]{
            "60801", "60901", "60804", "60904", "60905", "60803", "60903", "60802",
            "60902"
    };

    /**
     * Shared by isHongbaoHintMessage and hongBaoTypeIds.
     */
    static String[] hongbaoTypes = new String[]{
            "60801", "60901"
    };
    /**
     * Read by both isGiftHintMessage overloads, so the MessageBean and String versions agree.
     */
    static String[] giftHintTypes = new String[]{
            "60403", "60503", "60603", "60703"
    };
    /**
     * Used by isGiftMessage and giftTypeIds; playGiftAnimation searches backwards for the latest
     * message of one of these types to get the gift id.
     */
    static String[] giftTypes = new String[]{"60501", "60401", "60601", "60701"};
    /**
     * Checked by hasUncheckGift and isGift.
     */
    static String[] giftMessageTypes = new String[]{
            "60801", "60901", "60501", "60401", "60601", "60701"
    };
    /**
     * Scanned only by isGiftFolderSystemMessages.
     */
    static String[] giftFolderSystemTypes = new String[]{
            "60501", "60401", "60407", "60507", "60601", "60701", "60605",
            "60705", "60608", "60408", "60508", "60508", "60407", "60507",
            "60605", "60705", "60804", "60904"
    };

    /**
     * 解析消息类型
     * @param type
     * @param sendMsgType
     * @return
     */
    public static String parseTypeId(MediaType type,String sendMsgType) {
        String typeId;
        // The only choice per media type is between two ids, decided by whether sendMsgType equals
        // "FLAG_GOUDA". The constant is on the left of equals, so a null sendMsgType selects the
        // plain id. For example, (IMAGE, "FLAG_GOUDA") gives "30803" and (IMAGE, null) gives
        // "10002". Any media type not listed falls to default. A null MediaType throws
        // NullPointerException at the switch.
        switch (type) {
            case IMAGE:
                typeId = "FLAG_GOUDA".equals(sendMsgType) ? "30803" : "10002";
                break;
            case AUDIO:
                typeId = "FLAG_GOUDA".equals(sendMsgType) ? "30804" : "10003";
                break;
            case VIDEO:
                typeId = "FLAG_GOUDA".equals(sendMsgType) ? "30805" : "10004";
                break;
            default:
                typeId = "FLAG_GOUDA".equals(sendMsgType) ? "30802" : "10001";
                break;
        }
        return typeId;
    }

    /**
     * 解析粉丝群的消息类型
     * @param type
     * @param sendMsgType
     * @return
     */
    public static String parseTypeIdInFans(MediaType type,String sendMsgType) {
        String typeId;
        // sendMsgType is not read here; the id depends only on the media type, with unlisted types
        // mapped to "90014".
        switch (type) {
            case IMAGE:
                typeId = "90013";
                break;
            case AUDIO:
                typeId = "90012";
                break;
            case VIDEO:
                typeId = "90011";
                break;
            default:
                typeId = "90014";
                break;
        }
        return typeId;
    }

    /**
     * 判断是否有没查看的礼物
     */
    public static boolean hasUncheckGift(List<MessageBean> messageBeans) {
        // When CollectionUtils.hasData reports no data, the result is false without scanning.
        if (CollectionUtils.hasData(messageBeans)) {
            // The array is wrapped so contains can be used. The loop returns on the first message
            // whose type id is in giftMessageTypes.
            List<String> typeIds = Arrays.asList(giftMessageTypes);
            for (MessageBean msg : messageBeans) {
                if (typeIds.contains(msg.getTypeId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断是否为某个礼物消息
     */
    public static boolean isGift(MessageBean bean) {
        // A null bean returns false; otherwise the result is true only if its type id exactly
        // matches an entry.
        if (bean != null) {
            for (String giftMessageType : giftMessageTypes) {
                if (giftMessageType.equals(bean.getTypeId()))
                    return true;
            }
        }

        return false;
    }

    /**
     * 判断是否为领取礼物提醒
     */
    public static boolean isGiftHintMessage(MessageBean bean) {
        if (bean != null) {
            for (String giftMessageType : giftHintTypes) {
                if (giftMessageType.equals(bean.getTypeId()))
                    return true;
            }
        }

        return false;
    }

    /**
     * 判断是否为某个礼物文件夹的系统消息
     */
    public static boolean isGiftFolderSystemMessages(String msgType) {
        // A linear scan; a null or unknown msgType returns false.
        for (String type : giftFolderSystemTypes) {
            if (type.equals(msgType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否为领取礼物提醒
     */
    public static boolean isGiftHintMessage(String bean) {
        // Same test as the MessageBean overload, but it takes the raw type id, so callers without
        // a bean can use it.
        for (String giftMessageType : giftHintTypes) {
            if (giftMessageType.equals(bean))
                return true;
        }

        return false;
    }

    /**
     * 判断是否为拆红包的时候 需要处理的若干个消息的规则
     */
    public static boolean isHongbaoHintMessage(String typeId) {
        // True only for the two ids in hongbaoTypes. The Chat overload of prossHongbaoHintMessage
        // uses this to decide whether to rewrite text.
        for (String type : hongbaoTypes) {
            if (type.equals(typeId)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 打招呼消息类型
     */
    public static String zhaohuTypeIds() {
        StringBuilder sb = new StringBuilder("");
        for (String type : zhaohuTypes) {
            sb.append(type).append(",");
        }
        // Removes the trailing comma left by the loop, so the four entries give
        // "60201,60301,60002,60102". An empty table would make the index -1 and throw, so the
        // table must hold at least one entry.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Same joining scheme as zhaohuTypeIds, giving "60801,60901".
     */
    public static String hongBaoTypeIds() {
        StringBuilder sb = new StringBuilder("");
        for (String type : hongbaoTypes) {
            sb.append(type).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Joins three tables into one list, with a single trailing comma removed at the end.
     */
    public static String giftFolderTypeIds() {
        StringBuilder sb = new StringBuilder("");
        for (String type : giftFolderTypes) {
            sb.append(type).append(",");
        }
        for (String type : giftFolderOtherTypes) {
            sb.append(type).append(",");
        }
        for (String type : giftFolderExtraTypes) {
            sb.append(type).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 普通礼物消息类型
     */
    public static String giftTypeIds() {
        // Joins giftTypes into "60501,60401,60601,60701".
        StringBuilder sb = new StringBuilder("");
        for (String type : giftTypes) {
            sb.append(type).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     *  若是打招呼，则为true
     */
    public static boolean isZhaohuOrTemplete(String typeId){
        // First checks the greeting table, then the template constant and "90204". Only these
        // extra two ids are added; TYPE_templeteword2 is not consulted.
        for (String chatType : zhaohuTypes) {
            if (chatType.equals(typeId)) {
                return true;
            }
        }

        if(TYPE_templeteword.equals(typeId) ||
           "90204".equals(typeId)) {
            return true;
        }
        return false;
    }

    /**
     * True for the four sign types; processGiftMessage and playGiftAnimation apply it to the
     * newest message only.
     */
    public static boolean isGiftSign(String msgType) {
        for (String type : giftSignTypes) {
            if (type.equals(msgType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches giftTypes, which playGiftAnimation uses to find the message that carries the gift
     * id.
     */
    public static boolean isGiftMessage(String msgType) {
        for (String type : giftTypes) {
            if (type.equals(msgType)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isGiftManMessage(String typeId) {
        for (String type : giftManTypes) {
            if (type.equals(typeId)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isLightInteractionMessage(String typeId) {
        for (String type : lightInteractionTypes) {
            if (type.equals(typeId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true on the first message whose type is in giftManTypes; an empty list gives false.
     */
    public static boolean hasGiftMessage(List<MessageBean> messageBeans) {
        if (CollectionUtils.hasData(messageBeans)) {
            for (MessageBean bean : messageBeans) {
                if (isGiftManMessage(bean.getTypeId()))
                    return true;
            }
        }

        return false;
    }

    public static boolean hasGiftMessageAndTags(List<MessageBean> messageBeans) {
        if (CollectionUtils.hasData(messageBeans)) {
            // Same gift-type check as hasGiftMessage, followed by a String.contains test of the
            // type id against the comma-joined literal.
            for (MessageBean bean : messageBeans) {
                if (isGiftManMessage(bean.getTypeId())) {
                    return true;
                }

                if ("15001,40001,40002,40003,40004,40006,40007,40008".contains(bean.getTypeId()))
                    return true;
            }
        }

        return false;
    }
    
    /**
     * 判断此消息是否是打招呼
     */
    public static boolean isZhaoHuBox(String messageBoxId) {
        // The constant is on the left, so a null box id gives false.
        return INBOX_ZHAOHU.equals(messageBoxId);
    }
    

    private static final String TAG = "ChatUtils";


    public static void uploadRedPacketListInbackground() {
        // The DAO query and network call run on the long pool, off the caller's thread.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                List<String> ids = MessageDao.getHongbaoUsers();
                if (CollectionUtils.hasData(ids)) {
                    // The first id becomes the uid argument and the rest are sent as the list. For
                    // example, [a, b, c] sends uid a with [b, c]. remove needs a mutable list from
                    // MessageDao.
                    String uid = ids.remove(0);
                    NetworkDataApi.redPacketList(uid, ids, null);
                }
            }
        });
    }

    /**
     * 检查钱包是否变更， 以便更新资料页的诚意金
     */
    public static void checkGiftMoney(String msgType) {
        // Posts at most one RefreshUserDataEvent per call; the break stops the scan at the first
        // matching type.
        for (String type : giftMoneyTypes) {
            if (type.equals(msgType)) {
                LogUtil.i(TAG, "checkGiftMoney: 收到红包抢到、礼物签收信 通知更新诚意金");
                EventBus.getDefault().post(new RefreshUserDataEvent(0));
                break;
            }
        }
    }

    public static void prossHongbaoHintMessage(MessageBean bean) {
        try {
            // For a gift hint message, looks up the gift message with the same sendId and copies
            // its gift name into boxText. If the lookup or its ext is null, the exception is
            // caught and printed, and boxText is left as it was.
            if (isGiftHintMessage(bean)) {
                MessageBean giftBean = MessageDao.getGiftBySendId(bean.getSendId());
                bean.boxText = giftBean.getExtObject().getGiftName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void prossHongbaoHintMessage(Chat bean) {
        try {
            // Only the hongbao types are touched. Every occurrence of "回复" in the text is replaced
            // with "点击", and empty text is skipped.
            if (isHongbaoHintMessage(bean.getType())) {
                if (!StringUtil.isEmpty(bean.getMsg())) {
                    String msg=bean.getMsg();
                    msg=msg.replace("回复", "点击");
                    bean.setMsg(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void prossHongbaoMessage(Chat chat) {
        try {
            // For these two types, toUser is overwritten with targetId; other chats are left
            // unchanged.
            if ("60805".equals(chat.getType()) || "60906".equals(chat.getType())) {
                chat.setToUser(chat.getTargetId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**添加一个logic，当收到的信息是礼物签收的时候，显示弹框，并跳转到我要提现*/
    public static void processGiftMessage(List<MessageBean> beanList, final BaseActivity activity) {
        if (!CollectionUtils.hasData(beanList))
            return;

        // Shows the guide only to non-male users whose per-user flag, keyed by "sign_gift_guide"
        // plus the user id, is unset, and only when the newest message is a gift sign.
        if (!ToolsUtil.isMan() && !PreferenceUtil.getBoolean("sign_gift_guide" + UserPreference.getUserId()) && isGiftSign(beanList.get(beanList.size() - 1).getTypeId())) {
            // The flag is saved before the dialog is shown, so the guide appears once per user id
            // even if the dialog is dismissed without confirming.
            PreferenceUtil.saveBoolean("sign_gift_guide" + UserPreference.getUserId(), true);
            DialogUtils.showOneChoiceDialogFragment("成功签收首个礼物", "目前仅剩13个无限额提现机会,赶快抢!", "马上提现",
                    new MyDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment fragment) {
                            ToolsUtil.startMoneyBagActivity();
                        }
                        @Override
                        public void onCancel() {

                        }
                    }, activity.getSupportFragmentManager());
        }

        // Runs whether or not the dialog was shown; playGiftAnimation makes its own checks against
        // the newest message.
        playGiftAnimation(beanList, activity);
    }

    private static void playGiftAnimation(List<MessageBean> beanList, final BaseActivity activity) {
        if (!CollectionUtils.hasData(beanList)) {
            return;
        }

        // Only the newest message decides whether an animation plays.
        MessageBean last = beanList.get(beanList.size() - 1);

        if (!isGiftSign(last.getTypeId())) {
            return;
        }

        // The play state is stored per message id under the "giftanim" group and set before any
        // later check. A message that hits a later early return is therefore never retried, and a
        // repeated call for the same message returns here.
        if (!PreferenceUtil.getBoolean("giftanim", last.getMsgId() + "_playstate", false)) {
            PreferenceUtil.saveBoolean("giftanim", last.getMsgId() + "_playstate", true);
        } else {
            return;
        }

        MessageBean giftMessage = null;
        // Walks from the newest message backwards to the most recent plain gift, whose ext carries
        // the gift id.
        for (int i = beanList.size() - 1; i >= 0; --i) {
            MessageBean b = beanList.get(i);
            if (isGiftMessage(b.getTypeId())) {
                giftMessage = b;
                break;
            }
        }

        if (giftMessage != null) {
            MessageExt ext = giftMessage.getExtObject();
            // A gift id of 0 means there is nothing to animate.
            if (ext != null && ext.getGiftId() != 0) {
                // Skips the dialog when the activity is already destroyed, since it would have no
                // window to attach to.
                if (activity.isDestroyedCompatible())
                    return;

                final PlayGifDialog dialog = new PlayGifDialog(activity, ext.getGiftId());
                dialog.show();
                // 2秒之后，关闭
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        }
    }
    
    public static MessageInboxBean getFansMessagebox(){
        // Builds an in-memory inbox row for the fans group: zero unread, current clock for both
        // send time and last-read time, and the current user as receiver and conversation owner.
        // Nothing is written to the database here.
        MessageInboxBean box = new MessageInboxBean();
        box.setUserId("-560");
        box.setReceiveId(UserPreference.getUserId());
        box.setTypeId("10001");
        box.setFromUserId("-560");
        box.setUreadCount(0);
        box.setReceiveIcon("drawable://2130838408");
        box.setContent("向他们群发消息");
        box.setSendTime(System.currentTimeMillis());
        box.setNickName("我的粉丝");
        box.setConversationType(2);
        box.setConversationFrom(UserPreference.getUserId());
        box.setIsShow(1);
        box.setLastReadedTime(System.currentTimeMillis());
        return box;
    }

    /**用来展示im的数据*/
    public static void log(String TAG, String msg) {
        // The info log is always written. In debug builds a Throwable carrying the message is also
        // written, so the log records the calling stack.
        LogUtil.i(TAG, msg);

        if (ToolsUtil.isDebug()) {
            Throwable throwable = new Throwable(msg);
            LogUtil.write(TAG, throwable);
        }
    }
    /**用来展示im的数据*/
    public static void logWithReport(String TAG, String msg) {
        LogUtil.i(TAG, msg);
        // Adds a crash-report post prefixed with the publish time, e.g. "<publishTime> - msg",
        // before the same debug stack write as log.
        CrashReportProxy.postException(TAG, ToolsUtil.getPublishTime() + " - " + msg);

        if (ToolsUtil.isDebug()) {
            Throwable throwable = new Throwable(msg);
            LogUtil.write(TAG, throwable);
        }
    }
    /**把消息作为发给每个粉丝的消息保存到本地*/
    public static void dynamicBreakMsg(final Chat chat) {
        // Runs after the fans list loads. Each follower receives a separate local copy of the chat
        // with its own random message id, the follower as receiver, and content, type, time and
        // ext taken from the chat.
        FansListProvider.getInstance().loadData(true, new FansListProvider.CallBack() {
            @Override
            public void onCallback(List<FollowersResponse.FollowersBean.FollowUserViewBean> data) {
                if (CollectionUtils.hasData(data)) {
                    for (FollowersResponse.FollowersBean.FollowUserViewBean bean : data) {
                        MessageBean message = new MessageBean();
                        message.setMsgId("" + UUID.randomUUID());
                        message.setSendId(UserPreference.getUserId());
                        message.setReceiveId(bean.getUserId() + "");
                        message.setNickName(bean.getNickName());
                        message.setAvatar(bean.getIcon());
                        message.setContent(chat.getMsg());
                        message.setSendTime(chat.getcTime());
                        message.setTypeId(chat.getType());
                        message.setSex(bean.getSex());
                        message.setIsCreateByMyself(true);
                        message.setExt(chat.getExt());
                        MessageDao.insertMsg(message,false,false);
                    }
                }
            }
            @Override
            public String tag() {
                return "IM";
            }
        });
    }
    
    public static boolean fansChatSwitcher() {
        // True for male users, or when ToolsUtil.isAorB is false.
        return ToolsUtil.isMan() || !ToolsUtil.isAorB();
    }

    public static boolean zhaohuFolderHide() {
        return ToolsUtil.isMan();
    }
    
    public static void insertFollowMsg(String sendUserId,String icon,String cover){
        // Inserts a local message that appears to come from sendUserId to the current user, with
        // type "100013" and an ext of {"pic": cover}.
        MessageBean msg = new MessageBean();
        msg.setMsgId("" + UUID.randomUUID());
        msg.setSendId(sendUserId);
        msg.setReceiveId(MyApplication.getInstance().getUserView().getUserId());
        msg.setAvatar(icon);
        msg.setContent("你刚刚" + ToolsUtil.followText3());
        msg.syncSendTime(System.currentTimeMillis());
        msg.setTypeId("100013");
        msg.setIsCreateByMyself(true);
        Map<String, Object> map = new HashMap<>();
        map.put("pic", cover);
        msg.setExt(ChatUtils.extJson(map));
        MessageDao.insertMsg(msg, false, false);
    }
    
    public static void insertLikeMsg(int msgId, String sendUserId, String icon, String cover){
        // Delegates with null dynamic fields, so no dynamic id is added to the ext.
        insertLikeMsg(msgId, sendUserId, icon, cover, null, null);
    }
    public static void insertLikeMsg(int msgId, String sendUserId, String icon, String cover, String dynamicId, String dynamicType){
        MessageBean msg = new MessageBean();
        // Only msgId 1 or 2 sets a type and text; any other value leaves the type empty, and the
        // method returns at the next check without inserting anything.
        switch (msgId) {
        case 1:
            msg.setTypeId("100053");
            msg.setContent("你喜欢了她的动态");
            break;
        case 2:
            msg.setTypeId("100052");
            msg.setContent("你喜欢了她的约会");
            break;
        default:
            break;
        }
        if (StringUtils.isEmpty(msg.getTypeId())) {
            return;
        }
        msg.setMsgId("" + UUID.randomUUID());
        msg.setSendId(sendUserId);
        msg.setReceiveId(MyApplication.getInstance().getUserView().getUserId());
        msg.setAvatar(icon);
        msg.syncSendTime(System.currentTimeMillis());
        msg.setIsCreateByMyself(true);
        Map<String, Object> map = new HashMap<>();
        map.put("pic", cover);
        // The dynamic id and type are added only for msgId 1 and only when the id is non-empty.
        // For example, msgId 1 with id "7" gives ext keys pic, dynamicId and dynamicType.
        if (msgId==1 && !StringUtils.isEmpty(dynamicId)) {
            map.put("dynamicId", dynamicId);
            map.put("dynamicType", dynamicType);
        }
        msg.setExt(ChatUtils.extJson(map));
        MessageDao.insertMsg(msg, false, false);
    }
    
    public static void insertInterestSayHiMsg(String from,String icon, String cover){
        // Unlike the follow and like inserts, the current user is the sender and from is the
        // receiver; the cover argument becomes the text content.
        MessageBean message = new MessageBean();
        message.setMsgId(""+ UUID.randomUUID());
        message.setSendId(MyApplication.getInstance().getUserView().getUserId());
        message.setReceiveId(from);
        message.setAvatar(icon);
        message.setContent(cover);
        message.syncSendTime(System.currentTimeMillis());
        message.setTypeId("10001");
        message.setIsCreateByMyself(true);
        MessageDao.insertMsg(message, false, false);
    }
    
    public static void insertInterestClickMsg(final List<MessageBean> data,final String senderId){
        // Posted to the UI thread. It needs ToolsUtil.isAorB and at least two messages, because it
        // inspects the last two.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!ToolsUtil.isAorB() || data.size() < 2) {
                    return;
                }
                MessageBean secondLast = data.get(data.size()- 2);
                MessageBean last = data.get(data.size()- 1);
                // Continues only when the second-to-last message is type "100121" and the last one
                // was sent by the current user; the interest id is then read from that message's
                // ext.
                if ("100121".equals(secondLast.getTypeId()) && last.getSendId().equals(MyApplication.getInstance().getUserView().getUserId())) {
                    final int interestId = secondLast.getExtObject().getInterestId();
                    // Fetches the user's interest tool settings. The prompt is suppressed only
                    // when an interest with the same id has status 1, so an empty or missing list
                    // still shows it.
                    NetworkDataApi.getMyInterestToolSettings(new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String url, Object response) {
                            if (response != null && response instanceof GetMyInterestToolSettingsResponse) {
                                GetMyInterestToolSettingsResponse res = (GetMyInterestToolSettingsResponse) response;
                                if (res.isSuccessful()) {
                                    List<MyInterestsBean> interestList = res.getInterests();
                                    boolean showPrompt = true;
                                    if (!CollectionUtils.isEmpty(interestList)) {
                                        for (MyInterestsBean d : interestList) {
                                            if (d.getInterestId() == interestId && d.getStatus() == 1) {
                                                showPrompt = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (showPrompt) {
                                        UmsAgentManager.InterestSetPrompt();
                                        MessageBean messageBean = new MessageBean();
                                        messageBean.setMsgId(UUID.randomUUID()+"");
                                        messageBean.setTypeId("100122");
                                        messageBean.syncSendTime(System.currentTimeMillis());
                                        messageBean.setContent("收到招呼太多？利用兴趣工具帮助你自动回复");
                                        messageBean.setReceiveId(MyApplication.getInstance().getUserView().getUserId());
                                        messageBean.setSendId(senderId);
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("interestId", interestId);
                                        messageBean.setExt(extJson(params));
                                        // Uses the one-argument insertMsg, unlike the other
                                        // inserts in this class that pass two false flags.
                                        MessageDao.insertMsg(messageBean);
                                    }
                                }
                            }
                            return super.onSuccess(url, response);
                        }
                    });
                }
                
            }
        });
    }
    
    /**
     * A null map gives "". If JSONStringer throws, json is never reassigned, so "" is returned as
     * well.
     */
    public static String extJson(Map<String, Object> params){
        String json = "";
        if (params != null) {
            try {
                // Each entry becomes one JSON key in HashMap iteration order. For example, {"pic":
                // "a.jpg"} gives {"pic":"a.jpg"}.
                JSONStringer str = new JSONStringer().object();
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    str.key(key).value(params.get(key));
                }
                json = str.endObject().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }
    
    /**
     * 后台修改vip等级，更新本地信息
     */
    public static void updateVipLevel(Chat chat) {
        // Applies the ext's user id, VIP level and expire time to the local contact; without an
        // ext it only logs an error and changes nothing.
        MessageExt messageExt = chat.getExtObject();
        if (messageExt != null) {
            ContactsDao.updateVipLevelAndAlipaySign(messageExt.getUserId(),
                    messageExt.getVipLevel(),-1,messageExt.getExpireTime(),false);
        } else {
            LogUtil.e(TAG, "updateVipLevelAndAlipaySign 更新用户等级消息 ext NULL ");
        }
    }

    public static void ignoreUnread(FragmentManager fm) {
        // On confirm, unread counts in contacts are zeroed and messages are marked read; cancel
        // does nothing.
        DialogUtils.showDialogFragment("忽略未读后，消息气泡清除，但消息不会丢失。", new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment fragment) {
                ContactsDao.updateUnreadCountZeroInbackground(true);
                MessageDao.updateReadState(true);
            }

            @Override
            public void onCancel() {
               
            }
        }, fm);
    }
}
