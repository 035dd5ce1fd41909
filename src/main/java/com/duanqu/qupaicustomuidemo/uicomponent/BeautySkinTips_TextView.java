package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.View;
import android.widget.TextView;

/**
 * 美颜提示：开关美颜时显示 1.5 秒
 */
public class BeautySkinTips_TextView implements BeautySkinSwitch.OnBeautyEnabledListener {

    private final TextView textView;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            textView.setVisibility(View.GONE);
        }
    };

    public BeautySkinTips_TextView(TextView textView) {
        this.textView = textView;
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onBeautyEnabled(boolean enabled) {
        textView.setText(enabled ? "美颜已开启" : "美颜已关闭");
        textView.setVisibility(View.VISIBLE);
        textView.removeCallbacks(hide);
        textView.postDelayed(hide, 1500);
    }
}
