/*
 * Drives a publish menu overlay with photo, voice and video options. refreshView shows the overlay
 * and slides the three option layouts up. Closing the overlay or picking an option hides it and
 * slides the options down again. Each option starts its own activity from the fragment given to
 * setContext, so that fragment has to be set before any option is tapped.
 */
package com.midenix.peanut.view.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemPublishDynamicBinding;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

import java.util.List;

public class PublicDynamicBottomHolder extends BaseHolder<List<DynamicFeed>> {

    /**
     * Set through setContext; its activity is used to start every publish screen.
     */
    SpaceFragment fragment;
    ItemPublishDynamicBinding binding;
    View videoLayout,imageLayout,voiceLayout;
    public void setContext(SpaceFragment fragment1){
        fragment=fragment1;
    }

    @Override
    protected View initView() {
        binding = (ItemPublishDynamicBinding) inflate(R.layout.item_publish_dynamic);
        videoLayout = binding.videoPublishLayout;
        imageLayout = binding.imgPublishLayout;
        voiceLayout = binding.voicePublishLayout;
        binding.dynamicPublishHiddenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            binding.dynamicPublishHidden.setVisibility(View.GONE);
                // Closing resets the options to their lowered position, ready for the next opening
                // animation.
                startBackPublishMenuAnim();
            }
        });

        binding.publishPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), DynamicPublishPhoto.class);
                intent.putExtra("dynamicPublishPhoto",1);
                fragment.getActivity().startActivity(intent);
                binding.dynamicPublishHidden.setVisibility(View.GONE);
                startBackPublishMenuAnim();
            }
        });
        binding.publishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), SoundRecordActivity.class);
                intent.putExtra("KEY_FLAG",1138);
                fragment.getActivity().startActivity(intent);
                binding.dynamicPublishHidden.setVisibility(View.GONE);
                startBackPublishMenuAnim();
            }
        });
        binding.publishVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static flag in the video library's Constant class is set to 1 before the video
                // flow starts, so shared static state carries the origin rather than an intent
                // extra.
                Constant.isFromDynamicToPublish=1;
                // Launches ReleaseActivity for a result with request code 2, which the fragment's
                // activity receives in onActivityResult.
                new ReleaseActivity.Request(
                        new VideoSessionClientFactoryImpl(),
                        null).startForResult(
                        fragment.getActivity(),
                        2);
                binding.dynamicPublishHidden.setVisibility(View.GONE);
                startBackPublishMenuAnim();
            }
        });
        // consumes clicks on the overlay so they do not reach views below
        binding.dynamicPublishHidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return binding.getRoot();
    }

    /**
     * Moves the three option layouts together to translationY -30 pixels over 500 ms with a
     * bounce. ObjectAnimator starts from each view's current translation, so the first opening
     * goes from 0 to -30 and later ones from 100 to -30.
     */
    public void  startPublishMenuAnim (){
        ObjectAnimator videoAnim=ObjectAnimator.ofFloat(videoLayout, "translationY", -30);
        ObjectAnimator publishAnim=ObjectAnimator.ofFloat(imageLayout,"translationY",-30);
        ObjectAnimator voiceAnim=ObjectAnimator.ofFloat(voiceLayout,"translationY",-30);
        AnimatorSet animatorset=new AnimatorSet();
        animatorset.setDuration(500);
        animatorset.setInterpolator(new BounceInterpolator());
        animatorset.playTogether(videoAnim, publishAnim, voiceAnim);
        animatorset.start();
    }

    /**
     * Counterpart that moves the same layouts to translationY 100, the start point for the next
     * opening animation.
     */
    public void  startBackPublishMenuAnim (){
        ObjectAnimator videoAnim=ObjectAnimator.ofFloat(videoLayout, "translationY", 100);
        ObjectAnimator publishAnim=ObjectAnimator.ofFloat(imageLayout,"translationY", 100);
        ObjectAnimator voiceAnim=ObjectAnimator.ofFloat(voiceLayout,"translationY", 100);
        AnimatorSet animatorset=new AnimatorSet();
        animatorset.setDuration(500);
        animatorset.setInterpolator(new BounceInterpolator());
        animatorset.playTogether(videoAnim, publishAnim, voiceAnim);
        animatorset.start();
    }
    /**
     * Each refresh reopens the menu: the overlay becomes visible and the options bounce into
     * place.
     */
    @Override
    public void refreshView() {
        binding.dynamicPublishHidden.setVisibility(View.VISIBLE);
        startPublishMenuAnim();
    }
}
