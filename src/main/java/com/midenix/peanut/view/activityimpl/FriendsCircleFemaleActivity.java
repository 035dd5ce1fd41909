/*
 * Screen where the user types a code and submits it through FriendsCirclePresenter's bindPtwc; the
 * outcome arrives through the FriendsCircleView callbacks bindPtwcSuccess or bindPtwcFailure. A
 * progress dialog opens before each request and is closed in both callbacks. The confirm button's
 * enabled state is changed only through setBtnConfirmEnabled, which the text watcher, the click
 * handler and the failure callback all call. The screen also offers a copy-to-clipboard action and
 * shows an explanation text, styled once in onCreate.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.event.RefreshUserDataEvent;
import com.midenix.peanut.presenter.FriendsCirclePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.FriendsCircleView;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class FriendsCircleFemaleActivity extends BaseActivity implements View.OnClickListener,FriendsCircleView{

    /**
     * Built with this activity as its view; bindPtwcSuccess and bindPtwcFailure are the view
     * methods it can call back.
     */
    private FriendsCirclePresenter friendsCirclePresenter;

    private Button confirmButton;
    private TextView identifyingNotifyText;
    private TextView explainText;
    private EditText identifyingCodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_circle_female);
        friendsCirclePresenter = new FriendsCirclePresenter(this);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        identifyingNotifyText = (TextView) findViewById(R.id.tv_identifying_notify);
        explainText = (TextView) findViewById(R.id.tv_explain);
        identifyingCodeInput = (EditText) findViewById(R.id.et_identifying_code);
        ((NavigationBar)findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The button tracks the field: any non-empty text enables it, and clearing the field
        // disables it.
        identifyingCodeInput.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(String.valueOf(s))){
                    setBtnConfirmEnabled(false);
                }else{
                    setBtnConfirmEnabled(true);
                }
            }
        });
        String confirmExplain = "1 加官方客服，享优先提现权\n2 首页获得推荐，获得更多礼物红包\n3 更多惊喜等你哦";

        // Each span starts at the first index of its start character and ends one past the first
        // index of its end character, because span ends are exclusive. indexOf only finds first
        // occurrences, so any edit to the text must keep these characters where the spans expect
        // them.
        SpannableString spannableString = new SpannableString(confirmExplain);

        // Highlight the key phrases of each line
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C17)), confirmExplain.indexOf("优"), confirmExplain.indexOf("权")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C17)), confirmExplain.indexOf("推"), confirmExplain.indexOf("荐")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C17)), confirmExplain.indexOf("礼"), confirmExplain.indexOf("包")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C17)), confirmExplain.indexOf("更"), confirmExplain.indexOf("喜")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        explainText.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_confirm:
                String ptwcSigned = identifyingCodeInput.getText().toString();
                // Empty input shows a toast and sends nothing. The progress dialog opens only when
                // a request is actually made, which keeps it paired with the callbacks that close
                // it.
                if (!StringUtils.isEmpty(ptwcSigned)) {
                    DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    friendsCirclePresenter.bindPtwc(ptwcSigned);
                } else {
                    ToolsUtil.showLongToast("验证码不能为空");
                }
                // The button is disabled after every confirm click, whether or not a request was
                // sent. Typing re-enables it through the watcher, and a failed request re-enables
                // it in bindPtwcFailure.
                setBtnConfirmEnabled(false);
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Puts a fixed plain-text value under a fixed label on the clipboard and confirms
                // with a toast.
                ClipData clipData = ClipData.newPlainText("wx_public_name","demo_public_account");
                cm.setPrimaryClip(clipData);
                ToolsUtil.showLongToast("已复制");
                break;
        }
    }


    /**
     * Posts RefreshUserDataEvent(3) on the default EventBus for its subscribers, closes the
     * progress dialog, sets result code 4439 for the calling activity, and finishes. The toast
     * text depends on ToolsUtil.isMan().
     */
    @Override
    public void bindPtwcSuccess() {
        if (ToolsUtil.isMan()){
            ToolsUtil.showLongToast("完成关注，诚意金已赠送");
        }else{
            ToolsUtil.showLongToast("绑定成功，请再次点击微信提现");
        }
        EventBus.getDefault().post(new RefreshUserDataEvent(3));
        DialogUtils.closeProgressFragment();
        setResult(4439);
        finish();
    }

    /**
     * Closes the progress dialog first in every case. Error code -87 shows its own toast and
     * finishes without re-enabling the button. Code -86, any other code and a null response all
     * re-enable the button and show the same inline error text in color C14; only the toast text
     * differs between -86 and the fallback.
     */
    @Override
    public void bindPtwcFailure(BaseResponse baseResponse) {
        DialogUtils.closeProgressFragment();
        if (baseResponse != null) {
            if (baseResponse.getErrorCode() == -87){
                ToolsUtil.showLongToast("已绑定过公众号");
                finish();
                return;
            }else if (baseResponse.getErrorCode() == -86){
                setBtnConfirmEnabled(true);
                ToolsUtil.showLongToast("绑定公众号失败");
                identifyingNotifyText.setVisibility(View.VISIBLE);
                identifyingNotifyText.setText("验证码错误，请重新填写");
                identifyingNotifyText.setTextColor(UIUtils.getColor(R.color.C14));
                return;
            }
        }
        setBtnConfirmEnabled(true);
        ToolsUtil.showLongToast("绑定验证码失败");
        identifyingNotifyText.setVisibility(View.VISIBLE);
        identifyingNotifyText.setText("验证码错误，请重新填写");
        identifyingNotifyText.setTextColor(UIUtils.getColor(R.color.C14));
    }
    /**
     * Keeps the enabled state and the text color together: C7 when enabled, C6 when disabled.
     */
    public void setBtnConfirmEnabled(boolean isEnabled){
        confirmButton.setEnabled(isEnabled);
        if (isEnabled){
            confirmButton.setTextColor(UIUtils.getColor(R.color.C7));
        }else{
            confirmButton.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }
}
