/*
 * Dialog playing a timed reward sequence from onCreate. At 0 ms the success image moves up 400 px
 * over 800 ms, at 800 ms its frame animation starts, and at 1200 ms it hides while the rocket
 * animation plays. At 2300 ms the rocket hides and the "+N" text pulses from scale 1 to 2 and back
 * over 1000 ms. rewardType maps 1→+20, 2→+10 and 3→+5. Any other value dismisses the dialog before
 * anything is scheduled.
 */
package com.midenix.peanut.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;

public class PlayGifPutDynamicSuccessDialog extends Dialog {
	ImageView successImage;
	AnimationDrawable successAnimation;
	int rewardType;
	ImageView rocketImage;
	AnimationDrawable rocketAnimation;
	TextView addText;
	AnimationDrawable addAnimation;
	public PlayGifPutDynamicSuccessDialog(Context context,int rewardType) {
		super(context,R.style.NobackDialogAll);
		this.rewardType = rewardType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.play_gif_dynamic_dialog, null);
		this.setContentView(view);
		successImage = (ImageView) view.findViewById(R.id.sucessced);
		successImage.setBackgroundResource(R.drawable.gift_dynamic_success);
		
		rocketImage = (ImageView) view.findViewById(R.id.rocket) ;
		rocketImage.setBackgroundResource(R.drawable.gift_dynamic_rocket);
		
		addText =(TextView) view.findViewById(R.id.add);
		
		// The reward text is chosen here, so the type must be set before the dialog is first
		// shown.
		switch (rewardType) {
		case 1:
			addText.setText("+20");
			break;
		case 2:
			addText.setText("+10");
			break;
		case 3:
			addText.setText("+5");
			break;
		default:
			// Returning right after dismiss means none of the animations or delayed steps below
			// are started for an unknown type.
			dismiss();
			return;
		}

		// Animates translationY to -400 px, moving the image upward from its laid-out position.
		ObjectAnimator upAnim = ObjectAnimator.ofFloat(successImage, "translationY", -400);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(800);
		set.playTogether(upAnim);
		set.start();
		
		// Each delay is measured from onCreate, not from the previous step. The Handler binds to
		// the looper of the thread running onCreate.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				successAnimation = (AnimationDrawable) successImage.getBackground();
				successAnimation.start();
			}
		}, 800);
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				successImage.setVisibility(View.INVISIBLE);
				rocketImage.setVisibility(View.VISIBLE);
				rocketAnimation = (AnimationDrawable) rocketImage.getBackground();
				rocketAnimation.start();
			}}, 1200);
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				rocketImage.setVisibility(View.INVISIBLE);
				addText.setVisibility(View.VISIBLE);
				// Scaling 1f→2f→1f on both axes makes the text grow to double size and shrink back
				// within the 1000 ms duration.
				ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(addText, "scaleY",1f, 2f, 1f);
				ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(addText, "scaleX", 1f, 2f, 1f);
				AnimatorSet animDown = new AnimatorSet();
				animDown.playTogether(scaleYAnimator,
						scaleXAnimator);
				animDown.setDuration(1000);
				animDown.start();
			}}, 2300);
	
	}



	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		// animations are created lazily and may not exist yet
		if (successAnimation != null)
			successAnimation.stop();
		if (rocketAnimation != null)
			rocketAnimation.stop();
		if (addAnimation != null)
			addAnimation.stop();
		super.setOnDismissListener(listener);
	}

	/**
	 * Replaces rewardType; since the text is picked in onCreate, this affects only a dialog not
	 * yet created.
	 */
	public void setTag(int tag) {
		this.rewardType = tag;

	}
}
