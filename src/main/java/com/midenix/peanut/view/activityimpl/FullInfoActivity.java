/*
 * Collects a new account's nickname, sex, birthday, address and friend-finding purpose during
 * registration, then passes them to FullInfoPresenter's Sigin call. onCreate binds the views, and
 * refreshUI fills in defaults from the Step0Reponse in the launching Intent: a nickname list, an
 * address built from province and city ids, a birthday 24 years before the current rough date, and
 * a fixed purpose. The dialog callbacks selectAddress, selectBirthday and selectPurpose write each
 * choice into fields, views and the application's shared user object. Nickname, address and
 * birthday changes rerun refreshSubmitState to restyle the submit button. Presenter callbacks then
 * either continue to avatar upload (moveToIndex) or, through registedSecond, offer existing
 * accounts from the local database or a device-id lookup, which lead to LogInPresenter,
 * LogInActivity or RegisterActivity.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.bean.UserInfo;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.event.FinishRegistActivityEvent;
import com.midenix.peanut.event.UpdateUserIcon;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.response.GetUserByDeviceIdResponse;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.presenter.FullInfoPresenter;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IFullInfoView;
import com.midenix.peanut.view.ILogInView;
import com.midenix.peanut.view.custome.FriendPurPoseDialog;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.custome.ResidentialAddressDialog;
import com.midenix.peanut.view.custome.UserInfoBirthdayDialog;
import com.midenix.peanut.view.custome.UserInfoDialogListener;
import com.midenix.peanut.view.custome.UserListDialog;
import com.selritia.ThirdUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for both FullInfoPresenter and LogInPresenter. The ILogInView getters read
 * from selectedUser, so logInPresenter.login() works with whichever account was picked in the user
 * list dialog.
 */
public class FullInfoActivity extends BaseActivity implements View.OnClickListener, IFullInfoView, ILogInView,
        UserInfoDialogListener {
    private RelativeLayout addressLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout purposeLayout;
    EditText nicknameEdit;
    private TextView birthdayText;
    private TextView addressText;
    private TextView purposeText;
    private View manButton;
    private View girlButton;
    private Button commonButton;
    private ResidentialAddressDialog addressDialog;
    private UserInfoBirthdayDialog birthdayDialog;
    private View emptyView;
    private FriendPurPoseDialog purposeDialog;
    private FullInfoPresenter fullInfoPresenter;
    private Button changeNicknameButton;
    /**
     * Candidate nicknames cycled by the change-nickname button. refreshUI may prepend the
     * third-party nickname so that it becomes entry 0.
     */
    private String[] nickNames;
    /**
     * Stays null until selectBirthday runs, and both refreshSubmitState and the submit click
     * require it to be non-empty.
     */
    private String birthday;
    /**
     * Non-null only when the Intent carried KEY_THIRD_INFO. It decides the thirdPartyId sent on
     * submit, the default nickname and the platform-specific handling in moveToIndex.
     */
    private ThirdUserInfo thirdUserInfo;
    private LogInPresenter logInPresenter;
    /**
     * Set when an account is picked in the user list dialog; getPhone and getPwd return null until
     * then.
     */
    private User selectedUser;
    /**
     * -1 means no sex has been chosen; selectSex stores 0 or 1, and the value goes to Sigin
     * unchanged.
     */
    int sex = -1;
    /**
     * Incremented on each change-nickname tap and reduced modulo the list length, so with 3 names
     * the taps show indices 1, 2, 0, 1 and so on.
     */
    private int nickNameIndex = 0;
    /**
     * refreshUI sets this to false only after its own setText calls, so filling in the default
     * nickname does not count as a change. The first later edit or change-nickname tap reports
     * changeNicknameInRegist once and sets it back to true.
     */
    boolean nicknameChanged = true;
    /**
     * Default purpose id, reset again in refreshUI; a purposeId of 0 blocks submission.
     */
    private int purposeId = 18;
    private String purpose = "谈恋爱";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_info);
        UmsAgentManager.fullInfoInRegist();
        fullInfoPresenter = new FullInfoPresenter(this);
        logInPresenter = new LogInPresenter(this);
        // Defaults to -1 when the extra is absent. Neither sex button is restyled here, so neither
        // appears selected until one is tapped.
        sex = getIntent().getIntExtra("sex_key", -1);
        thirdUserInfo = getIntent().getParcelableExtra("KEY_THIRD_INFO");
        if (thirdUserInfo != null)
            UmsAgentManager.enterFullInfoInRegistThird();

        nicknameEdit = (EditText) findViewById(R.id.complete_user_info_nickname);
        birthdayText = (TextView) findViewById(R.id.user_birthday_tv);
        addressText = (TextView) findViewById(R.id.user_residential_address_tv);
        manButton = findViewById(R.id.complete_user_info_man_btn);
        girlButton = findViewById(R.id.complete_user_info_girl_btn);
        commonButton = (Button) findViewById(R.id.common_btn);
        changeNicknameButton = (Button) findViewById(R.id.btn_change_nickname);
        purposeText = (TextView) findViewById(R.id.find_friends_purpose_tv);
        addressLayout = (RelativeLayout) findViewById(R.id.user_residential_address);
        birthdayLayout = (RelativeLayout) findViewById(R.id.user_birthday);
        purposeLayout = (RelativeLayout) findViewById(R.id.find_friends_purpose);
        // The dialogs must exist before refreshUI runs, because refreshUI asks addressDialog to
        // turn the response's ids into text.
        addressDialog = new ResidentialAddressDialog(this);
        birthdayDialog = new UserInfoBirthdayDialog(this);
        emptyView = findViewById(R.id.complete_user_info_empty_view);
        purposeDialog = new FriendPurPoseDialog(this);
        findViewById(R.id.back).setOnClickListener(this);
        // refreshUI dereferences this response straight away, so the launching Intent must carry
        // it.
        Step0Reponse serializableExtra = getIntent().getParcelableExtra("parcelable_key");
        // Runs before the text watchers below are attached, so its setText calls fire none of
        // them; it calls refreshSubmitState itself instead.
        refreshUI(serializableExtra);

        purposeLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        addressDialog.setListener(this);
        purposeDialog.setListener(this);
        birthdayDialog.setListener(this);
        commonButton.setOnClickListener(this);
        changeNicknameButton.setOnClickListener(this);
        girlButton.setOnClickListener(this);
        manButton.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        addressText.setOnClickListener(this);

        nicknameEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();

                if (!nicknameChanged) {
                    UmsAgentManager.changeNicknameInRegist();
                    nicknameChanged = true;
                }
            }
        });

        // The cursor shows only while the field has focus. Gaining focus also switches the text
        // from the C15 color, set by the change-nickname button, to the dark color.
        nicknameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nicknameEdit.setCursorVisible(true);
                    nicknameEdit.setTextColor(Color.parseColor("#181818"));
                } else {
                    nicknameEdit.setCursorVisible(false);
                }
            }
        });

        // Address and birthday text changes also restyle the submit button, because both feed
        // refreshSubmitState.
        addressText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });

        birthdayText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_user_info_man_btn:
                selectSex(0);
                break;
            case R.id.complete_user_info_girl_btn:
                selectSex(1);
                break;
            case R.id.back:
                finish();
                break;
            // Only nickname, birthday and purpose are checked here, in that order. The first empty
            // one shows a toast, and its break leaves the switch without submitting.
            case R.id.common_btn:
                if (fullInfoPresenter != null) {
                    String nick = nicknameEdit.getText().toString().trim();
                    if (StringUtil.isEmpty(nick)) {
                        ToolsUtil.showLongToast("出来玩，怎么也得有个称号啊~");
                        break;
                    }
                    if (StringUtil.isEmpty(birthday)) {
                        ToolsUtil.showLongToast("没有年龄无法匹配适龄的Ta!");
                        break;
                    }
                    if (StringUtil.isEmpty(purpose) || purposeId == 0) {
                        ToolsUtil.showLongToast("没有交友目的无法匹配合适的Ta!");
                        break;
                    }
                    // For phone registration the third-party id is an empty string, and a missing
                    // phone extra also becomes an empty string, so Sigin never receives null for
                    // either.
                    String thirdPartyId = thirdUserInfo != null ? thirdUserInfo.getUid() : "";
                    String phone = getIntent().getStringExtra("KEY_PHONE_NUM");
                    phone = StringUtils.isEmpty(phone) ? "" : phone;
                    fullInfoPresenter.Sigin(phone, nick, sex, birthday, thirdPartyId, purposeId, purpose);
                }
                break;
            case R.id.btn_change_nickname:
                // Does nothing while nickNames is null. When the response has no list, refreshUI
                // hides this button.
                if (nickNames != null) {
                    nickNameIndex++;
                    nicknameEdit.setText(nickNames[nickNameIndex % nickNames.length]);
                    nicknameEdit.clearFocus();
                    // C15 marks a generated name; the focus listener turns the text dark again
                    // once the user focuses the field.
                    nicknameEdit.setTextColor(UIUtils.getColor(R.color.C15));
                    if (!nicknameChanged) {
                        UmsAgentManager.changeNicknameInRegist();
                        nicknameChanged = true;
                    }
                }
                break;
            case R.id.user_residential_address_tv:
            case R.id.user_residential_address:
                if (addressDialog != null) {
                    // Each picker first hides the keyboard and drops nickname focus, then shows
                    // its dialog with emptyView.
                    KeyBoardUtil.closeKeybord(nicknameEdit, this);
                    nicknameEdit.clearFocus();
                    addressDialog.show(emptyView);
                }
                break;
            case R.id.user_birthday_tv:
            case R.id.user_birthday:
                if (birthdayDialog != null) {
                    KeyBoardUtil.closeKeybord(nicknameEdit, this);
                    nicknameEdit.clearFocus();
                    birthdayDialog.show(emptyView);
                }
                break;
            // Only the layout opens the purpose dialog; purposeText has no click listener.
            case R.id.find_friends_purpose:
                if (purposeDialog != null) {
                    KeyBoardUtil.closeKeybord(nicknameEdit, this);
                    nicknameEdit.clearFocus();
                    purposeDialog.show(emptyView);
                }
                break;
        }
    }

    /**
     * Any sexId other than 0 is treated as 1.
     */
    private void selectSex(int sexId) {
        if (sexId == 0) {
            setManButtonSelected(true);
            setGirlButtonSelected(false);
            sex = 0;
        } else {
            setManButtonSelected(false);
            setGirlButtonSelected(true);
            sex = 1;
        }
        refreshSubmitState();
    }

    private void setGirlButtonSelected(boolean selected) {
        if (selected) {
            girlButton.setBackgroundResource(R.drawable.girl_btn_sel_bg);
        } else {
            girlButton.setBackgroundResource(R.drawable.sex_btn_nor_bg);
        }
    }

    private void setManButtonSelected(boolean selected) {
        if (selected) {
            manButton.setBackgroundResource(R.drawable.man_btn_sel_bg);
        } else {
            manButton.setBackgroundResource(R.drawable.sex_btn_nor_bg);
        }
    }

    /**
     * Ignored unless both province and city are non-null. The ids are strings parsed with
     * Integer.parseInt into the shared user, so a non-numeric id throws NumberFormatException.
     * Setting addressText fires its watcher, which refreshes the submit state.
     */
    @Override
    public void selectAddress(IdNamePair province, IdNamePair city) {
        if (null != province && null != city) {
            LogUtil.i(TAG, province.getId() + "==" + city.getId());
            addressText.setText(province.getName() + "-" + city.getName());
            MyApplication.getInstance().getUser_2().setProvinceId(Integer.parseInt(province.getId()));
            MyApplication.getInstance().getUser_2().setCityId(Integer.parseInt(city.getId()));
        }
    }

    /**
     * Called by the birthday dialog and by refreshUI for the default value. Besides updating the
     * label, it keeps the field and the shared user object in step.
     */
    @Override
    public void selectBirthday(String birthday) {
        this.birthday = birthday;
        birthdayText.setTextColor(Color.parseColor("#181818"));
        birthdayText.setText(this.birthday);
        refreshSubmitState();
        MyApplication.getInstance().getUser_2().setBirthday(birthday);
    }

    @Override
    public void selectDegree(int position, String degree) {

    }

    /**
     * The dialog position is stored directly as purposeId. Submit state is not refreshed here
     * because purpose is not part of refreshSubmitState.
     */
    @Override
    public void selectPurpose(int position, String purpose) {
        this.purpose = purpose;
        this.purposeId = position;
        purposeText.setTextColor(Color.parseColor("#181818"));
        purposeText.setText("想找人一起" + purpose);
    }

    /**
     * Enabled only when the trimmed nickname, the address text and birthday are all non-empty.
     */
    final void refreshSubmitState() {
        if (!StringUtil.isEmpty(nicknameEdit.getText().toString().trim())
                && !StringUtil.isEmpty(addressText.getText().toString())
                && !StringUtil.isEmpty(birthday)
                ) {
            setSubmitButtonEnabled(true);
        } else {
            setSubmitButtonEnabled(false);
        }
    }

    /**
     * Changes only the background and text color; setEnabled is never called, so the button stays
     * clickable and onClick does its own checks.
     */
    private void setSubmitButtonEnabled(boolean enabled) {
        if (enabled) {
            commonButton.setBackgroundResource(R.drawable.selector_like_btn1);
            commonButton.setTextColor(UIUtils.getColor(R.color.C5));
        } else {
            commonButton.setBackgroundResource(R.drawable.like_btn1_disable);
            commonButton.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }

    @Override
    public void refreshUI(Step0Reponse response) {
        // When a non-empty list exists, the first entry is shown; the change-nickname button then
        // cycles through the list.
        nickNames = response.getNickNames();
        if (nicknameEdit != null) {
            if (nickNames != null && nickNames.length > 0) {
                // The third-party nickname is put first. For example, names [A, B] with
                // third-party nickname C give [C, A, B], and C is shown.
                if (thirdUserInfo != null && !StringUtils.isEmpty(thirdUserInfo.getNickname())) {
                    String arr[] = new String[nickNames.length + 1];
                    arr[0] = thirdUserInfo.getNickname();
                    for (int i = 0; i < nickNames.length; i++) {
                        arr[i + 1] = nickNames[i];
                    }
                    nickNames = arr;
                }
                nicknameEdit.clearFocus();
                nicknameEdit.setText(nickNames[0]);
            } else {
                // Without a list, the single response nickname is shown, replaced by a non-empty
                // third-party nickname if there is one, and the change button is hidden.
                nicknameEdit.setText(response.getNickName());
                if (thirdUserInfo != null && !StringUtils.isEmpty(thirdUserInfo.getNickname())) {
                    nicknameEdit.setText(thirdUserInfo.getNickname());
                }
                changeNicknameButton.setVisibility(View.INVISIBLE);
            }
            nicknameChanged = false;
        }
        if (addressDialog != null) {
            // The address label is filled from the response's province and city ids through the
            // dialog's lookup.
            String receiveAdress = addressDialog.getStringById(response
                    .getProvinceId(), response.getCityId());
            LogUtil.i(TAG, receiveAdress);
            addressText.setText(receiveAdress);
        }
        refreshSubmitState();
        // Default birthday: the current rough date moved back 24 years
        String roughDate = TimeUtil.getRoughDate();
        // The year is the text before the first '-'. String.replace then swaps every occurrence of
        // that year text for the year minus 24 before the result is applied through
        // selectBirthday.
        String year = roughDate
                .substring(0, roughDate.indexOf("-"));
        if (!StringUtil.isEmpty(year)) {
            String shiftedYear = (Integer.parseInt(year) - 24) + "";
            roughDate = roughDate.replace(year, shiftedYear);
            selectBirthday(roughDate);
        }

        // Reset to the defaults on every refreshUI, overwriting any purpose chosen earlier.
        purposeId = 18;
        purpose = "谈恋爱";
        selectPurpose(purposeId, purpose);
    }

    /**
     * Records that the app reached home through registration or login, handles third-party
     * tracking, closes the progress dialog, then opens UploadAvatarActivity and finishes.
     */
    @Override
    public void moveToIndex() {
        SharePreferenceUtil.saveBoolean("isRegistOrLoginToHome", true);
        if (thirdUserInfo != null) {
            // For WeChat, the certification status is saved, UpdateUserIcon with tag 1 is posted,
            // and the uid is passed to the presenter.
            if ("weixin".equals(thirdUserInfo.getPlatform())) {
                UmsAgentManager.WeChatInstall();
                SharePreferenceUtil.saveWeChatCertiStatus(1);
                UpdateUserIcon update = new UpdateUserIcon();
                update.setTag(1);
                EventBus.getDefault().post(update);
                UIUtils.showToastSafe("认证成功");
                if(thirdUserInfo!=null){
                    LogUtil.i(TAG, "WeChat uid == " + thirdUserInfo.getUid());
                    fullInfoPresenter.setWeChatUid(thirdUserInfo.getUid());
                }
            } else if ("qq".equals(thirdUserInfo.getPlatform()))
                UmsAgentManager.QQInstall();
        }
        DialogUtils.closeProgressFragment();
        Intent intent = new Intent(this, UploadAvatarActivity.class);
        if (thirdUserInfo != null)
            intent.putExtra("key_from", "KEY_THIRD_INFO");
        // Other registration screens listening for FinishRegistActivityEvent get the event before
        // the avatar screen starts.
        EventBus.getDefault().post(new FinishRegistActivityEvent());
        startActivity(intent);
        finish();
    }

    @Override
    public void moveToNext() {

    }

    /**
     * Locally stored accounts are shown first; the device-id request is made only when none are
     * stored.
     */
    @Override
    public void registedSecond() {
        List<User> all = PeanutContract.UserEntry.getUserAll();
        if (all != null && all.size() > 0) {
            showUserListDialog(all);
        } else {
            fullInfoPresenter.getUserByDeviceId();
        }
    }

    /**
     * Each UserInfo becomes a User whose mobileNo holds the numeric user id as text. The code sets
     * no password, so picking one of these follows the LogInActivity branch in showUserListDialog.
     */
    @Override
    public void getUserByDeviceIdSuccess(GetUserByDeviceIdResponse response) {
        List<UserInfo> userInfoList = response.getList();
        List<User> users = new ArrayList<>();
        for (UserInfo userInfo : userInfoList) {
            User user = new User();
            user.setSex(userInfo.getSex());
            user.setNickname(userInfo.getNickName());
            user.setPurposeId(userInfo.getPurposeId());
            user.setMobileNo(userInfo.getUserId() + "");
            users.add(user);
        }
        // Caches at most two accounts locally. One result inserts that account, while five results
        // insert indices 3 and 4 (the last two); an empty result inserts nothing. The dialog still
        // receives the full list.
        if (users.size() > 0 && users.size() < 2) {
            PeanutContract.UserEntry.insertUser(getContentResolver(), users.get(0));
        } else if (users.size() >= 2) {
            PeanutContract.UserEntry.insertUser(getContentResolver(), users.get(users.size() - 2));
            PeanutContract.UserEntry.insertUser(getContentResolver(), users.get(users.size() - 1));
        }
        showUserListDialog(users);
    }

    @Override
    public void getUserByDeviceIdFailure() {
        // The dialog is shown with null data, so the user can still choose an action even though
        // the lookup failed.
        showUserListDialog(null);
    }

    private void showUserListDialog(List<User> all) {
        UserListDialog userListDialog = new UserListDialog();
        userListDialog.setData(all);
        userListDialog.setListener(new UserListDialog.GetUserClickListener() {
            @Override
            public void getUserClick(User user, DialogFragment dialog, boolean fromChangeAccount) {
                // A picked account shows a progress dialog and copies sex, nickname and purpose
                // into the shared application objects. The purpose text comes from indexing
                // R.array.new_purpose with the account's purposeId.
                if (user != null) {
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    if (dialog != null)
                        dialog.dismiss();

                    String[] PURPOSE = getResources().getStringArray(
                            R.array.new_purpose);

                    int purposeId = user.getPurposeId();
                    MyApplication.getInstance().getUser_2().setSex(user.getSex());
                    MyApplication.getInstance().getUserView().setPurpose(PURPOSE[purposeId]);
                    MyApplication.getInstance().getUser_2().setNickname(user.getNickname());
                    MyApplication.getInstance().getUser_2().setPurposeId(purposeId);
                    selectedUser = user;
                    // With a stored password, login goes through logInPresenter, which reads
                    // getPhone and getPwd from selectedUser. Otherwise LogInActivity opens with
                    // the account's phone number.
                    if (!StringUtils.isEmpty(user.getPassword())) {
                        logInPresenter.login();
                    } else {
                        Intent intent = new Intent(FullInfoActivity.this,
                                LogInActivity.class).putExtra(
                                "KEY_PHONE_NUM", user.getMobileNo());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // With no account picked, the change-account case only shows a toast and keeps
                    // this screen. Otherwise RegisterActivity opens with CLEAR_TOP and KEY_FLAG
                    // set, and this screen finishes.
                    if (dialog != null)
                        dialog.dismiss();
                    if (fromChangeAccount)
                        ToolsUtil.showLongToast("请选择账号登录");
                    else {
                        Intent intent = new Intent(FullInfoActivity.this, RegisterActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("KEY_FLAG", 8467);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        userListDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public String getPhone() {
        return selectedUser != null ? selectedUser.getMobileNo() : null;
    }

    @Override
    public void startHome() {

    }

    @Override
    public void startLogin() {

    }

    @Override
    public void thirdPartyLogin() {

    }

    @Override
    public String getPwd() {
        return selectedUser != null ? selectedUser.getPassword() : null;
    }

    @Override
    public String getThirdPartyId() {
        // Always null, so logins started from this screen carry no third-party id.
        return null;
    }

    @Override
    public void showToast(String message) {
        // Closes the progress dialog opened when an account was picked, so a failure message is
        // not hidden behind it.
        DialogUtils.closeProgressFragment();
        ToolsUtil.showToast(FullInfoActivity.this, message);
    }

    @Override
    public void moveToNext(Class<? extends Activity> cls) {
        // The cls argument is ignored; this always goes to HomeActivity after clearing the IS_EXIT
        // flag and posting FinishRegistActivityEvent.
        DialogUtils.closeProgressFragment();
        EventBus.getDefault().post(new FinishRegistActivityEvent());
        SharePreferenceUtil.saveBoolean("IS_EXIT",false);
        Intent intent = new Intent(FullInfoActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
