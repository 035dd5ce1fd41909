/*
 * Binds an outgoing business-card message. The card shows the current user's own icon and nickname
 * from MyApplication with a fixed line of text, while the chat avatar and time come from the
 * message. No click handling is set up.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemMessageBuinessRightCardBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class ChatItemBusinessCardRightHolder extends ChatItemHolder {
    private Activity activity;
    private ItemMessageBuinessRightCardBinding binding;

    public ChatItemBusinessCardRightHolder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageBuinessRightCardBinding) inflate(R.layout.item_message_buiness_right_card);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        messageBean.getExtObject();
        // The card's avatar and name come from the logged-in user, not from the message.
        ImageLoader.loadRoundCircle(binding.cardAvatar, MyApplication.getInstance().getUserView().getUserIcon());
        binding.cardContent.setText("我的名片我做主！");
        binding.cardName.setText(MyApplication.getInstance().getUserView().getNickName());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);
    }
}
