/*
 * Five-star rating row. A tap on star N paints stars one to N with the focus drawable, queues a
 * grow-and-shrink animation for each of them and reports N to the listener. The animations wait in
 * the shared currentAnimator until statAnim starts it, so statAnim must follow a tap. statAnim
 * also picks a prompt icon and a random marked word. When the star animation ends, fillAnimator
 * slides the star row off to the left, fades out the row and the prompt text, fades in the prompt
 * layout, and finally leaves only the prompt layout visible.
 */
package com.midenix.peanut.view.custome;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

import java.util.Random;

public class GradeStar extends LinearLayout
        implements View.OnClickListener {

    /**
     * Collects the star scale animations queued by a tap. It is set back to null when it ends, so
     * the next tap builds a new set.
     */
    private AnimatorSet currentAnimator = null;
    /**
     * Built the first time currentAnimator ends and kept afterwards, so later runs reuse the same
     * set.
     */
    private AnimatorSet fillAnimator = null;
    private AnimatorSet resetAnimator = null;

    private Context context;
    private View inflatedView;
    private ImageButton star1Button;
    private ImageButton star2Button;
    private ImageButton star3Button;
    private ImageButton star4Button;
    private ImageButton star5Button;
    RelativeLayout promptLayout;
    LinearLayout starLayout;
    TextView promptText;
    private ImageView promptIcon;
    private TextView markedWordText;
    /**
     * Drawables for unlit and lit stars; setStarDrawable replaces both.
     */
    private int defaultStarDrawable = R.drawable.star_default;
    private int focusStarDrawable = R.drawable.star_foc;

    public interface SelectedStarListener {
        void selectStars(int level);
    }

    private SelectedStarListener starListener;

    public GradeStar(Context context, AttributeSet attr) {
        super(context, attr);

        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // inflate with a root attaches the layout and returns that root, so inflatedView is this
        // GradeStar itself.
        inflatedView = layoutInflater.inflate(R.layout.grage_view, this);
        star1Button = (ImageButton) inflatedView.findViewById(R.id.start_one);
        star2Button = (ImageButton) inflatedView.findViewById(R.id.start_two);
        star3Button = (ImageButton) inflatedView.findViewById(R.id.start_three);
        star4Button = (ImageButton) inflatedView.findViewById(R.id.start_four);
        star5Button = (ImageButton) inflatedView.findViewById(R.id.start_five);
        star1Button.setOnClickListener(this);
        star2Button.setOnClickListener(this);
        star3Button.setOnClickListener(this);
        star4Button.setOnClickListener(this);
        star5Button.setOnClickListener(this);
        promptText = (TextView) findViewById(R.id.grade_text_prompt);
        starLayout = (LinearLayout) findViewById(R.id.grade_star_layout);
        promptIcon = (ImageView) findViewById(R.id.grade_prompt_icon);
        markedWordText = (TextView) findViewById(R.id.grade_prompt_tv);
        promptLayout = (RelativeLayout) findViewById(R.id.grade_prompt);
        this.context = context;
    }

    /**
     * Repaints all five stars with the new default drawable at once; lit stars come back only on
     * the next tap.
     */
    public void setStarDrawable(int defaultDrawable, int foucsDrawable) {
        defaultStarDrawable = defaultDrawable;
        focusStarDrawable = foucsDrawable;
        resetStars();
    }

    @Override
    public void onClick(View v) {
        // Every tap clears all five stars first, so tapping a lower star after a higher one leaves
        // only the lower count lit.
        resetStars();
        switch (v.getId()) {
            case R.id.start_one:
                highlightStarOne();
                notifyStarSelected(1);
                break;
            case R.id.start_two:
                highlightStarTwo();
                notifyStarSelected(2);
                break;
            case R.id.start_three:
                highlightStarThree();
                notifyStarSelected(3);
                break;
            case R.id.start_four:
                highlightStarFour();
                notifyStarSelected(4);
                break;
            case R.id.start_five:
                // Star five reuses the chain for four and then lights itself, so all five stars
                // are lit and animated.
                highlightStarFour();
                star5Button.setBackgroundResource(focusStarDrawable);
                animateStar(star5Button);
                notifyStarSelected(5);
                break;
        }

    }

    private void highlightStarOne() {
        star1Button.setBackgroundResource(focusStarDrawable);
        animateStar(star1Button);
    }

    /**
     * Each highlight method calls the one below it first, so highlightStarThree lights and
     * animates stars one, two and three in that order.
     */
    private void highlightStarTwo() {
        highlightStarOne();
        star2Button.setBackgroundResource(focusStarDrawable);
        animateStar(star2Button);
    }

    private void highlightStarThree() {
        highlightStarTwo();
        star3Button.setBackgroundResource(focusStarDrawable);
        animateStar(star3Button);
    }

    private void highlightStarFour() {
        highlightStarThree();
        star4Button.setBackgroundResource(focusStarDrawable);
        animateStar(star4Button);
    }

    public void setHintTextSize(int size) {
        // The size is taken in dip units, so 14 means 14 dp at any screen density.
        promptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void resetStars() {
        star1Button.setBackgroundResource(defaultStarDrawable);
        star2Button.setBackgroundResource(defaultStarDrawable);
        star3Button.setBackgroundResource(defaultStarDrawable);
        star4Button.setBackgroundResource(defaultStarDrawable);
        star5Button.setBackgroundResource(defaultStarDrawable);
    }

    private void notifyStarSelected(int level) {
        if (starListener != null) {
            starListener.selectStars(level);
        }
    }

    public void setStarListener(SelectedStarListener starListener) {
        this.starListener = starListener;
    }

    /**
     * Adds a scale animator for view to currentAnimator, plus an end listener that runs the fill
     * animation; nothing starts here. A tap on star three calls this three times, so the set holds
     * three scale animators and three end listeners.
     */
    private void animateStar(final View view) {
        if (currentAnimator == null) {
            currentAnimator = new AnimatorSet();
        }
        currentAnimator.addListener(new MyAmimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field lets the next animateStar call build a fresh set instead of
                // adding to a finished one.
                currentAnimator = null;
                if (fillAnimator == null) {
                    fillAnimator = new AnimatorSet();
                }
                fillAnimator.addListener(new MyAmimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After the fade, the star row and prompt text become INVISIBLE and keep
                        // their space, and promptLayout is made VISIBLE.
                        promptText.setVisibility(View.INVISIBLE);
                        starLayout.setVisibility(View.INVISIBLE);
                        promptLayout.setVisibility(VISIBLE);
                    }
                });
                // Moves from inflatedView's x to minus this view's width, so the star row ends
                // just past the left edge; with a width of 300 it ends at -300.
                PropertyValuesHolder starLayoutSlideHolder =
                        PropertyValuesHolder.ofFloat("x", inflatedView.getX(), -getWidth());
                // The same 1-to-0 alpha holder drives both the star row and promptText, so they
                // fade out together.
                PropertyValuesHolder hintTextValuesHolder =
                        PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
                PropertyValuesHolder markedWordAlphaHolder =
                        PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                ObjectAnimator starLayoutAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(starLayout, starLayoutSlideHolder,
                                hintTextValuesHolder);

                ObjectAnimator topHintAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(promptText, hintTextValuesHolder);
                ObjectAnimator markedWordAlphaAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(promptLayout, markedWordAlphaHolder);
                fillAnimator.playTogether(starLayoutAnimator, topHintAnimator,
                        markedWordAlphaAnimator);
                // All three animations run together for 500 ms.
                fillAnimator.setDuration(500);
                fillAnimator.start();
            }
        });

        if (view != null) {
            // Scale goes from 1.0 to 1.5 and back to 1.0 over 500 ms, so each star grows by half
            // and returns to its size.
            PropertyValuesHolder pvhStarScaleX =
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 1f);
            PropertyValuesHolder pvhStarScaleY =
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 1f);
            ObjectAnimator starClickAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(view, pvhStarScaleX, pvhStarScaleY);
            starClickAnimator.setDuration(500);
            starClickAnimator.setRepeatCount(0);
            starClickAnimator.setRepeatMode(ValueAnimator.REVERSE);

            currentAnimator.playTogether(starClickAnimator);
        }

    }

    public void initGradeView() {
        LogUtil.i("initGradView", "init card ui");
        resetStars();
    }

    public void statAnim(int star_count) {
        // Must follow a star tap: currentAnimator is non-null only from a tap until the end of its
        // run.
        currentAnimator.start();

        // Counts below three pick imo_44 and three or more pick imo_09, so 2 gives imo_44 and 3
        // gives imo_09.
        if (star_count < 3) {
            promptIcon.setBackgroundResource(R.drawable.imo_44);
        } else {
            promptIcon.setBackgroundResource(R.drawable.imo_09);
        }

        String[] markedWords =
                context.getResources().getStringArray(R.array.grade_marked_words);
        // nextInt gives an index from 0 to length minus one. An empty grade_marked_words array
        // makes nextInt throw IllegalArgumentException.
        int index = new Random().nextInt(markedWords.length);
        markedWordText.setText(markedWords[index]);
    }
}
