/*
 * Draws a row of equal-width tabs for a ViewPager and slides a bitmap line beneath them as pages
 * scroll. setupWithViewPager builds one TextView per page title, highlights the current page and
 * listens for scrolling. onSizeChanged calls setLayout to split the width evenly and center the
 * line in a tab. onPageScrolled turns the pager position into a pixel offset that onDraw applies,
 * and swaps the highlight color halfway between pages. The pager must already have an adapter with
 * at least one page when setupWithViewPager is called.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class TabIndictor extends LinearLayout {

    private Paint paint;
    /**
     * X of the line's left edge inside the first tab, so the line is centered under it.
     */
    private int startOffset;
    private int tabCount;
    private Bitmap lineBitmap;
    private int lineHeight;
    private int lineWidth;
    private int tabWidth;
    private int textSize;
    private int verticalMargin;
    private int selectedColor;
    private int normalColor;

    public TabIndictor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint();
        // A LinearLayout skips onDraw unless told otherwise, and onDraw draws the indicator line.
        setWillNotDraw(false);
        Resources resources = context.getResources();
        lineBitmap = BitmapFactory.decodeResource(resources, R.drawable.tab_line);
        lineWidth = lineBitmap.getWidth();
        lineHeight = lineBitmap.getHeight();
        selectedColor = UIUtils.getColor(R.color.C1);
        normalColor = UIUtils.getColor(R.color.C3);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Recomputed on every size change so tab widths and line position follow the view width.
        setLayout(width);
    }

    private int indicatorY;

    /**
     * Width 0 with weight 1 shares the row equally until setLayout sets fixed widths; the text
     * size is in dip.
     */
    public TextView addTabIteam(String title, int textSize, int index) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        textView.setLayoutParams(params);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(normalColor);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Relies on viewPager, which setupWithViewPager assigns before creating any tab.
                viewPager.setCurrentItem(index);
            }
        });
        return textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Origin moves to the bottom edge, shifted right by the centering offset plus the scroll
        // offset.
        canvas.translate(startOffset + scrollOffset, getHeight());
        // Puts the line verticalMargin below vertically centered text: with height 100, textSize
        // 40, lineHeight 4 and verticalMargin 10, indicatorY is 16 and the line spans y 80 to 84,
        // ten pixels under the text bottom at 70.
        indicatorY = getHeight() / 2 - textSize / 2 - lineHeight - verticalMargin;

        canvas.drawBitmap(lineBitmap, new Rect(0, 0, lineWidth, lineHeight), new Rect(0, -lineHeight - indicatorY, lineWidth, -indicatorY), paint);
        canvas.restore();
    }

    public void setLayout(int width) {
        tabCount = getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View childAt = getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            // Integer division: width 1080 over 3 tabs gives 360 each, and a 60 px line gets
            // startOffset 150. With no children the loop is skipped and tabWidth is unchanged.
            tabWidth = width / tabCount;
            params.width = width / tabCount;
            childAt.setLayoutParams(params);
        }
        startOffset = tabWidth / 2 - lineWidth / 2;
    }

    private TextView[] tabViews;

    public void setupWithViewPager(final ViewPager viewPager) {

        this.viewPager = viewPager;
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        int count = pagerAdapter.getCount();
        tabViews = new TextView[count];
        for (int i = 0; i < count; i++) {
            TextView tv = addTabIteam((String) pagerAdapter.getPageTitle(i), 16, i);
            tabViews[i] = tv;
            addView(tv);
        }
        // Only the current page starts highlighted; every other tab keeps normalColor.
        tabViews[viewPager.getCurrentItem()].setTextColor(selectedColor);
        verticalMargin = UIUtils.dip2px(5);
        // Reads the size back in pixels for the vertical math in onDraw.
        textSize = (int) tabViews[0].getTextSize();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // With tabWidth 360, position 1 and positionOffset 0.25, the line moves 450 px
                // right of its start.
                scrollOffset = (int) (tabWidth * (position + positionOffset));
                // An offset of 0 means the page has settled and colors are left alone, so position
                // + 1 is only read while a next page exists.
                if (positionOffset > 0) {
                    if (positionOffset > 0.5f) {
                        tabViews[position].setTextColor(normalColor);
                        tabViews[position + 1].setTextColor(selectedColor);
                    } else {
                        tabViews[position].setTextColor(selectedColor);
                        tabViews[position + 1].setTextColor(normalColor);
                    }
                }
                // Redraws so onDraw places the line at the new offset.
                invalidate();
            }

            public void onPageSelected(int position) {
            }
        });
    }

    private int scrollOffset;
    private ViewPager viewPager;
}
