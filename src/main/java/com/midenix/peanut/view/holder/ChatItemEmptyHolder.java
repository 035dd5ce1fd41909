/*
 * Supplies a blank placeholder View for chat rows; refreshView binds nothing.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;

public class ChatItemEmptyHolder extends ChatItemHolder {

    @Override
    protected View initView() {
        return new View(UIUtils.getContext());
    }

    @Override
    public void refreshView() {

    }

}
