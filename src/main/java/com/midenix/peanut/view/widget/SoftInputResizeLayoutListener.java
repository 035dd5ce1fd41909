/*
 * Decides from the height change of a SoftInputResizeLayout whether the soft keyboard appeared or
 * went away, then calls the matching OnSoftStateListener method. The layout builds it in
 * setSoftStateChangeListener and calls it on each resize. Width and the receiver field play no
 * part in the decision.
 */
package com.midenix.peanut.view.widget;

import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.SoftInputResizeLayout.OnSizeChangeListener;
import com.midenix.peanut.view.widget.SoftInputResizeLayout.SoftinputReceiver;
import com.midenix.peanut.view.widget.SoftInputResizeLayout.SoftinputReceiver.OnSoftStateListener;

final class SoftInputResizeLayoutListener implements
        OnSizeChangeListener {
    final SoftinputReceiver receiver;
    final OnSoftStateListener listener;

    SoftInputResizeLayoutListener(SoftinputReceiver receiver,
                                           OnSoftStateListener listener) {
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw,
                                    int oldh) {
        if (SoftinputReceiver.isDebug) LogUtil.i(SoftinputReceiver.TAG, "h="+h+",oldh="+oldh);
        int flag = 0;
        // The first measurement has oldh of 0 and is skipped, so no callback fires before a real
        // previous height exists.
        if(oldh > 0) {
            //高度变化小于DISTANCE时不通知
            if(Math.abs(h-oldh) < SoftinputReceiver.DISTANCE) {
                flag = 0;
            } else if(h < oldh) {
                flag = SoftinputReceiver.SOFT_SHOW;
            } else {
                flag = SoftinputReceiver.SOFT_HIDE;
            }
            // Changes below the threshold leave flag at 0 and notify no one.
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
