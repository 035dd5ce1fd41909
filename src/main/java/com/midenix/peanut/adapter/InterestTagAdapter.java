/*
 * Builds one LabelTextView tag per Interest for a flow layout. If a LabelInfo was supplied, every
 * tag uses its colour and background. Otherwise the background is picked by interest type from
 * HobbyLayout.labelResIds, and type 99 uses a dedicated "more" drawable. getDatas returns the same
 * list that was passed to the constructor.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Interest;
import com.midenix.peanut.model.bean.LabelInfo;
import com.midenix.peanut.view.custome.FlowLayout;
import com.midenix.peanut.view.custome.LabelTextView;
import com.midenix.peanut.view.widget.HobbyLayout;

import java.util.ArrayList;
import java.util.List;

public class InterestTagAdapter extends TagAdapter<Interest> {

    private LabelInfo labelInfo;
    private List<Interest> datas = new ArrayList<>();
    private Context context;

    public InterestTagAdapter(Context context, LabelInfo labelInfo, List<Interest> list) {
        super(list);
        this.context = context;
        this.datas = list;
        this.labelInfo = labelInfo;

    }

    @Override
    public View getView(FlowLayout parent, int position, Interest t) {
        LabelTextView tv = new LabelTextView(context);

        // A null interest gets an empty, unstyled tag view.
        if (t != null) {
            if (labelInfo == null) {
                // A new LabelInfo is built per call, so per-type styling never leaks between tags.
                // The colour -1 as an ARGB int is opaque white.
                LabelInfo labelInfoTemp = new LabelInfo();
                //设置字体颜色
                labelInfoTemp.setLabelColor(-1);

                // Type 14 maps to index 0, 11 to 1, 12 to 2, 10 to 3, and 13 to 4. Any other type
                // leaves the resource id unset here.
                if (t.getType() == 14) {
                    labelInfoTemp.setLabelResId(HobbyLayout.labelResIds[0]);
                } else if (t.getType() == 11) {
                    labelInfoTemp.setLabelResId(HobbyLayout.labelResIds[1]);
                } else if (t.getType() == 12) {
                    labelInfoTemp.setLabelResId(HobbyLayout.labelResIds[2]);
                } else if (t.getType() == 10) {
                    labelInfoTemp.setLabelResId(HobbyLayout.labelResIds[3]);
                } else if (t.getType() == 99) {
                    //更多
                    labelInfoTemp.setLabelResId(R.drawable.h_more);
                } else if (t.getType() == 13) {
                    labelInfoTemp.setLabelResId(HobbyLayout.labelResIds[4]);
                }

                tv.setTextColor(labelInfoTemp.getLabelColor());
                tv.setBackgroundResource(labelInfoTemp.getLabelResId());

            } else {
                tv.setTextColor(labelInfo.getLabelColor());
                tv.setBackgroundResource(labelInfo.getLabelResId());
            }
            tv.setText(t.getName());
        }

        return tv;
    }

    public List<Interest> getDatas() {
        return datas;
    }

}
