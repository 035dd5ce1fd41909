/*
 * Shows a system notice with one action button and handles a tap according to the message's
 * numeric type id. The host supplies a send listener and an activity through setListner. The
 * handler reads them only when the button is tapped. refreshView sets the button label from the
 * ext object, then the body text and the time.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMessageSystemActionBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.view.widget.RedBagHistoryDialog;

public class ChatItemSystemActionHolder extends ChatItemHolder {
    private ItemMessageSystemActionBinding binding;
    private ISendMessageListner listener;
    private Activity activity;


    /**
     * This can be called before or after initView, because the click handler reads both fields
     * only at tap time.
     */
    public void setListner(ISendMessageListner listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageSystemActionBinding) inflate(R.layout.item_message_system_action);
        binding.button.setOnClickListener(view -> {
            try {
                MessageBean message = getData();
                // parseInt throws NumberFormatException on a null or non-numeric type id, and the
                // catch below swallows it, so such a tap does nothing.
                switch (Integer.parseInt(message.getTypeId())) {
                    // Type 60804 does nothing on tap and does not fall through to the default
                    // send.
                    case 60804:
                        break;
                    case 60905://红包记录弹窗
                        // The history dialog needs the ext object's red id, so it opens only when
                        // an ext object exists.
                        if (message.getExtObject() != null) {
                            RedBagHistoryDialog historyDialog = new RedBagHistoryDialog(
                                    activity, R.style.NobackDialog, message.getExtObject()
                                    .getRedId(), message.getPic(), message.getNickName());
                            historyDialog.show();
                        }
                        break;
                    default:
                        // Any other type sends a new message with type id "10001", whose content
                        // is the ext object's next message, or an empty string when there is no
                        // ext object. Nothing is sent when no listener has been set.
                        if (listener != null) {
                            MessageBean messageBean = new MessageBean();
                            messageBean.setContent(getData().getExtObject() != null ? getData().getExtObject().getNextMsg() : "");
                            messageBean.setTypeId("10001");
                            listener.onSendMessage(messageBean);
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        MessageExt messageExt = messageBean.getExtObject();
        if (messageExt != null) {
            binding.button.setText(messageExt.getBtn());
        } else {
            // Without an ext object, the button falls back to a fixed label.
            binding.button.setText("hello beauty");
        }
        binding.contentTv.setText(messageBean.getContent());
        setTime(messageBean, getPosition(), binding.chatListItemTime);
    }
}
