/*
 * Inflates the wait-for-reply layout and gives its hint view a click listener that does nothing,
 * so the item has no per-message content to refresh.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

/**
 * 等待回复
 */

public class ChatWaitHolder extends ChatItemHolder {
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.chat_input_wait);
        View viewById = view.findViewById(R.id.wait_hint);
        // Setting a listener makes the hint view clickable, so taps on it are consumed here and
        // have no effect.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    @Override
    public void refreshView() {

    }
}
