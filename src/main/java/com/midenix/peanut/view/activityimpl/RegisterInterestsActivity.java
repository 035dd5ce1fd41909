package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.basemvp.MvpBaseActivity;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;
import com.midenix.peanut.presenter.RegisterInterestsPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.RegisterInterestsView;
import com.midenix.peanut.view.custome.LabelFlowLayout;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Last registration step for sex 1: pick interests from the options the server offers. "完成"
 * saves the picked ones and goes home; with none picked, or on back, it goes home at once.
 */
public class RegisterInterestsActivity extends MvpBaseActivity<RegisterInterestsPresenter> implements View.OnClickListener, RegisterInterestsView {
    private LabelFlowLayout interestLayout;
    private List<GetPersonalDataOptionsBean> selectItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_interests);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftArrowVisiable(false);
        navigationBar.setRightBtnText("完成");
        navigationBar.setRightBtnOnClickListener(this);
        interestLayout = (LabelFlowLayout) findViewById(R.id.fl_interests);
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        mBasePresenter.getPersonalDataOptions();
    }

    @Override
    protected RegisterInterestsPresenter createPresenter() {
        return new RegisterInterestsPresenter();
    }

    @Override
    public void onClick(View view) {
        if (selectItems.isEmpty()) {
            goHome();
        } else {
            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
            mBasePresenter.updateInterests(selectItems);
        }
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
    public void onGetPersonalDataOptionsSuccess(GetPersonalDataOptionsResponse response) {
        DialogUtils.closeProgressFragment();
        if (response.getList() == null) {
            return;
        }
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        mlp.setMargins(0, 0, UIUtils.dip2px(15), UIUtils.dip2px(15));
        for (final GetPersonalDataOptionsBean option : response.getList()) {
            final TextView label = new TextView(this);
            label.setText(option.getName());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            label.setTextColor(UIUtils.getColor(R.color.C1));
            label.setBackgroundResource(R.drawable.shape_purpose_normal);
            label.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(8), UIUtils.dip2px(15), UIUtils.dip2px(8));
            // Each tap picks the option or drops it again.
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectItems.remove(option)) {
                        label.setTextColor(UIUtils.getColor(R.color.C1));
                        label.setBackgroundResource(R.drawable.shape_purpose_normal);
                    } else {
                        selectItems.add(option);
                        label.setTextColor(UIUtils.getColor(R.color.C5));
                        label.setBackgroundResource(R.drawable.shape_purpose_selected);
                    }
                }
            });
            interestLayout.addView(label, new ViewGroup.MarginLayoutParams(mlp));
        }
    }

    @Override
    public void onGetPersonalDataOptionsFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("获取数据失败");
    }

    @Override
    public void onUpdateInterestsSuccess() {
        DialogUtils.closeProgressFragment();
        goHome();
    }

    @Override
    public void onUpdateInterestsFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("提交失败");
    }
}
