/*
 * Entry panel that inflates its layout, shows an answer-count badge and an HTML line with a
 * highlighted success count, and passes animation control to an embedded LooperLayout. The count
 * line shows 1000 until setHistoryCount replaces it. Start, pause and restart call the looper
 * directly; stop checks it for null first.
 */
package com.midenix.peanut.encounter;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.questions.QuestionUtil;

import java.util.List;

public class EncounterEnterLayout extends RelativeLayout {
    private TextView answerDot;
    private TextView flagText;

    public EncounterEnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.encounter_enter_layout, this);
        answerDot = (TextView) findViewById(R.id.encounter_answer_dot);
        looperLayout = (LooperLayout) findViewById(R.id.encounter_looper_layout);
        flagText = (TextView) findViewById(R.id.encounter_flag_text2);
        // Html.fromHtml renders the number in dark, larger text inside the sentence.
        flagText.setText(Html.fromHtml("随机情侣速配，已有 <font color=#2e2e2e><big>" + 1000 + "</big></font> 人配对成功"));
    }

    public void statisticsBubble(int count) {
        QuestionUtil.setTextCount(answerDot, count);
    }

    /**
     * Only toggles the badge's visibility; the number on it is set by statisticsBubble.
     */
    public void handleCount(boolean isShowIcon) {
        if (answerDot != null) {
            if (isShowIcon) {
                answerDot.setVisibility(VISIBLE);
            } else {
                answerDot.setVisibility(GONE);
            }
        }
    }

    /**
     * Declared here but assigned in the constructor from the inflated layout.
     */
    private LooperLayout looperLayout;

    public void startAinmator(List<String> firstInfos, List<String> lastInfos) {
        looperLayout.startAinmator(firstInfos, lastInfos);
    }

    public void stopAnimator() {
        if (looperLayout != null) {
            looperLayout.stopAinmator();
        }
    }

    public void pauseAnimator() {
        looperLayout.pauseAnimator();
    }


    public void restartAnimator() {
        looperLayout.restartAnimator();
    }

    public void setHistoryCount(int encounter_history_count) {
        // Uses the same markup as the constructor, so the new count keeps the dark, larger style.
        flagText.setText(Html.fromHtml("随机情侣速配，已有 <font color=#2e2e2e><big>" + encounter_history_count + "</big></font> 人配对成功"));
    }

}
