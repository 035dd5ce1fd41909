/*
 * Wraps one inflated tag item made of an icon, a name and a selection mark, and gives each of them
 * a setter. setThemeName and setIcon(String) ignore empty input, so the earlier name or image
 * stays on screen.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class ItemThemeView extends FrameLayout {

    private ImageView iconView;
    private TextView textView;
    private ImageView stateIcon;

    public ItemThemeView(Context context) {
        super(context);
        initViews();
    }

    public ItemThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    //初始化view
    private void initViews() {
        // Inflated through UIUtils and added as the only child, so the three lookups below search
        // this item's tree.
        View view = UIUtils.inflate(R.layout.item_newtopic_tag);
        iconView = (ImageView) view.findViewById(R.id.item_newtopic_tag_icon);
        stateIcon = (ImageView) view.findViewById(R.id.item_newtopic_tag_state);
        textView = (TextView) view.findViewById(R.id.item_newtopic_tag_text);
        addView(view);
    }

    public void setThemeName(String name){
        if(!TextUtils.isEmpty(name)){
            textView.setText(name);
        }
    }

    public void setIcon(String imgUrl){
        if(!StringUtil.isEmpty(imgUrl)) {
            PicassoUtil.loadRoundImg(imgUrl, iconView);
        }
    }

    public void setIcon(Bitmap bitmap){

    }
    public void setIcon(int resId){
        iconView.setImageResource(resId);
        iconView.setImageURI(Uri.parse("res:///" + resId));
    }

    public void setSelecteState(boolean flag){
        stateIcon.setImageResource(flag?R.drawable.topic_select_ico: R.drawable.transparent);
    }
}
