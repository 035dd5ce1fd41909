/*
 * Attached to a view inside a CoordinatorLayout, it hides that view while a RecyclerView scrolls
 * vertically and brings it back later. onNestedScroll records the view and the RecyclerView in
 * fields, shrinks and fades the view, sets it GONE when the animation ends, and queues run()
 * through UIUtils.postDelayed. run() reads those fields and restores the view only if it is not
 * visible and the list is not being dragged. Every scroll event queues another run() call, and
 * each call checks the state again, so an early call that finds dragging leaves the work to a
 * later one.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior implements Runnable{
	private static final Interpolator interpolator = new FastOutSlowInInterpolator();
	RecyclerView recyclerView;
    View fabView;
	/**
	 * This constructor signature lets the behavior be declared from a layout attribute.
	 */
	public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
	}

	boolean animating = false;

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
		// Returning true for vertical scrolls is what makes CoordinatorLayout deliver the
		// following onNestedScroll calls.
		return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
	}

	@Override
	public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View fabView, View target, final int dxConsumed, final int dyConsumed, int dxUnconsumed, final int dyUnconsumed) {
		super.onNestedScroll(coordinatorLayout, fabView, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
		LogUtil.d("ScrollAwareFABBehavior", " onNestedScroll onNestedScroll:" + dyConsumed + "   dyUnconsumed:" + dyUnconsumed);
		// Only RecyclerView targets hide the view, since run() needs the list's scroll state.
		if (target instanceof RecyclerView) {
		    this.fabView = fabView;
			recyclerView = (RecyclerView) target;
			// API 14 and later use the ViewCompat property animator; older versions fall back to
			// the fab_out XML animation at 200 ms.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				ViewCompat.animate(fabView).scaleX(0).scaleY(0).alpha(0).setInterpolator(interpolator).withLayer().setListener(
						new ViewPropertyAnimatorListener() {
							public void onAnimationStart(View view) {
								animating = true;
							}

							public void onAnimationCancel(View view) {
								animating = false;
							}

							public void onAnimationEnd(View view) {
								animating = false;
								// GONE is set after the shrink ends, and run() depends on the view
								// no longer being VISIBLE.
								view.setVisibility(View.GONE);
							}
						}).start();
			} else {
				Animation anim = AnimationUtils.loadAnimation(fabView.getContext(), R.anim.fab_out);
				anim.setInterpolator(interpolator);
				anim.setDuration(200);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						animating = true;
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						animating = false;
						fabView.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				fabView.startAnimation(anim);
			}
			// Queues this behavior's run() with a 400 delay, once for every scroll event.
			UIUtils.postDelayed(this,400);
		}
	}

	@Override
	public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View abl, View target) {
		super.onStopNestedScroll(coordinatorLayout, abl, target);
		LogUtil.d("ScrollAwareFABBehavior", "onStopNestedScroll: ");
	}


	@Override
	public void run() {
	    // Guards against run() firing before any RecyclerView scroll has recorded the two views.
	    if(fabView == null || recyclerView == null){
	        return;
        }
		LogUtil.i("ScrollAwareFABBehavior", "run: scrollstate : " + recyclerView.getScrollState()+" visibility : "+fabView.getVisibility());
		// Settling after a fling does not count as dragging, so the view can return while a fling
		// is still moving the list.
		if (fabView.getVisibility() != View.VISIBLE && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
			final View view = fabView;
			// The view is made visible before it scales up from 0, so the growth can be seen.
			view.setVisibility(View.VISIBLE);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Clearing the listener stops the hide listener, which stays on the view's
				// animator, from setting the view GONE again when this animation ends.
				ViewCompat.animate(view).scaleX(1).scaleY(1).alpha(1).setInterpolator(interpolator).withLayer().setListener(null).start();
			} else {
				Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.fab_in);
				anim.setDuration(200);
				anim.setInterpolator(interpolator);
				view.startAnimation(anim);
			}
		}
	}
}
