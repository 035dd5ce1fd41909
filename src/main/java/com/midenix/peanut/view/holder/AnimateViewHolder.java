package com.midenix.peanut.view.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base RecyclerView.ViewHolder whose subclasses supply add/remove animations.
 */
public abstract class AnimateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses must implement animateAddImpl and animateRemoveImpl; the two pre-animate hooks
     * are optional and do nothing unless overridden.
     */
    public AnimateViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Hook before the add animation; does nothing by default.
     */
    public void preAnimateAddImpl() {
    }

    /**
     * Hook before the remove animation; does nothing by default.
     */
    public void preAnimateRemoveImpl() {
    }

    /**
     * Runs the add animation.
     *
     * @param listener listener for the animation
     */
    public abstract void animateAddImpl(ViewPropertyAnimatorListener listener);

    /**
     * Runs the remove animation.
     *
     * @param listener listener for the animation
     */
    public abstract void animateRemoveImpl(ViewPropertyAnimatorListener listener);
}
