/*
 * Shows a vertical list of up to four daily-task rows built from ConditionItemHolder, each padded
 * apart and given an HTML count line. The first three rows read their status as a state code,
 * while the fourth reads it as a count of uploads left. bindStatues rebuilds rows from a status
 * list, refresh either rebuilds or re-applies statuses to holders, and one listener receives taps
 * with the row index.
 */
package com.midenix.peanut.pair.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日任务
 */

public class EverydayConditionLayout extends LinearLayout{

    private onItemClickListener itemClickListener;
    /**
     * Rows that refresh re-applies states to; when this is empty, refresh rebuilds through
     * bindStatues.
     */
    private List<ConditionItemHolder> holders;

    public EverydayConditionLayout(Context context) {
        this(context, null);
    }

    public EverydayConditionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EverydayConditionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * An empty list keeps the current rows; otherwise all views are dropped and rows are built for
     * the first min(size, 4) statuses.
     */
    public void bindStatues(List<Integer> statuses){
        if(!CollectionUtils.isEmpty(statuses)){
            removeAllViews();
            holders = new ArrayList<>();
            String[] tvs = {"1.用户认证", "2.完成100%关于我", "3.完成100%我喜欢的","4.上传一张相册并通过审核"};
            int len = Math.min(statuses.size(), tvs.length);
            for (int i = 0; i < len; i++) {
                final ConditionItemHolder holder = new ConditionItemHolder(getContext());
                // position and finalI hold the same index: one picks the state rules, the other is
                // reported to the listener.
                final int position = i;
                final int finalI = i;
                holder.setTvContent(tvs[i]);
                // 22 becomes 11 dp of top and bottom padding per row through setDividerSize.
                holder.setDividerSize(22);
                applyEverydayState(position, holder, statuses.get(i));

                holder.setBtnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        if(itemClickListener != null){
                            itemClickListener.onItemClick(holder, finalI);
                        }
                    }
                });
                addView(holder.getRoot());
            }
        }
    }

    /**
     * Rows 0 to 2: status 0 enables the button, 1 and 2 disable it with different texts, and other
     * values keep the previous button. Row 3: a status of 2 gives an enabled upload button and
     * shows 2 left, while 0 or below disables it. Positions above 3 are left untouched.
     */
    private static void applyEverydayState(int position, ConditionItemHolder holder, Integer status) {

        switch (position){
            case 0:
            case 1:
            case 2:
                holder.setTvSurplusCount("可使用<font color='#ff6138'>1</font>次");
                if(status == 0){
                    holder.setBtnText("去完成");
                    holder.setEnable(true);
                    holder.setBtnBg(R.drawable.selector_change_nickname);
                }else if(status == 1){
                    holder.setBtnText("已完成");
                    holder.setEnable(false);
                    holder.setBtnBg(R.drawable.ho_btn1_disabled);
                }else if(status == 2){
                    holder.setBtnText("审核中");
                    holder.setEnable(false);
                    holder.setBtnBg(R.drawable.ho_btn1_disabled);
                }
                break;
            case 3:
                holder.setBtnText(status > 0? "传相册" : "已完成");
                holder.setBtnBg(status > 0?R.drawable.selector_change_nickname : R.drawable.ho_btn1_disabled);
                holder.setEnable(status > 0);
                holder.setTvSurplusCount("每天最多<font color='#ff6138'>3</font>次"+" "
                        + "<font color='#ff6138'>(还剩"+status+"次)</font>");
                break;
        }
    }

    /**
     * When holders exist, only the first min(statuses, holders) rows get new states and no views
     * are added or removed.
     */
    public void refresh(List<Integer> statuses){
        if(!CollectionUtils.isEmpty(statuses)){
            if(CollectionUtils.isEmpty(holders)){
                bindStatues(statuses);
            }else{
                int len = Math.min(statuses.size(), holders.size());
                for (int i = 0; i < len; i++) {
                    applyEverydayState(i, holders.get(i), statuses.get(i));
                }
            }

        }
    }

    public void setItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener{
        void onItemClick(ConditionItemHolder holder, int position);
    }
}
