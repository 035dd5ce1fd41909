/*
 * Renders a sent text message with its avatar and time. The copy prompt is anchored top-right and
 * is set up once in the constructor instead of on each bind. refreshView only rebinds the text,
 * avatar and time.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgTextSentBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.InputMethodUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.promt.ChatPromptViewManager;
import com.midenix.peanut.view.widget.promt.Location;
import com.midenix.peanut.view.widget.promt.PromptViewHelper;

public class ChatItemTextRightHolder extends ChatItemHolder {
    private ItemMsgTextSentBinding binding;
    BaseActivity activity;

    public ChatItemTextRightHolder(BaseActivity activity) {
        this.activity = activity;
        // The constructor reads binding, so it depends on initView having already run by the time
        // this body executes.
        PromptViewHelper promptViewHelper = new PromptViewHelper(activity);
        promptViewHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location
                .TOP_RIGHT));
        promptViewHelper.addPrompt(binding.chatListItemContentLayout);
        promptViewHelper.setOnItemClickListener((position) -> {
            // getData() is read at click time, so a prompt created once still copies whichever
            // message the holder is bound to.
            InputMethodUtil.copy(getData().getContent(), this.activity);
        });
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextSentBinding) inflate(R.layout.item_msg_text_sent);
        return binding.getRoot();
    }


    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        setContentText(binding.chatListItemTitle, messageBean
                .getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);
    }
}
