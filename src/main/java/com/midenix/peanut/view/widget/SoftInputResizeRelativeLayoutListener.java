/*
 * Maps the resizes of a SoftInputResizeRelativeLayout to onSoftDisplay or onSoftHide. Each call
 * from the layout checks only the height change against the shared DISTANCE threshold. Nothing is
 * reported on the first layout pass or for small changes.
 */
package com.midenix.peanut.view.widget;

import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout.OnSizeChangeListener;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout.SoftinputReceiver;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout.SoftinputReceiver.OnSoftStateListener;

final class SoftInputResizeRelativeLayoutListener implements
        OnSizeChangeListener {
    final SoftinputReceiver receiver;
    final OnSoftStateListener listener;

    SoftInputResizeRelativeLayoutListener(SoftinputReceiver receiver,
                                           OnSoftStateListener listener) {
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw,
                                    int oldh) {
        if (SoftinputReceiver.isDebug) LogUtil.i(SoftinputReceiver.TAG, "h="+h+",oldh="+oldh);
        int flag = 0;
        // Skips the first pass, where there is no earlier height and oldh is 0.
        if(oldh > 0) {
            //高度变化小于DISTANCE时不通知
            if(Math.abs(h-oldh) < SoftinputReceiver.DISTANCE) {
                flag = 0;
            } else if(h < oldh) {
                flag = SoftinputReceiver.SOFT_SHOW;
            } else {
                flag = SoftinputReceiver.SOFT_HIDE;
            }
            // No callback runs when flag stays 0.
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
