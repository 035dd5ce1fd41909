/*
 * Shows a received answer message: initView inflates item_msg_word_a_recv and stores the binding
 * that refreshView later needs to set the content text, with avatar and time handed to the
 * ChatItemHolder helpers along with the row position.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgWordARecvBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.view.holder.ChatItemHolder;

public class ChatItemWordALeftHolder extends ChatItemHolder {
    private ItemMsgWordARecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgWordARecvBinding) inflate(R.layout.item_msg_word_a_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        binding.chatListItemTitle.setText(messageBean.getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);

    }
}
