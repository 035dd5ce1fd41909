/*
 * Shows one in-app message banner that slides in from the left over whichever Activity was last
 * passed to setActivity. One eager singleton owns one inflated banner view and reuses it across
 * calls. alert fills in the text, attaches the view to the current activity's content, moving it
 * first if it sits in another activity's window, then makes it visible and starts the slide.
 * destroy only hides the banner, so the next alert reuses the view that is still attached.
 * setActivity must run before alert or the banner is never attached, and since every call touches
 * views they belong on the UI thread.
 */
package com.midenix.peanut.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class BannerManager {
    /**
     * Created eagerly at class load, so getInstance never returns null and all callers share one
     * banner view and one animation.
     */
    private static BannerManager instance = new BannerManager();
    /**
     * Host for the banner; alert returns without showing anything when this is null or finishing.
     */
    Activity activity;
    View bannerView;
    private TranslateAnimation slideAnimation;
    /**
     * Top margin of the touch area in pixels; the default converts 53 dp, while setMarginTop
     * stores its argument as given.
     */
    private int marginTop = UIUtils.dip2px(53);

    public static BannerManager getInstance() {
        return instance;
    }

    /**
     * The listener is wired to the touch area and the cancel button only when the banner is first
     * inflated; on later calls only the text changes and the listener passed in is not used. If
     * the banner is already shown, the call ends after the text update.
     */
    public void alert(String msg, View.OnClickListener onClickListener) {
        if (bannerView == null) {
            bannerView = UIUtils.inflate(R.layout.message_dialog);
            TextView textView = (TextView) bannerView
                    .findViewById(R.id.textview);
            textView.setText(msg);
            bannerView.findViewById(R.id.touch_view).setOnClickListener(
                    onClickListener);
            bannerView.findViewById(R.id.cancel).setOnClickListener(
                    onClickListener);
            View root = bannerView.findViewById(R.id.touch_view);
            // Left and right margins are fixed at 10 dp; the cast assumes the touch area's parent
            // in the layout is a LinearLayout.
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) root
                    .getLayoutParams();
            params.setMargins(UIUtils.dip2px(10), marginTop, UIUtils.dip2px(10),
                    0);
            root.setLayoutParams(params);

        } else {
            TextView textView = (TextView) bannerView
                    .findViewById(R.id.textview);
            textView.setText(msg);
        }
        final View notifyView = bannerView;
        if (!notifyView.isShown()) {
            // After destroy the view is GONE but still attached, so it is only made visible again
            // unless it is attached to a different activity, in which case it is moved.
            Activity current = getActivity();
            if (notifyView.getParent() != null && current != null
                    && notifyView.getRootView() != current.getWindow().getDecorView()) {
                removeNotifyView(notifyView);
            }
            if (notifyView.getParent() == null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) notifyView
                        .getLayoutParams();
                // A view detached by removeNotifyView keeps its old params; a freshly inflated
                // banner has none, so full width and content height are used.
                if (lp == null) {
                    lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.addContentView(notifyView, lp);

                } else {
                    return;
                }
            }
            notifyView.setVisibility(View.VISIBLE);
            notifyView.requestLayout();
            ViewTreeObserver vto = notifyView.getViewTreeObserver();
            if (vto != null) {
                // Runs once after the next layout pass and unregisters itself, re-asserting
                // visibility once the view has been measured; the removal method is chosen by SDK
                // level because only the older name exists below API 16.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < 16) {
                            notifyView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            notifyView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        notifyView.setVisibility(View.VISIBLE);
                        com.dalmerel.common.utils.LogUtil.i("BannerManager", "onGlobalLayout: show ");
                    }
                });
            }
            // The slide restarts every time the banner goes from hidden to shown.
            startAnimation();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hides the banner without detaching it and stops any running slide; the view and its listener
     * stay for reuse.
     */
    public void destroy() {
        if (bannerView != null) {
            bannerView.clearAnimation();
            bannerView.setVisibility(View.GONE);
        }
    }

    public int getMarginTop() {
        return marginTop;
    }

    /**
     * Takes pixels; if the banner already exists the margins are re-applied at once, otherwise the
     * value is used at first inflation.
     */
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        if (this.bannerView != null) {
            View root = bannerView.findViewById(R.id.touch_view);
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) root
                    .getLayoutParams();
            params.setMargins(UIUtils.dip2px(10), marginTop, UIUtils.dip2px(10),
                    0);
            root.setLayoutParams(params);
        }
    }

    /**
     * Built once and reused, so the start offset is the screen width at first use. The banner
     * moves from one screen width to the left back to its place over one second, and fill-after
     * holds it at the end position.
     */
    public void startAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new TranslateAnimation(-UIUtils.getScreenWidth(),
                    0, 0, 0);
            slideAnimation.setDuration(1000L);
            slideAnimation.setFillAfter(true);
        }

        if (bannerView != null) {
            bannerView.startAnimation(slideAnimation);
        }

    }

    /**
     * Detaches the view from its current parent; a null view, or a view with no parent, is left
     * alone.
     */
    protected void removeNotifyView(View view) {
        if (view != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /**
     * Updates the text only while the banner is visible; after destroy or before the first alert
     * the call has no effect.
     */
    public void setContentText(String msg) {
        if (bannerView != null && bannerView.getVisibility() == View.VISIBLE) {
            TextView textView = (TextView) bannerView
                    .findViewById(R.id.textview);
            textView.setText(msg);
        }
    }

}
