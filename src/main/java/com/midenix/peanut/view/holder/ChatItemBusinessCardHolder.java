/*
 * Binds an incoming business-card message. The card shows the sender's avatar and nickname next to
 * the usual chat avatar and time. Tapping the card either opens a pay page or opens the card's
 * content, depending on StategyUtils.poolMan().
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMessageBuinessCardBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class ChatItemBusinessCardHolder extends ChatItemHolder {
    private ItemMessageBuinessCardBinding binding;
    private BaseActivity activity;

    public ChatItemBusinessCardHolder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageBuinessCardBinding) inflate(R.layout.item_message_buiness_card);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean messageBean = getData();
        messageBean.getExtObject();
        ImageLoader.loadRoundCircle(binding.cardAvatar, messageBean.getAvatar());
        // Clears the card text on each bind, so a recycled holder shows no leftover content.
        binding.cardContent.setText("");
        binding.cardName.setText(messageBean.getNickName());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);
        // Registered on every refresh, replacing the previous listener; the final messageBean ties
        // it to the current message.
        binding.chatListItemContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StategyUtils.poolMan()) {
                    // When poolMan() is true, opens the pay page with the code 9 and the sender's
                    // id instead of the card content.
                    IntentUtils.startPayH5Activity(activity, 9, null, messageBean.getSendId());
                } else {
                    // Uses the ext object's content with the sender's name and avatar; this needs
                    // getExtObject() to be non-null at tap time.
                    IntentUtils.startCardMsgContentActivity(activity, messageBean.getExtObject().getContent(), messageBean.getNickName(), messageBean.getAvatar());
                }
            }
        });
    }
}
