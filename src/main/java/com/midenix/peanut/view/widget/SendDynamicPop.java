/*
 * Full-screen popup offering three ways to publish a post: photo, voice recording or video. The
 * constructor inflates the layout, wires every button, and immediately plays a bounce animation
 * lifting the three option groups; the close button plays a dropping animation and dismisses. Each
 * option launches an activity from the Activity passed in, and the popup stays open after that
 * launch.
 */
package com.midenix.peanut.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;

public class SendDynamicPop extends PopupWindow {
    private final View contentView;
    View videoPublishLayout;
    View imgPublishLayout;
    View voicePublishLayout;

    ImageView photoButton;
    ImageView voiceButton;
    ImageView videoButton;
    private RelativeLayout hiddenLayout;
    private Context context;


    public SendDynamicPop(final Activity context) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.item_publish_dynamic, null);
        contentView.findViewById(R.id.dynamic_publish_hidden).setVisibility(View.VISIBLE);
        setContentView(contentView);
        setContentView(contentView);
        // -1 is MATCH_PARENT, so the popup covers the whole window in both directions.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setOutsideTouchable(true);


        videoPublishLayout = contentView.findViewById(R.id.video_publish_layout);
        imgPublishLayout = contentView.findViewById(R.id.img_publish_layout);
        voicePublishLayout = contentView.findViewById(R.id.voice_publish_layout);
        hiddenLayout = (RelativeLayout) contentView.findViewById(R.id.dynamic_publish_hidden);

        // An empty click listener makes the panel clickable, so taps on its background are
        // consumed there instead of reaching views beneath it.
        hiddenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each option group slides to 30 px above its layout position; ofFloat with a single value
        // animates from the current translation to that target.
        ObjectAnimator videoAnimator = ObjectAnimator.ofFloat(videoPublishLayout, "translationY", -30);
        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(imgPublishLayout, "translationY", -30);
        ObjectAnimator voiceAnimator = ObjectAnimator.ofFloat(voicePublishLayout, "translationY", -30);

        AnimatorSet animatorSet = new AnimatorSet();
        // One 500 ms duration and bounce interpolator shared by all three animators, which start
        // together.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(videoAnimator, imageAnimator, voiceAnimator);
        animatorSet.start();

        contentView.findViewById(R.id.dynamic_publish_hidden_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the groups to 100 px below their layout position; dismiss() is called
                // right after start() without waiting for the animation to finish.
                ObjectAnimator videoAnimator = ObjectAnimator.ofFloat(videoPublishLayout, "translationY",  100);
                ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(imgPublishLayout, "translationY",  100);
                ObjectAnimator voiceAnimator = ObjectAnimator.ofFloat(voicePublishLayout, "translationY",  100);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new BounceInterpolator());
                animatorSet.playTogether(videoAnimator, imageAnimator, voiceAnimator);
                animatorSet.start();

                dismiss();
            }
        });

        photoButton = (ImageView) contentView.findViewById(R.id.publish_photo);
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is the Activity captured by the constructor, so starting an activity
                // from it needs no new-task flag.
                Intent photoIntent = new Intent(context, DynamicPublishPhoto.class);
                photoIntent.putExtra("dynamicPublishPhoto", 1);
                context.startActivity(photoIntent);
            }
        });

        voiceButton = (ImageView) contentView.findViewById(R.id.publish_voice);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SoundRecordActivity.class);
                intent.putExtra("KEY_FLAG", 1138);
                context.startActivity(intent);
            }
        });
        videoButton = (ImageView) contentView.findViewById(R.id.publish_video);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a shared static flag before the video flow starts; nothing in this popup
                // resets it.
                Constant.isFromDynamicToPublish = 1;

                ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null);
                // Launches the video flow for a result with code 2 from the host Activity.
                request.startForResult(context, 2);
            }
        });
    }
}
