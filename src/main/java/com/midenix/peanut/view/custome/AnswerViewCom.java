/*
 * Compound view that inflates chat_ans_com_layout into itself to show an answer's text, and holds
 * an integer answer id passed in through setAnsId. Both constructors inflate right away, so
 * answerTextView is ready before setAnsText is called.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class AnswerViewCom extends RelativeLayout {
    private Context context;
    private TextView answerTextView;
    private int answerId;

    public AnswerViewCom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnswerViewCom(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout as children, so the findViewById below
        // resolves ans_text.
        mInflater.inflate(R.layout.chat_ans_com_layout, this);
        answerTextView = (TextView) findViewById(R.id.ans_text);
    }

    /**
     * Only stores the id; what the view displays does not change.
     */
    public void setAnsId(int ansId) {
       this.answerId = ansId;
    }

    public void setAnsText(String text) {
        answerTextView.setText(text);
    }


}
