/*
 * Header for a topic's detail list that shows the topic description and a two-button sort toggle
 * (new or hot), reporting each click to an ISortBuilder. The chosen button is coloured C14 and the
 * other C3, both on click and through initSort. initView must run before the other methods, since
 * they all use headerBinding, and refreshView reads mData. setSortVisible swaps the sort row for a
 * blank spacer as wide as the screen.
 */
package com.midenix.peanut.view.holder.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.HeaderTopicDetailBinding;
import com.midenix.peanut.model.bean.DynamicTopic;

public class TopicDetailHeadHolder extends BaseHolder<DynamicTopic> implements View.OnClickListener {

    HeaderTopicDetailBinding headerBinding;
    private ISortBuilder sortBuilder;
    private Activity activity;

    public TopicDetailHeadHolder(ISortBuilder sortBuilder, Activity activity) {
        this.sortBuilder = sortBuilder;
        this.activity = activity;
    }

    @Override
    protected View initView() {
        // Both sort buttons share this holder as their click listener, and onClick tells them
        // apart by view id.
        headerBinding = (HeaderTopicDetailBinding) inflate(R.layout.header_topic_detail);
        headerBinding.btnHot.setOnClickListener(this);
        headerBinding.btnNew.setOnClickListener(this);
        // The -1 height is LayoutParams.MATCH_PARENT, and the width is the full screen width, so
        // the spacer fills the row while the sort row is hidden.
        headerBinding.blankLayout.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getScreenWidth(), -1));
        return headerBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A null or empty description shows as an empty string.
        headerBinding.descTxt.setText(TextUtils.isEmpty(mData.getTopicDesc()) ? "" : mData.getTopicDesc());
    }

    /**
     * Exactly one of sortLayout and blankLayout is visible after each call.
     */
    public void setSortVisible(boolean isVisibler) {
        if (isVisibler) {
            headerBinding.sortLayout.setVisibility(View.VISIBLE);
            headerBinding.blankLayout.setVisibility(View.GONE);
        } else {
            headerBinding.sortLayout.setVisibility(View.GONE);
            headerBinding.blankLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recolours without calling sortBuilder, so the initial state is shown without a re-sort. Any
     * value but SORT_BY_HOT highlights the new button.
     */
    public void initSort(int sort) {
        if (sort == ISortBuilder.SORT_BY_HOT) {
            headerBinding.btnNew.setTextColor(activity.getResources().getColor(R.color.C3));
            headerBinding.btnHot.setTextColor(activity.getResources().getColor(R.color.C14));
        } else {
            headerBinding.btnNew.setTextColor(activity.getResources().getColor(R.color.C14));
            headerBinding.btnHot.setTextColor(activity.getResources().getColor(R.color.C3));
        }
    }

    @Override
    public void onClick(View view) {
        // Each click notifies sortBuilder, even when that sort is already selected.
        switch (view.getId()) {
            case R.id.btn_new:
                headerBinding.btnNew.setTextColor(activity.getResources().getColor(R.color.C14));
                headerBinding.btnHot.setTextColor(activity.getResources().getColor(R.color.C3));
                sortBuilder.sortByNewOrHot(ISortBuilder.SORT_BY_NEW);
                break;
            case R.id.btn_hot:
                headerBinding.btnNew.setTextColor(activity.getResources().getColor(R.color.C3));
                headerBinding.btnHot.setTextColor(activity.getResources().getColor(R.color.C14));
                sortBuilder.sortByNewOrHot(ISortBuilder.SORT_BY_HOT);
                break;
        }
    }

    public interface ISortBuilder {
        public static final int SORT_BY_NEW = 1;
        public static final int SORT_BY_HOT = 2;

        void sortByNewOrHot(int sort);
    }
}
