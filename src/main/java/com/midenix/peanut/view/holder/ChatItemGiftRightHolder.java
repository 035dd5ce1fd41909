/*
 * Binds a sent gift row with the same setGift, avatar and time helpers as the received row but no
 * member badge; the avatar comes from the current user for messages created by this user.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgGiftSendBinding;
import com.midenix.peanut.model.bean.MessageBean;

public class ChatItemGiftRightHolder extends ChatItemHolder {

    private ItemMsgGiftSendBinding binding;

    @Override
    protected View initView() {
        this.binding = (ItemMsgGiftSendBinding) this.inflate(R.layout.item_msg_gift_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setGift(binding.chatImg, binding.giftName, binding.giftMoney, data);
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);

    }

}
