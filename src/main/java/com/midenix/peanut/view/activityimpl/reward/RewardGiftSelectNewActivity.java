/*
 * Shows three gifts passed in by intent, each in a CustomGiftView, above a hint line with part of
 * its text coloured. Tapping a gift checks the logged-in user's balance against the gift price,
 * unless the gift has isCharge 1. It then either opens a recharge dialog, or launches
 * RewardGiftDetailActivity with the chosen gift and the theme and closes this screen.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.animator.transition.ActivityTransitionLauncher;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ARewardGiftSelectNewBinding;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.widget.reward.CustomGiftView;

import java.util.List;

public class RewardGiftSelectNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys under which the caller passes the serializable gift list and the selected
     * theme; both are read once in onCreate.
     */
    public static final String GIFT_LIST = "gift_list";
    public static final String SELECTED_THEME = "selected_theme";
    private ARewardGiftSelectNewBinding binding;
    private List<Gift> gifts;
    private RewardTheme theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ARewardGiftSelectNewBinding) bindView(R.layout.a_reward_gift_select_new);

        // The list must hold at least three gifts, because gift1 to gift3 read indices 0 to 2. A
        // shorter list throws IndexOutOfBoundsException and a missing extra throws
        // NullPointerException.
        gifts = (List<Gift>) getIntent().getSerializableExtra(GIFT_LIST);
        theme = (RewardTheme) getIntent().getSerializableExtra(SELECTED_THEME);

        String allStr = "无人参与，礼物金额会自动返还哦";
        SpannableString spannableString = new SpannableString(allStr);
        // The span runs from the first 自 to one past the first 还. In this string that is index 10
        // to 14, so the four characters from 自 through 还 are coloured and the closing 哦 is not.
        int start = allStr.indexOf("自");
        int end = allStr.indexOf("还") + 1;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), start, end, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        binding.hintTv.setText(spannableString);
        binding.gift1.setData(gifts.get(0));
        binding.gift2.setData(gifts.get(1));
        binding.gift3.setData(gifts.get(2));

        binding.gift1.setOnClickListener(this);
        binding.gift2.setOnClickListener(this);
        binding.gift3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift1:
            case R.id.gift2:
            case R.id.gift3:
                CustomGiftView customGiftView = (CustomGiftView) v;
                UserDatas userDatas = LogInPresenter.getUserDatas();
                // With no user data or no base info the tap does nothing at all.
                if (userDatas != null && userDatas.getBaseInfo() != null) {
                    int peanut = userDatas.getBaseInfo().getBeibi();
                    //isCharge 为 1 时不检查余额
                    if (customGiftView.getData().getIsCharge() != 1) {
                        //当日免费时不跳转
                        if (MyApplication.getInstance().getFreeTime() == 1) {
                            // Leaves the switch, so neither the balance check nor the navigation
                            // happens for this gift.
                            break;
                        }
                        // A balance below the price stops here with the recharge dialog, and equal
                        // is enough: a balance of 50 for a price of 50 goes on to the detail
                        // screen.
                        if (peanut < customGiftView.getData().getPrice()) {
                            showGoToPay();
                            return;
                        }
                    }
                    // 跳转到 发送悬赏
                    Intent intent = new Intent(this, RewardGiftDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("gift_selected", customGiftView.getData());
                    bundle.putSerializable("theme_selected", theme);
                    intent.putExtras(bundle);
                    // The transition is animated from the tapped view, and finish() right after
                    // means going back from the detail screen does not return here.
                    ActivityTransitionLauncher.with(this).from(v).launch(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Two-button image dialog: confirm opens the payment page for the current user's id with
     * request value 10 and then closes the dialog, while cancel only closes it.
     */
    public void showGoToPay() {
        DialogUtils.showImageTwoButtonDialog("诚意金不足,请充值", R.drawable.pop_pic_bg1, new
                CommonDialogListener() {

                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        IntentUtils.startPayH5Activity(RewardGiftSelectNewActivity.this, 10, null, "" + MyApplication
                                .getInstance().getUser_2().getUserId());
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                }, getSupportFragmentManager
                ());
    }

}
