/*
 * Drives the login flow for several screens and keeps a process-wide cache of the signed-in user's
 * data. login() reads phone, password and third-party id from the view, copies the credentials
 * into the application's user object, and passes them with the coordinates to the model, using
 * this presenter as the callback. thirdPartyLogin() goes straight to the network API instead.
 * Replies come back through onStart, onSuccess and onFailure. There, handleLoginResponse stores
 * the token and profile fields in the application singletons and preferences, and dispatchRegStep
 * picks the next screen from the server's registration step. The static userDatas cache is filled
 * asynchronously by loadUserDatas and read by the beibi and follow helpers, so a reader can see
 * null until that request returns.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.data.InterceptDataProvider;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.event.BeibiRefreshEvent;
import com.midenix.peanut.model.ILogInModel;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.impl.LoginModeImpl;
import com.midenix.peanut.model.response.GetSystemSettingResponse;
import com.midenix.peanut.model.response.LoginResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.util.RecommendHelper;
import com.midenix.peanut.util.ReportUtils;
import com.midenix.peanut.util.RongIMProxy;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ILogInView;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.CompleteUserInfoOneActivity;
import com.midenix.peanut.view.activityimpl.CompleteUserInfoSecondActivity;
import com.midenix.peanut.view.activityimpl.FullInfoActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.InterceptWomanInfoActivity;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.activityimpl.SimpleLoginActivity;
import com.yy.analytics.UmsAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LogInPresenter extends Presenter {
    private static final String logTag = LogInPresenter.class.getSimpleName();
    private ILogInModel model;
    private ILogInView view;
    /**
     * Static, so all instances and the static helpers share it; written only by setUserDatas and
     * by the success callback of loadUserDatas.
     */
    private static UserDatas userDatas;
    /**
     * Set only by the one-argument constructor and used only in the perfectInfo branch of
     * dispatchRegStep.
     */
    private WelecomPrestener welcomePresenter;

    public static void setUserDatas(UserDatas datas) {
        userDatas = datas;
    }

    /**
     * Lazy accessor: on a cache miss it starts loadUserDatas but returns at once, so the first
     * call returns null and later calls see the data once the request has succeeded.
     */
    public static UserDatas getUserDatas() {
        if (userDatas == null) {
            loadUserDatas();
        }
        return userDatas;
    }

    /**
     * Fetches the user data asynchronously. On success it replaces the cache, posts the current
     * beibi count on the EventBus, and copies the auto-reply flag, bigTimes and truthTimes into
     * the application object. Start, failure and progress callbacks do nothing, so a failed fetch
     * leaves the cache as it was.
     */
    public static void loadUserDatas() {
        NetworkDataApi.userData(new NetWorkCallBack() {
            @Override
            public boolean onStart(String tag) {
                return false;
            }

            @Override
            public boolean onFailure(String tag, HttpException e) {
                return false;
            }

            @Override
            public boolean onSuccess(String tag, Object obj) {
                if (obj instanceof UserDatas) {
                    userDatas = (UserDatas) obj;
                    EventBus.getDefault().post(new BeibiRefreshEvent(userDatas.getBaseInfo().getBeibi()));
                    // Only the value 1 turns the light auto-reply on; any other value turns it
                    // off.
                    MyApplication.getInstance().isLightAutoReplyOpen = userDatas.getAutoReply() == 1;
                    MyApplication.getInstance().bigTimes = userDatas.getBigTimes();
                    MyApplication.getInstance().truthTimes = userDatas.getTruthTimes();

                }
                return false;
            }

            @Override
            public boolean onLoading(String tag, long count, long current, boolean isUploading) {
                return false;
            }
        });
    }

    /**
     * Returns 0 while the cache or its base info is absent, which includes the first call that
     * merely starts the load.
     */
    public static int getBeibi() {
        UserDatas datas = getUserDatas();
        if (datas == null || datas.getBaseInfo() == null) {
            return 0;
        }
        return datas.getBaseInfo().getBeibi();
    }

    /**
     * Treats the argument as a delta added to the current balance, so a negative value spends. For
     * example, balance 10 and setBeibi(-3) leaves 7 and posts 7. Nothing changes while the cache
     * is empty.
     */
    public static void setBeibi(int beibi) {
        UserDatas datas = getUserDatas();
        if (datas == null || datas.getBaseInfo() == null) {
            return;
        }
        datas.getBaseInfo().setBeibi(datas.getBaseInfo().getBeibi() + beibi);
        EventBus.getDefault().post(new BeibiRefreshEvent(getBeibi()));
    }

    /**
     * Membership test on the cached following ids; it goes through getUserDatas, so a cache miss
     * starts a load and returns false for now.
     */
    public static boolean isAttened(String id) {
        UserDatas datas = getUserDatas();
        if (datas != null && datas.getFollowingIds() != null && datas.getFollowingIds().contains(id)) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isAttened but reads the field directly, so an empty cache returns false without
     * starting a load.
     */
    public static boolean isFollowedWithWho(String id) {
        if (userDatas != null && userDatas.getFollowingIds() != null && userDatas.getFollowingIds().contains(id)) {
            return true;
        }
        return false;
    }

    /**
     * Appends to the cached following list, putting a new list in place when CollectionUtils
     * reports it empty. No duplicate check is made, and nothing is recorded while the cache is
     * null.
     */
    public static void addFollowId(String followId) {
        if (userDatas != null) {
            if (CollectionUtils.isEmpty(userDatas.getFollowingIds())) {

                userDatas.setFollowingIds(new ArrayList<>());
            }
            userDatas.getFollowingIds().add(followId);
        }

    }

    /**
     * Login flows need this constructor; the no-argument one leaves view and welcomePresenter
     * null, so login() returns immediately for it.
     */
    public LogInPresenter(ILogInView view) {
        this.view = view;
        model = new LoginModeImpl();
        welcomePresenter = new WelecomPrestener(null);
    }

    public LogInPresenter() {
        model = new LoginModeImpl();
    }

    /**
     * Rejects an empty phone or password with a toast and a return to the login screen. The
     * concrete view type decides where the coordinates come from. RegisterActivity sends an empty
     * phone and password, so only the third-party id identifies the user; every other branch first
     * copies the credentials into the application user. Any view that is not one of the first
     * three is cast to SimpleLoginActivity.
     */
    public void login() {
        if (model == null || view == null) return;
        String phone = view.getPhone();
        String pwd = view.getPwd();
        String thirdPartyId = view.getThirdPartyId();
        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(pwd)) {
            view.showToast("电话或密码不能为空");
            view.startLogin();
            return;
        }
        if (view instanceof LogInActivity) {
            MyApplication.getInstance().getUser_2().setMobileNo(phone);
            MyApplication.getInstance().getUser_2().setPassword(pwd);
            model.login(((LogInActivity) view).getLongitude()
                    , ((LogInActivity) view).getLatitude()
                    , phone, pwd, thirdPartyId, this);
        } else if (view instanceof RegisterActivity) {
            model.login(((RegisterActivity) view).getLongitude()
                    , ((RegisterActivity) view).getLatitude()
                    , "", "", thirdPartyId, this);
        }
        else if (view instanceof FullInfoActivity) {
            MyApplication.getInstance().getUser_2().setMobileNo(phone);
            MyApplication.getInstance().getUser_2().setPassword(pwd);
            model.login(((FullInfoActivity) view).getLongitude()
                    , ((FullInfoActivity) view).getLatitude()
                    , phone, pwd, thirdPartyId, this);
        } else {
            MyApplication.getInstance().getUser_2().setMobileNo(phone);
            MyApplication.getInstance().getUser_2().setPassword(pwd);
            model.login(((SimpleLoginActivity) view).getLongitude()
                    , ((SimpleLoginActivity) view).getLatitude()
                    , phone, pwd, thirdPartyId, this);
        }
    }

    /**
     * Shows the progress dialog before the request; onSuccess closes it when the thirdPartyLogin
     * tag comes back. The view must be a BaseActivity for the fragment manager cast.
     */
    public void thirdPartyLogin(String openId) {
        DialogUtils.showProgressFragment(null, ((BaseActivity) view).getSupportFragmentManager());
        NetworkDataApi.getInstance().thirdPartyLogin(openId, this);
    }

    @Override
    public boolean onStart(String tag) {
        // Only LogInActivity gets a progress dialog here; for the loginV3 tag a "login" timer
        // starts, and onSuccess reads it back to log the elapsed time.
        if (view instanceof LogInActivity)
            DialogUtils.showProgressFragment(null, ((BaseActivity) view).getSupportFragmentManager());
        if (tag == "/user/loginV3.gg") {
            TimeStamper.star("login");
        }
        LogUtil.i(logTag, "onStart: ");
        return true;
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse response) {
        // The third-party tag is handled before super.onSuccess, so the base class never sees it.
        // Error codes -99 and -992 send the view into its own third-party login path, and any
        // other code goes through the shared response handling.
        if (tag == "/user/thirdPartyLogin.gg") {
            DialogUtils.closeProgressFragment();
            com.midenix.peanut.util.LogUtil.e("third", "-----object>>>>" + response);
            if (response instanceof LoginResponse) {
                if (((LoginResponse) response).getErrorCode() == -99 || ((LoginResponse) response).getErrorCode() == -992) {
                    view.thirdPartyLogin();
                } else {
                    handleLoginResponse((LoginResponse) response);
                }
            }
            DialogUtils.closeProgressFragment();
        }
        else if (!super.onSuccess(tag, response)) {
            if (tag == "/user/loginV3.gg") {
                LogUtil.i(logTag, "onSuccess login elapse: " + TimeStamper.elapse("login"));
                if (response instanceof LoginResponse) {
                    handleLoginResponse((LoginResponse) response);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException e) {
        // Any failure closes the dialog, lets the base class report the error, then sends the view
        // to home.
        DialogUtils.closeProgressFragment();
        super.onFailure(tag, e);
        view.startHome();
        return true;
    }

    /**
     * Branches on the error code. -992, -2 and -4 toast and close the dialog; -4 uses a fixed
     * message and does not restart login when the view is LogInActivity. -178 only shows the
     * forbidden dialog, 0 is success, and any other code shows the server message. The socket URL
     * and the supply-access flag are saved before the branch, so they are written for every code.
     */
    private void handleLoginResponse(LoginResponse response) {
        MyApplication.getInstance().setSocketServerUrl(response.getSocketServer());
        SharePreferenceUtil.saveLightSupplyAccessShow(MyApplication.getInstance().getUserView().getUserId(), 1);
        if (response.getErrorCode() == -992) {
            view.showToast(response.getErrorMsg());
            view.startLogin();
            DialogUtils.closeProgressFragment();
            return;
        } else if (response.getErrorCode() == -2) {
            view.showToast(response.getErrorMsg());
            view.startLogin();
            DialogUtils.closeProgressFragment();
            return;
        } else if (response.getErrorCode() == -4) {
            view.showToast("账号或密码错误，请重新填写");
            if (!(view instanceof LogInActivity)) {
                view.startLogin();
            }
            DialogUtils.closeProgressFragment();
            return;
        } else if (response.getErrorCode() == -178) {
            ReportUtils.showForbiddenDialog(response.getErrorMsg());
            return;
        } else if (response.getErrorCode() == 0) {
            // On success, the server clock, API user and token are recorded first. The same
            // profile fields are then copied into both the application User and the user view,
            // with some also kept in preferences.
            TimeSyncUtil.syncServerTime(response.getCurrentTime());
            APIClient.setUser(response.getUserId());
            UserPreference.saveCurrentToken(response.getToken());
            MyApplication.getInstance().getUser_2().setUseStatus(response.getUseStatus());
            MyApplication.getInstance().getUser_2().setRegStep(response.getRegStep());
            MyApplication.getInstance().getUser_2().setToken(response.getToken());
            MyApplication.getInstance().getUser_2().setUserId(response.getUserId());
            MyApplication.getInstance().getUser_2().setSex(response.getUserInfo().getSex());
            MyApplication.getInstance().getUser_2().setLoginTime(response.getLoginTime());
            MyApplication.getInstance().getUser_2().setRegTime(response.getRegTime());
            MyApplication.getInstance().getUser_2().setIsPayUser(response.getUserInfo().getIsPayUser());
            MyApplication.getInstance().getUser_2().setVipLevel(response.getUserInfo().getVipLevel());
            MyApplication.getInstance().getUser_2().setNickname(response.getUserInfo().getNickName());
            MyApplication.getInstance().getUser_2().setSex(response.getUserInfo().getSex());
            MyApplication.getInstance().getUser_2().setPurposeId(response.getUserInfo().getPurposeId());
            SharePreferenceUtil.saveIdnoStatus(response.getUserInfo().getIdcardStatus());
            SharePreferenceUtil.savePayStatus(response.getUserInfo().getIsPayUser());
            SharePreferenceUtil.saveWeChatCertiStatus(response.getUserInfo().getWeixinStatus());
            MyApplication.getInstance().getUserView().setUserStatus(response.getUseStatus());
            MyApplication.getInstance().getUserView().setUserId(response.getUserId());
            MyApplication.getInstance().getUserView().setSex(response.getUserInfo().getSex());
            MyApplication.getInstance().getUserView().setLoginTime(response.getLoginTime());
            MyApplication.getInstance().getUserView().setIsPayUser(response.getUserInfo().getIsPayUser());
            MyApplication.getInstance().getUserView().setVipLevel(response.getUserInfo().getVipLevel());
            MyApplication.getInstance().getUserView().setUserIcon(response.getUserInfo().getUserIcon());
            MyApplication.getInstance().getUserView().setIdcardStatus(response.getUserInfo().getIdcardStatus());
            MyApplication.getInstance().getUserView().setIsPayUser(response.getUserInfo().getIsPayUser());
            MyApplication.getInstance().getUserView().setWeixinStatus(response.getUserInfo().getWeixinStatus());
            MyApplication.getInstance().getUserView().setNickName(response.getUserInfo().getNickName());
            MyApplication.getInstance().getUserView().setSex(response.getUserInfo().getSex());
            MyApplication.getInstance().getUserView().setPurposeId(response.getUserInfo().getPurposeId());
            // A non-empty password from the server replaces the stored credentials, with the user
            // id stored as the mobile number.
            if (!StringUtil.isEmpty(response.getPassword())) {
                MyApplication.getInstance().getUser_2().setMobileNo((response.getUserId()));
                MyApplication.getInstance().getUser_2().setPassword(response.getPassword());
            }
            User user = MyApplication.getInstance().getUser_2();
            com.midenix.peanut.util.LogUtil.i(logTag, "user-phone" + user.getMobileNo() + "user-token" + user.getToken() + "loginResponse.getUserId()" + response.getUserId());
            // Persists the updated token through the content provider and the token preference
            // before screens are switched.
            PeanutContract.UserEntry.updateUserToken(MyApplication.getInstance().getContentResolver(), user);
            PreferenceUtil.getInstance().setUserToken(response.getToken());
            UmsAgent.bindUserInfo(MyApplication.getInstance(), false, String.valueOf(System.currentTimeMillis()), response.getUserInfo().getSex(), response.getUserId(), 0);
            // useStatus 0 and 1 both go on to the registration-step dispatch. -1 and -2 toast and
            // return to login, and other values toast the response message. Every step after the
            // switch still runs for all statuses, including -1 and -2.
            switch (response.getUseStatus()) {
                case 0:
                    dispatchRegStep(response.getRegStep());
                    break;
                case -1:
                    view.showToast("封账号中");
                    view.startLogin();
                    DialogUtils.closeProgressFragment();
                    break;
                case -2:
                    view.showToast("封设备中");
                    view.startLogin();
                    DialogUtils.closeProgressFragment();
                    break;
                case 1:
                    dispatchRegStep(response.getRegStep());
                    break;
                default:
                    UIUtils.showToast(response.getMsg());
                    break;
            }
            RongIMProxy.connect(response.getRongToken());
            com.dalmerel.common.utils.PreferenceUtil.saveBoolean(response.getUserId() + "logined", true);
            SharePreferenceUtil.saveLoginCountByDay(response.getUserId());
            if (response.getIsFirst() == 1) {//first create new user
                MyApplication.getInstance().setFirstLoginTime(response.getCurrentTime());
            }
            // Reloads the profile provider and refreshes the static user-data cache once the new
            // token is stored.
            UserProvider.getInstance().load();
            loadUserDatas();
            // The server's switches: the call-fee row, the Alipay sign offers.
            NetworkDataApi.getSystemSetting(new DefaultCallBack() {
                @Override
                public boolean onSuccess(String tag, Object result) {
                    // The constants are copied only when the result has the expected type;
                    // otherwise they keep their previous values.
                    if (result instanceof GetSystemSettingResponse) {
                        Constants.IS_SHOW_TELEPHONE = ((GetSystemSettingResponse) result).costStatus;
                        Constants.IS_SHOW_ALIPAY = ((GetSystemSettingResponse) result).alipaySign;
                        Constants.IS_SHOW_ALIPAY_ZERO = ((GetSystemSettingResponse) result).alipaySignFree;
                    }
                    return true;
                }
            });
            SharePreferenceUtil.saveBoolean(response.getUserId()+"IS_SHARE_EDITOR", true);
            // registration time rounded down to the whole day, plus one second
            SharePreferenceUtil.saveString("KEY_REGIST_TIME" + response.getUserId(), response.getUserInfo().getCreateTime() - (response.getUserInfo().getCreateTime() % (24 * 60 * 60 * 1000)) + 1000 + "");
        }
        else {
            view.showToast(response.getErrorMsg());
        }
    }

    /**
     * True only for a non-null application user whose sex value is 1 and whose
     * InterceptDataProvider last step is positive; such users are diverted to
     * InterceptWomanInfoActivity.
     */
    private static boolean shouldInterceptWoman() {
        User user = MyApplication.getInstance().getUser_2();
        return user != null && user.getSex() == 1 && InterceptDataProvider.getLastStep() > 0;
    }

    /**
     * Maps the server's registration step to the next screen. An empty step, "validate" and any
     * unknown step do nothing and do not close the progress dialog. "register" and "addUserInfo"
     * lead to the first or second info screen. "perfectInfo" picks interception, recommendation or
     * home, then starts the IM service, reloads the provider, fetches the user terms and sets the
     * login_user flag.
     */
    private void dispatchRegStep(String stepString) {
        if (StringUtil.isEmpty(stepString)) {
            return;
        } else if (stepString.equals("validate")) {
        } else if (stepString.equals("register")) {
            if (shouldInterceptWoman()) {
                view.moveToNext(InterceptWomanInfoActivity.class);
            } else {
                view.moveToNext(CompleteUserInfoOneActivity.class);
            }
            DialogUtils.closeProgressFragment();
        } else if (stepString.equals("addUserInfo")) {
            if (shouldInterceptWoman()) {
                view.moveToNext(InterceptWomanInfoActivity.class);
            } else {
                view.moveToNext(CompleteUserInfoSecondActivity.class);
            }
            DialogUtils.closeProgressFragment();
        } else if (stepString.equals("perfectInfo")) {
            DialogUtils.closeProgressFragment();
            if (shouldInterceptWoman()) {
                view.moveToNext(InterceptWomanInfoActivity.class);
            } else {
                if (RecommendHelper.isShouldRecommend()) {
                    view.moveToNext(RecommendHelper.showLoginRecommendActivity());
                } else {
                    SharePreferenceUtil.saveBoolean("isRegistOrLoginToHome", true);
                    view.moveToNext(HomeActivity.class);
                }
            }
            IMConnect.startIMService();
            UserProvider.getInstance().load();
            welcomePresenter.getUserTerm();
            SharePreferenceUtil.saveBoolean("login_user", true);
        }
    }


    /**
     * Sends toasts raised by the base class to the view.
     */
    @Override
    final void showToast(String msg) {
        view.showToast(msg);
    }
}
