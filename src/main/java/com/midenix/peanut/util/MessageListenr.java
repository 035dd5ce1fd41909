/*
 * Runs side effects for each incoming chat message, in a fixed order. First comes a one-time gift
 * guide for users whose sex is 1, then gift state and money checks, then handling by message type,
 * then a one-time tip message for users who are not men. Type 10207 posts a LikeEvent on the
 * EventBus. Types 60803 and 60903 set a matching red packet in the stored messages to status 3 on
 * a background pool. One try/catch wraps the whole method, so an exception at any step skips every
 * step after it.
 */
package com.midenix.peanut.util;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.event.LikeEvent;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Function：消息监听管理
 */
public class MessageListenr {

    public static void listen(final Chat chat) {
        try {
            if (chat == null)
                return;
            int sex = MyApplication.getInstance().getUserView().getSex();

            if (sex == 1) {
                if (ChatUtils.isGiftMessage(chat.getType())) {
                    // The guide flag is saved right after the guide is launched, so the guide
                    // opens only for the first gift message seen.
                    boolean hasGuide = SharePreferenceUtil.getHasGuideReceiveGift();
                    if (!hasGuide) {
                        IntentUtils.toGuideReceiveGiftAct(chat);
                        SharePreferenceUtil.saveHasGuideReceiveGift();
                    }
                }
            }

            // Runs for every non-null message, whatever the sex check above decided.
            GiftStateManager.checkGiftMessage(chat.getFrom(), chat.getType());
            ChatUtils.checkGiftMoney(chat.getType());

            final MessageExt extObject = chat.getExtObject();
            switch (chat.getType()) {
                case "10207":
                    if (chat.getExt() == null)
                        break;
                    // getInt throws if contentId is missing or is not a number, and the outer
                    // catch then also skips the tip logic below.
                    JSONObject jsonObject = new JSONObject(chat.getExt());
                    int contentId = jsonObject.getInt("contentId");
                    EventBus.getDefault().post(new LikeEvent(contentId));
                    break;
                case "60803":
                case "60903":
                    // extObject is captured by the Runnable below, so this check keeps the
                    // background task from running without a red packet id.
                    if (extObject == null || extObject.getRedId() == null) {
                        break;
                    }
                    // The database work runs on the short pool, so listen returns before the
                    // update is written.
                    ThreadManager.getShortPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<MessageBean> list = MessageDao.getMsgInFrom(chat.getFrom());
                            if (CollectionUtils.hasData(list)) {
                                for (MessageBean bean : list) {
                                    MessageExt ext = bean.getExtObject();
                                    if (ext != null) {
                                        // Only the first stored message with the same red packet
                                        // id is updated, then the loop stops. Its ext is
                                        // serialized again with fastjson and written back.
                                        if (extObject.getRedId().equals(ext.getRedId())) {
                                            ext.setHongbaoStatus(3);
                                            bean.setExt(com.alibaba.fastjson.JSONObject.toJSONString(ext));
                                            MessageDao.updateExt(bean, false);
                                            com.dalmerel.common.utils.LogUtil.i(MessageListenr.class.getSimpleName(), "updateHongbaoState: 更新红包状态为已过期");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    });
                    break;
            }
            if (!ToolsUtil.isMan()) {
                // The key contains the logged-in user's id, so each account gets the tip once.
                String key = UserPreference.getUserId() + "_" + "firstmanualmsg";
                boolean isFirstManualMsg = SharePreferenceUtil.getBoolean(key, false);
                com.dalmerel.common.utils.LogUtil.i("MessageListenr", "isFirstManualMsg:isFirst  " + isFirstManualMsg);
                boolean showTip = false;
                if (!isFirstManualMsg) {
                    com.dalmerel.common.utils.LogUtil.i("MessageListenr", "isFirstManualMsg:getType  " + chat.getType());
                    String[] arr = {"10001", "10002", "10003", "10004"};
                    // Only a message of type 10001 to 10004 sets the flag and triggers the tip;
                    // other types leave the flag unset, so a later message can still trigger it.
                    if (Arrays.asList(arr).contains(chat.getType())) {
                        com.dalmerel.common.utils.LogUtil.i("MessageListenr", "isFirstManualMsg: contain true");
                        SharePreferenceUtil.saveBoolean(key, true);
                        showTip = true;
                    }
                }
                if (showTip) {
                    MessageBean mb = new MessageBean();
                    mb.setTypeId("10403");
                    mb.setContent("与对方建立热聊关系,有可能获赠专属大红包呦!");
                    mb.setAvatar(chat.getIcon());
                    mb.setSendId(chat.getFrom());
                    mb.setReceiveId(chat.getToUser());
                    mb.setNickName(chat.getNickname());
                    // msgId is the current time in milliseconds as text, and the send time is that
                    // clock plus 100 ms. The tip is credited to the sender, marked as not created
                    // by this user, and inserted on the calling thread.
                    mb.setMsgId(System.currentTimeMillis() + "");
                    mb.syncSendTime(System.currentTimeMillis() + 100);
                    mb.setIsCreateByMyself(false);
                    MessageDao.insertMsg(mb);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
