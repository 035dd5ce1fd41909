/*
 * Drives the registration screen. Sigin builds a sign-up request from the entered profile and the
 * app's in-memory user (getUser_2), and onSuccess routes each server reply by its request tag. A
 * stored step-0 reply supplies the password; without one, a generated password is used and also
 * saved on the in-memory user. A valid registration reply fills and persists the user, starts
 * session and chat setup on a background pool, and moves the view to the index screen. onStart
 * shows a progress dialog that onSuccess and onFailure close.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.model.impl.FullInfoModelImpl;
import com.midenix.peanut.model.request.SetWeChatUidRequest;
import com.midenix.peanut.model.request.SimpleSiginRequest;
import com.midenix.peanut.model.response.GetUserByDeviceIdResponse;
import com.midenix.peanut.model.response.SimpleSiginReponse;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.util.RongIMProxy;
import com.midenix.peanut.util.ReportUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.IFullInfoView;
import com.midenix.peanut.view.activityimpl.FullInfoActivity;
import com.yy.analytics.UmsAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class FullInfoPresenter extends Presenter {

	private IFullInfoView view;
	private Step0Reponse step0Response; // 保存成功返回的Reponse
	private FullInfoModelImpl model;
	/**
	 * Built with a null view and used only to call getUserTerm once registration succeeds.
	 */
	private WelecomPrestener welcomePresenter;

	public FullInfoPresenter(IFullInfoView view) {
		this.view = view;
		model = new FullInfoModelImpl();
		welcomePresenter = new WelecomPrestener(null);
	}

	public void getStep0Data() {
	}

	/**
	 * 注册完需要更新weChat
	 * 
	 * @param openId
	 */
	public void setWeChatUid(String openId) {
		SetWeChatUidRequest request = new SetWeChatUidRequest();
		request.setOpenId(openId);
		// The reply comes back through this presenter's onSuccess or onFailure.
		NetworkDataApi.getInstance().setWeChatUid(request, this);
	}

	public void getUserByDeviceId() {
		// A GetUserByDeviceIdResponse that reports success goes to getUserByDeviceIdSuccess; any
		// other reply on that tag goes to getUserByDeviceIdFailure.
		NetworkDataApi.getUserByDeviceId(this);
	}

	public void Sigin(String tel, String nick, int sex, String birthday,
					  String thirdlogin, int prursId, String did) {
		if (model != null) {
			SimpleSiginRequest request = new SimpleSiginRequest();
			// The device id is read from the shared preference "did" and defaults to an empty
			// string.
			request.did = SharePreferenceUtil.getString("did", "");
			request.setMobileNo(tel);
			request.setNickName(nick);
			request.setBirthday(birthday);
			request.setSex(sex);
			request.setPurposeId(prursId);
			// Without a step-0 reply, a fresh password from genRandomNum(10) is stored on the
			// in-memory user as well, so the user and the request carry the same value.
			if (step0Response == null) {
				String password = StringUtil
						.genRandomNum(10);
				MyApplication.getInstance().getUser_2().setPassword(password);
				request.setPassword(password);
			} else {
				request.setPassword(step0Response.getPassword());
			}
			request.setThirdPlatform(Constants.THIRD_PARTY_ID);
			request.setThirdPartyId(thirdlogin);

			// Province and city come from the in-memory user, which the step-0 branch of onSuccess
			// fills.
			request.setProvinceId(MyApplication.getInstance().getUser_2()
					.getProvinceId());
			request.setCityId(MyApplication.getInstance().getUser_2().getCityId());

			// The in-memory user takes these values before the request is sent, so it keeps them
			// even if registration fails.
			MyApplication.getInstance().getUser_2().setSex(sex);
			MyApplication.getInstance().getUser_2().setNickname(nick);
			MyApplication.getInstance().getUser_2().setPurposeId(prursId);
			// An empty phone number selects simpleSigin and any other value selects simpleSiginV4.
			// SimpleSiginReponse replies for both the registerV3 and registerV4 tags are handled
			// by the same branch in onSuccess.
			if(StringUtils.isEmpty(tel)){
				model.simpleSigin(request, this);
			}else{
				model.simpleSiginV4(request, this);
			}


		}
	}

	@Override
	public boolean onStart(String tag) {
		// The view is cast to FullInfoActivity to reach its fragment manager, so the view must be
		// that activity or the cast throws.
		DialogUtils.showProgressFragment(null,
				((FullInfoActivity) view).getSupportFragmentManager());
		return super.onStart(tag);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		// Tags are handled only when the base class returns false. The method returns true in
		// every case.
		if (!super.onSuccess(tag, object)) {
			DialogUtils.closeProgressFragment();
			if (tag.equals("/user/step0.gg")) {// 获取第一步需要填写的内容
				if (object instanceof Step0Reponse) {
					// Kept so that a later Sigin sends this password instead of generating a new
					// one.
					step0Response = (Step0Reponse) object;
					MyApplication.getInstance().getUser_2()
							.setPassword(step0Response.getPassword());
					MyApplication.getInstance().getUser_2()
							.setProvinceId(step0Response.getProvinceId());
					MyApplication.getInstance().getUser_2()
							.setCityId(step0Response.getCityId());
					if (view != null) {
						view.refreshUI(step0Response);
					}
				}
			} else if ("/user/getUserByDeviceId.gg".equals(tag)) {// 返回的登录信息
				if (object != null && object.isSuccessful()
						&& object instanceof GetUserByDeviceIdResponse) {
					view.getUserByDeviceIdSuccess((GetUserByDeviceIdResponse) object);
				} else {
					
					view.getUserByDeviceIdFailure();
				}
			} else if (tag.equals("/user/registerV3.gg")
					|| tag.equals("/user/registerV4.gg")) {// 重新注册获取服务端的信息
				if (object instanceof SimpleSiginReponse) {

					final SimpleSiginReponse reponse = (SimpleSiginReponse) object;


					// The socket server URL is stored before the reply is checked, so it is set
					// even when registration is rejected.
					MyApplication.getInstance().setSocketServerUrl(reponse.getSocketServer());

					// A reply that lacks a user id or a token counts as a failure. Error code
					// -4001 calls registedSecond, and -4002 shows the forbidden dialog with the
					// server message. Any other nonzero code shows the server message, or a
					// generic failure toast when the message is empty. Code 0 shows the generic
					// toast. Returning true here skips all of the setup below.
					if (StringUtil.isEmpty(reponse.getUserId())
							|| StringUtil.isEmpty(reponse.getToken())) {
						if (reponse.getErrorCode() != 0) {

							if (reponse.getErrorCode() == -4001) {// 二次注册
								view.registedSecond();
							} else if (reponse.getErrorCode() == -4002) {
								ReportUtils.showForbiddenDialog(reponse
										.getErrorMsg());
							} else {
								if (StringUtil.isEmpty(reponse.getErrorMsg())) {
									UIUtils.showToastSafe("注册失败");
								} else {
									// 错误提示
									UIUtils.showToastSafe(reponse.getErrorMsg());
								}
							}

						} else {
							UIUtils.showToastSafe("注册失败");
						}
						return true;
					}

					LogUtil.i(TAG, reponse.getUserId() + " === ");
					// Time sync, the API client user, the saved token and the chat connection run
					// on the long pool, so they may finish after the steps below, including
					// moveToIndex.
					ThreadManager.getLongPool().execute(new Runnable() {

						@Override
						public void run() {
							// 同步服务器时间
							TimeSyncUtil.syncServerTime(reponse
									.getCurrentTime());

							APIClient.setUser(reponse.getUserId());
							UserPreference.saveCurrentToken(reponse.getToken());
							// 直接连接聊天服务器
							// 融云
							RongIMProxy.connect(reponse.getRongToken());
						}
					});

					MyApplication.getInstance().getUser_2()
							.setUserId(reponse.getUserId());
					MyApplication.getInstance().getUser_2()
							.setToken(reponse.getToken());
					MyApplication.getInstance().getUser_2()
							.setMobileNo(reponse.getUserId());
					MyApplication.getInstance().getUser_2()
							.setLoginTime(reponse.getLoginTime());
					MyApplication.getInstance().getUser_2()
							.setRegTime(reponse.getRegTime());

					SharePreferenceUtil.saveLightSupplyAccessShow(
							reponse.getUserId(), 1);//start light supply dialog

					// The user row is inserted after the id, token and time fields are set, so the
					// stored row contains them.
					PeanutContract.UserEntry.insertUser(MyApplication
							.getInstance().getContentResolver(),
							MyApplication.getInstance().getUser_2());
					PreferenceUtil.getInstance().setUserToken(
							reponse.getToken());
					MyApplication.getInstance().setFirstLoginTime(
							reponse.getCurrentTime());
					LogUtil.e("loginGuide2", reponse.getCurrentTime() + "");
					SharePreferenceUtil.saveLoginCountByDay(reponse.getUserId());
					UmsAgent.bindUserInfo(MyApplication.getInstance(), true, String.valueOf(reponse.getRegTime()), MyApplication.getInstance().getUser_2().getSex(), reponse.getUserId(), 0);

					view.moveToIndex();
					IMConnect.startIMService();

					UserProvider.getInstance().load();
					welcomePresenter.getUserTerm();
					LogInPresenter.getUserDatas();
					SharePreferenceUtil.saveBoolean("IS_EXIT", false);
					SharePreferenceUtil.saveBoolean("login_user", false);
					//注册完成后显示邀请注册的dialog（只有女生显示）
					if (MyApplication.getInstance().getUser_2().getSex() == 0) {

							// Both keys end with the user id, so each account keeps its own flag
							// and amount.
							SharePreferenceUtil.saveBoolean("IS_SHOW_REGIST_DIALOG" + reponse.getUserId(), true);
							SharePreferenceUtil.saveNum("SHOW_REGIST_BEI" + reponse.getUserId(), reponse.getGiveBei());

					}
					
					try {
						// Stores the registration day as epoch milliseconds for 00:00:01 on
						// today's date, parsed in the device's default time zone. The parse
						// succeeds only if getRoughDate returns a yyyy-MM-dd date.
						SharePreferenceUtil.saveString("KEY_REGIST_TIME"+reponse.getUserId(), ""+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(TimeUtil.getRoughDate(System.currentTimeMillis())+" 00:00:01").getTime());
						LogUtil.i("AAAA", "registTime = "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(TimeUtil.getRoughDate(System.currentTimeMillis())+" 00:00:01").getTime());
					} catch (ParseException e) {
						e.printStackTrace();
						long time = System.currentTimeMillis();
						// Fallback: the start of the current UTC day plus one second. For example,
						// time 90,000,000 gives 90,000,000 % 86,400,000 = 3,600,000, so the result
						// is 86,400,000 + 1,000 = 86,401,000.
						long registTime = time - (time % (24 * 60 * 60 * 1000)) + 1000;
						LogUtil.i("AAAA", "registTime = "+ registTime);
						SharePreferenceUtil.saveString("KEY_REGIST_TIME"+reponse.getUserId(), ""+ registTime);
					}
					
					//注册完成给异性发送一个礼物
					StategyUtils.sendGiftToGirl(true);
					SharePreferenceUtil.saveBoolean(reponse.getUserId()+"IS_SHARE_EDITOR", true);
					
					
				}
			}else if ("/user/authWeiXin.gg".equals(tag)) {
				// This branch only logs; an unsuccessful auth reply is ignored.
				if(object.isSuccessful()){
					LogUtil.i("WECHAT_AUTH", "微信认证成功");
				}
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException error) {
		// The dialog is closed for every tag before the base class handles the failure.
		DialogUtils.closeProgressFragment();
		return super.onFailure(tag, error);
	}
}
