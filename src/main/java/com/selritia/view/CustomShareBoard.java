/*
 * A popup window for choosing a share platform: it can dim its host activity's window and holds a
 * PlatformSelectedListener set from outside.
 */
package com.selritia.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareBoard extends PopupWindow {

    public static final String TAG = "CustomShareBoard";

    PlatformSelectedListener listener;

    private Activity activity;

    public CustomShareBoard(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    /**
     * Sets the alpha of the host activity's whole window: 1f is opaque and lower values dim it,
     * e.g. 0.5f for half.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }



    public void setPlatformListener(PlatformSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restoring alpha after every dismiss keeps any dimming from backgroundAlpha from
        // outliving the popup.
        backgroundAlpha(1f);
    }

    public interface PlatformSelectedListener {

        void onPlatformSelected(SHARE_MEDIA platform);

    }

}
