package com.midenix.peanut.view.widget.tag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midenix.peanut.model.bean.DynamicTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic tags for a new dynamic, one rounded label per topic name. A selected label is filled.
 */
public class DynamicTagAdapter extends BaseAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#f7b95d");
    private static final int NORMAL_COLOR = Color.parseColor("#8a949b");

    private Context context;
    private final List<DynamicTopic> topics = new ArrayList<>();

    public DynamicTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the topics without notifying; the caller calls notifyDataSetChanged.
     */
    public void onlyAddAll(List<DynamicTopic> list) {
        topics.addAll(list);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) convertView;
        if (label == null) {
            label = new TextView(context);
            int horizontalPadding = (int) Utils.dp2px(context, 10);
            int verticalPadding = (int) Utils.dp2px(context, 5);
            label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            label.setBackgroundDrawable(labelBackground());
            label.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{Color.WHITE, NORMAL_COLOR}));
        }
        label.setText(topics.get(position).getTopicName());
        return label;
    }

    private StateListDrawable labelBackground() {
        float radius = Utils.dp2px(context, 14);
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(SELECTED_COLOR);
        selected.setCornerRadius(radius);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.TRANSPARENT);
        normal.setStroke((int) Utils.dp2px(context, 1), NORMAL_COLOR);
        normal.setCornerRadius(radius);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);
        return background;
    }
}
