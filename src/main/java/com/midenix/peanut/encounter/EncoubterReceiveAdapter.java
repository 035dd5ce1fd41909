package com.midenix.peanut.encounter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.midenix.peanut.questions.QuestionUtil;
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
 * 偶遇: the grid of men who want to meet. Status 1 can be grabbed, 2 is grabbed and waits for
 * the man, 3 has been accepted and opens a chat. An expired cell fades out and leaves the grid.
 */
public class EncoubterReceiveAdapter extends RecyclerView.Adapter<EncoubterReceiveAdapter.ViewHolder> {

    /**
     * Told of every new list, to spot the men who are new since the last one.
     */
    public interface CheckNewHintListener {
        void check(List<MaleStatus> maleStatuses);
    }

    final Context context;
    final List<MaleStatus> items = new ArrayList<>();
    private final Set<ViewHolder> fadingHolders = new HashSet<>();
    final EcologyGangUpUserPresenter gangUpPresenter = new EcologyGangUpUserPresenter();
    private CheckNewHintListener listener;

    public EncoubterReceiveAdapter(Context context, CheckNewHintListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDatas(List<MaleStatus> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        if (listener != null) {
            listener.check(items);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A pushed status replaces the cell of the same man, or heads the grid.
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
        if (listener != null) {
            listener.check(items);
        }
    }

    /**
     * Fades an expired cell out; the item is removed when the fade ends.
     */
    static void updateHolder(final EncoubterReceiveAdapter adapter, final ViewHolder holder) {
        if (!adapter.fadingHolders.add(holder)) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 1.0f, 0.0f);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                adapter.fadingHolders.remove(holder);
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    pos = holder.getLayoutPosition();
                }
                if (pos >= 0 && pos < adapter.items.size()) {
                    adapter.items.remove(pos);
                    adapter.notifyDataSetChanged();
                    ViewCompat.setAlpha(holder.itemView, 1.0F);
                }
            }
        });
        animator.start();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, UIUtils.inflate(R.layout.item_encounter_receive, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final EncoubterReceiveAdapter adapter;
        final ImageView iconView;
        final TextView nameView;
        final TextView contentView;
        final TextView grabButton;

        ViewHolder(EncoubterReceiveAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            iconView = (ImageView) itemView.findViewById(R.id.encounter_receive_icon);
            nameView = (TextView) itemView.findViewById(R.id.encounter_receive_name);
            contentView = (TextView) itemView.findViewById(R.id.encounter_receive_content);
            grabButton = (TextView) itemView.findViewById(R.id.encounter_receive_grab);
        }

        void bind(final MaleStatus status) {
            final ViewHolder holder = this;
            ImageLoader.loadCircle(iconView, status.getUserIcon());
            nameView.setText(status.getNickName());
            contentView.setText(status.getContent());
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Opens the tapped user's space page. The user id is passed as a string and the other
                    // arguments are passed as given, through the application context.
                    ToolsUtil.startSpaceActivity(status.getUserId() + "", 4231, 5, UIUtils.getContext());
                }
            });

            final int actionType = status.getStatus();
            switch (actionType) {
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
                                        // The item is removed and reinserted at its former position in the list
                                        // with status 2, so the row rebinds in the grabbed state. Any
                                        // exception here is caught, so super.onSuccess is still reached.
                                        int index = holder.adapter.items.indexOf(status);
                                        holder.adapter.items.remove(status);
                                        // The shared counter drops by one for each successful grab.
                                        QuestionUtil.Encounter_Count--;
                                        status.setStatus(2);
                                        if (index >= 0) {
                                            holder.adapter.items.add(index, status);
                                        }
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
            });

            if (status.isExpire()) {
                itemView.post(new Runnable() {
                    @Override
                    public final void run() {
                    	EncoubterReceiveAdapter.updateHolder(holder.adapter, holder);
                    }
                });
            }
        }
    }
}
