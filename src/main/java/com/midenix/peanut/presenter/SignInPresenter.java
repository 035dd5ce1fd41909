/*
 * Handles phone sign-up in two requests: getCode sends the phone number to get a verification
 * code, and regist submits the phone, code, password and third-party id. Both record details on
 * the application's shared User. The validate response fills in the token and user id, which are
 * also pushed to APIClient and UserPreference. The registration step from that response is kept
 * and blocks regist when it shows the number is already registered. A successful register moves
 * the view to the index and saves the user in the background.
 */
package com.midenix.peanut.presenter;

import android.os.AsyncTask;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.ISignInModel;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.impl.SignInModeImpl;
import com.midenix.peanut.model.response.RegisterResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISignInView;

/**
 * 描述：账户相关的Presenter，处理注册和登录
 *
  */
public class SignInPresenter extends Presenter {
    private static final String className = SignInPresenter.class.getSimpleName();
    private ISignInModel model;
    private ISignInView view;
    /**
     * Null until a validate response succeeds. regist treats the values register, addUserInfo and
     * perfectInfo as already registered.
     */
    private String regStep = null;
    /**
     * Holds the object returned by getUser_2 at construction, and every setter call in this class
     * writes to it.
     */
    User user;

    public SignInPresenter(ISignInView view) {
        this.view = view;
        model = new SignInModeImpl();
        user = MyApplication.getInstance().getUser_2();
    }

    /**
     * 请求获取短信验证码
     */
    public void getCode() {
        if (null != model && null != view) {
            String phone = view.getPhone();
            if (!StringUtil.isEmpty(phone)) {
                // The phone is stored on the user before the request is sent, whatever the result.
                user.setMobileNo(phone);
                model.getCode(phone, this);
            } else {
                view.showToast("请输入正确的电话号码");
            }
        }
    }

    /**
     * 请求注册新用户
     */
    public void regist() {
        // A step from an earlier validate response blocks registration with a prompt to log in
        // instead.
        if (!StringUtil.isEmpty(regStep) && (regStep.equals("register") || regStep.equals("addUserInfo") || regStep.equals("perfectInfo"))) {
            view.showToast("该用户已注册,请登录");
        } else {
            if (null != model && null != view) {
                String phone = view.getPhone();
                String code = view.getCode();
                String password = view.getPassword();
                String thirdpartyid = view.getThirdpartyid();
                // The third-party id is not checked and may be empty. Phone and password are
                // recorded on the user only when all three required fields are present.
                if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(code) && !StringUtil.isEmpty(password)) {
                    model.regist(phone, code, password, thirdpartyid, this);
                    user.setMobileNo(phone);
                    user.setPassword(password);
                } else {
                    view.showToast("请填写相应的内容");
                }
            }
        }
    }

    @Override
    public boolean onStart(String tag) {
        // Returns true without calling the base onStart.
        return true;
    }

    /**
     * 处理请求的结果
     *
     * @param tag    访问接口的URL
     * @param object 访问后的返回结果
     * @return 是否拦截结果
     */
    @Override
    public boolean onSuccess(String tag, BaseResponse object) {

        if (!super.onSuccess(tag, object)) {
            if ("/user/validate.gg".equals(tag)) {
                if (object instanceof RegisterResponse) {
                    RegisterResponse response = (RegisterResponse) object;
                    // Error -6 shows the server message and re-enables the code button. Any other
                    // code is treated as success and stores the step, token and user id.
                    if (response.getErrorCode() == -6) {
                        view.showToast(response.getErrorMsg());
                        view.resetGetCodeBtn();
                    } else {
                        regStep = response.getRegStep();
                        view.showCountDown();
                        LogUtil.i(className, "put the token and id into cache");
                        user.setToken(response.getToken());
                        user.setUserId(response.getUserId());
                        //将userId抽取出来，放到网络框架里
                        APIClient.setUser(response.getUserId());
                        //将token放入内存，为需要验证token的接口提供验证
                        UserPreference.saveCurrentToken(response.getToken());
                    }
                }

            } else if ("/user/register.gg".equals(tag)) {
                if (object instanceof RegisterResponse) {
                    RegisterResponse response = (RegisterResponse) object;
                    // Error -8 shows a fixed toast and resets the code button, and -3 shows the
                    // server message. Otherwise only status 1 counts as success.
                    if (response.getErrorCode() == -8) {
                        view.showToast("手机号验证失败");
                        view.resetGetCodeBtn();
                    } else if (response.getErrorCode() == -3) {
                        view.showToast(response.getErrorMsg());
                    } else if (response.getStatus() == 1) {
                        LogUtil.i(className, "regist success,status = " + response.getStatus());
                        view.moveToIndex();
                        // The insert runs on the short thread pool, so the content-resolver write
                        // stays off the calling thread. moveToIndex is called before the insert
                        // starts.
                        new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object[] objects) {
                                PeanutContract.UserEntry.insertUser(MyApplication.getInstance().getContentResolver(), user);
                                return null;
                            }
                        }.executeOnExecutor(ThreadManager.getShortPool().getPool());

                    }

                }
            } else {
                LogUtil.i(className, "the tag is not expected");
            }

        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Failures are consumed without reaching the base handler or the view.
        return true;
    }

    @Override
    final void showToast(String msg) {
        view.showToast(msg);
    }
}
