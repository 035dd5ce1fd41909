/*
 * Shows an upgrade prompt built from the Upgrade passed under PARCEABLE_UPGRADE, and finishes at
 * once when none is passed. Confirming opens the upgrade's URL in a browser and then exits the
 * application through MyApplication.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.UmengUpdateDialogBinding;
import com.midenix.peanut.model.bean.Upgrade;
import com.midenix.peanut.util.IntentUtils;

/**
 * 升级提示
 */
public class UpgradeActivity extends BaseActivity implements View.OnClickListener {
    private UmengUpdateDialogBinding binding;
    Upgrade upgrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (UmengUpdateDialogBinding)bindView(R.layout.umeng_update_dialog);
        binding.umengUpdateIdOk.setOnClickListener(this);
        binding.umengUpdateIdCancel.setOnClickListener(this);
        Intent intent = getIntent();
        Upgrade pageBean = intent.getParcelableExtra("PARCEABLE_UPGRADE");
        if (pageBean == null) {
            finish();
        } else {
            upgrade = pageBean;
            binding.umengUpdateContent.setText(upgrade.getDes());
            // When getR() is 2 the cancel button is removed, leaving confirm as the only button.
            if(upgrade.getR() == 2){
                binding.umengUpdateIdCancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.umeng_update_id_cancel:
                finish();
                break;
            case R.id.umeng_update_id_ok:
                IntentUtils.openWebBrowser(getApplicationContext(), upgrade.getUrl());
                finish();
                // exit() is called after the browser intent has been sent, so opening the URL does
                // not depend on the app staying alive.
                MyApplication.getInstance().exit();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key when getR() is 2, so the prompt cannot be dismissed
        // that way either.
        if (keyCode == KeyEvent.KEYCODE_BACK && upgrade.getR() == 2) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
