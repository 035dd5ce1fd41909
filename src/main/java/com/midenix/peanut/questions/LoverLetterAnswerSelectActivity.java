/*
 * Shows candidate answers from the "ans" string-list extra and returns the one tapped. onCreate
 * reads the extra and the container, then createAns builds one numbered LoverLetterAnswerView per
 * answer after a 500 ms delay. A tap puts the chosen answer back under "ans" and finishes the
 * screen.
 */
package com.midenix.peanut.questions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;

import java.util.ArrayList;

public class LoverLetterAnswerSelectActivity extends BaseActivity {

    private ArrayList<String> answers;
    private LinearLayout answerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lover_letter_answer_select);
        answers = getIntent().getStringArrayListExtra("ans");
        answerLayout = (LinearLayout) findViewById(R.id.lover_letter_answer_layout);
        createAns();
    }

    public void createAns() {
        // new Handler() binds to the calling thread's Looper, so createAns must run on a thread
        // that has one, such as the main thread from onCreate. Each run removes existing views
        // first, so repeated calls rebuild the list rather than append to it.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (answerLayout != null) {

                    answerLayout.removeAllViews();
                    if (answers != null){
                        for (int i = 0; i < answers.size(); i ++ ){

                            final String answer = answers.get(i);
                            LoverLetterAnswerView answerView = new LoverLetterAnswerView(LoverLetterAnswerSelectActivity.this);
                            // Numbering is 1-based: a third answer "Yes" shows as "3. Yes", while
                            // the returned extra holds the bare answer without the number.
                            answerView.setAnsText((i + 1) + ". " + answer);
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent("");
                                    intent.putExtra("ans",answer);
                                    // Result code 0 equals Activity.RESULT_CANCELED, so the caller
                                    // must read the "ans" extra rather than test for RESULT_OK.
                                    setResult(0, intent);
                                    finish();
                                }
                            });
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = UIUtils.dip2px(16);
                            layoutParams.leftMargin = UIUtils.dip2px(30);
                            layoutParams.rightMargin = UIUtils.dip2px(30);
                            answerLayout.addView(answerView,layoutParams);
                            // This runs inside the loop, so with a null or empty list the
                            // container keeps the visibility set in its layout.
                            answerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        },500);
    }
}
