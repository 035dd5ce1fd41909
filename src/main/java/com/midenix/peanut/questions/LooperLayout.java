/*
 * Vertical ticker of canned activity messages in which two inflated rows take turns: one row stays
 * on screen while the other is filled and slid in from below. startAinmator stores the avatar
 * lists and starts a Timer. Every 9 seconds a tick advances messageIndex, fills the row chosen by
 * the index's parity through bindMessage, and runs a one-second ValueAnimator that moves both rows
 * by the measured height. bindMessage swaps a message's time and avatar tokens for a clock time,
 * avatar images and text pieces. pauseAnimator and restartAnimator toggle the running flag that
 * ticks check, and stopAinmator cancels the Timer.
 */
package com.midenix.peanut.questions;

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
import com.midenix.peanut.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LooperLayout extends RelativeLayout {

    /**
     * Slide distance in pixels, taken from the height spec in onMeasure. It stays 0 until the view
     * is first measured.
     */
    private int viewHeight;
    private ValueAnimator animator;

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;

    private TextView firstTime;
    private TextView secondTime;

    private TextView firstContent;
    private TextView secondContent;

    private TextView firstSubContent;
    private TextView secondSubContent;

    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView firstSubIcon;
    private ImageView secondSubIcon;

    /**
     * Count of ticks so far. Its parity picks which row receives the next message, and its value
     * modulo messages.size() picks the message, wrapping around the list.
     */
    private int messageIndex;
    private List<String> messages = new ArrayList<>();

    private Timer timer;
    /**
     * Checked by every tick. While it is false, ticks do nothing, so the index and rows freeze
     * even though the Timer keeps firing.
     */
    private boolean running;

    public LooperLayout(Context context) {
        this(context, null);
    }

    public LooperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.question_looper_inflate, this);
        firstLayout = (LinearLayout) view.findViewById(R.id.question_looper_first);
        secondLayout = (LinearLayout) view.findViewById(R.id.question_looper_second);

        firstTime = (TextView) view.findViewById(R.id.question_looper_first_time);
        secondTime = (TextView) view.findViewById(R.id.question_looper_second_time);

        firstContent = (TextView) view.findViewById(R.id.question_looper_first_content);
        secondContent = (TextView) view.findViewById(R.id.question_looper_second_content);

        firstSubContent = (TextView) view.findViewById(R.id.question_looper_first_content_2);
        secondSubContent = (TextView) view.findViewById(R.id.question_looper_second_content_2);

        firstIcon = (ImageView) view.findViewById(R.id.question_looper_first_icon);
        secondIcon = (ImageView) view.findViewById(R.id.question_looper_second_icon);

        firstSubIcon = (ImageView) view.findViewById(R.id.question_looper_first_icon_2);
        secondSubIcon = (ImageView) view.findViewById(R.id.question_looper_second_icon_2);

        // Each tick animates from 0 to 1 over one second. For an odd index the second row moves
        // from 0 to -viewHeight (out the top) while the first row comes from +viewHeight to 0;
        // even indexes swap the roles. With viewHeight 120 at progress 0.25, the outgoing row sits
        // at -30 and the incoming one at 90.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rawPro = (float) animation.getAnimatedValue();
                float lastPro = 1 - rawPro;
                if ((messageIndex & 1) == 1) { // 奇数索引
                    secondLayout.setTranslationY(rawPro * -viewHeight);
                    firstLayout.setTranslationY(lastPro * viewHeight);
                } else { // 偶数索引
                    firstLayout.setTranslationY(rawPro * -viewHeight);
                    secondLayout.setTranslationY(lastPro * viewHeight);
                }
            }
        });

        // maleMessages and femaleMessages are field initializers, which Java runs before this
        // constructor body, so they are already filled here even though they are declared further
        // down. The message set is chosen once per view.
        if (ToolsUtil.isMan()) {
            Collections.addAll(messages, maleMessages);
        } else {
            Collections.addAll(messages, femaleMessages);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the size from the parent's height spec rather than getMeasuredHeight.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Message templates: "时间" is replaced by a clock time, and each "男头像" or "女头像" marks where an
     * avatar goes. The text between the marks becomes the row's content pieces.
     */
    String[] maleMessages = new String[]{
            "时间女头像回复了男头像的问题，想知道吗？",
            "女头像回复了男头像的问题，想知道吗？",
            "男头像问出的问题让女头像有点脸红",
            "男头像收到了女头像的细心回答",
            "女头像向男头像问了一个私密问题",
            "让人心跳加速的问答，猜猜是谁问出的呢？"
    };
    String[] femaleMessages = new String[]{
            "恭喜女头像从“私密问答”中获得了红包",
            "女头像像他人问出了一个问题，你也问一个吧",
            "女头像从问答中获得男头像送的棒棒糖",
            "女头像从问答中获得男头像送的玫瑰花",
            "女头像从问答中获得男头像送的香香吻",
            "女头像回复了男头像一个问题，并获得了礼物呦",
            "男头像在问答中给女头像发了一个红包啦"
    };
    String[] maleNicknames = new String[]{
            "抽烟伤身", "难相拥", "浅笑依然", "昔语", "你若畏罪", "青葵", "迟月", "汐颜兮梦", "吟唱", "青青子衿"};
    String[] femaleNicknames = new String[]{
            "筑墙碎梦", "茶蘼", "倦困兽", "别懦弱", "无爱者", "萌仔", "猫七街", "顾及谁", "最初", "如初岁月"
    };

    private List<String> maleAvatars;
    private List<String> femaleAvatars;

    /**
     * Both lists must be non-empty whenever a message with an avatar token is bound, because
     * bindMessage takes a random index modulo their size. Calling again cancels the old Timer and
     * creates a new one, since a cancelled java.util.Timer cannot take new tasks. messageIndex is
     * not reset, so the sequence resumes where it left off.
     */
    public void startAinmator(List<String> maleAvatars, List<String> femaleAvatars) {
        running = true;
        this.maleAvatars = maleAvatars;
        this.femaleAvatars = femaleAvatars;
        if (timer != null) timer.cancel();
        timer = new Timer();
        // Fills the second row with the current message before the first tick. That tick, 9 s
        // later, raises the index to 1 and fills the first row.
        secondTime.setText(bindMessage(messages.get(messageIndex % messages.size()), 2));

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs its task on its own background thread, so the view work is handed
                // to UIUtils.post instead of being done there.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            messageIndex++;
                            // An odd index fills the first row, matching the animator's odd case,
                            // which slides the first row in.
                            if ((messageIndex % 2) == 1) {
                                firstTime.setText(bindMessage(messages.get(messageIndex % messages.size()), 1));
                            } else {
                                secondTime.setText(bindMessage(messages.get(messageIndex % messages.size()), 2));
                            }
                            animator.start();
                        }
                    }
                });
            }
        }, 9000, 9000);
    }

    /**
     * Returns the text for the row's time view and, as a side effect, sets that row's icons and
     * content views. Example: "时间女头像回复了男头像的问题，想知道吗？" becomes "03:41女头像回复了男头像…" and then splits
     * into "03:41", "回复了" and "的问题，想知道吗？". The female token comes first, so the female avatar goes
     * on the main icon and the male avatar on the sub icon, and "03:41" is returned.
     */
    private String bindMessage(String str, int line) {
        // rand is 0 to 29, so the shown time is now minus up to 29 seconds. "hh" gives the 12-hour
        // clock.
        int rand = (int) (Math.random() * 1000) % 30;
        String msg = str.replace("时间", new SimpleDateFormat("hh:mm").format(new Date(System.currentTimeMillis() - rand * 1000)));
        int midx = msg.indexOf("男头像");
        int fidx = msg.indexOf("女头像");
        // split keeps a leading empty piece, so a message that starts with a token returns an
        // empty time text. A message with no token gives one piece, and one token gives two.
        String[] strings = msg.split("[男,女]头像");
        // With no token, every icon and content view of the row is hidden and the whole message is
        // returned as time text.
        if (strings.length == 1) {
            if (line == 1) {
                firstIcon.setVisibility(GONE);
                firstSubIcon.setVisibility(GONE);
                firstContent.setVisibility(GONE);
                firstSubContent.setVisibility(GONE);
            } else {
                secondIcon.setVisibility(GONE);
                secondSubIcon.setVisibility(GONE);
                secondContent.setVisibility(GONE);
                secondSubContent.setVisibility(GONE);
            }
        } else if (strings.length == 2) {
            String avatar = null;
            // With a single token only that token's avatar list is used. midx is checked first, so
            // a lone male token picks a male avatar.
            if (midx >= 0) {
                avatar = maleAvatars.get((int) (Math.random() * 1000) % maleAvatars.size());
            } else if (fidx >= 0) {
                avatar = femaleAvatars.get((int) (Math.random() * 1000) % femaleAvatars.size());
            }
            if (line == 1) {
                firstIcon.setVisibility(VISIBLE);
                firstSubIcon.setVisibility(GONE);
                firstContent.setText(strings[1]);
                ImageLoader.loadCircle(firstIcon, avatar);
                firstContent.setVisibility(VISIBLE);
                firstSubContent.setVisibility(GONE);
            } else {
                secondIcon.setVisibility(VISIBLE);
                secondSubIcon.setVisibility(GONE);
                secondContent.setText(strings[1]);
                ImageLoader.loadCircle(secondIcon, avatar);
                secondContent.setVisibility(VISIBLE);
                secondSubContent.setVisibility(GONE);
            }
        } else {
            String avatar1 = null;
            String avatar2 = null;
            // Whichever token comes first supplies the main icon. midx < fidx means the male token
            // leads.
            if (midx < fidx) {
                avatar1 = maleAvatars.get((int) (Math.random() * 1000) % maleAvatars.size());
                avatar2 = femaleAvatars.get((int) (Math.random() * 1000) % femaleAvatars.size());
            } else {
                avatar2 = maleAvatars.get((int) (Math.random() * 1000) % maleAvatars.size());
                avatar1 = femaleAvatars.get((int) (Math.random() * 1000) % femaleAvatars.size());
            }
            if (line == 1) {
                firstIcon.setVisibility(VISIBLE);
                firstSubIcon.setVisibility(VISIBLE);
                firstContent.setText(strings[1]);
                firstSubContent.setText(strings[2]);
                ImageLoader.loadCircle(firstIcon, avatar1);
                ImageLoader.loadCircle(firstSubIcon, avatar2);
                firstContent.setVisibility(VISIBLE);
                firstSubContent.setVisibility(VISIBLE);
            } else {
                secondIcon.setVisibility(VISIBLE);
                secondSubIcon.setVisibility(VISIBLE);
                secondContent.setText(strings[1]);
                secondSubContent.setText(strings[2]);
                ImageLoader.loadCircle(secondIcon, avatar1);
                ImageLoader.loadCircle(secondSubIcon, avatar2);
                secondContent.setVisibility(VISIBLE);
                secondSubContent.setVisibility(VISIBLE);
            }
        }
        return strings[0];
    }

    /**
     * Does not stop an animation already in progress; only later ticks are skipped.
     */
    public void pauseAnimator() {
        running = false;
    }

    public void restartAnimator() {
        running = true;
    }

    /**
     * Cancels future ticks but leaves running unchanged, so startAinmator is needed to schedule
     * again.
     */
    public void stopAinmator() {
        if (timer != null) timer.cancel();
    }

}
