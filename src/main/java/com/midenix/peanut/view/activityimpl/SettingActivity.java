/*
 * Settings screen that sends each row tap to its own screen and handles logging out. onCreate
 * points every clickable row at this activity's single onClick handler. It shows the auto-reply
 * row only for user category types 1 and 2, and hides the message-notify row. onClick switches on
 * the view id. The exit row opens a confirmation dialog; on confirm, the logout is recorded, the
 * task is cleared, and the register screen is started.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ContentTwoButtonDialog;
import com.midenix.peanut.view.widget.NavigationBar;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only by the message-notify branch of onClick, which greys out the row and hides its
     * count.
     */
    private TextView messageNumView;
    private TextView messageNotifyView;

    private int categoryType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting);
        ((NavigationBar) findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        findViewById(R.id.a_setting_push).setOnClickListener(this);
        findViewById(R.id.a_setting_feedback).setOnClickListener(this);
        findViewById(R.id.a_setting_blacklist).setOnClickListener(this);
        findViewById(R.id.a_setting_share).setOnClickListener(this);
        findViewById(R.id.a_setting_score).setOnClickListener(this);
        findViewById(R.id.a_vip_service).setOnClickListener(this);

        findViewById(R.id.a_reset_password).setOnClickListener(this);
        findViewById(R.id.a_setting_notify).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
        findViewById(R.id.seach_btn_click).setOnClickListener(this);

        findViewById(R.id.a_setting_light_auto).setOnClickListener(this);
        // The user category type is read twice; the row is visible for type 1 or 2 and GONE for
        // any other value.
        findViewById(R.id.a_setting_light_auto).setVisibility(ToolsUtil.getUserCategoryType() == 1 || ToolsUtil.getUserCategoryType() == 2 ? View.VISIBLE : View.GONE);
        messageNumView = (TextView) findViewById(R.id.message_notify_num);
        messageNotifyView = (TextView) findViewById(R.id.tv_message_notify);
        // The listener is registered above, but the row is hidden here, and a GONE view receives
        // no taps.
        findViewById(R.id.a_setting_notify).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.seach_btn_click:
                // This branch starts the search screen with the activity as context; the other
                // branches use the application context.
                startActivity(new Intent(this, SearchUserByIdActivity.class));
                break;
            case R.id.a_vip_service:
                startActivity(new Intent(getApplicationContext(), VipServiceActivity.class));
                break;
            case R.id.a_reset_password:
                startActivity(new Intent(getApplicationContext(), CountSecurityActivity.class));
                break;
            case R.id.a_setting_push:
                startActivity(new Intent(getApplicationContext(), PushSettingActivity.class));
                break;
            case R.id.a_setting_light_auto:
                IntentUtils.startLightAutoReplySettingAct(this);
                break;
            case R.id.a_setting_feedback:
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
                break;
            case R.id.a_setting_blacklist:
                startActivity(new Intent(getApplicationContext(), BlackListActivity.class));
                break;
            case R.id.a_setting_score:
                try {
                    // startActivity throws ActivityNotFoundException when nothing on the device
                    // can handle the market intent; the exception is logged, so the tap then does
                    // nothing.
                    startActivity(IntentUtils.marketScore(getApplicationContext()));
                } catch (Exception e) {
                    LogUtil.e(TAG, "", e);
                }
                break;
            case R.id.a_setting_notify: //消息提醒
                // The key combines a fixed prefix with the user id, so each account stores its own
                // last-touch time as a string of milliseconds.
                SharePreferenceUtil.saveString("key_messagenotify_touch_time" + MyApplication.getInstance().getUserView().getUserId(), System.currentTimeMillis() + "");
                messageNumView.setVisibility(View.GONE);
                messageNotifyView.setTextColor(UIUtils.getColor(R.color.color_808080));
                // The broadcast is sent before the message-settings page is opened.
                sendBroadcast(new Intent("KEY_ENTER_MSG_NOTIFY"));
                startActivity(new Intent(this, MsgSettingH5Activity.class));

                break;
            case R.id.exit:
                final ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance();
                dialog.setContent("确定要退出当前账号吗，退出后将无法收到信息");
                dialog.setBtnCancleText("取消");
                dialog.setBtnConfirmText("确定");
                dialog.setListener(new CommonDialogListener() {
                    @Override
                    public void onCancel(DialogFragment dialogFragment) {
                        // Cancel only closes the dialog and leaves the account signed in.
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {//退出
                        // The logout is reported and the IS_EXIT flag is saved before any screen
                        // changes. NEW_TASK together with CLEAR_TASK removes every activity in the
                        // task before the register screen starts.
                        UmsAgentManager.quitAccount();
                        SharePreferenceUtil.saveBoolean("IS_EXIT", true);
                        Intent intent = new Intent(SettingActivity.this, RegisterActivity.class);
                        // The register screen receives this fixed value under "KEY_FLAG".
                        intent.putExtra("KEY_FLAG", 8467);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        dialogFragment.dismiss();
                        // The third-party id and the application-level account state are cleared
                        // only after the register screen has been started and this activity has
                        // been asked to finish.
                        Constants.THIRD_PARTY_ID = "";
                        MyApplication.getInstance().quitAcount();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
