/*
 * Shows a grid of reward themes loaded from RewardThemeUtil. Tapping a theme opens
 * RewardThemeDetailActivity with a transition from the tapped card and closes this screen. For
 * non-VIP users a hint appears with its first four characters tinted; tapping it opens VIP
 * payment. The exchange button behaves according to getFreeTime: 1 offers VIP through a dialog,
 * and 0 reloads the theme list into the grid.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.reward.RewardThemeAdapter;
import com.midenix.peanut.animator.transition.ActivityTransitionLauncher;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.RewardThemeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyDialogListener;

import java.util.List;

public class RewardThemeSelectActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private GridView themeGrid;
	private RewardThemeAdapter adapter;
	/**
	 * The same list the adapter shows. onItemClick indexes it by grid position, so it must be
	 * replaced together with the adapter data, as onClick does.
	 */
	private List<RewardTheme> themes;
    private TextView hint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_theme_select);
		themeGrid = (GridView) findViewById(R.id.grid_theme);
		themes = RewardThemeUtil.getThemeList();
		adapter = new RewardThemeAdapter(this,themes);
		themeGrid.setAdapter(adapter);
		themeGrid.setOnItemClickListener(this);

		findViewById(R.id.img_exchange).setOnClickListener(this);
        hint = (TextView) findViewById(R.id.hint);
        if(!ToolsUtil.isVip()){
            hint.setVisibility(View.VISIBLE);
            String hello = "开通会员 可变换更high主题";
            SpannableString spanString = new SpannableString(hello);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
	        // Tints characters 0–3, the four-character prefix of the hint, in #ff6138.
	        spanString.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	        hint.setText(spanString);
            hint.setClickable(true);
            hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// Opens VIP payment with the current user id as a string, then closes this
					// screen.
					IntentUtils.startPayVIPActivity(RewardThemeSelectActivity.this,11,null,MyApplication.getInstance().getUserView().getUserId()+"");
					finish();
                }
            });
        }else{
            hint.setVisibility(View.GONE);
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Records the chosen theme's guid before launching the detail screen.
		UmsAgentManager.themeResponse(themes.get(position).getGuid());
		Intent intent = new Intent(RewardThemeSelectActivity.this, RewardThemeDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(RewardThemeDetailActivity.SELECTED_THEME, themes.get(position));
		intent.putExtras(bundle);
		// The animation starts from the card background inside the tapped cell; the detail screen
		// reads the transition data from this intent.
		ActivityTransitionLauncher.with(this).from(view.findViewById(R.id.rl_card_bg)).launch(intent);
		
		// Closing here means backing out of the detail screen does not return to this grid.
		finish();
	}

	@Override
	public void onClick(View v) {
		// A value of 1 blocks changing themes and offers VIP instead; 0 fetches a fresh list; any
		// other value does nothing.
		if(MyApplication.getInstance().getFreeTime() == 1){
			DialogUtils.showTwoBtnDialogFragmentNew("", "免费体验不可更换主题哦！", "开通会员", new MyDialogListener() {
				@Override
				public void onConfirm(DialogFragment dialog) {
					IntentUtils.startPayVIPActivity(RewardThemeSelectActivity.this,11,null,MyApplication.getInstance().getUserView().getUserId()+"");
				}
				
				@Override
				public void onCancel() {
					
				}
			}, getSupportFragmentManager());		
		}else if(MyApplication.getInstance().getFreeTime() == 0){
			// Reassigns themes as well as the adapter data, so positions in onItemClick match what
			// the grid shows.
			themes = RewardThemeUtil.getThemeList();
			for(RewardTheme theme:themes){
				LogUtil.d("reward", theme.toString());
			}
			// notifyDataSetChanged makes the grid redraw with the new list.
			adapter.setData(themes);
			adapter.notifyDataSetChanged();
		}
	}

}
