/*
 * Runs the first profile-setup step: reads nickname and sex from the view, records sex and
 * portrait path on the application's shared user object, and sends them through the model; it also
 * uploads a picture file. A progress dialog opens in onStart and closes in both onSuccess and
 * onFailure. The base Presenter sees each success first; only when it does not consume the reply
 * is the establish-info result handled here. That handling stores the nickname in memory and
 * writes it to the user table.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.ICompleteUserInfoOneModel;
import com.midenix.peanut.model.impl.CompleteUserInfoOneModelImpl;
import com.midenix.peanut.model.response.EstablishInfoResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ICompleteUserInfoView;
import com.midenix.peanut.view.activityimpl.CompleteUserInfoOneActivity;

/**
 * 创建用户信息表
 * 
 */

public class CompleteUserInfoOnePressenter extends Presenter {

    private static final String TAG = CompleteUserInfoOnePressenter.class.getSimpleName();

    private ICompleteUserInfoOneModel model;
    private ICompleteUserInfoView     view;
    /**
     * Set when the request is sent and kept until the reply, so it can be saved then, or replaced
     * by the server's nickname if it was left blank.
     */
    private String                    nickName;

    public CompleteUserInfoOnePressenter(ICompleteUserInfoView view){
        model = new CompleteUserInfoOneModelImpl();
        this.view = view;

    }

    /**
     * 初始化用户信息表
     * 
     * @param imagePath
     *            头像存储路径
     */
    public void establishUserInfo(String imagePath){
        
      
        
        nickName = view.getNickName();
        int sex = view.getSex();
        
        // A sex of -1 means none was chosen; nothing is sent, so no dialog opens.
        if(sex==-1){
            view.showToast("请选择性别");
        }else{
            
            // The shared user gets sex and portrait path before the request, so it keeps them even
            // if the request later fails.
            MyApplication.getInstance().getUser_2().setSex(sex);
            MyApplication.getInstance().getUser_2().setPortrait_path(imagePath);
            
            model.establishUserInfo(nickName, sex, imagePath, this);
        }

       
    }

    /**
     * 上传图片
     * 
     * @param filePath
     *            图片路径
     */
    public void upload(String filePath){
        if (!StringUtil.isEmpty(filePath)) {

            model.upload(this, filePath);

        } else {
            view.showToast("上传文件路径为空");
        }

    }

    @Override
    public boolean onStart(String url) {
        // Requires the view to be a CompleteUserInfoOneActivity, since its fragment manager hosts
        // the dialog.
        DialogUtils.showProgressFragment(null, ((CompleteUserInfoOneActivity) view).getSupportFragmentManager());
        return true;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse responseObj) {

        DialogUtils.closeProgressFragment();
        // If the base class consumes the reply, none of the handling below runs, but the dialog is
        // already closed.
        boolean consume = super.onSuccess(url, responseObj);
        if (!consume) {
            if (url == "/user/establishInfo.gg") {// 创建用户信息返回的数据
                                                  // 将用户信息存到数据库以及单例里

                if (responseObj instanceof EstablishInfoResponse) {
                    EstablishInfoResponse response = (EstablishInfoResponse) responseObj;

                    // An error code of -9 shows the server's own message; otherwise a status of 1
                    // counts as success and anything else shows a generic failure toast.
                    if (response.getErrorCode() == -9) {
                        view.showToast(response.getErrorMsg());
                    } else {
                        if (response.getStatus() == 1) {// 成功

                            if (StringUtil.isEmpty(nickName)) {
                                nickName = response.getNickName();
                            }

                            // The view moves on before the nickname is written to the shared user
                            // and the database; both writes run afterwards on this callback's
                            // thread.
                            view.moveToNext();

                            // 设置内存中user_2的数据并更新到数据库中
                            MyApplication.getInstance().getUser_2().setNickname(nickName);
                            MyApplication.getInstance().getUser_2().setPortrait_path_state(0);
                            // 更新数据
                            PeanutContract.UserEntry.UpdateNickNameAndSex(MyApplication.getInstance().getContentResolver(), MyApplication
                                    .getInstance().getUser_2());

                        } else {// 失败提示
                            view.showToast("创建资料失败");
                        }
                    }
                } else {
                    // A reply of an unexpected type is only logged, and the user sees no message.
                    LogUtil.i(TAG, "not expect callback object");
                }

            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {

        DialogUtils.closeProgressFragment();
        // Failure reporting is left to the base class; this method always returns true whatever
        // the base returns.
        super.onFailure(url, error);
        return true;
    }

    /**
     * Routes toasts raised by the base Presenter to this screen's view.
     */
    @Override
    final void showToast(String toast) {
        view.showToast(toast);
    }

}
