/*
 * Entry view that inflates its layout, shows a count on a badge and forwards animation calls to
 * its LooperLayout. startAinmator must come first, since pauseAnimator and restartAnimator only
 * toggle the looper's running flag and do nothing useful before a timer exists. stopAnimator
 * cancels that timer.
 */
package com.midenix.peanut.date.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.questions.QuestionUtil;

import java.util.List;

/**
 * 女神约会入口
 */
public class BeautifulDateEnterLayout extends RelativeLayout {

    private TextView answerDot;
    private LooperLayout looperLayout;
    private TextView flagText;

    public BeautifulDateEnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.date_date_enter_layout, this);
        answerDot = (TextView) view.findViewById(R.id.date_answer_dot);
        looperLayout = (LooperLayout) view.findViewById(R.id.date_looper_layout);
        flagText = (TextView) view.findViewById(R.id.date_flag_text2);
        // Reads the badge's layout params and sets the same object back, so the badge keeps its
        // inflated layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) answerDot.getLayoutParams();
        answerDot.setLayoutParams(layoutParams);
    }

    public void statisticsBubble(int msgCount) {
        // QuestionUtil puts the formatted count onto the badge.
        QuestionUtil.setTextCount(answerDot, msgCount);
    }

    public void startAinmator(List<String> male,List<String> female){
        // The lists are handed on as they are; the looper keeps them and draws avatar URLs from
        // them on each tick.
        looperLayout.startAinmator(male,female);
    }

    public void pauseAnimator(){
        looperLayout.pauseAnimator();
    }

    public void restartAnimator(){
        looperLayout.restartAnimator();
    }

    /**
     * Cancels the looper's timer. A later startAinmator makes a new one.
     */
    public void stopAnimator() {
        if (looperLayout != null) {
            looperLayout.stopAinmator();
        }
    }
}
