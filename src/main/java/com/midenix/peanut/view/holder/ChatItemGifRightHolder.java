/*
 * Binds a sent sticker row the same way as the received one, with the send layout; loadUserIcon
 * picks the current user's icon when the message was created by this user.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgGifSendBinding;
import com.midenix.peanut.model.bean.MessageBean;

/**
 * 发信表情
 */
public class ChatItemGifRightHolder extends ChatItemHolder {

    private ItemMsgGifSendBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgGifSendBinding) this.inflate(R.layout.item_msg_gif_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
    }

}
