/*
 * Runs the phone-binding step of registration: the user types a phone number, requests an SMS code
 * and submits it. Clicks check the number and pass requests to PhoneNumMarkPresenter, which
 * answers through the newBandPhone and validateCheck success and failure callbacks. The code
 * button stays disabled from the request until a 60-second countdown ends or a failure re-enables
 * it. A successful check forwards the launching intent's parcelables, the phone and sex to
 * FullInfoActivity. The activity registers on EventBus in onCreate and unregisters in onDestroy so
 * that a FinishRegistActivityEvent can close it.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.event.FinishRegistActivityEvent;
import com.midenix.peanut.presenter.PhoneNumMarkPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.PhoneNumMarkView;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ImageTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhoneNumMarkActivity extends BaseActivity implements View.OnClickListener, PhoneNumMarkView {

    private EditText phoneEdit;
    private EditText markEdit;
    /**
     * Requests the SMS code; while it is disabled its text doubles as the countdown display.
     */
    Button markButton;
    Button nextButton;
    /**
     * Created on each successful code request and cancelled on both validation outcomes, so a
     * pending tick cannot overwrite the restored label.
     */
    private CountDownTimer countDownTimer;
    private PhoneNumMarkPresenter presenter;
    private String phoneNum;
    /**
     * Gender from the launching intent, -1 when absent; it is sent with the code request and
     * passed on to FullInfoActivity.
     */
    private int sex;
    private LinearLayout rootView;
    FrameLayout nextButtonParent;
    /**
     * Length of the resend lockout, 60,000 ms, which is also the timer's total.
     */
    private int countdownMillis = 60 * 1000;
    private TextView thirdRegistText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenum_mark);
        UmsAgentManager.enterPhoneVerifyInRegist();
        // Registration must happen before any event is posted; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        sex = getIntent().getIntExtra("sex_key",-1);
        presenter = new PhoneNumMarkPresenter(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        markEdit = (EditText) findViewById(R.id.et_mark_num);
        markButton = (Button)findViewById(R.id.btn_get_mark_num);
        nextButton = (Button) findViewById(R.id.btn_next);
        thirdRegistText = (TextView) findViewById(R.id.tv_third_regist);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        nextButtonParent = (FrameLayout) findViewById(R.id.fl_btnnext_parent);


        String thirdRegist = "若无法收到验证码，试试第三方登录吧";

        // Indices 11 to 16 cover the five characters for third-party login (the span end is
        // exclusive), so only that phrase takes color C17 and the rest keeps the default color.
        SpannableString ss = new SpannableString(thirdRegist);
        //设置文字的前景色
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C17)), 11, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        thirdRegistText.setText(ss);

        findViewById(R.id.back).setOnClickListener(this);
        markButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        thirdRegistText.setOnClickListener(this);
        // Next is enabled only while the code field holds text; clearing the field disables it and
        // greys it with C6.
        markEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    nextButton.setEnabled(true);
                    nextButton.setTextColor(UIUtils.getColor(R.color.C5));
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setTextColor(UIUtils.getColor(R.color.C6));
                }
            }
        });
        // Runs after every layout pass. When the parent frame has a height but the next button's
        // top is less than 12dp, the margins are removed and the button is centered in its parent.
        rootView.getViewTreeObserver ().addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
            @Override
            public void onGlobalLayout () {
                int offset = 0;
                int height = 0;
                if (nextButton != null) {
                    offset = nextButton.getTop();
                }
                if (nextButtonParent != null) {
                    height = nextButtonParent.getHeight();
                }
                if (height > 0
                        && offset < UIUtils.dip2px(12)) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nextButton.getLayoutParams();
                    layoutParams.setMargins (0, 0, 0, 0);
                    layoutParams.gravity = Gravity.CENTER;
                    nextButton.setLayoutParams (layoutParams);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Read once per click; the back and third-party branches ignore it.
        String phone = phoneEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_get_mark_num:
            if (isValidPhone(phone)) {
                //请求发送验证码
                DialogUtils.showProgressFragment(null,getSupportFragmentManager());
                // THIRD_PARTY_ID is sent along with sex and phone. The button is disabled right
                // away so that repeated taps send no second request while the presenter works.
                presenter.newBandPhone(sex,phone,Constants.THIRD_PARTY_ID);
                setMarkButtonEnabled(false);
            }
            break;
            case R.id.btn_next:
                if(isValidPhone(phone)){
                    //验证验证码是否正确
                    DialogUtils.showProgressFragment(null,getSupportFragmentManager());
                    this.phoneNum = phone;
                    // The code field is parsed as an int, and the last argument is passed as 1.
                    // phoneNum is stored so validateCheckSuccess forwards the number that was
                    // checked, not whatever the field holds later.
                    presenter.validateCheck(Integer.parseInt(markEdit.getText().toString().trim()),phone, 1);
                }
                break;
            case R.id.back:
                exitPage();
                break;
            case R.id.tv_third_regist:
                Intent intent = new Intent( PhoneNumMarkActivity.this, RegisterActivity.class);
                // CLEAR_TOP brings back an existing RegisterActivity in the task and finishes the
                // activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void exitPage() {
        // Hides the soft keyboard tied to the phone field before finishing.
        KeyBoardUtil.closeKeybord(phoneEdit,PhoneNumMarkActivity.this);
        finish();
    }

    /**
     * Keeps enabled state, text color and background in step: C5 with the selector when enabled,
     * C6 with the disabled drawable when not.
     */
    private void setMarkButtonEnabled(boolean enabled) {
        markButton.setEnabled(enabled);
        if (enabled) {
            markButton.setTextColor(UIUtils.getColor(R.color.C5));
            markButton.setBackgroundResource(R.drawable.selector_change_nickname);
        } else {
            markButton.setTextColor(UIUtils.getColor(R.color.C6));
            markButton.setBackgroundResource(R.drawable.ho_btn1_disabled);

        }

    }

    /**
     * Rejects empty input or anything ToolsUtil.checkMobile refuses, and shows the format-error
     * toast itself, so callers need no message of their own.
     */
    private static boolean isValidPhone(String phone) {
        if (StringUtils.isEmpty(phone) || !ToolsUtil.checkMobile(phone)) {
            ToolsUtil.showLongToast("手机号码格式错误");
            return false;
        }
        return true;
    }

    @Override
    public void newBandPhoneSuccess() {
        ToolsUtil.showLongToast("手机验证码已发送，请耐心等待");
        // Label set before the first tick. Each onTick then writes the whole seconds left; for
        // example, 42,500 ms left shows 42s because the division truncates.
        markButton.setText(countdownMillis + "s");
        //点击后一分钟
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                markButton.setText((int) (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restores the request label and re-enables the button once the countdown runs
                // out.
                markButton.setText("获取验证码");
                setMarkButtonEnabled(true);
            }
        };
        countDownTimer.start();
        // Closes the progress dialog opened in onClick.
        DialogUtils.closeProgressFragment();
    }

    @Override
    public void newBandPhoneFailure(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // Error code -3001 opens a dialog saying the number is already registered. Cancel
            // re-enables the code button, and confirm opens LogInActivity with the typed number.
            if (baseResponse.getErrorCode() == -3001) {
                ImageTwoButtonDialog twoButtonDialog = ImageTwoButtonDialog.newInstance ();
                twoButtonDialog.setContent ("该手机号已注册，请返回登录");
                twoButtonDialog.setImg (R.drawable.reg_pop_ico);
                twoButtonDialog.setBtnCancleText ("取消");
                twoButtonDialog.setBtnConfirmText ("确定");
                twoButtonDialog.setListener (new CommonDialogListener () {
                    @Override
                    public void onCancel (DialogFragment dialogFragment) {
                        setMarkButtonEnabled (true);
                        dialogFragment.dismiss ();
                    }

                    @Override
                    public void onConfirm (DialogFragment dialogFragment) {
                        Intent intent = new Intent (PhoneNumMarkActivity.this ,LogInActivity.class);
                        intent.putExtra ("KEY_PHONE_NUM" ,phoneEdit.getText ().toString ());
                        startActivity (intent);
                        dialogFragment.dismiss ();
                    }
                });
                twoButtonDialog.show (getSupportFragmentManager ());

            } else if (!StringUtils.isEmpty(baseResponse.getErrorMsg())) {
                ToolsUtil.showLongToast(baseResponse.getErrorMsg());
            }else {
                ToolsUtil.showLongToast("获取验证码失败");
            }
        } else {
            ToolsUtil.showLongToast("获取验证码失败");
        }
        // In the -3001 case the button stays disabled until the dialog's cancel re-enables it;
        // every other failure re-enables it here.
        if (baseResponse == null || baseResponse.getErrorCode() != -3001) {
            setMarkButtonEnabled(true);
        }
        DialogUtils.closeProgressFragment();
    }

    @Override
    public void validateCheckSuccess() {
        ToolsUtil.showLongToast("手机号码绑定成功");
        DialogUtils.closeProgressFragment();
        // The timer is still null if validation runs without a successful code request in this
        // instance.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        Intent intent = new Intent(PhoneNumMarkActivity.this, FullInfoActivity.class);
        // Both parcelables are copied from this activity's launching intent and are null if that
        // intent lacks them.
        intent.putExtra("parcelable_key", (Parcelable) this.getIntent().getParcelableExtra("parcelable_key"));
        intent.putExtra("KEY_THIRD_INFO", (Parcelable) this.getIntent().getParcelableExtra("KEY_THIRD_INFO"));
        intent.putExtra("KEY_PHONE_NUM", phoneNum);
        intent.putExtra("sex_key",sex);
        // Resets the code button so it can be used if the user comes back to this screen.
        markButton.setText("获取验证码");
        setMarkButtonEnabled(true);
        startActivity(intent);
    }

    @Override
    public void validateCheckFailure(BaseResponse baseResponse) {
        // Stops the countdown and unlocks the code button so a new code can be requested at once.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        markButton.setText("获取验证码");
        setMarkButtonEnabled(true);

        if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getErrorMsg())) {
            ToolsUtil.showLongToast(baseResponse.getErrorMsg());
        } else {
            ToolsUtil.showLongToast("绑定手机号码失败");
        }
        DialogUtils.closeProgressFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exitPage so the keyboard is closed; returning false skips the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEventMainThread(FinishRegistActivityEvent event) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
