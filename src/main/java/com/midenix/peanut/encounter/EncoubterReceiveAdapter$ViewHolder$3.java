package com.midenix.peanut.encounter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.questions.QuestionUtil;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.MeetActionLayout;

final class EncoubterReceiveAdapter$ViewHolder$3 implements android.view.View.OnClickListener {
    final EncoubterReceiveAdapter.ViewHolder holder;
    final int actionType;
    final MaleStatus status;

    EncoubterReceiveAdapter$ViewHolder$3(EncoubterReceiveAdapter.ViewHolder holder1, int actionType2, MaleStatus maleStatus) {
        holder = holder1;
        actionType = actionType2;
        status = maleStatus;
    }

    @Override
    public final void onClick(View v) {
        // actionType 1 grabs the order and 3 opens a chat. Any other value does nothing.
        if (actionType == 1) {
        	// The through call runs before, and independently of, the grab request.
        	holder.adapter.gangUpPresenter.through(status.getUserId(), "10001");
            UmsAgentManager.clickOrderReceiveBtn(status.getUserId() + "");
            // The button stays disabled while the request is pending. Both failure paths re-enable
            // it, but success leaves it disabled.
            holder.grabButton.setClickable(false);
            DialogUtils.showProgressFragment("", ((FragmentActivity) holder.adapter.context).getSupportFragmentManager());
            NetworkDataApi.grab(status.getUserId() + "", new DefaultCallBack() {

                @Override
                public boolean onSuccess(String url, Object response) {
                    // The progress dialog is closed first on every response path.
                    DialogUtils.closeProgressFragment();
                    if (response != null && response instanceof BaseResponse && ((BaseResponse) response).isSuccessful()) {
                        try {
                            UIUtils.showToast("抢单成功");
                            // The item is removed and reinserted at the holder's current position
                            // with status 2, so the row rebinds in the grabbed state. Any
                            // exception here is caught, so super.onSuccess is still reached.
                            holder.adapter.items.remove(status);
                            // The shared counter drops by one for each successful grab.
                            QuestionUtil.Encounter_Count--;
                            status.setStatus(2);
                            holder.adapter.items.add(holder.getAdapterPosition(), status);
                            holder.adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return super.onSuccess(url, response);
                    } else {
                        holder.grabButton.setClickable(true);
                        UIUtils.showToast("抢单失败");
                        return super.onSuccess(url, response);
                    }
                }

                @Override
                public boolean onFailure(String url, HttpException e) {
                    UIUtils.showToast("抢单失败");
                    holder.grabButton.setClickable(true);
                    DialogUtils.closeProgressFragment();
                    return super.onFailure(url, e);
                }
            });

        } else if (actionType == 3) {
            // The conversation is created and the user is marked before the chat opens, so the
            // chat finds both in place.
            MeetActionLayout.insertEmptyConversation(holder.adapter.context, status.getUserId() + "", status.getUserIcon(), status.getNickName());
            MeetActionLayout.setMeetMan(status.getUserId() + "");
            IntentUtils.toChat(holder.adapter.context, status.getUserId() + "", status.getUserIcon(), status.getNickName(), "meet_girl");
        }
    }
}
