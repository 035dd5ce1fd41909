/*
 * Specializes the blurred dialog fragment into a title-less, cancelable dialog. It has a
 * transparent window background, the Dialog_Blur window animation, and a window as wide as the
 * default display.
 */
package com.midenix.peanut.view.widget.blurdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.midenix.peanut.R;

@SuppressLint("ValidFragment")
public class AbstractDialog extends BlurDialog {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // The feature is requested on the freshly built dialog, before the fragment sets its
        // content, because window features cannot be requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉dialog默认的title
        setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.Dialog_Blur);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 获取屏幕宽度
        WindowManager wm = dialog.getWindow().getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getSize reports the display's usable width in pixels, and that width becomes the window
        // width.
        display.getSize(size);
        int width = size.x;
        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @SuppressWarnings("deprecation")
    protected int getColorFromResourceId(int color) {
        return activity.getResources().getColor(color);
    }

}
