package com.midenix.peanut.view;

public interface ISendPostcardView {
    void showDialog();

    void hideDialog();

    void setVideoData(String result, String videoDuring, String videoUrl);

    void finishActivity();
}
