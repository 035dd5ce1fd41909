/*
 * Shows a fixed text label with an animated badge to its left, and the static attach helpers add
 * it only for a user whose sex value is 1. Each new instance asks GrabListPresenter for the grab
 * list, then shows and runs the badge if any entry has status 1 and hides it otherwise. While
 * attached to a window, the view also listens for the ACTION_PUSH_TO_GIRL broadcast and starts the
 * badge when the pushed status is 1. Clicks on the label or the badge are forwarded to one static
 * target shared by every instance.
 */
package com.midenix.peanut.view.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.presenter.GrabListPresenter;
import com.midenix.peanut.util.LogUtil;

import java.util.List;

public class NewHint extends RelativeLayout implements View.OnClickListener{
    private PushToGirlReceiver receiver;
    private ImageView animImage;
    /**
     * Static, so the target set by the latest attachToGroupBottom call applies to all instances,
     * including those added by attachToGroup.
     */
    private static LinearLayout clickTarget;
    public NewHint(Context context) {
        super(context);
        initViews();
    }

    public NewHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        TextView rightButton = new TextView(getContext());
        rightButton.setOnClickListener(this);
        // The fixed id lets the badge be placed LEFT_OF the label inside this RelativeLayout.
        rightButton.setId(78887);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightButton.setTextColor(Color.WHITE);
        rightButton.setText("接单");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButton.setLayoutParams(params);
        addView(rightButton);
        animImage = new ImageView(getContext());
        animImage.setVisibility(GONE);
        animImage.setOnClickListener(this);
        // The cast assumes new_message_anim is an animation list. The badge starts GONE and not
        // running.
        final AnimationDrawable draw = (AnimationDrawable) getResources().getDrawable(R.anim.new_message_anim);
        animImage.setImageDrawable(draw);
        int width_anim = UIUtils.dip2px(25);
        LayoutParams animParams = new LayoutParams(width_anim, width_anim);
        animParams.rightMargin = UIUtils.dip2px(2);
        animParams.bottomMargin = UIUtils.dip2px(4);
        animParams.addRule(LEFT_OF, 78887);
        animImage.setLayoutParams(animParams);
        addView(animImage);

        // Runs from both constructors, so every new instance issues its own request.
        getGrabList();
    }

    private void getGrabList() {
        GrabListPresenter.getGrabList(null, new DefaultCallBack() {
            @Override
            public boolean onSuccess(final String url, Object data) {
              List<MaleStatus> list = (List<MaleStatus>) data;
                // A null or empty list leaves the badge as it was. Example: statuses 0 and 1 lead
                // to startAnim, while statuses 0 and 2 lead to stopAnim.
                if(list != null && !list.isEmpty()){
                   // 只要有一项状态为 1 就播放动画
                   boolean allAccept = true;
                    for(MaleStatus status : list){
                        if(status.getStatus() == 1){
                            allAccept = false;
                            break;
                        }
                    }
                    if(allAccept){
                        stopAnim();
                    } else {
                        startAnim();
                    }
                }
                return super.onSuccess(url, data);
            }
        });
    }

    public void startAnim(){
        animImage.setVisibility(VISIBLE);
        Drawable drawable = animImage.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            final AnimationDrawable animation = (AnimationDrawable) drawable;
            // Starting is posted to the view's message queue, so it runs on a later turn after the
            // visibility change instead of inside this call.
            animImage.post(new Runnable() {
                @Override
                public void run() {
                    animation.start();
                }
            });
        }
    }

    public void stopAnim() {
        animImage.setVisibility(GONE);
        Drawable drawable = animImage.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            // Stops the animation only if it is running; the badge is hidden either way.
            if(animation.isRunning()) {
                animation.stop();
            }
        }
    }

    public void registerReceiver(){
        receiver = new PushToGirlReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PUSH_TO_GIRL");
        // From API 33 the receiver is registered as not exported, so broadcasts sent by other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver,filter);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(receiver != null){
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Returns without change for other users or a null group. A view already found under id 67878
     * is removed first, so repeated calls replace the hint instead of stacking copies. The hint
     * sits right-aligned and vertically centered with a 12dp right margin.
     */
    public static void attachToGroup(FrameLayout group) {
       if(!isMaleUser())return;
        if(group == null) return;
        View hintView = group.findViewById(67878);
        if(hintView != null ){
            group.removeView(hintView);
        }
        NewHint hint = new NewHint(group.getContext());
        hint.setId(67878);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.rightMargin = UIUtils.dip2px(12);
        hint.setLayoutParams(params);
        group.addView(hint);
    }

    /**
     * Like attachToGroup, but for a RelativeLayout: no placement rules and a 5-pixel (not dp) top
     * margin. It also stores target as the shared click target. It returns null for other users or
     * a null group, leaving the earlier target unchanged.
     */
    public static NewHint attachToGroupBottom(RelativeLayout group,LinearLayout target) {
        if(!isMaleUser())return null;
        if(group == null) return null;
        clickTarget = target;
        View hintView = group.findViewById(67878);
        if(hintView != null ){
            group.removeView(hintView);
        }
        NewHint hint = new NewHint(group.getContext());
        hint.setId(67878);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 5;
        hint.setLayoutParams(params);
        group.addView(hint);
        return hint;
    }

    /**
     * A missing user counts as not matching.
     */
    private static boolean isMaleUser() {
       User user = MyApplication.getInstance().getUser_2();
        return user != null && user.getSex() == 1;
    }

    @Override
    public void onClick(View v) {
        if(clickTarget != null){
            clickTarget.performClick();
        }
    }

    /**
     * Inner, so it can call startAnim on its own instance. A message that fails to parse as JSON
     * is dropped silently. This receiver only ever starts the badge; it never stops it.
     */
    final class PushToGirlReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
           if("ACTION_PUSH_TO_GIRL".equals(intent.getAction())){
               String msg = intent.getStringExtra("MSG");
               LogUtil.i("ACTION_PUSH_TO_GIRL","PushReceiver ::"+msg);
               MaleStatus ms;
               try {
                   ms = JSON.parseObject(msg,MaleStatus.class);
               } catch (JSONException e) {
                   return;
               }
               if(ms != null && ms.getStatus() == 1){
                   startAnim();
               }
           }
        }
    }
}
