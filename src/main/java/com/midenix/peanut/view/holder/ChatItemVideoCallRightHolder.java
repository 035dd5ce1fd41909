/*
 * Binds a sent video-call record item in the send layout. The binding kept by initView must exist
 * before refreshView runs. refreshView puts the message content in the title, then loads the
 * avatar and the time using the inherited helpers.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgVideoCallSendBinding;
import com.midenix.peanut.model.bean.MessageBean;

/**
 * 视频通话记录-右
 */
public class ChatItemVideoCallRightHolder extends ChatItemHolder {

    private ItemMsgVideoCallSendBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgVideoCallSendBinding) inflate(R.layout.item_msg_video_call_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean msg = getData();
        binding.chatListItemTitle.setText(msg.getContent());
        // 加载头像
        loadUserIcon(msg, binding.chatListItemImage);
        // 加载时间
        setTime(msg, getPosition(), binding.chatListItemTime);

    }
}
