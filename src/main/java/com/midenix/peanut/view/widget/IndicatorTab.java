/*
 * Draws a row of equal-width text tabs for a ViewPager, with a bar under them that slides as the
 * pages scroll. setupWithViewPager must be called first: it reads the page count and titles from
 * the pager's adapter, builds one TextView per page and registers this view as the pager's page
 * listener. Scroll callbacks move the bar through scroll and onDraw, and page selection recolours
 * the titles. Tab clicks change the pager's page, and each pager event is also passed to an
 * optional outside listener.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class IndicatorTab extends LinearLayout implements OnPageChangeListener {
    private ViewPager viewPager;
    private int selectedColor;
    private int selectedTextColor;
    private int unselectedColor;
    /**
     * Thickness of the bar in pixels; onMeasure adds this much height below the tab row.
     */
    private int indicatorHeight = 4;
    private int indicatorPadding = 0;
    /**
     * Pixel x of the current tab's left edge, set by scroll and used by onDraw.
     */
    private int offset;
    /**
     * Height of the tab row alone, which is also the y where the bar starts.
     */
    private int height;
    /**
     * Starts at -1 so the first setCurrentState call always applies its colours.
     */
    private int selectedIndex = -1;
    private OnPageChangeListener pageChangeListener;
    private int tabCount;
    private int tabWidth;
    private Paint paint;

    public IndicatorTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Colours are read by position in the styleable: index 0 for the bar, 1 for unselected
        // text and 2 for selected text, each with a fixed fallback.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorTab, 0, 0);
        selectedColor = ta.getColor(0, Color.parseColor("#e2373d"));
        unselectedColor = ta.getColor(1, Color.parseColor("#b2b2b2"));
        selectedTextColor = ta.getColor(2, Color.parseColor("#e2373d"));
        ta.recycle();

        paint = new Paint();
        paint.setColor(selectedColor);
        paint.setAntiAlias(true);

        // With two tabs, each half the screen wide, this centres a bar of about 50dp. If
        // dip2px(50) returns 150 on a 1080px screen, the padding is (540 - 150) / 2 = 195, so the
        // bar spans 195 to 345 within the tab.
        indicatorPadding = (UIUtils.getScreenWidth() / 2 - UIUtils.dip2px(50)) / 2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // LinearLayout measures the children first. The view is then made indicatorHeight taller
        // to leave room for the bar, and the width is split evenly by tabCount, which
        // setupWithViewPager supplies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mwSpecSize = getMeasuredWidth();
        int mhSpecSize = getMeasuredHeight() + indicatorHeight;

        height = getMeasuredHeight();
        tabWidth = mwSpecSize / tabCount;
        setMeasuredDimension(mwSpecSize, mhSpecSize);
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
    }

    public void scroll(int position, float positionOffset) {
        // Converts pager progress to pixels. With tabWidth 540, page 0 and offset 0.5, the bar
        // starts at 270, halfway to the second tab.
        offset = (int) (tabWidth * (position + positionOffset));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar covers the current tab, inset by indicatorPadding on each side, in the strip
        // below the tab row; it is drawn before super.onDraw.
        Rect rect = new Rect(offset + indicatorPadding, height, offset + tabWidth - indicatorPadding,
                height + indicatorHeight);
        canvas.drawRect(rect, paint);
        super.onDraw(canvas);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Setting up again with the same pager does nothing.
        if (this.viewPager != viewPager) {
            if (this.viewPager != null) {
                this.viewPager.addOnPageChangeListener(null);
            }
            // The adapter is checked before the field is assigned, so a pager without an adapter
            // throws and this.viewPager keeps its previous value.
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            this.viewPager = viewPager;
            tabCount = adapter.getCount();

            for (int i = 0; i < tabCount; i++) {
                // Zero width with weight 1 gives every tab an equal share of the row, which
                // matches the width / tabCount used for the bar.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.gravity = Gravity.CENTER;
                TextView textView = new TextView(getContext());
                textView.setPadding(0, UIUtils.dip2px(10), 0, UIUtils.dip2px(10));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                addView(textView);
            }
            // The first tab is coloured as selected before the titles are filled in.
            setCurrentState(0);
            for (int i = 0; i < tabCount; i++) {
                ((TextView) getChildAt(i)).setText(adapter.getPageTitle(i));
            }
            viewPager.addOnPageChangeListener(this);
            // Tab clicks move the pager and recolour the tabs through setCurrentState.
            setOnSwitchListener(new OnSwitchListener() {
                @Override
                public void onSwitch(int position) {
                    setCurrentState(position);
                }
            });
        }
    }

    private void setCurrentState(int position) {
        // A repeat of the current selection is skipped, so tabs are not recoloured again for the
        // same page.
        if (selectedIndex == position) {
            return;
        }
        selectedIndex = position;
        // Every tab is reset to the unselected colour before the chosen one is highlighted, which
        // leaves exactly one tab highlighted. The position must be a valid child index.
        for (int i = 0; i < tabCount; i++) {
            ((TextView) getChildAt(i)).setTextColor(unselectedColor);
        }
        ((TextView) getChildAt(position)).setTextColor(selectedTextColor);
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Click listeners go only on tabs that already exist, so this has an effect only after
     * setupWithViewPager has built them. A later call replaces the listener that setup installed.
     */
    public void setOnSwitchListener(final OnSwitchListener listener) {
        for (int i = 0; i < tabCount; i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (viewPager != null) {
                                // Clicking the tab that is already shown does nothing, and the
                                // callback is not run.
                                if (viewPager.getCurrentItem() == index) {
                                    return;
                                }
                                // When the pager changes page, the selection also arrives through
                                // onPageSelected.
                                viewPager.setCurrentItem(index, true);
                            }
                            if (listener != null) {
                                listener.onSwitch(index);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // The event is forwarded first, then the bar follows the pager's fractional position.
        scroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Colours are updated before the outside listener hears about the new page.
        setCurrentState(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public interface OnSwitchListener {
        void onSwitch(int position);
    }
}
