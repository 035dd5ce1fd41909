/*
 * Shows one interview question with yes and no buttons, then turns the tapped answer into local
 * message records. Either button deletes the original question message and inserts a new
 * MessageBean through MessageDao. "No" records a notice that quotes the question. "Yes" re-posts
 * the question with sender and receiver swapped and schedules a delayed broadcast to
 * ActionReceiver. refreshView resets the replied flag and reloads the question, so a recycled
 * holder can be answered again for its new message.
 */
package com.midenix.peanut.view.holder;

import android.content.Intent;
import android.view.View;

import com.dalmerel.common.utils.AlarmUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.broadcast.ActionReceiver;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.databinding.ItemChatInterviewQaBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.UserUtils;

import java.util.Random;

/**
 * 约谈问题
 */
public class ChatInterviewQAHolder extends ChatItemHolder {

    private ItemChatInterviewQaBinding binding;
    /**
     * Ext data of the bound message, refreshed in refreshView.
     */
    MessageExt messageExt;
    /**
     * Question text from the ext data, reused by both buttons to build the new message content.
     */
    String question;
    /**
     * Set on the first tap of either button, so later taps on this holder's current message do nothing.
     */
    volatile boolean replied;

    private ISendMessageListner listener;

    public void setListner(ISendMessageListner listner) {
        this.listener = listner;
    }

    @Override
    protected View initView() {
        binding = (ItemChatInterviewQaBinding) inflate(R.layout.item_chat_interview_qa);
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replied) return;
                replied = true;
                // Removes the question message first, so the inserted notice takes its place in
                // storage.
                MessageDao.deleteByMsgId(getData().getMsgId());
                String content = "你放弃对她提问\"" + question + "\"";
                String sendId = getData().getSendId();
                String receiveId = getData().getReceiveId();
                MessageBean messageBean = new MessageBean();
                // The new message id is the current time in milliseconds as a string.
                messageBean.setMsgId(System.currentTimeMillis() + "");
                messageBean.setSendId(sendId);
                messageBean.setReceiveId(receiveId);
                messageBean.setNickName(getData().getNickName());
                messageBean.setAvatar(getData().getAvatar());
                messageBean.setContent(content);
                messageBean.syncSendTime(System.currentTimeMillis());
                messageBean.setTypeId("10006");
                messageBean.setSex(getData().getSex());
                // Marks the record as the user's own when its sender is the current user; sender
                // and receiver keep their original direction here.
                messageBean.setIsCreateByMyself(UserUtils.isCurrentUser(sendId));
                MessageDao.insertMsg(messageBean);
            }
        });
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replied) return;
                replied = true;
                // The broadcast carries the whole message and its id. Setting the extras class
                // loader lets the MessageBean extra be read back from the bundle.
                Intent intent = new Intent(UIUtils.getContext(), ActionReceiver.class);
                intent.setAction("ACTION_DELAY_INTERVIEW_QA");
                intent.putExtra("KEY_MESSAGE", getData());
                intent.setExtrasClassLoader(getClass().getClassLoader());
                intent.putExtra("KEY_MESSAGE_ID", getData().getMsgId());
                StategyUtils.addInterviewMessage(getData());
                // Fires 30 000 ms after the tap. The second argument is a random int from 0 to
                // 999.
                AlarmUtils.setELapsedAlarm(UIUtils.getContext(), new Random().nextInt(1000), 30 * 1000L, intent);
                MessageDao.deleteByMsgId(getData().getMsgId());
                String content = question;
                // Sender and receiver are swapped from the original message. The inserted question
                // therefore has the opposite direction, and the self-created flag below is
                // computed from the swapped sender.
                String sendId = getData().getReceiveId();
                String receiveId = getData().getSendId();
                MessageBean messageBean = new MessageBean();
                messageBean.setMsgId(System.currentTimeMillis() + "");
                messageBean.setSendId(sendId);
                messageBean.setReceiveId(receiveId);
                messageBean.setNickName(getData().getNickName());
                messageBean.setAvatar(getData().getAvatar());
                messageBean.setContent(content);
                messageBean.syncSendTime(System.currentTimeMillis());
                messageBean.setTypeId("10001");
                messageBean.setSex(getData().getSex());
                messageBean.setIsCreateByMyself(UserUtils.isCurrentUser(sendId));
                MessageDao.insertMsg(messageBean);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        // Reset on every bind, because holders are reused and the flag would otherwise block taps
        // for the next message.
        replied = false;
        setTime(messageBean, getPosition(), binding.chatListItemTime);
        messageExt = messageBean.getExtObject();
        // The question is updated only when both the ext object and its answer exist; otherwise
        // the field and the text keep their previous values.
        if (messageExt != null && messageExt.getTalkUserAnswer() != null) {
            question = messageExt.getTalkUserAnswer().getQuestion();
            binding.question.setText(question);
        }
    }
}
