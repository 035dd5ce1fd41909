/*
 * Shows a chosen reward theme on a card, plays an enter transition, and asks the presenter for
 * that theme's gift list when the animation starts. The presenter answers through loadGiftList or
 * loadGiftListv2, which trim the list and pass it to startGiftSelect. That method checks every
 * gift's type, then after 1.5 s forwards the gifts and the theme to RewardGiftSelectNewActivity
 * and closes. An empty or invalid list shows a failure toast and closes instead.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.animator.transition.ActivityTransition;
import com.midenix.peanut.animator.transition.ExitActivityTransition;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.presenter.reward.RewardGiftListPresenter;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.Toast;
import com.midenix.peanut.view.reward.IRewardGiftListView;

import java.util.ArrayList;
import java.util.List;

public class RewardThemeDetailActivity extends BaseActivity implements View.OnClickListener,IRewardGiftListView {
	/**
	 * Intent extra key for the serialized RewardTheme. RewardThemeSelectActivity uses it when
	 * opening this screen, and this screen reuses it when forwarding to the gift selection screen.
	 */
	public static final String SELECTED_THEME = "selected_theme";
	private ExitActivityTransition transition;

	private ImageView themeIcon;
	private TextView contentText;
	private LinearLayout cardBg;
	
	RewardGiftListPresenter presenter;
	RewardTheme theme;
	TextView hintText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_theme_detail);
		presenter = new RewardGiftListPresenter(this);
		// Null when the extra is absent, in which case the card setup below is skipped.
		theme = (RewardTheme) getIntent().getSerializableExtra(SELECTED_THEME);
		hintText = (TextView) findViewById(R.id.hint_txt);
		// Stays hidden until the enter animation ends (see onAnimationEnd).
		hintText.setVisibility(View.INVISIBLE);
		cardBg = (LinearLayout) findViewById(R.id.card_bg_rl);
		themeIcon = (ImageView) findViewById(R.id.theme_icon);
		contentText = (TextView) findViewById(R.id.content_txt);
		
		if(theme != null){
			// Category 4 gets the gold card background; every other category gets the plain one.
			if(theme.getCategory() == 4){
				cardBg.setBackgroundResource(R.drawable.card_shine_shadow_gold);
			}else{
				cardBg.setBackgroundResource(R.drawable.card_shine_shadow);
			}
			// Types 1 and 2 each map to their own icon; any other type falls back to reward_icon5.
			if(theme.getType() == 1){
				themeIcon.setImageResource(R.drawable.reward_icon4);
			}else if(theme.getType() == 2){
				themeIcon.setImageResource(R.drawable.reward_icon6);
			}else{
				themeIcon.setImageResource(R.drawable.reward_icon5);
			}
			contentText.setText(TextUtils.isEmpty(theme.getName())?"":theme.getName());
		}
		// Builds the enter transition from data carried in the launching intent and animates it
		// onto the root view. The gift request starts with the animation, so the loading overlaps
		// it.
		transition = ActivityTransition
				.with(getIntent())
				.enterListener(new AnimatorListenerAdapter(){
					@Override
					public void onAnimationStart(Animator animation) {
						// The result comes back asynchronously through loadGiftList or
						// loadGiftListv2.
						presenter.getHiGirlGiftList(theme.getCategory());
					}
					@Override
					public void onAnimationEnd(Animator animation) {
						hintText.setVisibility(View.VISIBLE);
					}
				})
				.to(findViewById(R.id.root)).start(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		
	}

    @Override
    public void loadGiftList(final List<Gift> giftList) {
        if (giftList != null) {
            if (giftList.size() > 7) {
               startGiftSelect(new ArrayList<Gift>(giftList.subList(0,7)));
            }else{
                startGiftSelect(new ArrayList<Gift>(giftList));
            }
        }
    }

	@Override
	public void loadGiftListv2(List<Gift> giftList){
	    if(giftList!=null){
	    	if (giftList.size() > 3) {
				startGiftSelect(new ArrayList<Gift>(giftList.subList(0, 3)));
			}else{
				startGiftSelect(new ArrayList<Gift>(giftList));
			}
	    }
	}

	/**
	 * Both callers pass a freshly built, non-null ArrayList.
	 */
	private void startGiftSelect(final ArrayList<Gift> gifts){
		// An empty list counts as a failure: show a toast and close.
		if(gifts.size()==0){
        	Toast.makeText(RewardThemeDetailActivity.this, "获取主题礼物失败", android.widget.Toast.LENGTH_SHORT).show();
			finish();
		}else{
			// Every gift must be type 3 or 4; the first gift of any other type marks the list
			// corrupt and stops the scan.
			boolean corrupt = false;
			for(Gift gift:gifts){
				if(gift.getType()==4 || gift.getType()==3){
				}else {
					corrupt = true;
					break;
				}
			}
			if(corrupt){
				//礼物信息错误
				Toast.makeText(RewardThemeDetailActivity.this, "获取主题礼物失败", android.widget.Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			// Waits 1500 ms, then passes the gifts under "gift_list" and the theme under
			// SELECTED_THEME, and finishes this screen so it is not left on the back stack.
			UIUtils.postDelayed(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(RewardThemeDetailActivity.this, RewardGiftSelectNewActivity.class);
					Bundle bundle = new Bundle();
					if (gifts != null) {
						bundle.putSerializable("gift_list",
								gifts);
					}
					if (theme != null) {
						bundle.putSerializable(SELECTED_THEME,
								theme);
					}
					intent.putExtras(bundle);
					startActivity(intent);
					RewardThemeDetailActivity.this.finish();
				}
			}, 1500);
		}
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without calling super, so the base class's key
        // handling for back is skipped while this screen runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
