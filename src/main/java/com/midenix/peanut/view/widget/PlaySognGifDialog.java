/*
 * Non-cancelable dialog that plays an opening animation and shows a message with the amount
 * highlighted. With animated false the image is hidden and the text is shown at once. With
 * animated true the text appears 2000 ms later, and the frame animation is started either way.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class PlaySognGifDialog extends Dialog {
	ImageView signImage;
	AnimationDrawable signAnimation;
	TextView signText;
	int amount;
	int extraValue;
	boolean animated;
	public PlaySognGifDialog(Context context, boolean animated, int extraValue, int amont) {
		super(context, R.style.NobackDialog);
		this.extraValue = extraValue;
		this.amount = amont;
		this.animated = animated;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Back press and outside touches will not close this dialog, so the caller has to dismiss
		// it.
		setCancelable(false);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.play_sign_gif_dialog, null);
		this.setContentView(view);
		signImage = (ImageView) view.findViewById(R.id.paly_sign_gift_iv);
		signImage.setBackgroundResource(R.drawable.gift_sign_open);
		signText = (TextView) view.findViewById(R.id.paly_sign_gift_tv);
		// For an amount of 30 the text reads 恭喜你获得30诚意金 with 30 in the highlight colour. At 0 or
		// below, the layout's text is kept.
		if (amount > 0){
			signText.setText(Html.fromHtml("恭喜你获得<font color='#ff6138'>" + amount + "</font>诚意金"));
		}
		if(!animated){
			signImage.setVisibility(View.GONE);
			signText.setVisibility(View.VISIBLE);
		}else{
			// UIUtils.postDelayed reveals the text after the animation has run for two seconds.
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					signText.setVisibility(View.VISIBLE);
				}
			}, 2000);
		}
		signAnimation = (AnimationDrawable) signImage.getBackground();
		signAnimation.start();
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		// The animation, if one was started, is stopped when a listener is set.
		if (signAnimation != null)
			signAnimation.stop();
		super.setOnDismissListener(listener);
	}
}
