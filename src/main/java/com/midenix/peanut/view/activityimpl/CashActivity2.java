/*
 * Withdrawal screen: the user types an amount and checkInput validates and reformats it on every
 * text change, checking it against the point balance passed in the launching intent. The confirm
 * button submits an order through CashPresenter2, and the CashView2 callbacks
 * onNewPointsOrderSuccess and onNewPointsOrderFailure handle the outcome. One unit of typed amount
 * costs 100 points. A per-user preference flag marks a user who has not yet withdrawn: it lowers
 * the minimum and skips rounding to tens. The flag is cleared after a success or after most
 * failures.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.NewPointOrderResponse;
import com.midenix.peanut.presenter.CashPresenter2;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.CashView2;
import com.midenix.peanut.view.custome.CashSuccessDialog;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 提现页面
 */
public class CashActivity2 extends BaseActivity implements View.OnClickListener,CashView2 {

    private EditText cashInput;
    private TextView remainderText;

    private Button confirmButton;

    /**
     * Balance in points, shown as-is by showBalance and replaced by the server's value after a
     * successful order.
     */
    private long currentMoney;
    /**
     * When set, the next checkInput call consumes the flag and returns, so the submit handler's
     * own setText is not validated again.
     */
    private boolean ignoreTextChange;

    private CashPresenter2 presenter;
    /**
     * True until the user's first order succeeds or fails with any error code other than -85.
     */
    private boolean isFirstPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash2);

        presenter=new CashPresenter2(this);
        // The key is suffixed with the user id, so each account on the device keeps its own flag;
        // it defaults to true.
        isFirstPoint = SharePreferenceUtil.getBoolean("IS_FIRST_POINT"+UserPreference.getUserId(),true);
        // Falls back to 0 when the extra is missing, which makes every positive amount exceed the
        // balance.
        currentMoney=getIntent().getLongExtra("currentMoney",0);

        cashInput= (EditText) findViewById(R.id.et_cash_num);
        remainderText= (TextView) findViewById(R.id.tv_remainde);
        confirmButton= (Button) findViewById(R.id.btn_confirm);
        NavigationBar navigationBar= (NavigationBar) findViewById(R.id.navigation);

        navigationBar.setLeftBtnOnClickListener(this);
        confirmButton.setOnClickListener(this);

        showBalance();

        cashInput.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput(s.toString());
            }
        });

        // Opens the soft keyboard straight away, since the input field is the page's only task.
        KeyBoardUtil.openKeybord(cashInput,CashActivity2.this);
    }

    /**
     * Runs the branches in order: empty, lone dot, too many decimals, then numeric checks. The two
     * reformatting branches call setText, which fires the watcher again and re-enters this method
     * with the corrected text.
     */
    void checkInput(String content){
        if (ignoreTextChange){
            ignoreTextChange=false;
            return;
        }

        if (StringUtils.isEmpty(content)) {
            setBtnConfirmEnabled(false);
            showBalance();
            remainderText.setTextColor(UIUtils.getColor(R.color.C1));
        } else if (".".equals(content)){
            // A leading "." is expanded to "0.", and the cursor is moved to the end so typing
            // continues after it.
            cashInput.setText("0.");
            cashInput.setSelection("0.".length());
        } else if (content.indexOf(".") > 0 && content.length() - 1 - content.indexOf(".") > 2) {
            content= content.substring(0, content.indexOf(".") + 3);
            cashInput.setText(content);
            cashInput.setSelection(content.length());
        } else {
            float cashCount = Float.parseFloat(content);

            // The amount is compared in points. With a balance of 500, typing 6 gives 600 > 500,
            // which shows the shortage message in the warning colour and disables the button.
            if (cashCount * 100 > currentMoney) {
                setBtnConfirmEnabled(false);
                remainderText.setText("余额不足");
                remainderText.setTextColor(UIUtils.getColor(R.color.C14));
            } else {
                showBalance();
                remainderText.setTextColor(UIUtils.getColor(R.color.C1));

                // A first withdrawal may be 1 to 200; later ones must be 10 to 200. Amounts
                // outside the range keep the button disabled but show the normal balance line.
                if (isFirstPoint){
                    if (cashCount >= 1 && cashCount <= 200) {
                        setBtnConfirmEnabled(true);
                    } else {
                        setBtnConfirmEnabled(false);
                    }
                }else {
                    if (cashCount >= 10 && cashCount <= 200) {
                        setBtnConfirmEnabled(true);
                    } else {
                        setBtnConfirmEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * 显示余额
     */
    private void showBalance(){
        remainderText.setText("钱包余额：" + currentMoney+ "积分");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                exitPage();
                break;
            case R.id.btn_confirm:
                // Disabled at once so repeated taps cannot submit twice; the failure callback
                // re-enables it.
                setBtnConfirmEnabled(false);
                String input = cashInput.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    int submitPoint ;
                    if (isFirstPoint){
                        // On the first withdrawal, the exact amount is converted to points and
                        // truncated, so "12.5" gives 1250.
                        submitPoint= (int) (Float.parseFloat(input)*100);
                    }else {
                        ignoreTextChange=true;
                        // The cast applies before the division, so the float is truncated to an
                        // int and then rounded down to a multiple of ten: "37.5" becomes 37, then
                        // 30, then 3000 points. The rounded value is written back into the field
                        // so the user sees what was submitted.
                        int realMoney= (int) Float.parseFloat(input)/10*10;
                        cashInput.setText(String.valueOf(realMoney));
                        cashInput.setSelection(String.valueOf(realMoney).length());
                        submitPoint = realMoney * 100;
                    }
                    presenter.newPointsOrder(2,submitPoint);
                } else {
                    ToolsUtil.showLongToast("输入不能为空哦");
                }

                break;
        }
    }

    private void exitPage(){
        KeyBoardUtil.closeKeybord(cashInput,CashActivity2.this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 提交订单成功
     */
    @Override
    public void onNewPointsOrderSuccess(NewPointOrderResponse response) {
        // Result code 4441 tells the launching screen that an order went through.
        setResult(4441);
        currentMoney=response.getPoint();
        if(isFirstPoint){
            SharePreferenceUtil.saveBoolean("IS_FIRST_POINT"+UserPreference.getUserId(),false);
            isFirstPoint=false;
        }

        DialogUtils.closeProgressFragment();
        String string="您的订单已提交审核，请添加拍拖客服微信号："+UIUtils.getString(R.string.kf_wx_name) +
                "，请求工作人员完成提现审核，申请好友验证信息为：提现";
        SpannableString spannableString=new SpannableString(string);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),string.indexOf("p"),string.indexOf("7")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),string.length()-2,string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CashSuccessDialog cashSuccessDialog=CashSuccessDialog.newInstance();
        cashSuccessDialog.setContent(spannableString);
        cashSuccessDialog.setListener(new CommonDialogListener(){
            @Override
            public void onCancel(DialogFragment fragment) {
                fragment.dismiss();
                exitPage();
            }

            @Override
            public void onConfirm(DialogFragment fragment) {
                fragment.dismiss();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The confirm button copies the same resource string that appears in the message
                // to the clipboard before leaving the page.
                cmb.setPrimaryClip(ClipData.newPlainText("wx_name", UIUtils.getString(R.string.kf_wx_name)));
                ToolsUtil.showLongToast("已复制");
                exitPage();
            }
        });
        cashSuccessDialog.show(getSupportFragmentManager(),"");
    }

    /**
     * 提交订单失败
     */
    @Override
    public void onNewPointsOrderFailure(NewPointOrderResponse response) {
        // Re-enabled first; the checkInput call below may disable it again if the current text is
        // no longer valid.
        setBtnConfirmEnabled(true);
        ToolsUtil.showLongToast("提现失败");
        // A failed first attempt still uses up the first-withdrawal range, unless the response is
        // null or carries error code -85.
        if (response!=null&&isFirstPoint&&response.getErrorCode()!=-85){
            SharePreferenceUtil.saveBoolean("IS_FIRST_POINT"+UserPreference.getUserId(),false);
            isFirstPoint=false;
        }
        checkInput(cashInput.getText().toString().trim());
        DialogUtils.closeProgressFragment();
    }

    /**
     * Enabled and disabled states also swap the text colour, because the look of the button is not
     * tied to its enabled state.
     */
    public void setBtnConfirmEnabled(boolean enable){
        confirmButton.setEnabled(enable);
        if (enable){
            confirmButton.setTextColor(UIUtils.getColor(R.color.C7));
        }else {
            confirmButton.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }
}
