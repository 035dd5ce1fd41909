/*
 * Collects the second page of profile data (home address, birthday, education and the purpose of
 * making friends) and submits it through the presenter. Each row opens its own dialog. The
 * dialog's select callback writes the choice into three places: the row's text, the lazily built
 * request from getUserInfo, and the global user from MyApplication. Every label has a text watcher
 * that calls setBtnClickable, so the commit button turns on only once all four labels hold text.
 * Tapping commit disables the button and asks the presenter to complete the profile; moveToNext
 * and setComBtnClickable are the view callbacks for what happens after that.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.model.request.CompleteUserInfoRequest;
import com.midenix.peanut.presenter.CompleteUserInfoSecondPressenter;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ICompleteUserInfoSecondView;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.custome.ResidentialAddressDialog;
import com.midenix.peanut.view.custome.UserInfoBirthdayDialog;
import com.midenix.peanut.view.custome.UserInfoDegreeDialog;
import com.midenix.peanut.view.custome.UserInfoDialogListener;
import com.midenix.peanut.view.custome.UserInfoPurposeDialog;
import com.selritia.ThirdUserInfo;

public class CompleteUserInfoSecondActivity extends BaseActivity implements
        View.OnClickListener,ICompleteUserInfoSecondView,UserInfoDialogListener {

    private RelativeLayout residentialAddressRow,// 居住地址
            birthdayRow,// 生日
            degreeRow,// 学历
            purposeRow;// 交友目的
    private TextView residentialAddressText,// 居住地址
            birthdayText,// 生日
            degreeText,// 学历
            purposeText,// 交友目的
            topBarTitleText;// 标题

    private Button commitButton;

    /**
     * Passed to each dialog's show call; it is never shown or changed here.
     */
    private View emptyView;
    private ResidentialAddressDialog residentialAddressDialog;
    private UserInfoBirthdayDialog birthdayDialog;
    private UserInfoDegreeDialog degreeDialog;
    private UserInfoPurposeDialog purposeDialog;
    /**完善资料的请求数据*/
    private CompleteUserInfoRequest userInfoRequest;
    private ThirdUserInfo thirdUserInfo;
    /**用户 性别*/
    private int userSex;

    private CompleteUserInfoSecondPressenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_user_info_second_activity);

        residentialAddressRow = (RelativeLayout) findViewById(R.id.user_residential_address);
        birthdayRow = (RelativeLayout) findViewById(R.id.user_birthday);
        degreeRow = (RelativeLayout) findViewById(R.id.user_degree);
        purposeRow = (RelativeLayout) findViewById(R.id.user_making_friends_purpose);
        residentialAddressText = (TextView) findViewById(R.id.user_residential_address_tv);
        birthdayText = (TextView) findViewById(R.id.user_birthday_tv);
        degreeText = (TextView) findViewById(R.id.user_degree_tv);
        purposeText = (TextView) findViewById(R.id.user_making_friends_purpose_tv);
        commitButton = (Button) findViewById(R.id.common_btn);
        commitButton.setText(R.string.complete_text);
        topBarTitleText = (TextView) findViewById(R.id.top_bar_left_text);
        topBarTitleText.setText(R.string.complete_info_top_bar_title_2);

        emptyView = findViewById(R.id.complete_user_info_empty_view);

        residentialAddressDialog = new ResidentialAddressDialog(CompleteUserInfoSecondActivity.this);
        birthdayDialog = new UserInfoBirthdayDialog(CompleteUserInfoSecondActivity.this);
        degreeDialog = new UserInfoDegreeDialog(CompleteUserInfoSecondActivity.this);
        purposeDialog = new UserInfoPurposeDialog(CompleteUserInfoSecondActivity.this);

        userSex =  getIntent().getIntExtra("user_sex", -1);

        residentialAddressRow.setOnClickListener(this);
        birthdayRow.setOnClickListener(this);
        degreeRow.setOnClickListener(this);
        purposeRow.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call has to come after it to keep the
        // button inert until all four fields are filled.
        commitButton.setClickable(false);

        residentialAddressDialog.setListener(this);
        birthdayDialog.setListener(this);
        degreeDialog.setListener(this);
        purposeDialog.setListener(this);

        // The select callbacks only set text, and that text change fires this watcher, so the
        // button state always follows the four labels.
        residentialAddressText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setBtnClickable();
            }
        });

        birthdayText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setBtnClickable();
            }
        });

        degreeText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setBtnClickable();
            }
        });

        purposeText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setBtnClickable();
            }
        });

        // The presenter gets this activity as its view.
        presenter=new CompleteUserInfoSecondPressenter(this);

        /**获取 三方用户信息*/
        thirdUserInfo =getIntent().getParcelableExtra("KEY_THIRDPARTY_USERINFO");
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.common_btn:
                // 完成
                if(presenter !=null) {
                    // The button is disabled before the request starts, so more taps cannot send
                    // another request; setComBtnClickable is the way to turn it back on.
                    disableCommitButton();
                    presenter.completeUserInfo();
                }
                break;
            case R.id.user_birthday:
                birthdayDialog.show(emptyView);
                break;
            case R.id.user_residential_address:

                residentialAddressDialog.show(emptyView);
                break;

            case R.id.user_degree:
                degreeDialog.show(emptyView);
                break;
            case R.id.user_making_friends_purpose:
                purposeDialog.show(emptyView);
                break;
        }
    }
    @Override
    public void selectAddress(IdNamePair selectedProvince, IdNamePair selectedCity) throws IllegalAccessException {
        if (selectedProvince == null || selectedCity == null) {
            throw new IllegalAccessException("the parameter province or city is null");
        }
        residentialAddressText.setText(selectedProvince.getName() + "-"
                + selectedCity.getName());
        getUserInfo().setProvinceId(Integer.valueOf(selectedProvince.getId()));
        getUserInfo().setCityId(Integer.valueOf(selectedCity.getId()));

        // The same ids also go into the global user, so other screens see the new address before
        // the request is sent.
        MyApplication.getInstance().getUser_2().setProvinceId(Integer.parseInt(selectedProvince.getId()));
        MyApplication.getInstance().getUser_2().setCityId(Integer.parseInt(selectedCity.getId()));


    }


    @Override
    public void selectBirthday(String birthdayStr) {
        birthdayText.setText(birthdayStr);
        getUserInfo().setBirthday(birthdayStr);
        MyApplication.getInstance().getUser_2().setBirthday(birthdayStr);
    }


    @Override
    public void selectDegree(int degreeId, String degree) {
        degreeText.setText(degree);
        getUserInfo().setEductionId(degreeId);
        MyApplication.getInstance().getUser_2().setEductionId(degreeId);
    }


    @Override
    public void selectPurpose(int purposeId, String purpose) {
        purposeText.setText(purpose);
        getUserInfo().setPurposeId(purposeId);
        MyApplication.getInstance().getUser_2().setPurposeId(purposeId);
    }



    /**
     * Enables commit only when none of the four labels is empty. If even one is empty, for example
     * birthday not chosen yet, the button is greyed and made unclickable.
     */
    protected void setBtnClickable() {
        if(!StringUtil.isEmpty(residentialAddressText.getText().toString())
                && !StringUtil.isEmpty(birthdayText.getText().toString())
                && !StringUtil.isEmpty(degreeText.getText().toString())
                && !StringUtil.isEmpty(purposeText.getText().toString())) {
            enableCommitButton();
        } else {
            disableCommitButton();
        }
    }

    /**
     * Changes looks and clickability together, so the greyed style always matches a button that
     * ignores taps.
     */
    private void disableCommitButton() {
        commitButton.setBackgroundResource(R.drawable.sign_in_btn_bg);
        commitButton.setTextColor(getResources().getColor(R.color.color_c1e9ec));
        commitButton.setClickable(false);
    }
    private void enableCommitButton() {
        commitButton.setBackgroundResource(R.drawable.sign_in_btn_selected_bg);
        commitButton.setTextColor(Color.WHITE);
        commitButton.setClickable(true);
    }

    @Override
    public CompleteUserInfoRequest getUserInfo() {
        if(userInfoRequest ==null){
            userInfoRequest =new CompleteUserInfoRequest();
        }

        if(userSex !=-1){
            userInfoRequest.setSex(userSex);
        }
        return userInfoRequest;
    }

    @Override
    public void showToast(String message) {
        ToolsUtil.showToast(this,message);
    }

    @Override
    public void moveToNext() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void setComBtnClickable() {
        if(commitButton !=null){
            enableCommitButton();
        }
    }
}
