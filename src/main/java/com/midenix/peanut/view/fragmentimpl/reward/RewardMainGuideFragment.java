/*
 * Shows the reward intro page: a hint whose last five characters are colored, and a button that
 * starts the reward flow. The presenter is created in onViewCreated, before the button gets its
 * listener, so it exists for any click. A tap logs the event, shows a progress dialog and asks the
 * presenter for reward themes. loadTheme, the IRewardThemeView callback, logs again, stores the
 * themes in RewardThemeUtil and opens the theme selection screen.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.presenter.reward.RewardThemePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.RewardThemeUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.reward.RewardThemeSelectActivity;
import com.midenix.peanut.view.reward.IRewardThemeView;

import java.util.List;

/**
 * 悬赏页面的引导提示页面
 */
public class RewardMainGuideFragment extends BaseFragment implements View.OnClickListener, IRewardThemeView {
    private RewardThemePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_reward_main_guide, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RewardThemePresenter(this);
        TextView hintView = (TextView) view.findViewById(R.id.txt_hint);
        SpannableString spannableString = new SpannableString(getString(R.string.reward_main_hint1));
        // Colors the last five characters of the hint, so a 20-character string gets color on
        // indexes 15 to 19. The resource must be at least five characters long for the start index
        // to be valid. With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the
        // color, but text inserted at its end does not.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")),spannableString.length()-5,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hintView.setText(spannableString);
        Button button = (Button) view.findViewById(R.id.btn_reward);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        UmsAgentManager.clickTeaseNow();
        DialogUtils.showProgressFragment("", getFragmentManager());
        presenter.getRewardTheme();
    }

    @Override
    public void loadTheme(List<RewardTheme> data) {
        UmsAgentManager.createTeaseTheme();
        RewardThemeUtil.setData(data);
        startActivity(new Intent(getActivity(),RewardThemeSelectActivity.class));
    }
}
