/*
 * Shows a sent message row of the same kind. initView inflates item_msg_adventure_q_sent and keeps
 * its binding, and refreshView, which depends on that binding, sets the title from the message
 * content and hands avatar and time to the ChatItemHolder helpers. Unlike the received row it has
 * no action button, and chatActivity, captured only when the host is a ChatNewActivity, is not
 * read here.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgAdventureQSentBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.holder.ChatItemHolder;

public class ChatItemAdventureRightHolder  extends ChatItemHolder {

    ItemMsgAdventureQSentBinding binding;

    ChatNewActivity chatActivity;

    public ChatItemAdventureRightHolder(BaseActivity activity) {
        if(activity instanceof ChatNewActivity) {
            chatActivity = (ChatNewActivity) activity;
        }
    }

    @Override
    protected View initView() {
        binding = (ItemMsgAdventureQSentBinding) inflate(R.layout.item_msg_adventure_q_sent);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();

        binding.chatListItemTitle.setText(messageBean.getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);

        messageBean.getExtObject();
    }
}
