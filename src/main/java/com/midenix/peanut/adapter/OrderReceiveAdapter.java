package com.midenix.peanut.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.MeetActionLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 抢单列表: the men waiting for a girl. Status 1 can be grabbed, 2 is grabbed and waits for the
 * man, 3 has been accepted and opens a chat. An expired row fades out and leaves the list.
 */
public class OrderReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told of every new list, to spot the men who are new since the last one.
     */
    public interface CheckNewHintListener {
        void check(List<MaleStatus> maleStatuses);
    }

    final Activity foregroundActivity;
    final List<MaleStatus> items = new ArrayList<>();
    private CheckNewHintListener listener;
    private final Set<RecyclerView.ViewHolder> fadingHolders = new HashSet<>();

    public OrderReceiveAdapter(Activity activity) {
        this(activity, null);
    }

    public OrderReceiveAdapter(Activity activity, CheckNewHintListener listener) {
        this.foregroundActivity = activity;
        this.listener = listener;
    }

    public void setDatas(List<MaleStatus> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        checkNewHint();
    }

    /**
     * A pushed status replaces the row of the same man, or heads the list.
     */
    public void update(MaleStatus status) {
        boolean found = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUserId() == status.getUserId()) {
                items.set(i, status);
                found = true;
                break;
            }
        }
        if (!found) {
            items.add(0, status);
        }
        notifyDataSetChanged();
        checkNewHint();
    }

    private void checkNewHint() {
        if (listener != null) {
            listener.check(items);
        }
    }

    /**
     * Fades the row out; the item is removed when the fade ends.
     */
    void startAnimation(final RecyclerView.ViewHolder holder) {
        if (!fadingHolders.add(holder)) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 1.0f, 0.0f);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                fadingHolders.remove(holder);
                // Only an alpha ObjectAnimator triggers removal; other animations reported here are ignored.
                if (((animator instanceof ObjectAnimator)) && ("alpha".equals(((ObjectAnimator)animator).getPropertyName())))
                {
                    int pos = holder.getAdapterPosition();
                    // getAdapterPosition returns -1 while a layout is pending, so the last laid-out position is
                    // used instead.
                    if (pos < 0) {
                        pos = holder.getLayoutPosition();
                    }
                    // The bounds check stops a second removal, or a removal from a list that has already shrunk.
                    if ((pos >= 0) && (pos < items.size())) {
                        items.remove(pos);
                        notifyDataSetChanged();
                        // The view will be recycled, so its opacity is restored. Otherwise it would reappear fully
                        // transparent.
                        ViewCompat.setAlpha(holder.itemView, 1.0F);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderReceiveViewHolder(UIUtils.inflate(R.layout.item_order_receive, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderReceiveViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class OrderReceiveViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView contentView;
        final TextView grabButton;

        OrderReceiveViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.order_receive_icon);
            nameView = (TextView) itemView.findViewById(R.id.order_receive_name);
            contentView = (TextView) itemView.findViewById(R.id.order_receive_content);
            grabButton = (TextView) itemView.findViewById(R.id.order_receive_grab);
        }

        void bind(final MaleStatus status) {
            ImageLoader.loadCircle(iconView, status.getUserIcon());
            nameView.setText(status.getNickName());
            contentView.setText(status.getContent());
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtil.startSpaceActivity(status.getUserId() + "", 4231, 5, foregroundActivity);
                }
            });

            final int type = status.getStatus();
            switch (type) {
                case 1:
                    grabButton.setText("抢单");
                    grabButton.setClickable(true);
                    break;
                case 3:
                    grabButton.setText("聊天");
                    grabButton.setClickable(true);
                    break;
                default:
                    grabButton.setText("等待回应");
                    grabButton.setClickable(false);
                    break;
            }
            grabButton.setOnClickListener(new View.OnClickListener() {
                @Override public final void onClick(View v) {
                    // Type 1 grabs the order and type 3 opens a chat. Any other type does nothing.
                    if (type == 1) {
                        UmsAgentManager.clickOrderReceiveBtn(status.getUserId() + "");
                        //抢单
                        grabButton.setClickable(false);
                        // foregroundActivity must be a FragmentActivity here; otherwise the cast throws
                        // ClassCastException.
                        DialogUtils.showProgressFragment("", ((FragmentActivity)foregroundActivity).getSupportFragmentManager());
                        NetworkDataApi.grab(status.getUserId() + "", new DefaultCallBack() {
                            public final boolean onSuccess(String actionName, Object resObj) {
                                DialogUtils.closeProgressFragment();
                                if (resObj instanceof BaseResponse) {
                                    if (((BaseResponse) resObj).isSuccessful() && resObj != null) {
                                        try {
                                            UIUtils.showToast("抢单成功");
                                            // The item is re-inserted with status 2 at the holder's position so the row
                                            // rebinds in its grabbed state. If the position is -1, the item's own index is used.
                                            int pos = getAdapterPosition();
                                            if (pos < 0) {
                                                pos = items.indexOf(status);
                                            }
                                            items.remove(status);
                                            status.setStatus(2);
                                            if (pos >= 0) {
                                                items.add(pos, status);
                                            }
                                            notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        grabButton.setClickable(true);
                                        UIUtils.showToast("抢单失败");
                                    }
                                } else {
                                    grabButton.setClickable(true);
                                    UIUtils.showToast("抢单失败");
                                }
                                return super.onSuccess(actionName, resObj);
                            }

                            public final boolean onFailure(String actionName, HttpException exception)
                            {
                                UIUtils.showToast("抢单失败");
                                grabButton.setClickable(true);
                                DialogUtils.closeProgressFragment();
                                return super.onFailure(actionName,exception);
                            }
                        });
                    } else if (type == 3) {
                        // The empty conversation is inserted before opening the chat.
                        MeetActionLayout.insertEmptyConversation(foregroundActivity, status.getUserId() + "", status.getUserIcon(), status.getNickName());
                        MeetActionLayout.setMeetMan(status.getUserId()+"");
                        IntentUtils.toChat(foregroundActivity, status.getUserId()+"", status.getUserIcon(), status.getNickName(), "meet_girl");
                    }
                }
            });

            // An expired wish is shown once, then faded out of the list.
            if (status.isExpire()) {
                itemView.post(new Runnable() {
                    @Override public final void run() {
                        startAnimation(OrderReceiveViewHolder.this);
                    }
                });
            }
        }
    }
}
