/*
 * Renders a received text message with its avatar and time. It attaches a prompt menu to the
 * bubble whose item copies the message text. refreshView does all of this on each bind. A message
 * with type 100054 also asks a ChatNewActivity host to show its gift dialog.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgTextRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.InputMethodUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.widget.promt.ChatPromptViewManager;
import com.midenix.peanut.view.widget.promt.PromptViewHelper;

public class ChatItemTextLeftHolder extends ChatItemHolder {
    private ItemMsgTextRecvBinding binding;
    BaseActivity activity;

    public ChatItemTextLeftHolder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextRecvBinding) inflate(R.layout.item_msg_text_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();

        setContentText(binding.chatListItemTitle, messageBean
                .getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);

        // A new PromptViewHelper is built and attached to the content layout on every refresh. Its
        // item callback reads getData() at click time, so it copies the message currently bound.
        PromptViewHelper promptViewHelper = new PromptViewHelper(activity);
        promptViewHelper.setPromptViewManager(new ChatPromptViewManager(activity));
        promptViewHelper.addPrompt(binding.chatListItemContentLayout);
        promptViewHelper.setOnItemClickListener((position) -> {
            InputMethodUtil.copy(getData().getContent(),activity);
        });

        // The request repeats on every bind of a 100054 message and happens only when the host is
        // a ChatNewActivity.
        if("100054".equals(messageBean.getTypeId())) {
            if(activity instanceof ChatNewActivity){
                ((ChatNewActivity)activity).shouldGiftDialog();
            }
        }
    }
}
