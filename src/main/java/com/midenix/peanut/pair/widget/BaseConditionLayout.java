/*
 * Shows a vertical list of up to three condition rows, each a ConditionItemHolder with a
 * description and an action button whose text, background and enabled state follow a status
 * integer. bindStatues rebuilds the rows from a status list, refresh reuses existing rows when
 * there are any, and a single listener hears button taps with the row index.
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
 * 匹配条件
 */

public class BaseConditionLayout extends LinearLayout {

    /**
     * Button text for each row while its status is 0, indexed by row position.
     */
    private String[] labels = {"上传头像","上传相册","去完成"};
    private onItemClickListener itemClickListener;
    /**
     * Rows built by the last bindStatues, in display order; refresh updates these in place.
     */
    private List<ConditionItemHolder> holders;

    public BaseConditionLayout(Context context) {
        this(context, null);
    }

    public BaseConditionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConditionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * An empty status list keeps the current rows; otherwise all views are dropped and min(size,
     * 3) rows are built. Example: [1, 0, -1, 0] gives a finished row, an enabled row showing
     * labels[1], an in-review row, and the fourth status is ignored.
     */
    public void bindStatues(List<Integer> statuses){
        if(!CollectionUtils.isEmpty(statuses)){
            removeAllViews();
            holders = new ArrayList<>();
            String[] tvs = {"1.是否有头像", "2.是否至少有一张相册图片", "3.是否选择了至少一个兴趣"};
            int len = Math.min(statuses.size(), tvs.length);
            for (int i = 0; i < len; i++) {
                final ConditionItemHolder holder = new ConditionItemHolder(getContext());
                // The index is copied to a final local so each row's listener reports its own
                // position.
                final int finalI = i;
                holder.setTvContent(tvs[i]);
                applyConditionState(holder, statuses.get(i),labels[i]);
                holder.setBtnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        if(itemClickListener != null){
                            itemClickListener.onItemClick(holder, finalI);
                        }
                    }
                });
                holders.add(holder);
                addView(holder.getRoot());
            }
        }
    }

    /**
     * Status 1 and -1 both disable the button with the disabled background and differ only in
     * text; 0 enables it with the row label; any other value leaves the holder unchanged.
     */
    private static void applyConditionState(ConditionItemHolder holder, Integer status,String label) {
        switch (status){
            case 1:
                holder.setEnable(false);
                holder.setBtnText("已完成");
                holder.setBtnBg(R.drawable.ho_btn1_disabled);
                break;
            case 0:
                holder.setEnable(true);
                holder.setBtnText(label);
                holder.setBtnBg(R.drawable.selector_change_nickname);
                break;
            case -1:
                holder.setEnable(false);
                holder.setBtnText("审核中");
                holder.setBtnBg(R.drawable.ho_btn1_disabled);
                break;
        }
    }

    /**
     * Updating in place keeps the existing views and click listeners; when the list length differs
     * from the row count, only the first min of the two rows change and no rows are added or
     * removed.
     */
    public void refresh(List<Integer> statuses){
        if(!CollectionUtils.isEmpty(statuses)){
            if(CollectionUtils.isEmpty(holders)){
                bindStatues(statuses);
            }else{
                int len = Math.min(statuses.size(), holders.size());
                for (int i = 0; i < len; i++) {
                    applyConditionState(holders.get(i), statuses.get(i),labels[i]);
                }
            }

        }
    }

    public void setItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener{
        void onItemClick(ConditionItemHolder holder,int position);
    }
}
