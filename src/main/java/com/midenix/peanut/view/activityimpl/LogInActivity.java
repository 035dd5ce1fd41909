/*
 * Drives the login screen, where two text fields for account and password have watchers that
 * toggle a clear button, a show-password box and the login button's enabled look. The fields are
 * prefilled from the intent's phone number, or else from the newest stored user. When the launch
 * flag is 8465, a list of stored users appears and tapping a row fills both fields. The login
 * click hands off to LogInPresenter, which is built with this activity, and results come back
 * through showToast, moveToNext, startHome or thirdPartyLogin. onCreate assigns etPhone, etPwd and
 * loginButton before registering the watchers, since refreshLoginButton reads all three.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.event.FinishRegistActivityEvent;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ILogInView;
import com.midenix.peanut.view.widget.NavigationBar;
import com.selritia.ThirdUserInfo;
import com.selritia.view.Platforms;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆界面
 */
public class LogInActivity extends BaseActivity implements View.OnClickListener, ILogInView {
    EditText etPhone;
    EditText etPwd;
    ImageView phoneClearButton;
    CheckBox pwdToggleBox;
    private Button loginButton;
    private LogInPresenter loginPresenter;
    private ThirdUserInfo thirdPartyInfo;
    private Platforms platform;
    private ListView userListView;
    /**
     * Stored users shown by UserAdapter; it stays null unless the 8465 branch loads it, and the
     * adapter's count treats null as zero rows.
     */
    List<User> users;
    /**
     * Launch flag read from the KEY_FLAG extra, 0 when absent; only the value 8465 changes the
     * layout in onCreate.
     */
    private int sourceFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in_activity);
        sourceFlag = getIntent().getIntExtra("KEY_FLAG", 0);
        // etPhone etPwd获取
        etPhone = (EditText) findViewById(R.id.log_in_et_phone);
        etPwd = (EditText) findViewById(R.id.log_in_et_pwd);

        // phoneClearButton pwdToggleBox获取
        phoneClearButton = (ImageView) findViewById(R.id.log_in_btn_phone_clear);
        pwdToggleBox = (CheckBox) findViewById(R.id.log_in_btn_pwd_show);
        loginButton = (Button) findViewById(R.id.log_in);
        // Starts disabled; the text watchers re-evaluate it through refreshLoginButton on every
        // edit, including the prefill done later in onCreate.
        loginButton.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button only shows while the field has text, so the setText(null) from
                // the clear click also hides it again.
                if (!StringUtil.isEmpty(s.toString())) {
                    phoneClearButton.setVisibility(View.VISIBLE);
                } else {
                    phoneClearButton.setVisibility(View.INVISIBLE);
                }
                refreshLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /** 内容变化监听器 */
        etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!StringUtil.isEmpty(s.toString())) {
                    pwdToggleBox.setVisibility(View.VISIBLE);
                } else {
                    pwdToggleBox.setVisibility(View.INVISIBLE);
                }
                refreshLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 手机清空按钮监听
        phoneClearButton.setOnClickListener(this);
        // 密码显示按钮
        pwdToggleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean ckd) {
                if (ckd == true) {
                    // Visible-password keeps a text keyboard but shows the characters; unchecking
                    // restores masking with the password variation.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        loginButton.setOnClickListener(this);
        findViewById(R.id.log_in_btn_find).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);

        // With KEY_FLAG 8465 the find-password link is hidden, the register link shown, and the
        // stored-user list loaded, attached to UserAdapter and made visible.
        if (sourceFlag == 8465) {
            findViewById(R.id.log_in_btn_find).setVisibility(View.GONE);
            findViewById(R.id.tv_register).setVisibility(View.VISIBLE);
            userListView = (ListView) findViewById(R.id.lv_users);
            userListView.setVisibility(View.VISIBLE);
            users = PeanutContract.UserEntry.getUserAll();
            userListView.setAdapter(new UserAdapter());
            userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same list the adapter renders, so the tapped row's
                    // user id and saved password fill the two fields.
                    User user = users.get(position);
                    etPhone.setText(user.getUserId());
                    etPwd.setText(user.getPassword());
                }
            });
        }

        loginPresenter = new LogInPresenter(this);
        // An explicit phone number from the caller wins; only without one is the newest stored
        // account used, which also becomes the application's current user and fills the password
        // too.
        String phoneNum = getIntent().getStringExtra("KEY_PHONE_NUM");
        if (!StringUtil.isEmpty(phoneNum)) {
            etPhone.setText(phoneNum);
        } else {
            // 手机号获取
            User user = PeanutContract.getNewestUser(getContentResolver());
            if (user != null) {
                MyApplication.getInstance().setUser(user);
                // Prefers the mobile number, falling back to the user id when no mobile number is
                // stored.
                if (StringUtil.isEmpty(user.getMobileNo())) {
                    etPhone.setText(user.getUserId());
                } else {
                    etPhone.setText(user.getMobileNo());
                }
                etPwd.setText(user.getPassword());
            }
        }
        // Reads all stored users on a pooled background thread only to log them, keeping the query
        // off the main thread.
        ThreadManager.getLongPool().execute(new Runnable() {
            public final void run() {
                List<User> userAll = PeanutContract.UserEntry.getUserAll();
                LogUtil.i(TAG, "userAll :: " + userAll);
            }
        });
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

    /**
     * Called from both text watchers; swaps enabled state, background drawable and text colour
     * together so the button's look always matches whether it can be pressed.
     */
    final void refreshLoginButton() {
        if (StringUtil.isEmpty(etPhone.getText().toString()) && StringUtil.isEmpty(etPwd.getText().toString())) {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.like_btn1_disable);
            loginButton.setTextColor(UIUtils.getColor(R.color.C6));
        } else {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.selector_like_btn1);
            loginButton.setTextColor(UIUtils.getColor(R.color.C5));
        }
    }

    /**
     * 按钮点击监听
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 导航栏返回按钮
            case R.id.navi_left_btn:
                finish();
                break;

            // 登录按钮 调用presenter中的方法
            case R.id.log_in:
                // The presenter was created in onCreate with this activity, and this case is only
                // reachable once refreshLoginButton has enabled the button.
                loginPresenter.login();
                break;

            // 手机号清除按钮 置空手机号
            case R.id.log_in_btn_phone_clear:
                // Clearing fires the phone watcher, which hides this button and refreshes the
                // login button.
                etPhone.setText(null);
                break;

            // 找回密码按钮 调转至找回密码界面
            case R.id.log_in_btn_find:
                intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_register:
                intent = new Intent(this, RegisterActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task so registration
                // starts as its root; finish then drops this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.midenix.peanut.util.LogUtil.e(TAG, "OOKEY-onActivityResult");
        // Logs every extra returned by the finished activity, by key and value.
        if (null != data) {
            Bundle bundle = data.getExtras();
            for (String ss : bundle.keySet()) {
                com.midenix.peanut.util.LogUtil.e(TAG, "OOKEY--" + ss + "  value>>>" + bundle.get(ss));
            }
        }
        if (null != platform) {
            switch (platform) {
                case QQ:

                    break;
                case SINA:

                    break;
            }
        }
    }

    ///////////////////////////////////////////ILogInView ////////////////////////////////////////

    @Override
    public String getPhone() {
        // The phone is trimmed before the presenter reads it, while the password is returned as
        // typed so spaces stay part of it.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public String getThirdPartyId() {
        return null;
    }

    @Override
    public void showToast(String info) {
        ToolsUtil.showToast(this, info);
    }

    /**
     * Works like startHome, but also posts FinishRegistActivityEvent on the default EventBus and
     * starts HomeActivity without task flags.
     */
    @Override
    public void moveToNext(Class<? extends Activity> cls) {

        // 设置退出标志为false
        SharePreferenceUtil.saveBoolean("IS_EXIT", false);

        // 关闭注册登陆相关界面
        EventBus.getDefault().post(new FinishRegistActivityEvent());

        // 跳转至首页
        startActivity(new Intent(LogInActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public double getLatitude() {
        // Copies the base activity's latitude into the application singleton as a side effect, so
        // each read through this view also refreshes the app-wide value; getLongitude does the
        // same for longitude.
        MyApplication.getInstance().setLatitude(super.getLatitude());
        return super.getLatitude();
    }

    @Override
    public double getLongitude() {
        MyApplication.getInstance().setLongitude(super.getLongitude());
        return super.getLongitude();
    }

    @Override
    public void startLogin() {
    }

    ///////////////////////////////////////////视图窗口方法////////////////////////////
    /**
     * 登陆成功 界面跳转
     */
    @Override
    public void startHome() {

        // 设置退出标志为false
        SharePreferenceUtil.saveBoolean("IS_EXIT", false);

        // 首页跳转
        Intent intent = new Intent(LogInActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void thirdPartyLogin() {
        // Opens SignInActivity, attaching thirdPartyInfo under KEY_THIRDPARTY_USERINFO only when
        // it has been set, then closes this screen.
        Intent signIntent = new Intent(LogInActivity.this, SignInActivity.class);
        if (null != thirdPartyInfo) {
            signIntent.putExtra("KEY_THIRDPARTY_USERINFO", thirdPartyInfo);
        }
        startActivity(signIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Adapter over users for the stored-account list; rows reuse convertView, keeping a
     * UserViewHolder in its tag so findViewById runs once per inflated row.
     */
    final class UserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return users == null ? 0 : users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            User user = users.get(position);
            UserViewHolder holder = null;
            if (null == convertView) {
                convertView = UIUtils.inflate(R.layout.item_login_user, parent);
                holder = new UserViewHolder();
                convertView.setTag(holder);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
                holder.sexText = (TextView) convertView.findViewById(R.id.tv_user_sex);
            } else {
                holder = (UserViewHolder) convertView.getTag();
            }
            // The label falls back to the account id: a user with an empty nickname and id 1001
            // shows 账号:1001, while nickname abc shows 昵称:abc.
            String name = "账号:";
            if (StringUtil.isEmpty(user.getNickname())) {
                name += user.getUserId();
            } else {
                name = "昵称:";
                name += user.getNickname();
            }
            holder.nameText.setText(name);
            // Sex 0 renders 男; every other value renders 女.
            holder.sexText.setText(user.getSex() == 0 ? "男" : "女");
            return convertView;
        }

    }

    /**
     * Holds one row's two text views, filled when the row is first inflated and reused on
     * recycling.
     */
    final class UserViewHolder {
        TextView nameText;
        TextView sexText;
    }
}
