/*
 * Shows the account id and the bound mobile number, with links to bind a mobile and to change the
 * password. The bind link is shown only while no valid number is stored. After a bind returns,
 * onActivityResult reads the number from the global user again.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 账户与安全
 *
 */
public class CountSecurityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only usernameText and mobileBindText change after onCreate, and only in onActivityResult.
     */
    private TextView accountIdText,// 账号
            usernameText,// 手机号
            mobileBindText;// 手机绑定
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_count_security);
        ((NavigationBar)findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        accountIdText= (TextView) findViewById(R.id.a_count_id);
        usernameText= (TextView) findViewById(R.id.a_count_username);
        mobileBindText= (TextView) findViewById(R.id.mobile_bundle);
        mobileBindText.setOnClickListener(this);
        accountIdText.setText(MyApplication.getInstance().getUser_2().getUserId());
        if (MyApplication.getInstance().getUser_2() != null) {
            String mobileNo = MyApplication.getInstance().getUser_2().getMobileNo();
            // A number counts as bound only when it is non-empty and exactly 11 characters;
            // otherwise usernameText keeps its layout text and the bind link stays visible.
            if (!StringUtil.isEmpty(mobileNo) && mobileNo.length() == 11) {
                usernameText.setText(mobileNo);
                mobileBindText.setVisibility(View.GONE);
            } else {
                mobileBindText.setVisibility(View.VISIBLE);
            }
        }
        findViewById(R.id.a_count_modifypsw).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.mobile_bundle:
                intent=new Intent(this,AccountBindleActivity.class);
                // Request code 10 is the one onActivityResult checks for.
                startActivityForResult(intent, 10);
                break;
            case R.id.a_count_modifypsw:
                intent=new Intent(getApplicationContext(),CountModifyActivity.class);
                startActivity(intent);
                break;
            case R.id.a_setting_about:
                intent=new Intent(getApplicationContext(),AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the bind screen's request code and result code 1; the number is read from
        // the global user, not from the result intent.
        if (requestCode == 10 && resultCode == 1) {
            String bindNum=MyApplication.getInstance().getUser_2().getMobileNo();
            usernameText.setText(bindNum);
            mobileBindText.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
