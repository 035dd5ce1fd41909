/*
 * Registration step where the user picks a sex and agrees to the registration protocol before
 * continuing. Male is preselected on creation and the protocol starts agreed; the next button then
 * asks SelectSexPresenter for step-0 data, passing a third-party flag and id when a ThirdUserInfo
 * came with the intent. The presenter answers through moveToNext, which picks the next screen from
 * sex, the response and the third-party case. The activity registers on EventBus in onCreate and
 * unregisters in onDestroy, finishing when a FinishRegistActivityEvent is posted.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.event.FinishRegistActivityEvent;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.presenter.SelectSexPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.ISelectSexView;
import com.selritia.ThirdUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectSexActivity extends BaseActivity implements View.OnClickListener, ISelectSexView {

    public static final String PARCELABLE_KEY = "parcelable_key";
    public static final String SEX_KEY = "sex_key";


    private ImageView protocolCheck;
    private TextView protocolText;
    private Button commonBtn;
    private TextView maleBtn;
    private TextView femaleBtn;
    /**
     * -1 means no choice, 0 male, 1 female; chooseMale in onCreate sets 0 at start.
     */
    private int sex = -1;
    private SelectSexPresenter presenter;
    private ThirdUserInfo thirdUserInfo;

    /**
     * Mirrors the protocol checkbox; it starts true and can also be set by a result from
     * RegistProtocolActivity.
     */
    private boolean protocolAgreed = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sex);
        UmsAgentManager.selectSexInRegist();
        EventBus.getDefault().register(this);
        presenter = new SelectSexPresenter(this);
        // Non-null only for a third-party sign-up; it decides the presenter call and the route in
        // moveToNext.
        thirdUserInfo = getIntent().getParcelableExtra("KEY_THIRD_INFO");
        if (thirdUserInfo != null) {
            UmsAgentManager.enterSelectSexInRegistThird();
        }

        commonBtn = (Button) findViewById(R.id.common_btn);
        femaleBtn = (TextView) findViewById(R.id.female_btn_iv);
        maleBtn = (TextView) findViewById(R.id.male_btn_iv);
        commonBtn.setOnClickListener(this);
        femaleBtn.setOnClickListener(this);
        maleBtn.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        protocolCheck = (ImageView) findViewById(R.id.regist_protocol_check);
        protocolText = (TextView) findViewById(R.id.regist_protocol_text);


        protocolCheck.setOnClickListener(this);
        protocolText.setOnClickListener(this);

        chooseMale();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.regist_protocol_check:
                // Unticking greys the next button at once; ticking again enables it only if a sex
                // is chosen.
                protocolAgreed = !protocolAgreed;
                if (!protocolAgreed) {
                    protocolCheck.setImageResource(R.drawable.radio_nomal);
                    setNextEnabled(false);
                } else {
                    protocolCheck.setImageResource(R.drawable.radio_checked);
                    if (sex != -1) {
                        setNextEnabled(true);
                    }
                }
                break;
            case R.id.regist_protocol_text:
                // The protocol screen answers under request code 4434, handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, RegistProtocolActivity.class),
                        4434);
                break;
            case R.id.male_btn_iv:
                chooseMale();
                break;
            case R.id.female_btn_iv:
                femaleBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.female_choosed, 0, 0);
                maleBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.male_nomal, 0, 0);
                femaleBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S6));
                maleBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S2));
                sex = 1;
                setNextEnabled(true);
                break;
            case R.id.common_btn:
                // The next button checks sex and agreement itself, since setNextEnabled only
                // changes its look.
                if (sex == -1) {
                    ToolsUtil.showLongToast("性别这种大事还是决定了吧");
                } else if (!protocolAgreed) {
                    ToolsUtil.showLongToast("注册协议忘勾选了啦~");
                } else {
                    // The progress fragment is shown before the request, whose answer arrives in
                    // moveToNext.
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    if (thirdUserInfo != null) {
                        presenter.getStep0Data(sex, 1, Constants.THIRD_PARTY_ID);
                    } else {
                        presenter.getStep0Data(sex, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void chooseMale() {
        maleBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.male_choosed, 0, 0);
        femaleBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.female_nomal, 0, 0);
        maleBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S6));
        femaleBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S2));
        sex = 0;
        setNextEnabled(true);
    }

    /**
     * Only restyles the button; it looks enabled when the caller asks and the protocol is agreed,
     * so setNextEnabled(true) with an unticked box still shows it disabled.
     */
    private void setNextEnabled(boolean enable) {
        if (enable && protocolAgreed) {
            commonBtn.setBackgroundResource(R.drawable.selector_like_btn1);
            commonBtn.setTextColor(UIUtils.getColor(R.color.C5));
        } else {
            commonBtn.setBackgroundResource(R.drawable.like_btn1_disable);
            commonBtn.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }

    @Override
    public void moveToNext(Step0Reponse response) {
        // A male without a third-party account goes to PhoneNumMarkActivity only when the
        // response's require-mobile flag is 1, otherwise to FullInfoActivity; a female goes to
        // PhoneNumMarkActivity unless third-party. E.g. male, flag 0, no third party:
        // FullInfoActivity. The response and sex travel on under PARCELABLE_KEY and SEX_KEY.
        Intent intent;
        if (sex == 0) {
            if (response.getmIsRequireMobile() == 1 && thirdUserInfo == null) {
                intent = new Intent(this, PhoneNumMarkActivity.class);
            } else {
                intent = new Intent(this, FullInfoActivity.class);
            }
        } else {
            if (thirdUserInfo == null) {
                intent = new Intent(this, PhoneNumMarkActivity.class);
            } else {
                intent = new Intent(this, FullInfoActivity.class);
            }
        }
        if (thirdUserInfo != null) {
            intent.putExtra("KEY_THIRD_INFO", thirdUserInfo);
        }
        intent.putExtra(PARCELABLE_KEY, response);
        intent.putExtra(SEX_KEY, sex);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4434:
                // Result 4435 ticks the box when isAgree is true or absent and the box was
                // unticked, then re-enables the next button if a sex is chosen.
                if (resultCode == 4435) {
                    if (data.getBooleanExtra("isAgree", true) && !protocolAgreed) {
                        protocolCheck.setImageResource(R.drawable.radio_checked);
                        protocolAgreed = true;
                        if (sex != -1) {
                            setNextEnabled(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any FinishRegistActivityEvent posted while registered closes this screen.
     */
    @Subscribe
    public void onEventMainThread(FinishRegistActivityEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
