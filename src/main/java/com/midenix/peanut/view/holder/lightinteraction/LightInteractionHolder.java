/*
 * Controls the ZXH, DMX and NHWC icons, a gift button and two animated deduction tips in a chat
 * screen. ZXH, DMX and gift clicks go to OnLightInteractionOperationListener, and ZXH and DMX are
 * locked for one second after each click. Icon visibility depends on the user's sex, VIP state,
 * the test-channel flag, the relation flag and the public isGirlOnline, zxhEnable and dmxEnable
 * fields. Those public fields take effect only when refreshUiByMultiCondition runs. When the gift
 * button is shown here, the chat activity's own gift icon is hidden.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.LightInteractionLayoutBinding;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

public class LightInteractionHolder extends BaseHolder {

	/**
	 * These indexes select the icon in refreshLightIconBg; NHWC has no case there, so it is
	 * ignored.
	 */
	public static final int LIGHT_ICON_INDEX_ZXH = 0;
	public static final int LIGHT_ICON_INDEX_DMX = 1;
	public static final int LIGHT_ICON_INDEX_NHWC = 2;

	LightInteractionLayoutBinding binding;

	OnLightInteractionOperationListener operationListener;

	ChatNewActivity chatActivity;

	/**
	 * Captured once in the constructor and read by refreshUiByMultiCondition, while
	 * updateIconVisibility queries ToolsUtil.isLightTestChannel again each time.
	 */
	private boolean testChannel = false;

	private boolean notVipMan = true;

	/**
	 * Like zxhEnable and dmxEnable, this is read only by refreshUiByMultiCondition.
	 */
	public boolean isGirlOnline = false;

	private boolean relationFlag = false;

	public boolean zxhEnable = true;
	public boolean dmxEnable = false;

	public LightInteractionHolder(ChatNewActivity activity){
		chatActivity = activity;
		setIsNotVipMan();
		testChannel = ToolsUtil.isLightTestChannel();
	}

	@Override
	protected View initView() {

		binding = (LightInteractionLayoutBinding)inflate(R.layout.light_interaction_layout);
		binding.imgZxh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second tap within 1000 ms is ignored because the icon stays disabled until the
				// posted runnable enables it again.
				if (binding.imgZxh.isEnabled()) {
					binding.imgZxh.setEnabled(false);
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							binding.imgZxh.setEnabled(true);
						}
					}, 1000);
					operationListener.onClickZXH();
				}
			}
		});
		binding.imgDmx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.imgDmx.isEnabled()) {
					binding.imgDmx.setEnabled(false);
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							binding.imgDmx.setEnabled(true);
						}
					}, 1000);
					operationListener.onClickDMX();
				}
			}
		});
		binding.imgNhwc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		binding.chatLightInputGift.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				operationListener.onClickGift();
			}
		});

		// Sex 1 hides the gift button. Otherwise only a VIP shows it here, and then the activity
		// hides its own gift icon; for a non-VIP the layout default stays.
		if (MyApplication.getInstance().getUserView().getSex() == 1){
			binding.chatLightInputGift.setVisibility(View.GONE);
		}else{
			if (!notVipMan) {
				binding.chatLightInputGift.setVisibility(View.VISIBLE);
				if (chatActivity != null) {
					chatActivity.hideGiftIcon();
				}
			}
		}
		updateIconVisibility();
		return binding.getRoot();
	}

	/**
	 * A non-VIP whose sex is not 1 loses both icons. Otherwise both are shown, since both
	 * test-channel branches set the same result.
	 */
	private void updateIconVisibility() {
		if (MyApplication.getInstance().getUserView().getSex() != 1 && !ToolsUtil.isVip()){
			binding.imgZxh.setVisibility(View.GONE);
			binding.imgDmx.setVisibility(View.GONE);
		}else{
			if (ToolsUtil.isLightTestChannel()){
				binding.imgZxh.setVisibility(View.VISIBLE);
				binding.imgDmx.setVisibility(View.VISIBLE);
			}else{
				binding.imgDmx.setVisibility(View.VISIBLE);
				binding.imgZxh.setVisibility(View.VISIBLE);
			}
		}
	}

	public boolean isLightShow() {
		return binding.imgZxh.getVisibility() == View.VISIBLE || binding.imgDmx.getVisibility() == View.VISIBLE;
	}

	@Override
	public void refreshView() {

	}

	public void setIsNotVipMan(){
		notVipMan = !ToolsUtil.isVip();
	}


	/**
	 * True hides both icons and shows the gift button. False only stores the flag, which matters
	 * at the next refreshUiByMultiCondition.
	 */
	public void setRelationFromOYORSMWD(boolean flag){
		relationFlag = flag;
		if (relationFlag){
			binding.imgZxh.setVisibility(View.GONE);
			binding.imgDmx.setVisibility(View.GONE);
			binding.chatLightInputGift.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Applies only to a non-VIP whose sex is not 1. Example: online, no relation, zxhEnable false,
	 * dmxEnable true, not the test channel: DMX is shown, then hidden, ZXH is gone, so the gift
	 * button appears and the activity hides its icon. The hide branches leave the gift button
	 * unchanged.
	 */
	public void refreshUiByMultiCondition() {
		updateIconVisibility();
		if (notVipMan ){
			if (MyApplication.getInstance().getUserView().getSex() != 1){
				if (!isGirlOnline){
					hideLightIcons();
				}else{
					if (relationFlag){
						hideLightIcons();
					}else{
						if (!zxhEnable && !dmxEnable){
							hideLightIcons();
						}else{
							if (zxhEnable){
								binding.imgDmx.setVisibility(View.GONE);
								binding.imgZxh.setVisibility(View.VISIBLE);
							}else{
								binding.imgDmx.setVisibility(View.VISIBLE);
								binding.imgZxh.setVisibility(View.GONE);
							}
							//test channel
							if (!testChannel){//普通用户
								binding.imgDmx.setVisibility(View.GONE);
							}
							if (binding.imgDmx.getVisibility() == View.VISIBLE
									|| binding.imgZxh.getVisibility() == View.VISIBLE){
								binding.chatLightInputGift.setVisibility(View.GONE);
							}else{
								binding.chatLightInputGift.setVisibility(View.VISIBLE);
								if(chatActivity != null){
									chatActivity.hideGiftIcon();
								}
							}
						}
					}
				}
			}
		}
	}

	private void hideLightIcons() {
		binding.imgZxh.setVisibility(View.GONE);
		binding.imgDmx.setVisibility(View.GONE);
	}


	/**
	 * True picks the shine selector, false the normal one; any index other than ZXH or DMX changes
	 * nothing.
	 */
	public void refreshLightIconBg(boolean shineFlag,int index){
		switch (index){
			case LIGHT_ICON_INDEX_ZXH:
				if (shineFlag){
					binding.imgZxh.setImageResource(R.drawable.zxh_pic_icon_bg_shine_selector);
				}else{
					binding.imgZxh.setImageResource(R.drawable.zxh_pic_icon_bg_selector);
				}
				break;
			case LIGHT_ICON_INDEX_DMX:
				if (shineFlag){
					binding.imgDmx.setImageResource(R.drawable.dmx_pic_icon_bg_shine_selector);
				}else{
					binding.imgDmx.setImageResource(R.drawable.dmx_pic_icon_bg_selector);
				}
				break;
		}
	}

	public void setOnLightInteractionOperationListener(OnLightInteractionOperationListener listener){
		this.operationListener = listener;
	}


	/**
	 * Type 1 uses tvTip1 and type 2 uses tvTip2; any other type is ignored. The tip is set, shown
	 * and animated until it hides itself.
	 */
	public void handleMinusTipShow(int type,String txt){
		switch (type){
			case 1:
				binding.tvTip1.setText(txt);
				binding.tvTip1.setVisibility(View.VISIBLE);
				doMinusSincerityBiAnimator(binding.tvTip1);
				break;
			case 2:
				binding.tvTip2.setText(txt);
				binding.tvTip2.setVisibility(View.VISIBLE);
				doMinusSincerityBiAnimator(binding.tvTip2);
				break;
		}
	}


	/**
	 * Plays together, over 500 ms, two alpha animators on tvTip1 and a rotation wobble of 0, -5,
	 * 0, 5, 0 degrees on the given view. When the set ends, that view is set to GONE.
	 */
	public void doMinusSincerityBiAnimator(final View view){
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.tvTip1, "alpha", 0.2f, 1f);
		ObjectAnimator transAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, -5f, 0f, 5f, 0f);
		ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(binding.tvTip1, "alpha", 1f, 0.2f);
		set.playTogether(alphaAnimator,transAnimator,alphaAnimator2);
		set.setDuration(500).start();
		set.addListener(new simpleAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.GONE);
			}
		});
	}


	/**
	 * A no-op listener, so subclasses override only the callbacks they need.
	 */
	public class simpleAnimatorListener implements Animator.AnimatorListener{

		@Override
		public void onAnimationStart(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {

		}

		@Override
		public void onAnimationCancel(Animator animation) {

		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}
	}


	/**
	 * Only sets tvTip1's text without showing it; for example, price 20 gives "-20" followed by
	 * the fixed suffix. handleMinusTipShow overwrites the text.
	 */
	public void setMinusPrice(int price){
		binding.tvTip1.setText("-"+price+"诚意金");
	}


	/**
	 * onClickNHWC is declared, but the NHWC icon's click handler in initView is empty.
	 */
	public interface OnLightInteractionOperationListener{
		void onClickZXH();
		void onClickDMX();
		void onClickNHWC();
		void onClickGift();
	}
}
