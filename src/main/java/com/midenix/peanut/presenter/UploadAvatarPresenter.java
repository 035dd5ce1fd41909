/*
 * Uploads a new avatar, fetches a user's large icon, and submits an invite code, all through one
 * callback presenter. When an upload succeeds, it updates the view and then, on a single-thread
 * pool, writes the new path into the in-memory user, the UserView and the stored user record, and
 * posts an UpdateUserIcon event. avatarPath and inviteDialog are the state that carries each
 * request's context into its reply. The view must be a BaseActivity, because the progress dialog
 * is shown through its fragment manager.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.event.UpdateUserIcon;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.impl.UploadAvatarModelImpl;
import com.midenix.peanut.model.response.GetUserBigIconResponse;
import com.midenix.peanut.model.response.UpLoadIconResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IUploadAvatarView;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.InviteDialog;

import org.greenrobot.eventbus.EventBus;

public class UploadAvatarPresenter extends Presenter {

    private UploadAvatarModelImpl model;
    private IUploadAvatarView view;
    private InviteDialog inviteDialog;
    /**
     * This is set on every uploadAvatar call, and the success handler reads it. A later call
     * overwrites the path the handler will use.
     */
    private String avatarPath;

    public UploadAvatarPresenter(IUploadAvatarView view) {
        this.view = view;
        model = new UploadAvatarModelImpl();
    }

    public void uploadAvatar(String path) {
        // The one-argument form passes type -1, so the third-party id is not sent.
        uploadAvatar(path, -1);
    }

    public void uploadAvatar(String path, int type) {
        avatarPath = path;
        // model is always set in the constructor, so in practice this check only rejects an empty
        // path, which shows a toast instead of a request.
        if (model != null && !StringUtil.isEmpty(path)) {
            DialogUtils.showProgressFragment(null, ((BaseActivity) view).getSupportFragmentManager());
            // Type 2 sends Constants.THIRD_PARTY_ID. Every other type sends an empty string.
            model.uploadAvatar(this, path, type, type == 2 ? Constants.THIRD_PARTY_ID : "");
        } else {
            UIUtils.showToastSafe("请选择头像");
        }
    }

    public void getUserBigIcon(int bigStatus, long viewUserId, int page, int count) {
        DialogUtils.showProgressFragment(null, ((BaseActivity) view).getSupportFragmentManager());
        model.getUserBigIcon(this, bigStatus, viewUserId, page, count);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The base class is asked first. The route handling runs only when it returns false, but
        // the dialog-closing code below runs in both cases.
        if (!super.onSuccess(url, response)) {
            if (url == "/user/uploadIcon.gg") {// 上传头像
                if (response instanceof UpLoadIconResponse) {
                    // The shared selected-image list is cleared once an upload succeeds.
                    Constants.mSelectedImage.clear();
                    view.uploadIconSuccess();
                    view.startHome();
                    UIUtils.showToastSafe("上传头像成功");

                    // The user update runs on the single pool. It reads avatarPath when it runs,
                    // not when it is queued.
                    ThreadManager.getSinglePool().execute(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.getInstance().getUser_2().setPortrait_path(avatarPath);
                            MyApplication.getInstance().getUser_2().setUseStatus(0);
                            UserView userView = MyApplication.getInstance().getUserView();
                            if (userView != null) {
                                userView.setUserIcon(avatarPath);
                                userView.setIconStatus(0);
                            }
                            // The updated in-memory user is then written through PeanutContract,
                            // so the stored record matches it.
                            PeanutContract.UserEntry.updatePortraitAndState2(UIUtils.getContentResolver(),
                                    MyApplication.getInstance().getUser_2());
                        }
                    });
                    // The event is posted right away, without waiting for the pool task to finish
                    // its write.
                    UpdateUserIcon updateUserIcon = new UpdateUserIcon();
                    updateUserIcon.setPath(avatarPath);
                    EventBus.getDefault().post(updateUserIcon);
                } else {
                    UIUtils.showToastSafe("上传头像失败");
                }
            } else if (url.equals("/user/getUserBigIcon.gg")) {
                if (response instanceof GetUserBigIconResponse) {
                    view.getUserBigIconSuccess(((GetUserBigIconResponse) response).getBigUrl());
                }
            } else if (url.equals("/user/userInvite.gg")) {
                // The reply goes to the dialog passed to the latest userInvite call.
                inviteDialog.loadInviteMessage(response);
            }
        }
        DialogUtils.closeProgressFragment();
        // The dialog is closed now and again 1000 ms later. The second close also catches a
        // progress dialog that is still showing then.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeProgressFragment();
            }
        }, 1000);
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException he) {
        // Only an invite failure shows a toast. Every failure closes the dialog and then goes to
        // the base class.
        if (url.equals("/user/userInvite.gg")) {
            UIUtils.showToast("验证失败");
        }
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, he);
    }

    public void userInvite(String smsCode, InviteDialog inviteDialog) {
        NetworkDataApi.getInstance().userInvite(smsCode, this);
        // The dialog is stored so the invite reply can be handed to it in onSuccess.
        this.inviteDialog = inviteDialog;
    }

}
