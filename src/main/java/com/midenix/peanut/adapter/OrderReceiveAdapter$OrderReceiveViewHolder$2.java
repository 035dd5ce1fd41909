package com.midenix.peanut.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.MeetActionLayout;

final class OrderReceiveAdapter$OrderReceiveViewHolder$2 implements View.OnClickListener {
  final OrderReceiveAdapter adapter;
  final OrderReceiveAdapter.OrderReceiveViewHolder holder;
  final int type;
  final MaleStatus status;

  OrderReceiveAdapter$OrderReceiveViewHolder$2(OrderReceiveAdapter adapter,
      OrderReceiveAdapter.OrderReceiveViewHolder holder,
      int type, MaleStatus status) {
    this.adapter=adapter;
    this.holder=holder;
    this.type=type;
    this.status=status;
  }

  @Override public final void onClick(View v) {
    // Type 1 grabs the order and type 3 opens a chat. Any other type does nothing.
    if (type == 1) {
      UmsAgentManager.clickOrderReceiveBtn(status.getUserId() + "");
      //抢单
      holder.grabButton.setClickable(false);
      // adapter.foregroundActivity must be a FragmentActivity here; otherwise the cast throws
      // ClassCastException.
      DialogUtils.showProgressFragment("", ((FragmentActivity)adapter.foregroundActivity).getSupportFragmentManager());
      NetworkDataApi.grab(status.getUserId() + "", new DefaultCallBack() {
        public final boolean onSuccess(String actionName, Object resObj) {
          DialogUtils.closeProgressFragment();
          if (resObj instanceof BaseResponse) {
            if (((BaseResponse) resObj).isSuccessful() && resObj != null) {
              try {
                UIUtils.showToast("抢单成功");
                // The item is re-inserted with status 2 at the holder's position so the row
                // rebinds in its grabbed state. If the position is -1, add throws and the catch
                // below absorbs it.
                adapter.items.remove(status);
                status.setStatus(2);
                adapter.items.add(holder.getAdapterPosition(), status);
                adapter.notifyDataSetChanged();
              } catch (Exception e) {
                e.printStackTrace();
              }
            } else {
              holder.grabButton.setClickable(true);
              UIUtils.showToast("抢单失败");
            }
          } else {
            holder.grabButton.setClickable(true);
            UIUtils.showToast("抢单失败");
          }
          return super.onSuccess(actionName, resObj);
        }

        public final boolean onFailure(String actionName, HttpException exception)
        {
          UIUtils.showToast("抢单失败");
          holder.grabButton.setClickable(true);
          DialogUtils.closeProgressFragment();
          return super.onFailure(actionName,exception);
        }
      });
    } else if (type == 3) {
      // The empty conversation is inserted before opening the chat.
      MeetActionLayout.insertEmptyConversation(adapter.foregroundActivity, status.getUserId() + "", status.getUserIcon(), status.getNickName());
      MeetActionLayout.setMeetMan(status.getUserId()+"");
      IntentUtils.toChat(adapter.foregroundActivity, status.getUserId()+"", status.getUserIcon(), status.getNickName(), "meet_girl");
    }
  }
}
