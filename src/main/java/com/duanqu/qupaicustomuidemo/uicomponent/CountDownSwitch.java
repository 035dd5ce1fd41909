package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.View;

/**
 * 倒计时按钮：点击开始倒计时拍摄
 */
public class CountDownSwitch implements View.OnClickListener {

    private final CountDownTips countDownTips;
    private UserGuide userGuide;

    public CountDownSwitch(View switchButton, CountDownTips countDownTips) {
        this.countDownTips = countDownTips;
        switchButton.setOnClickListener(this);
    }

    public void setUserGuide(UserGuide userGuide) {
        this.userGuide = userGuide;
    }

    @Override
    public void onClick(View v) {
        if (countDownTips.isCounting()) {
            return;
        }
        if (userGuide != null) {
            userGuide.updateUserGuide(UserGuide.OPERATION_RECORD);
        }
        countDownTips.start();
    }

    /** 页面暂停或停止录制时取消倒计时 */
    public void onPause() {
        countDownTips.cancel();
    }
}
