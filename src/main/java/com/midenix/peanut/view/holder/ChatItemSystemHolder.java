/*
 * Plain system notice: refreshView shows the message content as-is plus the timestamp, with no
 * click handling, reusing the binding created once in initView.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMessageSystemBinding;
import com.midenix.peanut.model.bean.MessageBean;

public class ChatItemSystemHolder extends ChatItemHolder {
    private ItemMessageSystemBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMessageSystemBinding) inflate(R.layout.item_message_system);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        binding.contentTv.setText(messageBean.getContent());
        setTime(messageBean, getPosition(), binding.chatListItemTime);
    }

}
