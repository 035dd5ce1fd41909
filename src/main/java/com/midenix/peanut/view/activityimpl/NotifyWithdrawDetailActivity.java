/*
 * Displays one withdrawal notification received as the Parcelable extra "notiObj". The title comes
 * from the object itself, and the details come from its JSON ext field, which Gson parses into
 * WithDrawDetailExt. The payout type chooses the icon and whether the account number is shown. All
 * binding runs in onCreate inside one try block. Any exception is printed, and the views not yet
 * bound keep their layout defaults.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.model.bean.WithDrawDetailExt;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.widget.NavigationBar;

public class NotifyWithdrawDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView iconView;
    private TextView nickText;
    private TextView numText;
    private TextView integralText;
    private TextView moneyText;
    private TextView timeText;
    private TextView promptText;
    private NotifyCommonObj notifyObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail_activity);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);

        titleText = (TextView) findViewById(R.id.withdraw_detail_title);

        iconView = (ImageView) findViewById(R.id.withdraw_detail_icon);
        nickText = (TextView) findViewById(R.id.withdraw_detail_nick);
        numText = (TextView) findViewById(R.id.withdraw_detail_num);
        integralText = (TextView) findViewById(R.id.withdraw_detail_integral);
        moneyText = (TextView) findViewById(R.id.withdraw_detail_money);
        timeText = (TextView) findViewById(R.id.withdraw_detail_time);
        promptText = (TextView) findViewById(R.id.withdraw_detail_prompt);
        try {
            notifyObj = getIntent().getParcelableExtra("notiObj");
            titleText.setText(notifyObj.getTitle());
            String ext = notifyObj.getExt();
            WithDrawDetailExt detailExt = null;
            // An empty or null ext skips parsing, so detailExt stays null.
            if (!StringUtils.isEmpty(ext)) {
                detailExt = new Gson().fromJson(ext, WithDrawDetailExt.class);
            }
            if (detailExt != null){
                // Type 1 shows one icon and the account text, type 2 shows another icon and hides
                // the number, and any other type leaves both views unchanged.
                if (detailExt.type == 1) {
                    iconView.setImageResource(R.drawable.ant_pay);
                    numText.setText(detailExt.aliAccount);
                } else if (detailExt.type == 2) {
                    iconView.setImageResource(R.drawable.personal_icon_weixin_color);
                    numText.setVisibility(View.GONE);
                }
            }
            integralText.setText(detailExt.count + "积分");
            // money is divided by 100.0 for display; for example, 1250 is shown after the prefix
            // as 12.5.
            moneyText.setText("到账：¥" + detailExt.money / 100.0);
            timeText.setText(TimeUtil.getExactDate(detailExt.date));
            nickText.setText(detailExt.nickName);
            // The prompt is shown only when content is non-empty; otherwise it keeps its layout
            // visibility.
            if (!StringUtils.isEmpty(detailExt.content)) {
                promptText.setVisibility(View.VISIBLE);
                promptText.setText(detailExt.content);
            }
        } catch (Exception e) {
            // The error is only printed; the activity stays open with whatever was bound before
            // the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }
}
