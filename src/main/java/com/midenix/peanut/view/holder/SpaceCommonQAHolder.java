/*
 * Shows one question with two side-by-side answers, one from the looked-at user and one from the
 * current user, each with an icon. initView inflates a question layout and a second answers
 * layout, and appends the second into the first's container. refreshView then fills both parts
 * from the bound CommonQAView, so initView must run first because it assigns every view field.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.CommonQAView;
import com.midenix.peanut.util.StringUtil;

public class SpaceCommonQAHolder extends BaseHolder<CommonQAView> {
    private TextView questionText,meText,herText;
    private LinearLayout answerContainer;
    private ImageView herIcon,meIcon;


    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_qa);
        answerContainer = (LinearLayout) view.findViewById(R.id.item_space_qa_container);
        questionText = (TextView) view.findViewById(R.id.item_space_qa__content);
        View commonView = UIUtils.inflate(R.layout.item_space_common_qa);
        herIcon = (ImageView) commonView.findViewById(R.id.item_space_common_qa_hericon);
        herText = (TextView) commonView.findViewById(R.id.item_space_common_qa_her_text);
        meIcon = (ImageView) commonView.findViewById(R.id.item_space_common_qa_meicon);
        meText = (TextView) commonView.findViewById(R.id.item_space_common_qa_me_text);
        // Attaching the answers layout here makes the returned root show the question and both
        // answers as one item; the answer views stay reachable through the fields, not through the
        // root.
        answerContainer.addView(commonView);
        return view;
    }

    @Override
    public void refreshView() {
        final CommonQAView commonQAView = getData();
        questionText.setText(commonQAView.getQuestionContent());
        // Each icon and answer is set only when non-empty, so an empty value leaves whatever image
        // or text the view already showed.
        if(!StringUtil.isEmpty(commonQAView.getLookUserIcon())){
            PicassoUtil.loadRoundImg(commonQAView.getLookUserIcon(),herIcon);
        }
        if(!StringUtil.isEmpty(commonQAView.getUserIcon())){
            PicassoUtil.loadRoundImg(commonQAView.getUserIcon(),meIcon);
        }
        if(!StringUtil.isEmpty(commonQAView.getLookUserAnswerContent())){
            herText.setText(commonQAView.getLookUserAnswerContent());
        }

        if(!StringUtil.isEmpty(commonQAView.getAnswerContent())){
            meText.setText(commonQAView.getAnswerContent());
        }

        // Matching answer ids switch the colour: ids "7" and "7" give color_93a0ab, while
        // different ids or a null answer id give color_F75555.
        if(commonQAView.getAnswerId()!=null&&commonQAView.getAnswerId().equals(commonQAView.getLookUserAnswerId())){

            meText.setTextColor(UIUtils.getColor(R.color.color_93a0ab));
        }else{
            meText.setTextColor(UIUtils.getColor(R.color.color_F75555));
        }


    }


}
