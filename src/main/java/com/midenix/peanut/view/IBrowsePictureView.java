package com.midenix.peanut.view;

public interface IBrowsePictureView {

    void onDeletePhotoSuccess();

    void onDeletePhotoFail();

    void setPraiseBtn(boolean x);

    void setPraiseBtnByPraise(boolean x);
}
