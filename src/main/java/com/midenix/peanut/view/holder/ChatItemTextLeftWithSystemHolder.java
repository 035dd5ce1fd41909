/*
 * Renders a received text message followed by a system tip from the message's ext object, along
 * with the avatar and time. It attaches a prompt menu whose item copies the message text. A
 * message with type 100054 also asks a ChatNewActivity host to show its gift dialog, on every
 * bind.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgTextRecvWithSystemBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.InputMethodUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.widget.promt.ChatPromptViewManager;
import com.midenix.peanut.view.widget.promt.PromptViewHelper;

public class ChatItemTextLeftWithSystemHolder extends ChatItemHolder {
    private ItemMsgTextRecvWithSystemBinding binding;
    BaseActivity activity;

    public ChatItemTextLeftWithSystemHolder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextRecvWithSystemBinding) inflate(R.layout.item_msg_text_recv_with_system);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        setContentText(binding.chatListItemTitle, messageBean
                .getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);
        // The tip needs a non-null ext object. Without one this line throws after the text, avatar
        // and time are already set, and the prompt below is never attached.
        binding.contentTv.setText(messageBean.getExtObject().getTip());

        // The prompt helper is rebuilt on each bind. Its copy action reads getData() when clicked
        // rather than the messageBean captured here.
        PromptViewHelper promptViewHelper = new PromptViewHelper(activity);
        promptViewHelper.setPromptViewManager(new ChatPromptViewManager(activity));
        promptViewHelper.addPrompt(binding.chatListItemContentLayout);
        promptViewHelper.setOnItemClickListener((position) -> {
            InputMethodUtil.copy(getData().getContent(),activity);
        });

        if("100054".equals(messageBean.getTypeId())) {
            if(activity instanceof ChatNewActivity){
                ((ChatNewActivity)activity).shouldGiftDialog();
            }
        }
    }
}
