/*
 * Sent counterpart of the answer row: initView inflates item_msg_word_a_send and keeps the
 * binding, and refreshView uses it to show the message content, then hands avatar and time to the
 * ChatItemHolder helpers with the row position.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgWordASendBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.view.holder.ChatItemHolder;

public class ChatItemWordARightHolder  extends ChatItemHolder {

    private ItemMsgWordASendBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgWordASendBinding) inflate(R.layout.item_msg_word_a_send);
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
