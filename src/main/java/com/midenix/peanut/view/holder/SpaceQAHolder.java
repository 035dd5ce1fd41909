/*
 * Renders one answered question: the question text and, below it, one generated text row per
 * answer, with the answer the user picked shown in a different colour. initView inflates the
 * layout and caches the container and the question view, and refreshView rebuilds the rows from
 * the bound UserQAView each time data is set.
 */
package com.midenix.peanut.view.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Answer;
import com.midenix.peanut.model.bean.UserQAView;

/**
 * 回答的问题
 */

public class SpaceQAHolder extends BaseHolder<UserQAView> {

    private LinearLayout container;
    private TextView contentText;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_qa);
        container = (LinearLayout) view.findViewById(R.id.item_space_qa_container);
        contentText = (TextView) view.findViewById(R.id.item_space_qa__content);
        return view;
    }

    @Override
    public void refreshView() {
        UserQAView data = getData();
        contentText.setText(data.getQuestionContent());
        // The holder can be rebound to another question, so the old answer rows are cleared first;
        // without this step, rows from earlier data would pile up under the new question.
        container.removeAllViews();
        // A null answer list leaves only the question text, and an empty list gives the same
        // result through a zero-count loop.
        if(data.getAnswerList() != null){
            int count = data.getAnswerList().size();
            for (int i = 0; i < count; i++) {
                Answer answer = data.getAnswerList().get(i);
                LinearLayout linearLayout = container;
                TextView answerText = new TextView(UIUtils.getContext());
                answerText.setText(answer.getAnswerContent());
                answerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row except the last gets a d_12 bottom gap. With three answers, rows 0 and
                // 1 are spaced and row 2 sits flush with the bottom of the container.
                if(i == (count -1)){
                    params.setMargins(0, 0, 0, 0);
                } else{
                    params.setMargins(0, 0, 0, UIUtils.getDimens(R.dimen.d_12));
                }
                answerText.setLayoutParams(params);
                // A null user answer id highlights nothing; otherwise the row whose answer id
                // equals it gets the highlight colour and all others get the muted one.
                if(data.getUserAnswerId() != null && data.getUserAnswerId().equals(answer.getAnswerId())){
                    answerText.setTextColor(UIUtils.getResources().getColor(R.color.color_F75555));
                } else {
                    answerText.setTextColor(UIUtils.getResources().getColor(R.color.color_c8cfd6));
                }
                linearLayout.addView(answerText);
            }
        }
    }
}
