/*
 * Changes the account password. The new password is typed in; the old one comes from the global
 * user, never from input. The typed value is trimmed and checked locally, then passed to the
 * presenter together with the stored old password. A progress dialog opens before the request.
 * Each of the four result callbacks closes that dialog and shows a toast; on success the task is
 * replaced by the register screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.presenter.CountModifyPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ICountModifyView;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 账户修改密码
 *
 */
public class CountModifyActivity extends BaseActivity implements View.OnClickListener,ICountModifyView {

    CheckBox showPasswordCheckBox;
    EditText newPasswordInput;
    private CountModifyPresenter presenter;
    /**
     * Filled in onCreate with the password held by the global user.
     */
    private TextView originPasswordText;//原密码
    Button commitButton;//提交
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_count_modifypsw);
        NavigationBar bar = (NavigationBar)findViewById(R.id.navigation);
        bar.setLeftBtnOnClickListener(this);
        bar.setRightBtnOnClickListener(this);
        commitButton = (Button) findViewById(R.id.commit);
        commitButton.setOnClickListener(this);
        originPasswordText = (TextView) findViewById(R.id.tv_origin_password);
        newPasswordInput = (EditText) findViewById(R.id.a_count_newpassword);
        showPasswordCheckBox = (CheckBox) findViewById(R.id.sign_in_btn_pwd_show);
        // Only the look changes here. The button stays clickable even when empty, so onClick
        // checks for empty input again.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())){
                    // The show-password toggle is hidden while there is nothing to reveal.
                    showPasswordCheckBox.setVisibility(View.INVISIBLE);
                    commitButton.setTextColor(UIUtils.getColor(R.color.C6));
                    commitButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
                }else {
                    showPasswordCheckBox.setVisibility(View.VISIBLE);
                    commitButton.setTextColor(UIUtils.getColor(R.color.C5));
                    commitButton.setBackgroundResource(R.drawable.selector_primary_retange);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checked shows the text as plain characters; unchecked masks it again.
                if (isChecked) {
                    newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 光标置于文字末尾
                newPasswordInput.setSelection(newPasswordInput
                        .getText().length());
            }
        });
        presenter=new CountModifyPresenter(this);
        originPasswordText.setText(MyApplication.getInstance().getUser_2().getPassword());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The bar's right button is also wired to this listener, but only the left one has a
            // case here.
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.commit:
                // Trimmed before both checks, so input made only of spaces counts as empty.
                String pswNew = newPasswordInput.getText().toString().trim();
                if (StringUtil.isEmpty(pswNew)){
                    UIUtils.showToastSafe("请输入新密码");
                    break;
                }
                // ToolsUtil.checkPwd decides validity; the toast text describes the rule shown to
                // the user.
                if (!ToolsUtil.checkPwd(pswNew)){
                    UIUtils.showToastSafe("请输入6-12数字或字母");
                    break;
                }
                // Read at submit time, so the value sent is whatever the global user holds at that
                // moment.
                String pswOld = MyApplication.getInstance().getUser_2().getPassword();
                // The progress dialog stays open until onModifySuccess, onModifyFail,
                // onModifyError or onModifyPswError closes it.
                DialogUtils.showProgressFragment(null,getSupportFragmentManager());
                presenter.updatePassword(pswOld,pswNew);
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
    public void onModifySuccess() {
        DialogUtils.closeProgressFragment();
        // Stores the "IS_EXIT" flag as true before the register screen starts.
        SharePreferenceUtil.saveBoolean("IS_EXIT", true);
        // The phone-number extra is filled from the user view's user id, and KEY_FLAG carries 8467
        // to RegisterActivity.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("KEY_PHONE_NUM", MyApplication.getInstance().getUserView().getUserId());
        intent.putExtra("KEY_FLAG", 8467);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the user cannot go back
        // to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        UIUtils.showToastSafe("修改成功");
        this.finish();
    }

    @Override
    public void onModifyFail() {
        // Closes the dialog before the toast, since the request has ended.
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("修改失败");
    }

    @Override
    public void onModifyError() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("服务开小差,一会再来嘛");
    }

    @Override
    public void onModifyPswError() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("密码不正确");
    }
}
