/*
 * Callbacks for avatar upload success, a big icon URL, and starting home.
 */
package com.midenix.peanut.view;

public interface IUploadAvatarView {
    void startHome();

    void uploadIconSuccess();
    void getUserBigIconSuccess(String iconUrl);
}
