/*
 * Shows a two-button dialog screen that can also be closed from elsewhere. The left button just
 * finishes. The right button sets result code 11 before finishing, so the caller can tell the two
 * apart. A local broadcast with the SELECTTEMPINGHEARTDIALOGCLOSE action closes it from any
 * component in the same process.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.midenix.peanut.R;

public class SelectTempingHeartDialogActivity extends BaseActivity implements View.OnClickListener {
    public static final String SELECTTEMPINGHEARTDIALOGCLOSE = "com.midenix.SelectTempingHeartDialogActivity";
    /**
     * Finishes on any broadcast it receives. It is registered in onCreate and unregistered in
     * onDestroy, so it only runs while the activity exists.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_selectgirl);
        findViewById(R.id.select_girl_left_btn).setOnClickListener(this);
        findViewById(R.id.select_girl_right_btn).setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter(SELECTTEMPINGHEARTDIALOGCLOSE);
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_girl_left_btn:
                finish();
                break;
            case R.id.select_girl_right_btn:
                // The result must be set before finish(); otherwise the caller gets the default
                // cancelled result.
                setResult(11);
                finish();
                break;
        }
    }
}
