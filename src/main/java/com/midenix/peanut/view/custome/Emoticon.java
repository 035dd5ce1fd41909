/*
 * Builds a paged emoticon picker: a ViewPager of grids plus a row of page-indicator dots.
 * Construction inflates the layout and splits the 50 drawable ids and their names into pages of 14
 * entries. It then hands the pages to the pager adapter and adds one dot per page. Page changes
 * move the highlighted dot, and item and delete taps coming back from the adapter are forwarded to
 * an EmoticonListener. In layout-editor preview nothing is inflated and the fields stay unset.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.adapter.EmoticonGridViewAdapter;
import com.midenix.peanut.adapter.EmoticonViewPagerAdapter;
import com.midenix.peanut.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class Emoticon extends RelativeLayout implements ViewPager.OnPageChangeListener, EmoticonGridViewAdapter.EmoticonItemListener {

    private static final String tag = Emoticon.class.getSimpleName();
    private ViewPager viewPager;
    private LinearLayout pointContainer;

    private int[] emoticonIcons;
    private String[] emoticonNames;
    /**
     * One inner list per page. Each entry is a map holding EMO_ID, the drawable id, and EMO_NAME,
     * the name at the same index.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> pages;

    private ArrayList<ImageView> pointViews;
    /**
     * Keys of each emoticon map given to the adapter and passed back through EmoticonListener.
     */
    public static final String EMO_ID = "emo_id";
    public static final String EMO_NAME = "emo_name";
    private EmoticonListener emoticonListener;
    private Context context;

    public Emoticon(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public Emoticon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.chat_input_emoticon_layout, this);
            viewPager = (ViewPager) findViewById(R.id.chat_input_emoticon_vp);
            pointContainer = (LinearLayout) findViewById(R.id.chat_input_emoticon_point);
            // Both lists are created here because initData and initPager fill them.
            pointViews = new ArrayList<ImageView>();
            pages = new ArrayList<ArrayList<HashMap<String,Object>>>();
            initData(context);
            initPager(context);
        }
    }

    private void initData(Context context) {
        emoticonIcons = new int[] {
                R.drawable.imo_01, R.drawable.imo_02, R.drawable.imo_03, R.drawable.imo_04,
                R.drawable.imo_05, R.drawable.imo_06, R.drawable.imo_07, R.drawable.imo_08,
                R.drawable.imo_09, R.drawable.imo_10, R.drawable.imo_11, R.drawable.imo_12,
                R.drawable.imo_13, R.drawable.imo_14, R.drawable.imo_15, R.drawable.imo_16,
                R.drawable.imo_17, R.drawable.imo_18, R.drawable.imo_19, R.drawable.imo_20,
                R.drawable.imo_21, R.drawable.imo_22, R.drawable.imo_23, R.drawable.imo_24,
                R.drawable.imo_25, R.drawable.imo_26, R.drawable.imo_27, R.drawable.imo_28,
                R.drawable.imo_29, R.drawable.imo_30, R.drawable.imo_31, R.drawable.imo_32,
                R.drawable.imo_33, R.drawable.imo_34, R.drawable.imo_35, R.drawable.imo_36,
                R.drawable.imo_37, R.drawable.imo_38, R.drawable.imo_39, R.drawable.imo_40,
                R.drawable.imo_41, R.drawable.imo_42, R.drawable.imo_43, R.drawable.imo_44,
                R.drawable.imo_45, R.drawable.imo_46, R.drawable.imo_47, R.drawable.imo_48,
                R.drawable.imo_49, R.drawable.imo_50
        };
        // Names are paired with icons by index, so the string array must list them in the same
        // order as emoticonIcons.
        emoticonNames = context.getResources().getStringArray(R.array.emoticon_name);
        // A new page starts whenever i is a multiple of 14, and i/14 picks the page. The 50 icons
        // give pages of 14, 14, 14 and 8, so icon 30 lands on page 30/14 = 2.
        int column = 14;
        for (int i = 0; i < emoticonIcons.length; i++) {
            if ( i % column == 0) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                pages.add(list);
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(EMO_ID, emoticonIcons[i]);
            map.put(EMO_NAME, emoticonNames[i]);
            pages.get(i/column).add(map);
        }
        LogUtil.i(tag, "listGrid size is " + pages.size());
    }

    private void initPager(Context context) {
        // The adapter gets this view as its item listener, so taps return through
        // onClickEmoticonItem and onDeleteEmoticon.
        EmoticonViewPagerAdapter viewPagerAdapter = new EmoticonViewPagerAdapter(context, pages, this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // Adds one dot per page, so a dot's index equals the page index that setPointEffect
        // receives.
        for(int i = 0; i < pages.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.point_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.point_layout_image);
            pointContainer.addView(view);
            pointViews.add(imageView);
        }
        // Highlights the first dot to match setCurrentItem(0).
        setPointEffect(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int postion) {
        setPointEffect(postion);
    }

    //top dot effect of view pager
    private void setPointEffect(int pos) {
        // Resets every dot to the normal drawable, then marks the dot at pos as focused. pos must
        // be a valid page index.
        for(int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setBackgroundResource(R.drawable.point_nor);
        }
        pointViews.get(pos).setBackgroundResource(R.drawable.point_foc);
    }

    /**
     * click a emoticon callback
     */
    @Override
    public void onClickEmoticonItem(HashMap<String, Object> item) {
        // Forwards the tapped map unchanged. Without a listener the tap is ignored.
        if (emoticonListener != null) {
            emoticonListener.emoticonCallBack(item);
        }
    }

    public void setEmoticonListener(EmoticonListener listener) {
        emoticonListener = listener;
    }

    public interface EmoticonListener {
        void emoticonCallBack(HashMap<String, Object> item);
        void deleteEmoticon();
    }

    @Override
    public void onDeleteEmoticon() {
        // Forwards the delete action, and ignores it when no listener is set.
        if (emoticonListener != null) {
            emoticonListener.deleteEmoticon();
        }
    }

}
