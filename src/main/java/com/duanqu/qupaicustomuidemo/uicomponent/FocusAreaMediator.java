package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.View;

/**
 * 对焦框：在点击处显示 1 秒
 */
public class FocusAreaMediator {

    private final View focusArea;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            focusArea.setVisibility(View.GONE);
        }
    };

    public FocusAreaMediator(View focusArea) {
        this.focusArea = focusArea;
        focusArea.setVisibility(View.GONE);
    }

    /** x and y in the preview's pixels */
    public void showFocusArea(float x, float y) {
        focusArea.setTranslationX(x - focusArea.getLeft() - focusArea.getWidth() / 2f);
        focusArea.setTranslationY(y - focusArea.getTop() - focusArea.getHeight() / 2f);
        focusArea.setVisibility(View.VISIBLE);
        focusArea.removeCallbacks(hide);
        focusArea.postDelayed(hide, 1000);
    }
}
