/*
 * Binds a received chat message whose ext JSON describes a date invitation: it shows the text,
 * avatar, time and two tags taken from the parsed AutoText, plus an accept button. Whether the
 * invitation was accepted is stored locally per sender in shared preferences, so every later
 * refresh shows either the live button or the disabled "accepted" state. A click posts toUserId
 * and mongoId through NetworkDataApi.sendMaterialMsg. Only a status of 1 stores the flag, disables
 * the button and inserts two local messages through MessageDao, one from the user to the sender
 * and one back. initView must run before refreshView, which uses binding and defaultBtnText.
 */
package com.midenix.peanut.date.msgholder;

import android.view.View;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.utils.UserPreference;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.databinding.DateItemMsgTextRecvBinding;
import com.midenix.peanut.model.bean.AutoText;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.holder.ChatItemHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 机器人消息
 */

public class DateChatMsgAutoTextLeftHolder extends ChatItemHolder {

    /**
     * Created in initView; refreshView and the click callback use it without a null check.
     */
    DateItemMsgTextRecvBinding binding;

    private CharSequence defaultBtnText;

    @Override
    protected View initView() {
        binding = (DateItemMsgTextRecvBinding) inflate(R.layout.date_item_msg_text_recv);
        defaultBtnText = binding.listItemBtn.getText();
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        try {
            // The field is set and then copied into a final local, because the anonymous listener
            // below can only capture final or effectively final locals.
            currentMessage = getData();
            final MessageBean currentMessage = this.currentMessage;
            setContentText(binding.chatListItemTitle, currentMessage.getContent());
            loadUserIcon(currentMessage, binding.chatListItemImage);
            setTime(currentMessage, getPosition(), binding.chatListItemTime);
            // Null when the ext cannot be parsed; the tags and button then keep whatever a
            // previous bind left in them.
            final AutoText autoText = parseAutoText(currentMessage);
            if (autoText != null) {
                binding.listItemTag1.setText(autoText.dateType);
                binding.listItemTag2.setText(autoText.dateTime);
                final String sendId = currentMessage.getSendId();
                //本地自己维护一个仿真的按钮状态和文案
                boolean isClick = SharePreferenceUtil.getBoolean(userDatePrefix + sendId, false);
                if (!isClick) {
                    // Each branch sets the background, label and listener, so a reused view never
                    // keeps another message's button state.
                    binding.listItemBtn.setBackgroundResource(R.drawable.selector_change_nickname);
                    binding.listItemBtn.setText(defaultBtnText);
                    binding.listItemBtn.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The request carries the invitation sender's id and the
                                    // mongoId from the parsed ext.
                                    Map<String, Object> pMap = new HashMap<>();
                                    pMap.put("toUserId", sendId);
                                    pMap.put("mongoId", autoText.mongoId);
                                    NetworkDataApi.sendMaterialMsg(pMap, new Presenter() {
                                        @Override
                                        public boolean onSuccess(String tag, BaseResponse response) {
                                            LogUtil.i(tag, response.getStatus() + "");
                                            // Any status other than 1 stores nothing and leaves
                                            // the button clickable for another try; the callback
                                            // returns true in both cases.
                                            if (response.getStatus() == 1) {
                                                // The flag is saved before the view changes, so the
                                                // next refreshView for this sender takes the else
                                                // branch. With user id 42 and sender 7 the key is
                                                // "42date7".
                                                SharePreferenceUtil.saveBoolean(userDatePrefix + sendId, true);
                                                binding.listItemBtn.setBackgroundResource(R.drawable.ho_btn1_disabled);
                                                binding.listItemBtn.setOnClickListener(null);
                                                binding.listItemBtn.setText("已接受邀请");
                                                // Reads the local, so this is the message bound
                                                // when the button was set up.
                                                if (currentMessage != null) {
                                                    //仿真机器人消息
                                                    String myUserId = UserPreference.getUserId();
                                                    MessageBean messageBean = new MessageBean();
                                                    // The message id is the current time in
                                                    // milliseconds, as a decimal string.
                                                    String msgId = System.currentTimeMillis() + "";
                                                    messageBean.setMsgId(msgId);
                                                    // First message: the current user is the sender, the
                                                    // invitation sender is the receiver, and it carries
                                                    // that person's nickname and avatar.
                                                    messageBean.setSendId(myUserId);
                                                    messageBean.setReceiveId(currentMessage.getSendId());
                                                    messageBean.setNickName(currentMessage.getNickName());
                                                    messageBean.setAvatar(currentMessage.getAvatar());
                                                    messageBean.setContent("我对你的约会很感兴趣，可以聊聊吗？");
                                                    messageBean.syncSendTime(System.currentTimeMillis());
                                                    messageBean.setTypeId("10001");
                                                    messageBean.setIsCreateByMyself(true);
                                                    messageBean.setIsShow(1);
                                                    MessageDao.insertMsg(messageBean, true, true);

                                                    myUserId = UserPreference.getUserId();
                                                    // Second message: the direction is reversed and it
                                                    // is marked as not created by the user.
                                                    messageBean = new MessageBean();
                                                    msgId = System.currentTimeMillis() + "";
                                                    messageBean.setMsgId(msgId);
                                                    messageBean.setSendId(currentMessage.getSendId());
                                                    messageBean.setReceiveId(myUserId);
                                                    messageBean.setNickName(currentMessage.getNickName());
                                                    messageBean.setAvatar(currentMessage.getAvatar());
                                                    messageBean.setContent("如果对方想和你约会，会私信回应你哦");
                                                    messageBean.syncSendTime(System.currentTimeMillis());
                                                    messageBean.setTypeId("10006");
                                                    messageBean.setIsCreateByMyself(false);
                                                    messageBean.setIsShow(1);
                                                    MessageDao.insertMsg(messageBean, true, true);
                                                }
                                            }
                                            return true;
                                        }
                                    });
                                }
                            });
                } else {
                    // Accepted state: disabled background, no click listener and fixed text,
                    // matching what the success callback sets.
                    binding.listItemBtn.setBackgroundResource(R.drawable.ho_btn1_disabled);
                    binding.listItemBtn.setOnClickListener(null);
                    binding.listItemBtn.setText("已接受邀请");
                }
            }
        } catch (Exception e) {
            // Any exception stops the bind where it happened, so the view can be left partly
            // updated.
            e.printStackTrace();
        }
    }

    /**
     * Assigned on every refreshView; the network callback uses a local copy taken at bind time.
     */
    MessageBean currentMessage;
    /**
     * Created on the first parse and reused for later ones.
     */
    Gson gson;

    /**
     * Returns null when the ext is missing, or when parsing throws, because the exception is
     * printed and swallowed here.
     */
    private AutoText parseAutoText(MessageBean messageBean) {
        AutoText ext = null;
        try {
            if (gson == null) {
                gson = new Gson();
            }
            ext = gson.fromJson(messageBean.getExt(), AutoText.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ext;
    }

    /**
     * Set when the holder is built, so the key prefix uses the user id current at that moment.
     */
    final String userDatePrefix = UserPreference.getUserId()+"date";
}
