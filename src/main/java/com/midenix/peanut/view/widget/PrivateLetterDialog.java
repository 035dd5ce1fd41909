/*
 * Dialog with two price tabs over a two-page ViewPager and a cursor image under the tabs. Clicking
 * a tab recolours both tabs and moves the pager, which in turn calls onPageSelected.
 * onPageSelected slides the cursor and applies the same colours again, so swipes and clicks end in
 * the same state. The fragment list only sets the page count; each page is a new empty View.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

public class PrivateLetterDialog extends Dialog {

    private Context context;
    /**
     * Tab显示内容TextView
     */
    TextView tab1, tab2;
    /**
     * Tab的那个引导线
     */
    ImageView cursorImage;

    /**
     * 页卡切换
     */
    private ViewPager pager;

    /**
     * Tab页面列表
     */
    private List<Fragment> fragments;

    /**
     * 当前页卡编号
     */
    private int currentPage = 0;
    /**
     * 偏移量
     */
    int cursorOffset;
    /**
     * 当前被选中的颜色
     */
    private int selectedColor;
    /**
     * 普通状态下的颜色
     */
    private int normalColor;

    public PrivateLetterDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.private_letter_dialog, null);
        setContentView(contentView);

        selectedColor = context.getResources().getColor(R.color.color_F75555);
        normalColor = context.getResources().getColor(R.color.uvv_gray);
        cursorImage = (ImageView) findViewById(R.id.cursor);
        // Must be set before MyOnPageChangeListener is built, because that listener computes its
        // step from cursorOffset in its field initializers.
        cursorOffset = 100;
        Matrix matrix = new Matrix();
        // Shifts the cursor image 100 px right; ImageView honours an image matrix only with the
        // MATRIX scale type.
        matrix.postTranslate(cursorOffset, 0);
        cursorImage.setImageMatrix(matrix);
        tab1 = (TextView) findViewById(R.id.tab_1);
        tab2 = (TextView) findViewById(R.id.tab_2);
        tab1.setTextColor(selectedColor);
        tab2.setTextColor(normalColor);
        tab1.setText("2贝币");
        tab2.setText("5贝币");
        tab1.setOnClickListener(new TabClickListener(0));
        tab2.setOnClickListener(new TabClickListener(1));

        pager = (ViewPager) findViewById(R.id.vPager);
        fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        // Pages are plain Views added to and removed from the container, and the Fragments are
        // never attached.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Matches by identity because instantiateItem returns the page view itself as the
                // key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The listener is registered afterwards, so this initial selection does not animate the
        // cursor.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Each instance remembers one tab index. That index picks the colours and the pager page.
     */
    final class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public final void onClick(View v) {
            switch (tabIndex) {
                case 0:
                    PrivateLetterDialog.this.tab1.setTextColor(selectedColor);
                    PrivateLetterDialog.this.tab2.setTextColor(normalColor);
                    break;
                case 1:
                    PrivateLetterDialog.this.tab2.setTextColor(selectedColor);
                    PrivateLetterDialog.this.tab1.setTextColor(normalColor);
                    break;
            }
            // Changing the page triggers onPageSelected, which also moves the cursor.
            PrivateLetterDialog.this.pager.setCurrentItem(tabIndex);
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * One page step is 100 * 2 + 800 = 1000 px.
         */
        int offsetUnit = cursorOffset * 2 + 800;
        int fullOffset = offsetUnit * 2;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Slides from currentPage * 1000 to position * 1000 px; going from page 0 to 1 runs
            // from 0 to 1000. currentPage is updated only after it has supplied the start point.
            Animation animation = new TranslateAnimation(offsetUnit * currentPage, offsetUnit * position, 0, 0);
            currentPage = position;
            // Fill-after keeps the cursor drawn at the end position once the 300 ms animation
            // finishes.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorImage.startAnimation(animation);

            switch (position) {
                case 0:
                    PrivateLetterDialog.this.tab1.setTextColor(selectedColor);
                    PrivateLetterDialog.this.tab2.setTextColor(normalColor);
                    break;
                case 1:
                    PrivateLetterDialog.this.tab2.setTextColor(selectedColor);
                    PrivateLetterDialog.this.tab1.setTextColor(normalColor);
                    break;
            }
        }

    }

}
