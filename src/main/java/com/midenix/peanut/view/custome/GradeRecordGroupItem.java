/*
 * Row view that inflates grade_record_group_item into itself and offers setters for its left
 * title, its right selection text and its arrow icon.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class GradeRecordGroupItem extends RelativeLayout {

    private TextView leftTitleView;

    private TextView rightSelectView;

    private ImageView arrowIcon;

    public GradeRecordGroupItem(Context context) {
        super(context);
        initView(context);
    }

    public GradeRecordGroupItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // the lookups below find them on this view.
        layoutInflater.inflate(R.layout.grade_record_group_item, this);
        leftTitleView = (TextView) findViewById(R.id.left_title_tv);
        rightSelectView = (TextView) findViewById(R.id.right_select_tv);
        arrowIcon = (ImageView) findViewById(R.id.right_arrow_icon);
    }

    public void setDropDownIcon(boolean down) {
        // down true shows arrow_up and false shows arrow_down, so the arrow points opposite to the
        // flag's name.
        arrowIcon.setBackgroundResource(down ? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    public void setLeftTvTxt(String txt) {
        // Text that StringUtil.isEmpty reports as empty is ignored and the current title stays;
        // setRightTvTxt behaves the same way.
        if (!StringUtil.isEmpty(txt)){
            leftTitleView.setText(txt);
        }
    }

    public void setRightTvTxt(String txt) {
        if (!StringUtil.isEmpty(txt)){
            rightSelectView.setText(txt);
        }
    }
}
