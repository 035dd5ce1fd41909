/*
 * Declares no-argument success and failure callbacks for a picture upload.
 */
package com.midenix.peanut.view;

public interface ISelectPictureView {

	void onUploadPictureSuccess();

	void onUploadPictureFail();

}
