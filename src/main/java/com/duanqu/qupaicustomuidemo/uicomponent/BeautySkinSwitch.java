package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.View;

import com.duanqu.qupai.render.BeautyRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜开关：点击切换，按钮在开启时为 activated 状态
 */
public class BeautySkinSwitch implements View.OnClickListener {

    public interface OnBeautyEnabledListener {
        void onBeautyEnabled(boolean enabled);
    }

    private final View button;
    private final BeautyRenderer renderer;
    private final List<OnBeautyEnabledListener> listeners = new ArrayList<>();

    public BeautySkinSwitch(View button, BeautyRenderer renderer) {
        this.button = button;
        this.renderer = renderer;
        button.setOnClickListener(this);
    }

    public void addOnBeautyEnabledListener(OnBeautyEnabledListener listener) {
        listeners.add(listener);
    }

    public void enableBeautySkin(boolean enabled) {
        renderer.setBeautyEnabled(enabled);
        button.setActivated(enabled);
        for (OnBeautyEnabledListener l : listeners) {
            l.onBeautyEnabled(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        enableBeautySkin(!renderer.isBeautyEnabled());
    }
}
