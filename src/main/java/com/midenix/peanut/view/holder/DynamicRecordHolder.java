/*
 * Drives a voice-recording screen: a timer label with a progress bar, and an optional topic tag
 * the user can raise or cancel. setData takes any object, but only a DynamicTopic configures the
 * topic views and click handlers before the base class stores it. The guide tag toggles a cancel
 * button and slides up or back with a bounce animation. Cancelling clears the topic name and hides
 * the topic area.
 */
package com.midenix.peanut.view.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemDynamicRecordBinding;
import com.midenix.peanut.model.bean.DynamicTopic;

public class DynamicRecordHolder extends BaseHolder<Object> {
    
    /**
     * Inflated without a parent in initView, so it has no layout params until a caller attaches
     * it.
     */
    ItemDynamicRecordBinding binding;
    /**
     * Kept so the cancel handler can clear its name.
     */
    DynamicTopic topic;
    
    @Override
    protected View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_dynamic_record, null, false);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        
    }
    
    public void onRecordComplete(){
        
    }
    
    public void onRecordReset(){
        
    }

    /**
     * Each setTvTimer call sets the progress to this count and then increments it, so the bar
     * advances one step per call. No shown code resets it.
     */
    int timerCount = 0;
    public void setTvTimer(String timStr){
        binding.tvVoiceTime.setText(timStr);
        binding.pbTop.setProgress(timerCount++);
    }
    
    public void startRecordWave(){
    }

    /**
     * Hides only the guide label; the container's visibility is left as it is.
     */
    public void setTopicNameDisable(){
        binding.tvDynamicTopicGuide.setVisibility(View.GONE);
    }

    @Override
    public void setData(Object data) {
        // Any data that is not a DynamicTopic skips all topic setup but is still passed to the
        // base class.
        if(data instanceof DynamicTopic){
            topic = (DynamicTopic) data;
            // An empty or null topic name hides the whole topic container, though the guide still
            // gets "##" text and its handlers.
            if(TextUtils.isEmpty(topic.getTopicName())){
                binding.dynamicTopicContainer.setVisibility(View.GONE);
            }else{
                binding.dynamicTopicContainer.setVisibility(View.VISIBLE);
            }
            // A topic named "music" is shown as "#music#".
            binding.tvDynamicTopicGuide.setText("#" + topic.getTopicName()+"#");
            binding.tvDynamicTopicGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag, or a tag of true, lets the guide toggle; the only shown code
                    // that sets the tag, the cancel handler, sets it to true.
                    if(v.getTag() == null || (boolean)v.getTag()){
                        // When the cancel button is hidden, the tap shows it, restyles the guide
                        // and moves the guide up 110 px over 500 ms with a bounce; otherwise it
                        // hides the button and moves the guide back to 0.
                        if(binding.tvDynamicTopicCancel.getVisibility() == View.GONE){
                            binding.tvDynamicTopicCancel.setVisibility(View.VISIBLE);
                            binding.tvDynamicTopicGuide.setBackgroundResource(R.drawable.round_bg_c14_10);
                            binding.tvDynamicTopicGuide.setTextColor(Color.parseColor("#ffffff"));
                            ObjectAnimator anim = ObjectAnimator.ofFloat(binding.tvDynamicTopicGuide, "translationY", -110);
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.setDuration(500);
                            BounceInterpolator bounceInterpolator = new BounceInterpolator();
                            animSet.setInterpolator(bounceInterpolator);
                            animSet.playTogether(anim);
                            animSet.start();
                        }else {
                            // Going back does not undo the background or text colour set when the
                            // guide was raised.
                            binding.tvDynamicTopicCancel.setVisibility(View.GONE);
                            ObjectAnimator anim = ObjectAnimator.ofFloat(binding.tvDynamicTopicGuide, "translationY", 0);
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.setDuration(500);
                            BounceInterpolator bounceInterpolator = new BounceInterpolator();
                            animSet.setInterpolator(bounceInterpolator);
                            animSet.playTogether(anim);
                            animSet.start();
                        }
                    }
                }
            });
            
            binding.tvDynamicTopicCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling hides the container, empties the topic name on the shared topic
                    // object, and moves the guide to a translationY of 1.
                    binding.tvDynamicTopicCancel.setVisibility(View.INVISIBLE);
                    binding.dynamicTopicContainer.setVisibility(View.GONE);
                    topic.setTopicName("");
                    binding.tvDynamicTopicGuide.setTag(true);
                    ObjectAnimator anim = ObjectAnimator.ofFloat(binding.tvDynamicTopicGuide, "translationY", 1);
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.setDuration(500);
                    BounceInterpolator bounceInterpolator = new BounceInterpolator();
                    animSet.setInterpolator(bounceInterpolator);
                    animSet.playTogether(anim);
                    animSet.start();
                }
            });
            
        }
        super.setData(data);
    }
}
