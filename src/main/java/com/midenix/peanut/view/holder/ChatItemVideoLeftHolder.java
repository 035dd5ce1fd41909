/*
 * Binds a received video message item. initView inflates the receive layout and stores its
 * binding. refreshView then uses the bound message to load the avatar, the time and the video view
 * through ChatItemHolder helpers, so it depends on initView having run.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgVideoRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;

/**
 * 视频-左
 */
public class ChatItemVideoLeftHolder extends ChatItemHolder  {

    private ItemMsgVideoRecvBinding binding;

    public ChatItemVideoLeftHolder() {

    }

    @Override
    protected View initView() {
        binding = (ItemMsgVideoRecvBinding) inflate(R.layout.item_msg_video_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean msg = getData();
        // 加载头像
        loadUserIcon(msg, binding.chatListItemImage);
        // 加载时间
        setTime(msg, getPosition(), binding.chatListItemTime);
        // 加载内容
        setVideoView(binding.chatListItemVideo, msg);

    }

}
