/*
 * A RelativeLayout that inflates its own child views and holds a question label, an answer-count
 * dot and a LooperLayout. It forwards animation start, pause, restart and stop calls to the
 * LooperLayout. The dot's count text and visibility are handled by QuestionUtil.setTextCount.
 */
package com.midenix.peanut.questions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

import java.util.List;

public class QuestionEnterLayout extends RelativeLayout {
    private TextView flagText;
    private TextView answerDot;
    private LooperLayout looperLayout;


    public QuestionEnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the inflated children attach under this layout and the call
        // returns this layout, so the lookups below search those children.
        View  view = LayoutInflater.from(context).inflate(R.layout.question_enter_layout, this);
        flagText = (TextView) view.findViewById(R.id.questions_flag_text2);
        looperLayout = (LooperLayout) view.findViewById(R.id.question_looper_layout);
        answerDot = (TextView) view.findViewById(R.id.question_answer_dot);


    }

    /**
     * The dot shows the count capped at "99+", for example 120 shows "99+", and it is hidden when
     * the count is zero or less.
     */
    public void statisticsBubble(int count){
        QuestionUtil.setTextCount(answerDot,count);
    }

    public void setQuestionText(String text){
        flagText.setText(text);
    }

    /**
     * Only toggles visibility and leaves the text alone; INVISIBLE keeps the dot's space in the
     * layout, where GONE would not.
     */
    public void handleCount(int allMsg){
        if (answerDot != null){
            if (allMsg > 0){
                answerDot.setVisibility(View.VISIBLE);
            } else {
                answerDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void pauseAnimator(){
        looperLayout.pauseAnimator();
    }

    public void restartAnimator(){
        looperLayout.restartAnimator();
    }


    public void startAinmator(List<String> content, List<String> nickNames){
        looperLayout.startAinmator(content,nickNames);
    }

    public void stopAnimator(){
        // Unlike pauseAnimator and restartAnimator, this checks for null, so it can be called even
        // if the looper view was not found.
        if (looperLayout != null)
            looperLayout.stopAinmator();
    }

    public interface OnEnterListener {
        void OnEnter();
    }

}
