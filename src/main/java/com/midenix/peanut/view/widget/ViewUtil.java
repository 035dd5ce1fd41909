/*
 * Static helpers that build list-related views in code. They provide a centered empty-state label
 * or a supplied view wired in as a list's empty view, and ListViews with preset scrollbar,
 * selector, overscroll and divider settings. They also provide a screen-wide image view loaded
 * through PicassoUtil.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;

public class ViewUtil {

    /**
     * The list's parent must be a ViewGroup. The label is added beside the list and starts GONE,
     * after which setEmptyView shows it only while the adapter is empty.
     */
    public static void setltListViewEmptyView(AbsListView absListView, String emptyText) {
        TextView emptyView = new TextView(UIUtils.getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setText(emptyText);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(UIUtils.getColor(R.color.color_93a0ab));
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) (absListView.getParent())).addView(emptyView);
        absListView.setEmptyView(emptyView);
    }

    public static void setltListViewEmptyView(AbsListView absListView, View view) {
        ((ViewGroup) (absListView.getParent())).addView(view);
        absListView.setEmptyView(view);
    }

    public static ListView getDefaultListView(Context context) {
        // The defaults are no scrollbars, a transparent selector, overscroll disabled, and a
        // divider whose height comes from d_0_5 and whose drawable is color_f1f1f1.
        return getListView(context, false, android.R.color.transparent, ListView.OVER_SCROLL_NEVER, (int) context.getResources()
                .getDimension(R.dimen.d_0_5), context.getResources().getDrawable(R.color.color_f1f1f1));
    }

    public static ListView getListView(Context context, boolean scrollbarsEnabled, int selector, int overScrollMode, int dividerHeight,
            Drawable dividerDrawable) {
        ListView listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setHorizontalScrollBarEnabled(scrollbarsEnabled);
        listView.setVerticalScrollBarEnabled(scrollbarsEnabled);
        listView.setSelector(selector);
        listView.setOverScrollMode(overScrollMode);
        // The divider is set before its height because setDivider resets the height to the
        // drawable's intrinsic height, which would overwrite an explicit height set earlier.
        listView.setDivider(dividerDrawable);
        listView.setDividerHeight(dividerHeight);
        return listView;
    }

    public static ImageView getDrawee(String imgUrl) {
        ImageView imageView = new ImageView(UIUtils.getContext());
        // Uses Gallery layout params: the width is the full screen width in pixels and the height
        // fills the parent. The view is built with the application-wide context from UIUtils.
        Gallery.LayoutParams lp = new Gallery.LayoutParams(UIUtils.getScreenWidth(), LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        PicassoUtil.loadRoundImg(imgUrl, imageView);
        return imageView;
    }
}
