/*
 * Plays a chained animation of the signed-in user's avatar and ends with a result dialog. The
 * background fade starts the chain. Each later stage is built and started inside the end callback
 * of the stage before it: fly-and-shrink into the stick view, then the slide-up, then the big
 * avatar's scale-in, then the dialog. The slide-up starts at once if an EventBus event with action
 * 5 has already set matched; otherwise it waits in a bouncing loop until that event arrives. Every
 * stage's animator is kept in a field so onPause can cancel it, and each listener's cancelled flag
 * stops the chain from advancing after a cancel. The screen posts StickAnimEvent actions 4 (slide
 * under way), 2 (scale done) and 3 (closing), and onPause always finishes it.
 */
package com.midenix.peanut.view.activityimpl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.StickAnimEvent;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.view.custome.ContentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with EventBus from onCreate to onDestroy so it can receive the action-5 event while
 * animating; as a click listener it handles only the close button.
 */
public class StickAnimActivity extends BaseActivity implements View.OnClickListener {


    /**
     * stickView is the target the avatar flies into and later the view that slides up; stickImage
     * is the flying copy of the avatar, and stickBg is the background that fades in first.
     */
    LinearLayout stickView;
    ImageView bigAvatar;
    ImageView stickImage;
    ImageView stickBg;

    /**
     * Position of the flying image, captured once in the fade's end callback and used as the start
     * of the flight path.
     */
    float stickX;
    float stickY;

    /**
     * Position of the target view, captured with stickX/stickY; viewY also fixes where the
     * slide-up ends, since the final translation is 31dp minus viewY.
     */
    float viewX;
    float viewY;

    /**
     * From the KEY_COUNT extra, default 0; it only chooses the dialog text, where 0 gives the
     * trial message.
     */
    int count;

    /**
     * Set by the event handler when action 5 arrives and cleared as soon as a stage consumes it to
     * start the slide-up.
     */
    boolean matched;
    /**
     * From KEY_FLAG, default false; it forces the trial text and the plain button label, and makes
     * the dialog button open CurrentPopularActivity before finishing.
     */
    boolean keyFlag;

    ImageView avatarView;

    /**
     * Icon of the current user, read once in onCreate and loaded into the flying image, the stick
     * avatar and the big avatar.
     */
    String userIcon;
    private TextView popularText;
    private ImageView closeButton;
    private RelativeLayout stickLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stick_anim);
        // Registered before any animation starts so an action-5 event sent during the fade or
        // flight is not missed.
        EventBus.getDefault().register(this);

        count = getIntent().getIntExtra("KEY_COUNT",0);
        keyFlag = getIntent().getBooleanExtra("KEY_FLAG",false);

        stickImage = (ImageView) findViewById(R.id.iv_stick);
        avatarView = (ImageView) findViewById(R.id.stick_avatar);
        stickView = (LinearLayout) findViewById(R.id.stick_view);
        popularText = (TextView) findViewById(R.id.tv_used_popular);
        bigAvatar = (ImageView) findViewById(R.id.iv_stick_avatar_big);
        // For any sex value other than 1, the big avatar is resized to 92dp square with a 69dp top
        // margin; the scale stage's start X subtracts 46dp, half that width.
        if (MyApplication.getInstance().getUserView().getSex() != 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bigAvatar.getLayoutParams();
            params.setMargins(0, UIUtils.dip2px(69), 0, 0);
            params.height = UIUtils.dip2px(92);
            params.width = UIUtils.dip2px(92);
            bigAvatar.setLayoutParams(params);
        }
        closeButton = (ImageView) findViewById(R.id.btn_close_tick);
        stickBg = (ImageView) findViewById(R.id.iv_stick_bg);
        stickLayout = (RelativeLayout) findViewById(R.id.rl_stick);

        userIcon = MyApplication.getInstance().getUserView().getUserIcon();

        closeButton.setOnClickListener(this);
        // All three views used by the early stages are made visible here; each later stage hides
        // its view as its part ends.
        stickBg.setVisibility(View.VISIBLE);
        stickImage.setVisibility(View.VISIBLE);
        stickView.setVisibility(View.VISIBLE);

        ImageLoader.loadCircle(stickImage,userIcon);

        // First stage: a 300 ms fade-in of the background. Android calls onAnimationEnd after
        // onAnimationCancel as well, so each end callback returns early once onPause has cancelled
        // it.
        fadeAnimator = ObjectAnimator.ofFloat(stickBg,"alpha",0,1).setDuration(300);
        fadeAnimator.addListener(new CancelAwareListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                if(cancelled){
                    return;
                }
                stickBg.setVisibility(View.INVISIBLE);
                stickImage.setBackgroundResource(R.drawable.head_stroke);
                // Positions are read before the translations below are reset, so they include
                // whatever translation the views had at this moment.
                stickX = stickImage.getX();
                stickY = stickImage.getY();

                viewX = stickView.getX();
                viewY = stickView.getY();
                ViewCompat.setTranslationY(stickView,0);

                ViewCompat.setTranslationX(stickImage,0);
                ViewCompat.setTranslationY(stickImage,0);
                ViewCompat.setScaleX(stickImage,1f);
                ViewCompat.setScaleY(stickImage,1f);
                // default_icon fills the stick avatar while the copy is in flight; the user's icon
                // replaces it when the flight ends.
                avatarView.setImageResource(R.drawable.default_icon);

                // Second stage, 1000 ms: translate by the gap between the two views and shrink to
                // 0.76. Example: stickX 100 and viewX 40 give translationX from 0 to -60; the Y
                // target adds 20dp, so the image lands 20dp below the view's top.
                moveAnimSet = new AnimatorSet();
                ObjectAnimator animationX = ObjectAnimator.ofFloat(stickImage, "translationX", 0, viewX - stickX);
                ObjectAnimator animationY = ObjectAnimator.ofFloat(stickImage, "translationY", 0, viewY + UIUtils.dip2px(20) - stickY);
                ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(stickImage, "scaleX", 1f, 0.76f);
                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(stickImage, "scaleY", 1f, 0.76f);
                moveAnimSet.setDuration(1000);
                moveAnimSet.playTogether(animationX, animationY, scaleXAnimation, scaleYAnimation);
                moveAnimSet.addListener(new CancelAwareListener() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        if(cancelled){
                            return;
                        }
                        // The flying copy disappears and the real avatar inside the stick view
                        // takes its place.
                        stickImage.setVisibility(View.INVISIBLE);
                        ImageLoader.loadCircle(avatarView, userIcon);
                        // If action 5 already arrived during the fade or flight, the slide-up
                        // starts straight away; otherwise the view bounces until it does.
                        if (matched) {

                            matched = false;

                            stickImage.setVisibility(View.INVISIBLE);

                            // Slide-up in three sequential parts. First 0 to 50 px down (raw
                            // pixels, not dp), linear, 700 ms. Then to 30dp minus viewY,
                            // accelerate-decelerate, 1500 ms. Then 1dp further in 200 ms. With
                            // viewY as the untranslated top, the view ends 31dp from its parent's
                            // top. Example at density 2 with viewY 600: 62 minus 600 gives a final
                            // translationY of -538.
                            ObjectAnimator animatorY = ObjectAnimator.ofFloat(stickView, "translationY", 0, 50);
                            ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(stickView, "translationY", 50, UIUtils.dip2px(30) - viewY);
                            ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(stickView, "translationY", UIUtils.dip2px(30) - viewY, UIUtils.dip2px(31) - viewY);
                            animatorY.setInterpolator(new LinearInterpolator());
                            animatorY1.setInterpolator(new AccelerateDecelerateInterpolator());
                            animatorY.setDuration(700);
                            animatorY1.setDuration(1500);
                            animatorY2.setDuration(200);
                            slideAnimSet = new AnimatorSet();
                            slideAnimSet.playSequentially(animatorY, animatorY1, animatorY2);
                            // Action 4 is posted when the middle part begins, 700 ms into the
                            // slide.
                            animatorY1.addListener(new CancelAwareListener() {
                                @Override
                                public final void onAnimationStart(Animator animation) {
                                    EventBus.getDefault().post(new StickAnimEvent(4));
                                }
                            });
                            slideAnimSet.addListener(new CancelAwareListener() {
                                @Override
                                public final void onAnimationEnd(Animator animation) {
                                    if(cancelled){
                                        return;
                                    }
                                    // Third stage: the stick view is hidden and the big avatar
                                    // takes over, scaling from 0.52 to 1 over 700 ms while moving
                                    // sideways.
                                    stickView.setVisibility(View.INVISIBLE);
                                    bigAvatar.setVisibility(View.VISIBLE);
                                    ImageLoader.loadCircle(bigAvatar, userIcon);

                                    scaleAnimSet = new AnimatorSet();
                                    ObjectAnimator animationA = ObjectAnimator.ofFloat(bigAvatar, "scaleX", 0.52f, 1.0f);
                                    ObjectAnimator animationB = ObjectAnimator.ofFloat(bigAvatar, "scaleY", 0.52f, 1.0f);

                                    // tranDisX is the final horizontal offset. For sex 1 it is
                                    // (screen width - 250dp) / 4; otherwise (screen width - 276dp)
                                    // / 6 - 8. Example with a 1080 px screen at density 2: 580 / 4
                                    // = 145, or 528 / 6 - 8 = 80.
                                    float tranDisX;
                                    if (MyApplication.getInstance().getUserView().getSex() == 1) {
                                        tranDisX = (UIUtils.getScreenWidth() - UIUtils.dip2px(53 + 66 + 131)) / 4;
                                    } else {
                                        tranDisX = (UIUtils.getScreenWidth() - UIUtils.dip2px(58 + 30 + 40 + 94 + 54)) / 6 - 8;
                                    }
                                    // Starts at the screen's horizontal middle minus 46dp; for a
                                    // 1080 px screen at density 2 that is 540 - 92 = 448.
                                    ObjectAnimator animationC = ObjectAnimator.ofFloat(bigAvatar, "translationX", UIUtils.getScreenWidth() / 2 - UIUtils.dip2px(46), tranDisX);
                                    ObjectAnimator animationD = ObjectAnimator.ofFloat(bigAvatar, "translationY", UIUtils.dip2px(35) - bigAvatar.getY(), 0);

                                    scaleAnimSet.setDuration(700);
                                    // Only scale X, scale Y and translation X are played, so the
                                    // avatar's vertical position stays as laid out.
                                    scaleAnimSet.playTogether(animationA, animationB, animationC);
                                    scaleAnimSet.addListener(new CancelAwareListener() {
                                        @Override
                                        public final void onAnimationEnd(Animator animation) {
                                            if(cancelled){
                                                return;
                                            }
                                            // Action 2 marks the end of the animations; the big
                                            // avatar is hidden so only the dialog remains.
                                            EventBus.getDefault().post(new StickAnimEvent(2));
                                            bigAvatar.setVisibility(View.INVISIBLE);

                                            final ContentDialog contentDialog = ContentDialog.getInstance();

                                            // keyFlag or a count of 0 selects the first message,
                                            // coloured C14 over characters 5 to 10; otherwise the
                                            // second message, coloured from the character after 耗
                                            // to the end.
                                            if (keyFlag || count == 0) {
                                                SpannableString str = new SpannableString("恭喜你完成置顶特权体验，消耗人气兑换置顶特权后，会将你置顶到同城首页，得到更多异性青睐");
                                                str.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                contentDialog.setContent(str);
                                            } else {
                                                String content = "恭喜，已成功将你置顶到同城首页，本次置顶消耗100人气";
                                                SpannableString str = new SpannableString(content);
                                                str.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)), content.indexOf("耗") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                contentDialog.setContent(str);
                                            }

                                            // The user is read again and null-checked here.
                                            // keyFlag or no user gives the first label, sex 0 the
                                            // second, and any other sex the third.
                                            UserView user = MyApplication.getInstance().getUserView();
                                            if (keyFlag || user == null) {
                                                contentDialog.setBtnStr("我知道了");
                                            } else {
                                                if (user.getSex() == 0) {
                                                    contentDialog.setBtnStr("返回同城看美女");
                                                } else {
                                                    contentDialog.setBtnStr("返回同城看帅哥");
                                                }
                                            }
                                            // closedByUser is set before finish, so onPause, which
                                            // finish triggers, does not post action 3 a second
                                            // time.
                                            contentDialog.setListener(new View.OnClickListener() {
                                                @Override
                                                public final void onClick(View v) {
                                                    EventBus.getDefault().post(new StickAnimEvent(3));
                                                    closedByUser = true;
                                                    if (keyFlag) {
                                                        startActivity(new Intent(StickAnimActivity.this, CurrentPopularActivity.class));
                                                    }
                                                    finish();
                                                }
                                            });
                                            // Shown through the support fragment manager with an
                                            // empty tag.
                                            contentDialog.show(getSupportFragmentManager(), "");
                                        }
                                    });
                                    scaleAnimSet.start();
                                };
                            });
                            slideAnimSet.start();
                        }else{
                            // Waiting branch: bounce 50 px down and back in 500 ms passes. A
                            // repeat count of 40 means 41 passes, about 20.5 seconds, before
                            // onAnimationEnd.
                            repeatAnimator = ObjectAnimator.ofFloat(stickView, "translationY", 0, 50).setDuration(500);
                            repeatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            repeatAnimator.setRepeatCount(40);
                            repeatAnimator.addListener(new CancelAwareListener() {
                                @Override
                                public final void onAnimationRepeat(Animator animation) {
                                    if (matched) {
                                        matched = false;
                                        repeatHandled = true; //表明已经从正常流程走了
                                        stickImage.setVisibility(View.INVISIBLE);

                                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(stickView, "translationY", 0, 50);
                                        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(stickView, "translationY", 50, UIUtils.dip2px(30) - viewY);
                                        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(stickView, "translationY", UIUtils.dip2px(30) - viewY, UIUtils.dip2px(31) - viewY);
                                        animatorY.setInterpolator(new LinearInterpolator());
                                        animatorY1.setInterpolator(new AccelerateDecelerateInterpolator());
                                        animatorY.setDuration(700);
                                        animatorY1.setDuration(1500);
                                        animatorY2.setDuration(200);
                                        slideAnimSet = new AnimatorSet();
                                        slideAnimSet.playSequentially(animatorY, animatorY1, animatorY2);
                                        animatorY1.addListener(new CancelAwareListener() {
                                            @Override
                                            public final void onAnimationStart(Animator animation) {
                                                EventBus.getDefault().post(new StickAnimEvent(4));
                                            }
                                        });
                                        slideAnimSet.addListener(new CancelAwareListener() {
                                            @Override
                                            public final void onAnimationEnd(Animator animation) {
                                                if(cancelled){
                                                    return;
                                                }
                                                stickView.setVisibility(View.INVISIBLE);
                                                bigAvatar.setVisibility(View.VISIBLE);
                                                ImageLoader.loadCircle(bigAvatar, userIcon);

                                                scaleAnimSet = new AnimatorSet();
                                                ObjectAnimator animationA = ObjectAnimator.ofFloat(bigAvatar, "scaleX", 0.52f, 1.0f);
                                                ObjectAnimator animationB = ObjectAnimator.ofFloat(bigAvatar, "scaleY", 0.52f, 1.0f);

                                                float tranDisX;
                                                if (MyApplication.getInstance().getUserView().getSex() == 1) {
                                                    tranDisX = (UIUtils.getScreenWidth() - UIUtils.dip2px(53 + 66 + 131)) / 4;
                                                } else {
                                                    tranDisX = (UIUtils.getScreenWidth() - UIUtils.dip2px(58 + 30 + 40 + 94 + 54)) / 6 - 8;
                                                }
                                                ObjectAnimator animationC = ObjectAnimator.ofFloat(bigAvatar, "translationX", UIUtils.getScreenWidth() / 2 - UIUtils.dip2px(46), tranDisX);
                                                ObjectAnimator animationD = ObjectAnimator.ofFloat(bigAvatar, "translationY", UIUtils.dip2px(35) - bigAvatar.getY(), 0);

                                                scaleAnimSet.setDuration(700);
                                                scaleAnimSet.playTogether(animationA, animationB, animationC);
                                                scaleAnimSet.addListener(new CancelAwareListener() {
                                                    @Override
                                                    public final void onAnimationEnd(Animator animation) {
                                                        if(cancelled){
                                                            return;
                                                        }
                                                        EventBus.getDefault().post(new StickAnimEvent(2));
                                                        bigAvatar.setVisibility(View.INVISIBLE);

                                                        final ContentDialog contentDialog = ContentDialog.getInstance();

                                                        if (keyFlag || count == 0) {
                                                            SpannableString str = new SpannableString("恭喜你完成置顶特权体验，消耗人气兑换置顶特权后，会将你置顶到同城首页，得到更多异性青睐");
                                                            str.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            contentDialog.setContent(str);
                                                        } else {
                                                            String content = "恭喜，已成功将你置顶到同城首页，本次置顶消耗100人气";
                                                            SpannableString str = new SpannableString(content);
                                                            str.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)), content.indexOf("耗") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            contentDialog.setContent(str);
                                                        }

                                                        UserView user = MyApplication.getInstance().getUserView();
                                                        if (keyFlag || user == null) {
                                                            contentDialog.setBtnStr("我知道了");
                                                        } else {
                                                            if (user.getSex() == 0) {
                                                                contentDialog.setBtnStr("返回同城看美女");
                                                            } else {
                                                                contentDialog.setBtnStr("返回同城看帅哥");
                                                            }
                                                        }
                                                        contentDialog.setListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View v) {
                                                                EventBus.getDefault().post(new StickAnimEvent(3));
                                                                closedByUser = true;
                                                                if (keyFlag) {
                                                                    startActivity(new Intent(StickAnimActivity.this, CurrentPopularActivity.class));
                                                                }
                                                                finish();
                                                            }
                                                        });
                                                        contentDialog.show(getSupportFragmentManager(), "");
                                                    }
                                                });
                                                scaleAnimSet.start();
                                            };
                                        });
                                        slideAnimSet.start();
                                        // Cancelling fires onAnimationCancel, which sets
                                        // cancelled, so the onAnimationEnd below returns early and
                                        // neither starts the slide again nor finishes the
                                        // activity.
                                        animation.cancel();
                                    }
                                }

                                // Per-listener flag, set once a repeat callback has started the
                                // slide-up.
                                private boolean repeatHandled = false;
                                @Override
                                public final void onAnimationEnd(Animator animation) {
                                    if(cancelled){
                                        return;
                                    }
                                    if (matched) {
                                        matched = false;
                                        stickImage.setVisibility(View.INVISIBLE);

                                        // Same three-part slide, scale and dialog chain as in the
                                        // two branches above.
                                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(stickView, "translationY", 0, 50);
                                        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(stickView, "translationY", 50, UIUtils.dip2px(30) - viewY);
                                        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(stickView, "translationY", UIUtils.dip2px(30) - viewY, UIUtils.dip2px(31) - viewY);
                                        animatorY.setInterpolator(new LinearInterpolator());
                                        animatorY1.setInterpolator(new AccelerateDecelerateInterpolator());
                                        animatorY.setDuration(700);
                                        animatorY1.setDuration(1500);
                                        animatorY2.setDuration(200);
                                        slideAnimSet = new AnimatorSet();
                                        slideAnimSet.playSequentially(animatorY, animatorY1, animatorY2);
                                        animatorY1.addListener(new CancelAwareListener() {
                                            @Override
                                            public final void onAnimationStart(Animator animation) {
                                                EventBus.getDefault().post(new StickAnimEvent(4));
                                            }
                                        });
                                        slideAnimSet.addListener(new CancelAwareListener() {
                                            @Override
                                            public final void onAnimationEnd(Animator animation) {
                                                if(cancelled){
                                                    return;
                                                }
                                                stickView.setVisibility(View.INVISIBLE);
                                                bigAvatar.setVisibility(View.VISIBLE);
                                                ImageLoader.loadCircle(bigAvatar, userIcon);

                                                scaleAnimSet = new AnimatorSet();
                                                ObjectAnimator animationA = ObjectAnimator.ofFloat(bigAvatar, "scaleX", 0.52f, 1.0f);
                                                ObjectAnimator animationB = ObjectAnimator.ofFloat(bigAvatar, "scaleY", 0.52f, 1.0f);

                                                float tranDisX;
                                                if (MyApplication.getInstance().getUserView().getSex() == 1) {
                                                    tranDisX = (UIUtils.getScreenWidth() - UIUtils.dip2px(53 + 66 + 131)) / 4;
                                                } else {
                                                    tranDisX = (UIUtils.getScreenWidth() - UIUtils.dip2px(58 + 30 + 40 + 94 + 54)) / 6 - 8;
                                                }
                                                ObjectAnimator animationC = ObjectAnimator.ofFloat(bigAvatar, "translationX", UIUtils.getScreenWidth() / 2 - UIUtils.dip2px(46), tranDisX);
                                                ObjectAnimator animationD = ObjectAnimator.ofFloat(bigAvatar, "translationY", UIUtils.dip2px(35) - bigAvatar.getY(), 0);

                                                scaleAnimSet.setDuration(700);
                                                scaleAnimSet.playTogether(animationA, animationB, animationC);
                                                scaleAnimSet.addListener(new CancelAwareListener() {
                                                    @Override
                                                    public final void onAnimationEnd(Animator animation) {
                                                        if(cancelled){
                                                            return;
                                                        }
                                                        EventBus.getDefault().post(new StickAnimEvent(2));
                                                        bigAvatar.setVisibility(View.INVISIBLE);

                                                        final ContentDialog contentDialog = ContentDialog.getInstance();

                                                        if (keyFlag || count == 0) {
                                                            SpannableString str = new SpannableString("恭喜你完成置顶特权体验，消耗人气兑换置顶特权后，会将你置顶到同城首页，得到更多异性青睐");
                                                            str.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            contentDialog.setContent(str);
                                                        } else {
                                                            String content = "恭喜，已成功将你置顶到同城首页，本次置顶消耗100人气";
                                                            SpannableString str = new SpannableString(content);
                                                            str.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)), content.indexOf("耗") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            contentDialog.setContent(str);
                                                        }

                                                        UserView user = MyApplication.getInstance().getUserView();
                                                        if (keyFlag || user == null) {
                                                            contentDialog.setBtnStr("我知道了");
                                                        } else {
                                                            if (user.getSex() == 0) {
                                                                contentDialog.setBtnStr("返回同城看美女");
                                                            } else {
                                                                contentDialog.setBtnStr("返回同城看帅哥");
                                                            }
                                                        }
                                                        contentDialog.setListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View v) {
                                                                EventBus.getDefault().post(new StickAnimEvent(3));
                                                                closedByUser = true;
                                                                if (keyFlag) {
                                                                    startActivity(new Intent(StickAnimActivity.this, CurrentPopularActivity.class));
                                                                }
                                                                finish();
                                                            }
                                                        });
                                                        contentDialog.show(getSupportFragmentManager(), "");
                                                    }
                                                });
                                                scaleAnimSet.start();
                                            };
                                        });
                                        slideAnimSet.start();
                                    }else{
                                        // No action 5 came in time, so the screen closes; onPause
                                        // then posts action 3 because closedByUser is still false.
                                        if(!repeatHandled){
                                            repeatHandled = false;
                                            finish();
                                        }
                                    }
                                }
                            });
                            // Starts the wait loop; only the repeat and end callbacks above can
                            // move the chain on from here.
                            repeatAnimator.start();
                        }
                    }
                });
                // Starts the flight; the next stage is started from its end callback.
                moveAnimSet.start();

            }
        });
        // Starts the whole chain; onCreate returns while it runs.
        fadeAnimator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close_tick:
                EventBus.getDefault().post(new StickAnimEvent(3));
                closedByUser = true;
                finish();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(StickAnimEvent dto) {
        if (dto.getAction() == 5){
            matched = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!closedByUser){
            EventBus.getDefault().post(new StickAnimEvent(3));
        }
        // Cancelling sets each listener's cancelled flag, so end callbacks that fire after the
        // cancel do not start the next stage.
        if(fadeAnimator != null){
            fadeAnimator.cancel();
        }
        if(moveAnimSet != null){
            moveAnimSet.cancel();
        }
        if(slideAnimSet != null){
            slideAnimSet.cancel();
        }
        if(repeatAnimator != null){
            repeatAnimator.cancel();
        }
        if(scaleAnimSet != null){
            scaleAnimSet.cancel();
        }
        finish();
    }

    /**
     * Animator fields are filled as each stage is built, and a newly built stage replaces the
     * previous value, so onPause can cancel whatever currently exists.
     */
    boolean closedByUser = false;
    AnimatorSet moveAnimSet;
    AnimatorSet slideAnimSet;
    ObjectAnimator repeatAnimator;
    AnimatorSet scaleAnimSet;
    private ObjectAnimator fadeAnimator;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty AnimatorListener whose only state is cancelled, set in onAnimationCancel. Each
     * instance is attached to one animator and the flag is never cleared, so after a cancel that
     * listener's end callback stays inert.
     */
    class CancelAwareListener implements Animator.AnimatorListener {

        boolean cancelled = false;

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
