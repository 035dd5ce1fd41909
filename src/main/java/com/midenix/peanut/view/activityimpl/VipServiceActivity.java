/*
 * Shows a single VIP service switch whose starting state comes from the stored VIP_SERVICE_SWITCH
 * preference and is on when nothing is stored. Changes from the toggle go to
 * VipServiceSwitchPresenter, which receives this activity as its view. This screen does not write
 * the preference itself. The left button of the navigation bar closes the screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.presenter.VipServiceSwitchPresenter;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.VipServiceSwitchView;
import com.midenix.peanut.view.custome.ExpandableToggleItem;
import com.midenix.peanut.view.widget.NavigationBar;

public class VipServiceActivity extends BaseActivity implements View.OnClickListener, VipServiceSwitchView {
    public static final String VIP_SERVICE_SWITCH = "vip_service_switch";
    VipServiceSwitchPresenter presenter;
    private ExpandableToggleItem toggleItem;
    private boolean serviceEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_service);
        presenter = new VipServiceSwitchPresenter(this);
        ((NavigationBar) findViewById(R.id.navigation))
                .setLeftBtnOnClickListener(this);
        toggleItem = (ExpandableToggleItem) findViewById(R.id.vip_service_item);
        boolean enabled = SharePreferenceUtil.getBoolean(VIP_SERVICE_SWITCH, true);
        toggleItem.setSwitch(enabled);
        toggleItem.setToggleListener(new ExpandableToggleItem.ToggleListener() {
            @Override
            public void isOpen(boolean open) {
                if (presenter != null) {
                    presenter.toggle(open);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
        }
    }

    @Override
    public void refreshToggle() {

    }
}
