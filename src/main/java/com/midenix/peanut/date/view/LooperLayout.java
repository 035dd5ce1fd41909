/*
 * Two-row ticker that cycles through activity messages, filling each row's avatars from the male
 * and female URL lists given to startAinmator. A Timer hands each tick to UIUtils.post, where
 * index advances, the off-screen row gets new text from formatMessage, and the ValueAnimator
 * slides the rows one height up. Odd indexes fill the first row and even ones the second, and the
 * animator reads the parity of index to pick which row leaves. pauseAnimator and restartAnimator
 * only flip running, so ticks keep coming but do nothing; stopAinmator cancels the timer.
 */
package com.midenix.peanut.date.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户行为轮询
 */
public class LooperLayout extends RelativeLayout {

    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private TextView firstTime;
    private TextView secondTime;
    private TextView firstContent;
    private TextView secondContent;
    private ValueAnimator animator;
    /**
     * Height taken in onMeasure; each slide moves the rows by this distance.
     */
    private int measuredHeight;
    /**
     * Tick count, never reset, so a new startAinmator continues the message sequence.
     */
    private int index;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView firstIcon2;
    private ImageView secondIcon2;
    private TextView firstContent2;
    private TextView secondContent2;


    public LooperLayout(Context context) {
        this(context, null);
    }

    public LooperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean running;
    private Timer timer;

    public LooperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.question_looper_inflate, this);
        firstRow = (LinearLayout) view.findViewById(R.id.question_looper_first);
        secondRow = (LinearLayout) view.findViewById(R.id.question_looper_second);
        firstTime = (TextView) view.findViewById(R.id.question_looper_first_time);
        secondTime = (TextView) view.findViewById(R.id.question_looper_second_time);
        firstContent = (TextView) view.findViewById(R.id.question_looper_first_content);
        secondContent = (TextView) view.findViewById(R.id.question_looper_second_content);
        firstContent2 = (TextView) view.findViewById(R.id.question_looper_first_content_2);
        secondContent2 = (TextView) view.findViewById(R.id.question_looper_second_content_2);
        firstIcon = (ImageView) view.findViewById(R.id.question_looper_first_icon);
        secondIcon = (ImageView) view.findViewById(R.id.question_looper_second_icon);
        firstIcon2 = (ImageView) view.findViewById(R.id.question_looper_first_icon_2);
        secondIcon2 = (ImageView) view.findViewById(R.id.question_looper_second_icon_2);
        // Runs from 0 to 1 over one second; each update places one row leaving upward and the
        // other arriving from below.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float remaining = 1 - value;
                // After an odd tick the first row holds the new text. With height 100 and value
                // 0.25, the second row sits at -25 and the first at 75.
                if ((index & 1) == 1) {
                    secondRow.setTranslationY(-measuredHeight * value);
                    firstRow.setTranslationY(measuredHeight * remaining);
                } else {
                    firstRow.setTranslationY(-measuredHeight * value);
                    secondRow.setTranslationY(measuredHeight * remaining);
                }
            }
        });

        // The field initializers run before this body, so messages and presetMessages already
        // exist; messages starts as a copy of the presets.
        Collections.addAll(messages, presetMessages);

    }

    private List<String> messages = new ArrayList<>();
    /**
     * Templates split on avatar tags: each tag becomes an avatar image and the text after it
     * becomes row content.
     */
    String[] presetMessages = new String[]{
            "男头像响应了女头像的约会邀请",
            "女头像和男头像约会成功",
            "男头像和女头像约出去看电影了",
            "女头像想要约人吃饭",
            "男头像问你今晚有空约起来吗？",
            "女头像想要约人旅行",
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the size from the spec rather than the resolved measured height.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private List<String> maleIcons ;
    private List<String> femaleIcons ;
    /**
     * The lists are stored, not copied. A null or empty list that a template needs throws once
     * formatMessage reaches it. After stopAinmator a new Timer is made.
     */
    public void startAinmator(List<String> male,List<String> female){

        this.maleIcons = male;
        running = true;
        femaleIcons = female;
        // Cancelling an earlier timer keeps a second call from running two tick streams.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Fills the second row before the first tick, since even indexes belong to it.
        secondTime.setText(formatMessage(messages.get(index % messages.size()), 2));
        // First tick after 3 s, then every 9 s, so each row rests about 8 s after its 1 s slide.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The task runs on the Timer's background thread; the view work is handed to
                // UIUtils.post instead of being done there.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            index++;
                            if (index % 2 == 1) {
                                firstTime.setText(formatMessage(messages.get(index % messages.size()), 1));
                            } else {
                                secondTime.setText(formatMessage(messages.get(index % messages.size()), 2));
                            }
                            animator.start();
                        }
                    }
                });
            }
        }, 3000, 9000);
    }

    /**
     * Sets up one row's avatar and content views and returns the text before the first tag for its
     * time view; flag 1 targets the first row, any other value the second. The two replace calls
     * substitute a clock time and a number for placeholders that the preset templates do not
     * contain.
     */
    private String formatMessage(String message, int flag) {
        // Offset in seconds from 2 to 29: a random 0 to 999 modulo 30, raised to 2 if lower. A
        // draw of 0.517 gives 517, and 517 % 30 = 7.
        int timer = (int)(Math.random()*1000)%30;
        if (timer < 2) timer = 2;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String timeNow = sdf.format(new Date(System.currentTimeMillis() - timer * 1000));
        String str = message.replace("时间1", timeNow.equals("0")?"11":timeNow);
        // Gets half the offset by integer division, so 7 gives 3.
        str = str.replace("时间2", ""+timer/2);


        int maleIndex = str.indexOf("男头像");
        int femaleIndex = str.indexOf("女头像");

        // The character class also matches a comma before the tag text. The leading empty part is
        // kept: a template that starts with one tag gives two parts, and one with two tags gives
        // three.
        String[] split = str.split("[男,女]头像");
        // No tag: the row's images and content views are hidden and only the returned text shows.
        if (split.length == 1) {
            if (flag == 1) {
                firstIcon.setVisibility(GONE);
                firstIcon2.setVisibility(GONE);
                firstContent.setVisibility(GONE);
                firstContent2.setVisibility(GONE);
            } else {
                secondIcon.setVisibility(GONE);
                secondIcon2.setVisibility(GONE);
                secondContent.setVisibility(GONE);
                secondContent2.setVisibility(GONE);
            }
        } else if (split.length == 2) {
            String icon = null;
            // The avatar comes from the list of the tag's gender, at a random 0 to 999 modulo the
            // list size.
            if (maleIndex >= 0) {
                icon = maleIcons.get((int) (Math.random() * 1000) % maleIcons.size());
            } else if (femaleIndex >= 0) {
                icon = femaleIcons.get((int) (Math.random() * 1000) % femaleIcons.size());
            }

            if (flag == 1) {
                firstIcon.setVisibility(VISIBLE);
                firstIcon2.setVisibility(GONE);
                firstContent.setText(split[1]);
                ImageLoader.loadCircle(firstIcon, icon);
                firstContent.setVisibility(VISIBLE);
                firstContent2.setVisibility(GONE);
            } else {
                secondIcon.setVisibility(VISIBLE);
                secondIcon2.setVisibility(GONE);
                secondContent.setText(split[1]);
                ImageLoader.loadCircle(secondIcon, icon);
                secondContent.setVisibility(VISIBLE);
                secondContent2.setVisibility(GONE);
            }
        } else {

            String icon1;
            String icon2;
            // The earlier tag's gender supplies icon1. For the second preset, femaleIndex 0 is
            // below maleIndex 4, so icon1 is female.
            if (maleIndex < femaleIndex) {
                icon1 = maleIcons.get((int) (Math.random() * 1000) % maleIcons.size());
                icon2 = femaleIcons.get((int) (Math.random() * 1000) % femaleIcons.size());
            } else {
                icon2 = maleIcons.get((int) (Math.random() * 1000) % maleIcons.size());
                icon1 = femaleIcons.get((int) (Math.random() * 1000) % femaleIcons.size());
            }

            if (flag == 1) {
                firstIcon.setVisibility(VISIBLE);
                firstIcon2.setVisibility(VISIBLE);
                firstContent.setText(split[1]);
                firstContent2.setText(split[2]);
                ImageLoader.loadCircle(firstIcon, icon1);
                ImageLoader.loadCircle(firstIcon2, icon2);
                firstContent.setVisibility(VISIBLE);
                firstContent2.setVisibility(VISIBLE);
            } else {
                secondIcon.setVisibility(VISIBLE);
                secondIcon2.setVisibility(VISIBLE);
                secondContent.setText(split[1]);
                secondContent2.setText(split[2]);
                ImageLoader.loadCircle(secondIcon, icon1);
                ImageLoader.loadCircle(secondIcon2, icon2);
                secondContent.setVisibility(VISIBLE);
                secondContent2.setVisibility(VISIBLE);
            }
        }
        // Every preset begins with a tag, so this is empty and the time view shows no text.
        return split[0];
    }

    public void pauseAnimator() {
        running = false;
    }

    public void restartAnimator() {
        running = true;
    }

    public void stopAinmator() {
        if (timer != null) {
            // purge drops cancelled tasks; timer stays non-null, and startAinmator cancels it
            // again before making a new one, which Timer allows.
            timer.cancel();
            timer.purge();
        }
    }
}
