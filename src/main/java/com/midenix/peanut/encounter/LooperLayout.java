/*
 * Shows a two-row ticker that now and then fills one row with a message carrying a random recent
 * time and avatar pictures, then slides that row into view while the other row slides out.
 * startAinmator stores the avatar URL lists and schedules a java.util.Timer. Each tick is handed
 * to UIUtils.post, so index, formatQuestion and the ValueAnimator are driven from there rather
 * than from the Timer thread. The shared index decides which row is rewritten and which way the
 * update listener moves the rows, and height, taken from onMeasure, sets the travel distance.
 * pauseAnimator and restartAnimator only toggle the running flag, while stopAinmator cancels the
 * timer.
 */
package com.midenix.peanut.encounter;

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

public class LooperLayout extends RelativeLayout {

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private TextView firstTime;
    private TextView secondTime;
    private TextView firstContent;
    private TextView secondContent;
    private TextView firstContent2;
    private TextView secondContent2;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView firstIcon2;
    private ImageView secondIcon2;
    private ValueAnimator animator;

    /**
     * Message templates in which the 时间1 and 时间2 tokens are replaced with a clock time or a minute
     * count, and each 男头像 or 女头像 token marks where an avatar picture goes. formatQuestion splits
     * on the avatar tokens, so each template has zero, one or two of them, and the last one has
     * none and shows as plain text.
     */
    String[] templates = {"时间1男头像和女头像配对成功啦",
                          "时间1男头像和女头像从偶遇坠入了爱河，你也来试试吧",
                          "时间1男头像和女头像相互看上眼了呢",
                          "时间2分钟前男头像进入了偶遇",
                          "时间2分钟前男头像找到了他的真爱",
                          "时间2分钟前男头像在偶遇中选择了他的女神",
                          "想要碰到你的那个她吗？快来玩偶遇吧"
                          };

    /**
     * Height of this layout in pixels, set in onMeasure. It is 0 until the first measure pass, so
     * an animation before then does not move the rows.
     */
    private int height;
    /**
     * Filled from templates in the constructor. An entry is picked by index modulo its size, so
     * index 7 picks entry 0 again.
     */
    private List<String> questions = new ArrayList<String>();
    private Timer timer;
    /**
     * Tick counter shared by the timer callback and the animator listener. An odd value means the
     * first row was just rewritten and slides in; an even value means the second row.
     */
    private int index;
    /**
     * Checked on each tick. When false, a tick neither advances index nor animates, but the Timer
     * keeps firing.
     */
    private boolean running;
    private List<String> maleAvatars;
    private List<String> femaleAvatars;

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

        firstContent2 = (TextView) view.findViewById(R.id.question_looper_first_content_2);
        secondContent2 = (TextView) view.findViewById(R.id.question_looper_second_content_2);

        firstIcon = (ImageView) view.findViewById(R.id.question_looper_first_icon);
        secondIcon = (ImageView) view.findViewById(R.id.question_looper_second_icon);

        firstIcon2 = (ImageView) view.findViewById(R.id.question_looper_first_icon_2);
        secondIcon2 = (ImageView) view.findViewById(R.id.question_looper_second_icon_2);

        // One-second tween from 0 to 1, reused for every slide and restarted by each tick.
        animator = ValueAnimator.ofFloat(0,1);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (float)animation.getAnimatedValue();
                float remaining = 1 - ratio;
                // Worked example with height 100 and ratio 0.25: on an odd index the second row
                // sits at -25 on its way up and out, while the first row sits at 75 on its way up
                // into place. At ratio 1 they end at -100 and 0. Even indexes swap the roles.
                if((index & 1) == 1){
                    secondLayout.setTranslationY(height * -ratio);
                    firstLayout.setTranslationY(height * remaining);
                }else {
                    firstLayout.setTranslationY(height * -ratio);
                    secondLayout.setTranslationY(height * remaining);
                }
            }
        });
        Collections.addAll(questions, templates);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height given by the parent's spec becomes the slide distance used by the animator
        // listener.
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Both lists must be non-empty whenever a template with an avatar token is picked, because
     * formatQuestion indexes them by a modulo of their size and a size of 0 throws
     * ArithmeticException. index is not reset, so a new start resumes after the last message
     * shown.
     */
    public void startAinmator(List<String> maleAvatars , List<String> femaleAvatars){
        running = true;
        this.maleAvatars = maleAvatars;
        this.femaleAvatars = femaleAvatars;
        // Each call cancels the Timer it holds and makes a new one, so ticks never stack and a
        // start after stopAinmator works.
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        // Fills the second row at once from the current index, so text is visible during the wait
        // before the first tick.
        secondTime.setText(formatQuestion(questions.get(index % questions.size()),2));
        // First tick after 6 seconds, then one every 9 seconds. The 1-second slide leaves 8
        // seconds of rest between slides.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on the Timer's own background thread, so all view work goes
                // through UIUtils.post.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if(running){
                            index++;
                            // Rewrites the row that is about to slide in. After the increment, an
                            // odd index refills the first row, which the listener then moves from
                            // below into place.
                            if (index % 2 == 1) {
                                firstTime.setText(formatQuestion(questions.get(index % questions.size()), 1));
                            } else {
                                secondTime.setText(formatQuestion(questions.get(index % questions.size()), 2));
                            }
                            animator.start();
                        }
                    }
                });
            }
        }, 6 * 1000, 9 * 1000);
    }

    private String formatQuestion(String msg,int type){
        // Random offset from 2 to 29 seconds. For example, a draw of 617 gives 617 % 30 = 17, and
        // draws that give 0 or 1 are raised to 2.
        int seconds = (int)(Math.random() * 1000) % 30;
        if(seconds < 2){
            seconds = 2;
        }
        // Clock time that many seconds ago, so the 时间1 text is the current minute or the one
        // before.
        String time = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() - seconds * 1000));
        msg = msg.replace("时间1",time.equals("0") ? "11" : time);
        // The 时间2 token gets half the seconds by integer division, so 17 gives 8, and the whole
        // range is 1 to 14.
        msg = msg.replace("时间2",""+ seconds / 2);
        int indexMale = msg.indexOf("男头像");
        int indexFemale = msg.indexOf("女头像");
        // Splitting on the avatar tokens gives one piece for a template without them, two pieces
        // with one token and three with two. Piece 0, the text before the first avatar, goes back
        // to the caller for the time view. The later pieces fill the content views of the row
        // chosen by type, where 1 is the first row and any other value the second.
        String[] split = msg.split("[男,女]头像");
        if(split.length == 1){
            if(type == 1){
                firstIcon.setVisibility(View.GONE);
                firstIcon2.setVisibility(View.GONE);
                firstContent.setVisibility(View.GONE);
                firstContent2.setVisibility(View.GONE);
            }else{
                secondIcon.setVisibility(View.GONE);
                secondIcon2.setVisibility(View.GONE);
                secondContent.setVisibility(View.GONE);
                secondContent2.setVisibility(View.GONE);
            }
        }else if(split.length == 2){
            String male = null;
            String female = null;
            // This case has only one avatar slot, so a male token wins, and the female list is
            // used only when no male token appears.
            if(indexMale >= 0){
                male = maleAvatars.get((int)(Math.random() * 1000) % maleAvatars.size());
            }else if(indexFemale >= 0){
                female = femaleAvatars.get((int)(Math.random() * 1000) % femaleAvatars.size());
            }
            if(type == 1) {
                firstIcon.setVisibility(View.VISIBLE);
                firstIcon2.setVisibility(View.GONE);
                firstContent.setText(split[1]);
                ImageLoader.loadCircle(firstIcon,male != null ? male : female);
                firstContent.setVisibility(View.VISIBLE);
                firstContent2.setVisibility(View.GONE);
            }else {
                secondIcon.setVisibility(View.VISIBLE);
                secondIcon2.setVisibility(View.GONE);
                secondContent.setText(split[1]);
                ImageLoader.loadCircle(secondIcon,male != null ? male : female);
                secondContent.setVisibility(View.VISIBLE);
                secondContent2.setVisibility(View.GONE);
            }
        }else {
            String first = null, second = null;
            // Orders the two pictures by where their tokens sit, so the first icon shows the
            // avatar named first in the text. With both tokens present, neither index is -1.
            if(indexMale < indexFemale) {
                 first = maleAvatars.get((int)(Math.random() * 1000) % maleAvatars.size());
                 second = femaleAvatars.get((int)(Math.random() * 1000) % femaleAvatars.size());
            }else {
                second = maleAvatars.get((int)(Math.random() * 1000) % maleAvatars.size());
                first = femaleAvatars.get((int)(Math.random() * 1000) % femaleAvatars.size());
            }
            if(type == 1) {
                firstIcon.setVisibility(View.VISIBLE);
                firstIcon2.setVisibility(View.VISIBLE);
                firstContent.setText(split[1]);
                firstContent2.setText(split[2]);
                ImageLoader.loadCircle(firstIcon,first);
                ImageLoader.loadCircle(firstIcon2,second);
                firstContent.setVisibility(View.VISIBLE);
                firstContent2.setVisibility(View.VISIBLE);
            }else {
                secondIcon.setVisibility(View.VISIBLE);
                secondIcon2.setVisibility(View.VISIBLE);
                secondContent.setText(split[1]);
                secondContent2.setText(split[2]);
                ImageLoader.loadCircle(secondIcon,first);
                ImageLoader.loadCircle(secondIcon2,second);
                secondContent.setVisibility(View.VISIBLE);
                secondContent2.setVisibility(View.VISIBLE);
            }
        }
       // For a template without avatars this is the whole filled message, shown in the time view
       // while the icons and content views are hidden.
       return split[0];
    }

    public void pauseAnimator(){
        // The Timer stays alive, and ticks still arrive but do nothing until restartAnimator sets
        // the flag again.
        running = false;
    }

    public void restartAnimator(){
        running = true;
    }

    public void stopAinmator(){
        // Cancelling and purging ends the ticks and drops queued tasks. running is left as it is,
        // and startAinmator must be called to schedule again.
        if(timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
