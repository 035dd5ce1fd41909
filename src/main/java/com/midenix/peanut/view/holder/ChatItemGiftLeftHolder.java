/*
 * Binds a received gift row: setGift fills the gift image, name and price, then the avatar and
 * time label are bound through the base helpers, and a member badge is chosen.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgGiftRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;

public class ChatItemGiftLeftHolder extends ChatItemHolder {

    private ItemMsgGiftRecvBinding binding;

    @Override
    protected View initView() {
        this.binding = (ItemMsgGiftRecvBinding) this.inflate(R.layout.item_msg_gift_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setGift(binding.chatImg, binding.giftName, binding.giftMoney, data);
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
        MessageExt extObject = data.getExtObject();
        // A VIP value above zero picks the member badge, and zero or below picks the non-member
        // one. Unlike setGift, this reads the extension without a null check, so it must be
        // present.
        binding.ivMember.setImageResource(extObject.getVip() > 0 ? R.drawable.members_gift : R.drawable.non_members_gift);
    }

}
