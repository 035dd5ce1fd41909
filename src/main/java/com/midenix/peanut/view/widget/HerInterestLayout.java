package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.TopicTagAdapter;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.view.custome.TagFlowLayout;

import java.util.List;

/**
 * An interest section: a bold header that stays hidden until data arrives, followed by a tag flow
 * of topics. setupViews adds the header first, so bindDatas can find it as child 0, show it only
 * for a non-empty list, and refill the flow with a new TopicTagAdapter.
 */
public class HerInterestLayout extends LinearLayout {

    private TagFlowLayout tagLayout;

    public HerInterestLayout(Context context) {
        super(context);
        setupViews();
    }

    public HerInterestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public void bindDatas(List<Topic> datas){
        // Relies on the header being the first child added in setupViews.
        View itemView = getChildAt(0);
        if (itemView != null){
            if (datas != null && !datas.isEmpty()){
                itemView.setVisibility(View.VISIBLE);
            } else{
                itemView.setVisibility(View.GONE);
            }
        }
        // Clears the previous tag views before the new adapter is set.
        tagLayout.removeAllViews();

        // A null or empty list still gets an adapter, and only the header visibility changes.
        tagLayout.setAdapter(new TopicTagAdapter(getContext(), datas));

    }

    private void setupViews() {

        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(32);
        layoutParams.leftMargin = UIUtils.dip2px(25);
        layoutParams.bottomMargin = UIUtils.dip2px(19);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(layoutParams);
        textView.setText("兴趣");
        textView.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.drawable.person_icon_string), null, null, null);
        textView.setCompoundDrawablePadding(UIUtils.dip2px(8));
        textView.setTextColor(Color.parseColor("#4c4c4c"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Hidden until bindDatas receives a non-empty list.
        textView.setVisibility(GONE);
        addView(textView);

        tagLayout = new TagFlowLayout(getContext());
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = UIUtils.dip2px(33);
        layoutParams.rightMargin = UIUtils.dip2px(33);
        tagLayout.setLayoutParams(layoutParams);

        addView(tagLayout);

    }

}
