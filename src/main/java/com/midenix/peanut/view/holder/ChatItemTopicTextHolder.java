/*
 * Binds only the timestamp into an inflated text-message layout. The time view is looked up once
 * in initView, and refreshView skips a null message.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MessageBean;

public class ChatItemTopicTextHolder extends ChatItemHolder {
    private TextView timeText;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.chat_item_send_text_right);
        timeText = (TextView) view.findViewById(R.id.chat_list_item_time);
        return view;
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        if (messageBean != null)
            setTime(messageBean, getPosition(), timeText);
    }
}
