/*
 * Lets the user choose between two @-targets held in options, with the current one in the top row
 * and the other in a bottom row that slides out. Tapping the top row starts a 500 ms toggle that
 * rotates the arrow and moves the bottom row; tapping the bottom row while expanded collapses it
 * and swaps the selection. The fields expanded, animating, changed and flag are shared between the
 * click handler and the animator, whose final frame flips expanded, and getFlag reports the
 * selected index.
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
import com.midenix.peanut.R;

public class SelectFansView extends RelativeLayout implements View.OnClickListener {
    /**
     * Changes only in the animator's final frame, so it describes the state before a running
     * animation started.
     */
    private boolean expanded;
    /**
     * Set once the bottom row has been chosen; from then on each finished animation rewrites the
     * bottom text to the unselected option.
     */
    private boolean changed = false;
    /**
     * Blocks extra top-row taps so that two toggles cannot overlap.
     */
    private boolean animating;
    private RelativeLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView topText;
    private TextView bottomText;
    private ImageView arrowImage;
    /**
     * Index into options of the current choice; starts at 0, the first option.
     */
    private int flag;
    private String[] options = {"@我的粉丝", "@所有人"};

    public SelectFansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.select_fans_view, this);
        topLayout = (RelativeLayout) view.findViewById(R.id.select_fans_layout_top);
        bottomLayout = (LinearLayout) view
                .findViewById(R.id.select_fans_layout_bottom);
        topText = (TextView) view.findViewById(R.id.select_fans_content_top);
        arrowImage = (ImageView) view.findViewById(R.id.select_fans_narrow);
        bottomText = (TextView) view.findViewById(R.id.select_fans_content_bottom);
        topLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_fans_layout_top:
                if (!animating) {
                    animating = true;
                    animateToggle();
                }
                break;
            case R.id.select_fans_layout_bottom:
                if (expanded) {
                    animateToggle();
                    // Toggles between the two indices, e.g. 0 becomes 1 and the top row then shows
                    // options[1].
                    if (flag == 0) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    changed = true;
                    topText.setText(options[flag]);
                }
                break;
        }
    }

    private void animateToggle() {
        ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
        va.setDuration(500);
        // Travel distance is the bottom row's current height plus 8 dp converted to pixels, taken
        // once when the animation starts.
        final int moveTop = bottomLayout.getHeight() + UIUtils.dip2px(8);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float moved = (Float) animation.getAnimatedValue();
                // The frame at exactly 1.0 finishes the toggle: it updates the text, clears
                // animating, flips expanded and re-enables the bottom row.
                if (moved == 1.0F) {
                    if (changed) {
                        // Math.abs(flag - 1) picks the other index: flag 0 gives 1 and flag 1
                        // gives 0.
                        bottomText.setText(options[Math.abs(flag - 1)]);
                    }
                    animating = false;
                    expanded = !expanded;
                    bottomLayout.setClickable(true);
                } else {
                    // While collapsing, the progress is reversed so that the motion runs from the
                    // open position back to 0.
                    if (expanded){
                        moved = 1f-moved;
                    }
                    // e.g. progress 0.5 gives a 90 degree arrow and half of moveTop as offset.
                    arrowImage.setRotation(moved*180f);
                    bottomLayout.setTranslationY(moved * moveTop);
                    // The bottom row ignores taps while it is moving.
                    bottomLayout.setClickable(false);
                }
            }
        });

        va.start();
    }

}
