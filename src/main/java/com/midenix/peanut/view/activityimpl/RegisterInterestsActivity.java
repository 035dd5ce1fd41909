package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmerel.common.utils.CollectionUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.basemvp.MvpBaseActivity;
import com.midenix.peanut.model.response.GetInterestToolConfigResponse;
import com.midenix.peanut.model.response.GetMyInterestToolSettingsResponse;
import com.midenix.peanut.presenter.InterestSetPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.InterestSetView;
import com.midenix.peanut.view.widget.InterestSetLayout;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * Last registration step for sex 1: set the interests, the same way as InterestSetActivity, then
 * go home. "完成" (or back) goes home whatever was set.
 */
public class RegisterInterestsActivity extends MvpBaseActivity<InterestSetPresenter> implements View.OnClickListener, InterestSetView, InterestSetLayout.OnItemClickListener {
    private InterestSetLayout interestLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_set);
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftArrowVisiable(false);
        navigationBar.setRightBtnText("完成");
        navigationBar.setRightBtnOnClickListener(this);
        interestLayout = (InterestSetLayout) findViewById(R.id.interest_set_layout);
        interestLayout.setOnItemClickListener(this);
        mBasePresenter.getInterestToolConfig();
        mBasePresenter.getMyInterestToolSettings();
    }

    @Override
    protected InterestSetPresenter createPresenter() {
        return new InterestSetPresenter();
    }

    @Override
    public void onClick(View view) {
        goHome();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        UmsAgentManager.toHomeActivityInRegist();
        finish();
    }

    @Override
    public void onItemClick(InterestSetLayout.InterestSetHolder holder, int position) {
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        mBasePresenter.setMyInterestToolSettings(holder.getInterestId(), holder.getAnswer(), holder.getAskFor());
    }

    @Override
    public void getInterestToolConfigSuccess(GetInterestToolConfigResponse response) {
        if (!CollectionUtils.isEmpty(response.getInterests())) {
            interestLayout.bindData(response.getInterests());
        } else {
            getInterestToolConfigFailure();
        }
    }

    @Override
    public void getInterestToolConfigFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("获取数据失败");
    }

    @Override
    public void getMyInterestToolSettingsSuccess(GetMyInterestToolSettingsResponse response) {
        DialogUtils.closeProgressFragment();
        interestLayout.bindMyData(response.getInterests());
    }

    @Override
    public void getMyInterestToolSettingsFailure() {
        DialogUtils.closeProgressFragment();
    }

    @Override
    public void setMyInterestToolSettingsSuccess() {
        mBasePresenter.getMyInterestToolSettings();
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("提交成功，请耐心等待审核");
    }

    @Override
    public void setMyInterestToolSettingsFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("提交失败");
    }
}
