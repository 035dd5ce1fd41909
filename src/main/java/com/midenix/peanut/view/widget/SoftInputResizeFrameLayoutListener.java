/*
 * Turns height changes of SoftInputResizeFrameLayout into keyboard callbacks. The layout creates
 * one of these in setSoftStateChangeListener and calls onSizeChanged on every resize. Only h and
 * oldh are read, and a change smaller than the shared DISTANCE is ignored.
 */
package com.midenix.peanut.view.widget;

import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.SoftInputResizeFrameLayout.OnSizeChangeListener;
import com.midenix.peanut.view.widget.SoftInputResizeFrameLayout.SoftinputReceiver;
import com.midenix.peanut.view.widget.SoftInputResizeFrameLayout.SoftinputReceiver.OnSoftStateListener;

final class SoftInputResizeFrameLayoutListener implements
        OnSizeChangeListener {
    final SoftinputReceiver receiver;
    final OnSoftStateListener listener;

    SoftInputResizeFrameLayoutListener(SoftinputReceiver receiver,
                                           OnSoftStateListener listener) {
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw,
                                    int oldh) {
        // isDebug is a constant true, so every resize is logged.
        if (SoftinputReceiver.isDebug) LogUtil.i(SoftinputReceiver.TAG, "h="+h+",oldh="+oldh);
        int flag = 0;
        // oldh is 0 on the first layout pass, so the initial sizing never fires a callback.
        if(oldh > 0) {
            //高度变化小于DISTANCE时不通知
            if(Math.abs(h-oldh) < SoftinputReceiver.DISTANCE) {
                flag = 0;
            } else if(h < oldh) {
                flag = SoftinputReceiver.SOFT_SHOW;
            } else {
                flag = SoftinputReceiver.SOFT_HIDE;
            }
            // A flag of 0 reaches default, so the listener must be non-null only for changes that
            // pass the threshold.
            switch(flag) {
                case SoftinputReceiver.SOFT_HIDE:
                    listener.onSoftHide();
                    break;
                case SoftinputReceiver.SOFT_SHOW:
                    listener.onSoftDisplay();
                    break;
                default:
                    break;
            }
        }
    }
}
