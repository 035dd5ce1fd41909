package com.midenix.peanut.encounter;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.util.ToolsUtil;

final class EncoubterReceiveAdapter$ViewHolder$2 implements android.view.View.OnClickListener {
    final EncoubterReceiveAdapter.ViewHolder holder;
    final MaleStatus status;

    EncoubterReceiveAdapter$ViewHolder$2(EncoubterReceiveAdapter.ViewHolder holder1, MaleStatus maleStatus) {
        holder = holder1;
        status = maleStatus;
    }

    @Override
    public final void onClick(View v) {
        // Opens the tapped user's space page. The user id is passed as a string and the other
        // arguments are passed as given, through the application context.
        ToolsUtil.startSpaceActivity(status.getUserId() + "", 4231, 5, UIUtils.getContext());
    }
}
