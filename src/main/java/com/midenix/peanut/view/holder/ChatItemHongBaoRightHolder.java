/*
 * Binds a sent red packet row with only the avatar and time label; unlike the received row, it
 * sets no description and no tap action.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgHongBaoSendBinding;
import com.midenix.peanut.model.bean.MessageBean;

public class ChatItemHongBaoRightHolder extends ChatItemHolder {

    private ItemMsgHongBaoSendBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgHongBaoSendBinding) this.inflate(R.layout.item_msg_hong_bao_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
    }

}
