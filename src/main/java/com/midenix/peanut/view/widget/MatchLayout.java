/*
 * Builds a vertical white list of tappable rows, one per fixed label, each pairing a label with
 * the value at the same position in the given list. Rows are created through
 * RegisterContentLayout's holder, and taps are forwarded to the listener with the holder and row
 * position.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class MatchLayout extends LinearLayout {

    /**
     * The number of labels sets how many rows bindItems adds, and each label's position picks the
     * list entry shown beside it.
     */
    private static final String[] itemLabels = {"年龄", "地区", "交友目的"};
    /**
     * Read at tap time rather than bind time, so a listener set after bindItems still receives
     * clicks; while it is null, taps are ignored.
     */
    private RegisterContentLayout.OnItemClickListener itemClickListener;

    public MatchLayout(Context context) {
        super(context);
        initView();
    }

    public MatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOnItemClickListener(RegisterContentLayout.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Appends rows without removing existing children, so calling this twice shows each label
     * twice; a null or empty list adds nothing.
     */
    public void bindItems(List<String> list) {

        if(list==null||list.isEmpty())return;
        int len=itemLabels.length;
        for(int i=0;i<len;i++){
            // Copied into a final local so each click handler reports its own row position.
            final int index=i;
            RegisterContentLayout.RegisterItemHolder holder=new RegisterContentLayout.RegisterItemHolder(getContext());
            holder.setDesc(itemLabels[i]);
            holder.setContent(list.get(i));
            View view=holder.getView();
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.OnItemClick(holder,index);
                    }
                }
            });
            addView(view);
        }
    }

    private void initView() {
        setBackgroundColor(0xffffffff);
        setOrientation(VERTICAL);
    }
}
