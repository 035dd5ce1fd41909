/*
 * Binds a received sticker row by inflating the receive layout. Each refresh loads the sender
 * avatar and shows or hides the time label through the shared base helpers; no sticker content is
 * bound here.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgGifRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;

/**
 * 收信表情
 */
public class ChatItemGifLeftHolder extends ChatItemHolder {

    private ItemMsgGifRecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgGifRecvBinding) this.inflate(R.layout.item_msg_gif_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
    }

}
