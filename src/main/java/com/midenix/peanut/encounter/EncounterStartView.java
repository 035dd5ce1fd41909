/*
 * Callbacks that EncounterStartPresenter invokes on the start screen: countdown display, paid
 * encounter result, player count and today's encounter count.
 */
package com.midenix.peanut.encounter;

/**
 * Function :       偶遇开始界面接口
 */
public interface EncounterStartView {

    void showCountDownTime(long time);

    void donotShowCountDownTime();

    void infiniteMeetSuccess(int bei,int balance);

    void infiniteMeetFailure();

    void getOnLineCountSuccess(int onlineCount);

    void getOnLineCountFailure();

    void showTodayMeetCount(int countResponse);
}
