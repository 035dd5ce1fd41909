package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.View;
import android.widget.TextView;

/**
 * 焦距提示：缩放时显示当前倍数，停止缩放 1 秒后隐藏
 */
public class ZoomIndicator {

    private final TextView textView;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            textView.setVisibility(View.GONE);
        }
    };

    public ZoomIndicator(TextView textView) {
        this.textView = textView;
        textView.setVisibility(View.GONE);
    }

    public void setZoom(float zoom) {
        textView.setText(String.format("x%.1f", zoom));
        textView.setVisibility(View.VISIBLE);
        textView.removeCallbacks(hide);
        textView.postDelayed(hide, 1000);
    }
}
