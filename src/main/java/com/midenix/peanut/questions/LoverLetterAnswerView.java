package com.midenix.peanut.questions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Answer row view. Each constructor inflates lover_letter_ans_layout into this RelativeLayout, and
 * setAnsText then writes into its ans_text TextView.
 */
public class LoverLetterAnswerView extends RelativeLayout {
    private Context context;
    private TextView answerText;

    public LoverLetterAnswerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LoverLetterAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setAnsNum(String num) {
    }

    public void setAnsText(String text) {
        answerText.setText(text);
    }

    /**
     * The inflater attaches the layout to this view, so findViewById searches the inflated
     * children. Both constructors call this method, so answerText is set before setAnsText can be
     * used.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lover_letter_ans_layout, this);
        answerText = (TextView) findViewById(R.id.ans_text);
    }
}
