/*
 * Compound view that inflates chat_ans_layout into itself and exposes setters for an answer's
 * number and its text. Both constructors store the context and inflate at once, so the two text
 * views exist before any setter can be called.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class AnswerView extends RelativeLayout {
    private Context context;
    private TextView answerTextView;
    private TextView answerNumView;

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnswerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children, which is why
        // findViewById on this view finds them below.
        mInflater.inflate(R.layout.chat_ans_layout, this);
        answerNumView = (TextView) findViewById(R.id.ans_num);
        answerTextView = (TextView) findViewById(R.id.ans_text);

    }


    public void setAnsNum(String num) {
        answerNumView.setText(num);
    }

    public void setAnsText(String text) {
        answerTextView.setText(text);
    }


}
