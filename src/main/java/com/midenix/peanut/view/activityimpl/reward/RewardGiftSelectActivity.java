/*
 * Shows the gifts offered for the theme chosen earlier, one in the centre and the rest on a
 * CircleLayout. On a tap it compares the user's balance with the gift price. When the balance is
 * enough, it launches RewardGiftDetailActivity with a transition from the tapped view, passing the
 * gift and theme, then closes itself. Otherwise it shows a dialog that leads to the payment page.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.animator.transition.ActivityTransitionLauncher;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.widget.circle.CircleLayout;
import com.midenix.peanut.view.widget.reward.CustomGiftView;

import java.util.List;

public class RewardGiftSelectActivity extends BaseActivity implements View.OnClickListener, CircleLayout.OnItemClickListener {
    private List<Gift> gifts;
    private CircleLayout circleLayout;
    public static final String GIFT_LIST = "gift_list";
    private RewardTheme theme;
    public static final String SELECTED_THEME = "selected_theme";

    private CustomGiftView centerView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_gift_select);
        // Unchecked cast of the serializable extra. A missing extra leaves gifts null, so no gift
        // is shown.
        gifts = (List<Gift>) getIntent().getSerializableExtra(GIFT_LIST);
        theme = (RewardTheme) getIntent().getSerializableExtra(SELECTED_THEME);
        circleLayout = (CircleLayout) findViewById(R.id.gift_container);
        centerView = (CustomGiftView) findViewById(R.id.center_layout);
        // Exactly seven gifts are expected: index 0 goes in the centre and 1 to 6 around the
        // circle. With any other count no gift is shown and neither centre nor circle taps are
        // registered.
        if (gifts != null && gifts.size() == 7) {
            centerView.setOnClickListener(this);
            centerView.setData(gifts.get(0));
            circleLayout.setOnItemClickListener(this);
            for (int i = 1; i <= 6; i++) {
                CustomGiftView giftView = new CustomGiftView(this);
                giftView.setData(gifts.get(i));
                circleLayout.addView(giftView);
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        selectGift(view);
    }

    @Override
    public void onClick(View v) {
        selectGift(v);
    }

    private void selectGift(View view) {
        // Works because listeners exist only when the gift views were built, and the cast relies
        // on the tapped view being a CustomGiftView.
        CustomGiftView giftView = (CustomGiftView) view;
        UserDatas userDatas = LogInPresenter.getUserDatas();
        // Without loaded user data the tap is ignored silently.
        if (userDatas == null || userDatas.getBaseInfo() == null) {
            return;
        } else {
            // Only a balance below the price opens the pay dialog. For example, balance 99 and
            // price 100 asks for payment, while an equal balance proceeds.
            if (userDatas.getBaseInfo().getBeibi() < giftView.getData().getPrice().intValue()) {
                showGoToPay();
            } else {
                Intent intent = new Intent(RewardGiftSelectActivity.this, RewardGiftDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(RewardGiftDetailActivity.GIFT_SELECTED, giftView.getData());
                bundle.putSerializable(RewardGiftDetailActivity.THEME_SELECLTED, theme);
                intent.putExtras(bundle);
                // The tapped view is the starting point of the transition that
                // RewardGiftDetailActivity plays on entry.
                ActivityTransitionLauncher.with(RewardGiftSelectActivity.this).from(view).launch(intent);
                // Finishing removes this screen from the back stack, so the detail screen returns
                // to the reward main screen instead.
                finish();
            }
        }
    }

    public void showGoToPay() {
        DialogUtils.showImageTwoButtonDialog("诚意金不足,请充值", R.drawable.pop_pic_bg1, new CommonDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                // The dialog is dismissed after the payment page is started, on confirm as well as
                // on cancel.
                IntentUtils.startPayH5Activity(RewardGiftSelectActivity.this, 10, null, MyApplication.getInstance().getUser_2().getUserId() + "");
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        }, getSupportFragmentManager());
    }
}
