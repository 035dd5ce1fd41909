package com.midenix.peanut.pair.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A stack of cards made from the first items of an adapter, the first item on top. The top card
 * follows the finger and tilts with it; released far enough to a side it flies out that way,
 * otherwise it springs back, and a tap on it is a click. When a card leaves, the listener removes
 * its item from the adapter and hears which way it went.
 */
public class SwipeFlingAdapterView extends BaseFlingAdapterView {

    private static final int MAX_VISIBLE = 3;
    /** The listener hears onAdapterAboutToEmpty once this few items are left. */
    private static final int MIN_ADAPTER_STACK = 6;
    private static final float MAX_ROTATION = 15f;
    private static final float SCALE_STEP = 0.05f;
    private static final long EXIT_DURATION = 250;

    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener onItemClickListener;
    private ViewPager parentViewPager;
    private boolean needInAnim;
    private boolean isNeedSwipe = true;
    private boolean useAble = true;
    private boolean inLayout;
    /** The top card is being dragged or is flying; the stack is not rebuilt meanwhile. */
    private boolean cardBusy;
    private int touchSlop;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }

    public interface onFlingListener {
        /** The top item left; the listener removes it from the adapter. */
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * scrollProgressPercent is the drag as a share of the view width; scrollProgress is the
         * drag against the exit distance, from -1 (leaves left on release) to 1 (leaves right).
         */
        void onScroll(float scrollProgressPercent, float scrollProgress);

        /** The finger left the top card, whose item is given. */
        void onActionUp(Object dataObject);
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Cards moving up the stack grow into place instead of jumping.
     */
    public void setNeedInAnim(boolean needInAnim) {
        this.needInAnim = needInAnim;
    }

    /**
     * false keeps the top card in place under the finger; it can still be tapped.
     */
    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    /**
     * false ignores touches on the cards; swipeLeft and swipeRight still work.
     */
    public void setUseAble(boolean useAble) {
        this.useAble = useAble;
    }

    /**
     * While a card is touched, this pager is asked not to take the drag.
     */
    public void setParentViewPager(ViewPager parentViewPager) {
        this.parentViewPager = parentViewPager;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getTopCard();
    }

    private View getTopCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) {
            return;
        }
        inLayout = true;
        if (!cardBusy) {
            buildStack();
        }
        for (int i = 0; i < getChildCount(); i++) {
            layoutCard(getChildAt(i));
        }
        inLayout = false;
    }

    // Cards for the first items, the first added last so it is drawn on top.
    private void buildStack() {
        removeAllViewsInLayout();
        int count = Math.min(adapter.getCount(), MAX_VISIBLE);
        for (int position = count - 1; position >= 0; position--) {
            View card = adapter.getView(position, null, this);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(card, -1, lp, true);
            card.measure(getChildMeasureSpec(getWidthMeasureSpec(), getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(getHeightMeasureSpec(), getPaddingTop() + getPaddingBottom(), lp.height));
            placeInStack(card, position);
        }
        View topCard = getTopCard();
        if (topCard != null) {
            topCard.setOnTouchListener(new CardTouch(topCard, adapter.getItem(0)));
        }
    }

    // Each card below the top is a little smaller and lower.
    private void placeInStack(View card, int level) {
        float scale = 1f - SCALE_STEP * level;
        float offset = dp(8) * level;
        card.setTranslationX(0);
        card.setRotation(0);
        if (needInAnim && level < MAX_VISIBLE - 1) {
            // Starts one level further down, then grows into its place.
            card.setScaleX(scale - SCALE_STEP);
            card.setScaleY(scale - SCALE_STEP);
            card.setTranslationY(offset + dp(8));
            card.animate().scaleX(scale).scaleY(scale).translationY(offset).setDuration(200).start();
        } else {
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(offset);
        }
    }

    private void layoutCard(View card) {
        int width = card.getMeasuredWidth();
        int height = card.getMeasuredHeight();
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        card.layout(left, top, left + width, top + height);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Sends the top card out to the left, as a swipe would.
     */
    public void swipeLeft() {
        flyOut(false);
    }

    public void swipeRight() {
        flyOut(true);
    }

    private void flyOut(boolean toRight) {
        View topCard = getTopCard();
        if (topCard == null || cardBusy || adapter == null || adapter.getCount() == 0) {
            return;
        }
        cardBusy = true;
        exit(topCard, adapter.getItem(0), toRight);
    }

    // Distance at which a released card leaves.
    private float exitDistance() {
        return getWidth() / 4f;
    }

    private void reportScroll(float dx) {
        if (flingListener != null && getWidth() > 0) {
            float progress = Math.max(-1f, Math.min(1f, dx / exitDistance()));
            flingListener.onScroll(dx / getWidth(), progress);
        }
    }

    private void exit(final View card, final Object dataObject, final boolean toRight) {
        final float startX = card.getTranslationX();
        final float startY = card.getTranslationY();
        final float endX = (toRight ? 1 : -1) * getWidth() * 1.5f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(EXIT_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                float x = startX + (endX - startX) * f;
                card.setTranslationX(x);
                card.setTranslationY(startY);
                card.setRotation(MAX_ROTATION * x / Math.max(1, getWidth()));
                reportScroll(x);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeViewInLayout(card);
                cardBusy = false;
                if (flingListener != null) {
                    flingListener.removeFirstObjectInAdapter();
                    if (toRight) {
                        flingListener.onRightCardExit(dataObject);
                    } else {
                        flingListener.onLeftCardExit(dataObject);
                    }
                    if (adapter != null && adapter.getCount() <= MIN_ADAPTER_STACK) {
                        flingListener.onAdapterAboutToEmpty(adapter.getCount());
                    }
                }
                requestLayout();
            }
        });
        animator.start();
    }

    private void springBack(final View card) {
        final float startX = card.getTranslationX();
        final float startY = card.getTranslationY();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                card.setTranslationX(startX * f);
                card.setTranslationY(startY * f);
                card.setRotation(MAX_ROTATION * startX * f / Math.max(1, getWidth()));
                reportScroll(startX * f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardBusy = false;
            }
        });
        animator.start();
    }

    /**
     * Drags the top card and decides on release between leaving, springing back and a click.
     */
    final class CardTouch implements OnTouchListener {
        private final View card;
        private final Object dataObject;
        private float downX;
        private float downY;
        private boolean moved;

        CardTouch(View card, Object dataObject) {
            this.card = card;
            this.dataObject = dataObject;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!useAble) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (cardBusy) {
                        return false;
                    }
                    cardBusy = true;
                    moved = false;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    if (parentViewPager != null) {
                        parentViewPager.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                    }
                    if (isNeedSwipe && moved) {
                        card.setTranslationX(dx);
                        card.setTranslationY(dy);
                        card.setRotation(MAX_ROTATION * dx / Math.max(1, getWidth()));
                        reportScroll(dx);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (parentViewPager != null) {
                        parentViewPager.requestDisallowInterceptTouchEvent(false);
                    }
                    if (flingListener != null) {
                        flingListener.onActionUp(dataObject);
                    }
                    float x = card.getTranslationX();
                    if (isNeedSwipe && Math.abs(x) >= exitDistance()) {
                        exit(card, dataObject, x > 0);
                    } else {
                        if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP
                                && onItemClickListener != null) {
                            onItemClickListener.onItemClicked(event, card, dataObject);
                        }
                        springBack(card);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
