/*
 * Base RecyclerView adapter driven by a ListLoader. The adapter registers itself as the loader's
 * observer on construction and reports the loader's count as its item count. On a change or an
 * error, it notifies itself and refreshes the first LoadMoreHolder in a static list shared by
 * every instance. When binding, positions past the furthest one already animated get an entry
 * animation, which is SlideInBottom by default. Subclasses create the holders and may override the
 * header count and the animation type.
 */
package com.midenix.peanut.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.midenix.peanut.data.ListLoader;
import com.midenix.peanut.model.impl.AsyncObserver;
import com.midenix.peanut.util.ViewAnimatorHelper;
import com.midenix.peanut.view.holder.LoadMoreHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ListLoaderRecyclerAdapter extends RecyclerView.Adapter implements AsyncObserver {
    protected ListLoader loader;
    /**
     * Static, so it is shared across all adapters in the process. refreshMoreHolder only ever uses
     * the first entry.
     */
    public static List<LoadMoreHolder> holders = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Furthest position animated so far. The constructor resets it to the header count, so header
     * rows are not animated.
     */
    private int lastPosition = -1;
    private boolean animateFirstOnly = true;

    public enum AdapterAnimationType {
        AlphaIn,
        SlideInBottom,
        ScaleIn,
        SlideInLeft,
        SlideInRight
    }

    public void setAnimaFirstOnly(boolean animate) {
        animateFirstOnly = animate;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public ListLoaderRecyclerAdapter(String id) {
        loader = new ListLoader(id);
        loader.addObserver(this);
        // getHeaderCount runs during construction, before subclass fields are set, so overrides
        // must not depend on those fields.
        lastPosition = getHeaderCount();
    }

    public int getHeaderCount() {
        return 0;
    }

    public ListLoaderRecyclerAdapter(ListLoader loader) {
        this.loader = loader;
        loader.addObserver(this);
        lastPosition = getHeaderCount();
    }

    @Override
    public int getItemCount() {
        return loader.getCount();
    }

    public boolean hasMore() {
        return loader.hasMore();
    }

    public boolean onLoading() {
        return loader.onLoading();
    }

    public boolean isError() {
        return loader.isError();
    }

    public void refreshMoreHolder() {
        if (!holders.isEmpty()) {
            // Only the first registered load-more holder is refreshed, with this adapter passed
            // in.
            holders.get(0).refreshView(this);
        }
    }

    public void load(boolean more) {
        loader.start(more);
    }

    public boolean shouldLoadMore(int position) {
        // True for the row right after the loaded items. With 1 header and 20 items, only position
        // 21 matches.
        return position == (loader.getCount() + getHeaderCount());
    }

    @Override
    public void onChanged() {
        notifyDataSetChanged();
        refreshMoreHolder();
    }

    @Override
    public void onError(Throwable e) {
        notifyDataSetChanged();
        refreshMoreHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With animateFirstOnly set, a position at or below the furthest animated one is reset
        // instead of animated. For example, after reaching 8, scrolling back to 5 just clears.
        // With it unset, every bind animates and lastPosition follows the latest position.
        if (animateFirstOnly && position <= lastPosition) {
            ViewAnimatorHelper.clear(holder.itemView);
        } else {
            Animator[] adapterAnimators = getAnimators(holder.itemView, getAnimaType());
            for (Animator animator : adapterAnimators) {
                animator.setInterpolator(interpolator);
                animator.start();
            }
            lastPosition = position;
        }
    }

    protected Animator[] getAnimators(View view, AdapterAnimationType animationType) {
        if (animationType == null) {
            return null;
        } else if (animationType == AdapterAnimationType.ScaleIn) {
            // Scales up from 80% width and 70% height to full size over 600ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1f);
            scaleX.setDuration(600);
            scaleY.setDuration(600);
            return new ObjectAnimator[]{scaleX, scaleY};
        } else if (animationType == AdapterAnimationType.AlphaIn) {
            // Fades in from half opacity. No duration is set, so the animator's default of 300ms
            // applies.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f)
            };
        } else if (animationType == AdapterAnimationType.SlideInBottom) {
            // Rises 60px into place over 700ms.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "translationY", 60, 0).setDuration(700)
            };
        } else if (animationType == AdapterAnimationType.SlideInLeft) {
            // Starts one root-view width to the left and slides to its resting place.
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)
            };
        } else if (animationType == AdapterAnimationType.SlideInRight) {
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)
            };
        }
        return null;
    }

    public AdapterAnimationType getAnimaType() {
        // Default entry animation. Subclasses override this to change it.
        return AdapterAnimationType.SlideInBottom;
    }

}
