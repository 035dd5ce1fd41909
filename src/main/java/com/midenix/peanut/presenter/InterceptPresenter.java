/*
 * Uploads a new avatar image and, once the server accepts it, updates the in-memory user objects
 * and the stored user row, then closes the screen and opens user info. uploadAvatar records the
 * path in avatarPath before starting the request, and the success callback reads that field later.
 * A second upload started before the first reply therefore replaces the path that the first reply
 * will apply.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.impl.InterceptModelImpl;
import com.midenix.peanut.model.response.UpLoadIconResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.view.InterceptView;

public class InterceptPresenter extends Presenter {

    private InterceptModelImpl model;
    private InterceptView view;
    /**
     * Shared between uploadAvatar and the background update in onSuccess, and holds the most
     * recently requested path.
     */
    private String avatarPath;

    public InterceptPresenter(InterceptView view) {
        model = new InterceptModelImpl();
        this.view = view;
    }


    public void uploadAvatar(String path) {
        avatarPath = path;
        if (model != null) {
            model.upload(this, path);
        }
    }

    @Override
    public boolean onStart(String url) {

        // Unlike most presenters here, this defers to the base class's onStart result.
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (!super.onSuccess(url, response)) {
            if (url.equals("/user/uploadIcon.gg") && response instanceof UpLoadIconResponse) {
                UpLoadIconResponse response1 = (UpLoadIconResponse) response;
                // An isSucceed value of 1 means the upload was accepted; any other value takes the
                // error branch.
                if (response1.getIsSucceed() == 1) {
                    UIUtils.showToastSafe("上传成功,请等待审核...");
                    // Empties the shared selected-image list so that a later picker starts with
                    // nothing selected.
                    Constants.mSelectedImage.clear();

                    // The user updates run on the single-thread pool, so the view calls below may
                    // run before they finish.
                    ThreadManager.getSinglePool().execute(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.getInstance().getUser_2().setPortrait_path(avatarPath);
                            // Both user objects get status 0. The row is then written from
                            // getUser_2 after these edits, so the write must stay last inside run.
                            MyApplication.getInstance().getUser_2().setUseStatus(0);
                            UserView user = MyApplication.getInstance().getUserView();
                            if (user != null) {
                                user.setUserIcon(avatarPath);
                                user.setIconStatus(0);
                            }
                            PeanutContract.UserEntry.updatePortraitAndState(UIUtils.getContentResolver(), MyApplication.getInstance().getUser_2());
                        }
                    });

                    if (view != null) {
                        view.close();
                        view.startUserInfoUI();
                    }

                } else {
                    // Error code -301 shows the server's own message; any other failure shows a
                    // generic upload-failed toast.
                    if (response1.getErrorCode() == -301) {
                        UIUtils.showToastSafe(response1.getErrorMsg());
                    } else {
                        UIUtils.showToastSafe("上传失败");
                    }
                    view.close();
                }
            }
        }
        // Returns true whether the upload succeeded, failed, or the URL did not match.
        return true;
    }


}
