/*
 * Screen for viewing and submitting interest settings, driven by an InterestSetPresenter whose
 * results come back through the InterestSetView callbacks. onCreate shows a progress dialog and
 * requests both the available configuration and the user's own settings; the configuration is
 * bound first into the layout and the user's settings are bound on top of it. Tapping an item
 * submits that item's id, answer and askFor, and a successful submit reloads the user's settings.
 */
package com.midenix.peanut.view.activityimpl;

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
import com.midenix.peanut.view.InterestSetView;
import com.midenix.peanut.view.widget.InterestSetLayout;
import com.midenix.peanut.view.widget.NavigationBar;

public class InterestSetActivity  extends MvpBaseActivity<InterestSetPresenter> implements View.OnClickListener, InterestSetView, InterestSetLayout.OnItemClickListener {
    private InterestSetLayout interestLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_set);
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        ((NavigationBar) findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        interestLayout = (InterestSetLayout) findViewById(R.id.interest_set_layout);
        interestLayout.setOnItemClickListener(this);
        // The id from the intent (-1 when absent) is handed to the layout before any data is
        // bound.
        interestLayout.setInsertInterest(getIntent().getIntExtra("KEY_INTEREST_ID", -1));
        mBasePresenter.getInterestToolConfig();
        mBasePresenter.getMyInterestToolSettings();
    }

    @Override
    protected InterestSetPresenter createPresenter() {
        return new InterestSetPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    /**
     * Each tap shows progress and submits the tapped holder's values; the presenter answers
     * through setMyInterestToolSettingsSuccess or setMyInterestToolSettingsFailure.
     */
    @Override
    public void onItemClick(InterestSetLayout.InterestSetHolder holder, int position) {
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        mBasePresenter.setMyInterestToolSettings(holder.getInterestId(), holder.getAnswer(), holder.getAskFor());
    }

    @Override
    public void getInterestToolConfigSuccess(GetInterestToolConfigResponse response) {
        // An empty or missing interest list is handled like a failed request: progress is closed
        // and an error toast shown.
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
        // This callback, not the configuration one, closes the startup progress dialog.
        DialogUtils.closeProgressFragment();
        interestLayout.bindMyData(response.getInterests());
    }

    @Override
    public void getMyInterestToolSettingsFailure() {
    }

    @Override
    public void setMyInterestToolSettingsSuccess() {
        // Reloads the user's own settings so the layout reflects what was just submitted.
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
