/*
 * Declares delete-photo result callbacks and two boolean setters for the praise button.
 */
package com.midenix.peanut.view;

public interface IBrowsePictureView {

    void onDeletePhotoSuccess();

    void onDeletePhotoFail();

    void setPraiseBtn(boolean enable);

    void setPraiseBtnByPraise(boolean isPraise);
}
