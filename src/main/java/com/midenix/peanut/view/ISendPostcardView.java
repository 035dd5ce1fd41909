/*
 * Declares dialog show and hide calls, a setter taking three video Strings, and finishActivity.
 */
package com.midenix.peanut.view;

public interface ISendPostcardView {
    void showDialog();

    void hideDialog();

    void setVideoData(String videoId, String videoPath, String firstFramePath);

    void finishActivity();
}
