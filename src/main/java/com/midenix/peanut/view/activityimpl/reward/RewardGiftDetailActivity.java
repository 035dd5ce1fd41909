/*
 * Plays the chosen gift's animation during an enter transition, then publishes the task and
 * returns to the reward main screen. The gift and theme arrive as serializable extras under
 * GIFT_SELECTED and THEME_SELECLTED, which RewardGiftSelectActivity fills. When the transition
 * starts, the gift's frame animation runs, and 2000 ms later startHiGirl is called if both extras
 * are present. The presenter answers through hiGirlSuccess or hiGirlFailure, and both finish this
 * screen.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.animator.transition.ActivityTransition;
import com.midenix.peanut.animator.transition.ExitActivityTransition;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.reward.RewardStartPresenter;
import com.midenix.peanut.util.GiftMapUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.reward.IRewardStartView;

/**
 * 礼物详情跳转界面
 */
public class RewardGiftDetailActivity extends BaseActivity implements IRewardStartView {
    public static final String GIFT_SELECTED = "gift_selected";
    public static final String THEME_SELECLTED = "theme_selected";
    private ExitActivityTransition transition;
    ImageView giftImage;
    TextView hintText;
    Gift gift;
    RewardTheme theme;
    RewardStartPresenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_gift_detail);
        presenter = new RewardStartPresenter(this);
        theme = (RewardTheme) getIntent().getSerializableExtra(THEME_SELECLTED);
        gift = (Gift) getIntent().getSerializableExtra(GIFT_SELECTED);
        hintText = (TextView) findViewById(R.id.hint_txt);
        hintText.setVisibility(View.INVISIBLE);
        giftImage = (ImageView) findViewById(R.id.img_gift);
        transition = ActivityTransition.with(getIntent()).enterListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The hint appears only after the enter animation has finished.
                hintText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The gift guid is mapped to a drawable. The background is cast to
                // AnimationDrawable, so that drawable must be a frame animation or the cast
                // throws.
                giftImage.setBackgroundResource(GiftMapUtil.getGiftById(gift.getGuid()));
                AnimationDrawable animationDrawable = (AnimationDrawable) giftImage.getBackground();
                animationDrawable.start();
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without both extras, nothing is published and no presenter callback will
                        // finish the screen.
                        if (gift!=null&&theme!=null) {
                            presenter.startHiGirl(theme.getGuid(), theme.getType(), gift.getGuid());
                        }
                    }
                }, 2000);
            }
        }).to(findViewById(R.id.img_layout)).start(savedInstanceState);

    }

    @Override
    public void hiGirlSuccess() {
        // The price is deducted from the locally cached balance before user data is reloaded.
        LogInPresenter.setBeibi(LogInPresenter.getBeibi() - gift.getPrice());
        LogInPresenter.loadUserDatas();
        // Resetting free time makes MySendGiftRewardActivity report the "1" analytics label next
        // time.
        MyApplication.getInstance().setFreeTime(0);
        IntentUtils.startRewardMainActivity(this);
        finish();
    }

    @Override
    public void hiGirlFailure() {
        Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show();
        IntentUtils.startRewardMainActivity(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to the superclass, so the screen stays until a presenter callback
        // finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;
        return super.onKeyDown(keyCode, event);
    }
}
