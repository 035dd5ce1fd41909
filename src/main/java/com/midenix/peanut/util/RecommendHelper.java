/*
 * Decides whether the logged-in user is sent to RecommendActivity or HomeActivity. The decision
 * uses per-user registration and last-recommendation times kept in SharePreferenceUtil, under keys
 * suffixed with the id from getUserId.
 */
package com.midenix.peanut.util;

import android.app.Activity;

import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.RecommendActivity;

public class RecommendHelper {
    public static final String USER_ID = "USER_ID";
    public static final String USER_ICON = "USER_ICON";
    public static final String USER_NICKNAME = "USER_NICKNAME";
    public static final String CONTENT_ID = "CONTENT_ID";
    public static final String FIRST_FRAME = "FIRST_FRAME";
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String REASON = "REASON";

	/**注册时候 弹框推荐  7天内第一次进入推荐*/
	public static Class showLoginRecommendActivity(){
		String userId = getUserId();
		boolean isShouldRecommend = isShouldRecommend();
		Class<?> clazz = null;
		// Because isShouldRecommend returns false, this method always takes the else branch,
		// stores the KEY_NEVER_VISIBLE marker and returns HomeActivity.
		if(isShouldRecommend){
			/*第一次进入推荐的时间*/
			String KEY_LOGIN_TIME_RECOMMEND = SharePreferenceUtil.getString("KEY_LOGIN_TIME_RECOMMEND"+userId, "");
			// Once KEY_NEVER_VISIBLE is stored for a user, later calls go straight to
			// HomeActivity.
			if(!"KEY_NEVER_VISIBLE".equals(KEY_LOGIN_TIME_RECOMMEND)){
				 /*用户的注册时间*/
				String KEY_REGIST_TIME = SharePreferenceUtil.getString("KEY_REGIST_TIME"+userId, "");
				if(!StringUtil.isEmpty(KEY_REGIST_TIME)){
					if(StringUtil.isEmpty(KEY_LOGIN_TIME_RECOMMEND)){
						//第一次登录(存第一次登录的时候注册时间)
						SharePreferenceUtil.saveString("KEY_LOGIN_TIME_RECOMMEND"+userId, KEY_REGIST_TIME);
						KEY_LOGIN_TIME_RECOMMEND = KEY_REGIST_TIME;
					}
					long currentTime = System.currentTimeMillis();
					long userCreateTimeMil = Long.parseLong(KEY_REGIST_TIME);
					// 7 * 24 * 3600_000 is 604,800,000 ms, or seven days, and it still fits in an
					// int before being added to the long time.
					if(currentTime < userCreateTimeMil  + 7 * 24 * 3600_000){/*7天内*/
						// RecommendActivity is returned at most once per rough date. The stored
						// time is replaced by now, so a second call on the same date matches it
						// and gets HomeActivity.
						if(!TimeUtil.getRoughDate().equals(TimeUtil.getRoughDate(Long.parseLong(KEY_LOGIN_TIME_RECOMMEND)))){
							/*每天第一次*/
							SharePreferenceUtil.saveString("KEY_LOGIN_TIME_RECOMMEND"+userId, currentTime+"");
							clazz = RecommendActivity.class;
						}else{
							clazz = HomeActivity.class;
						}
					}else{
						/*注册超过7天 不再弹框推荐*/
						SharePreferenceUtil.saveString("KEY_LOGIN_TIME_RECOMMEND"+userId, "KEY_NEVER_VISIBLE");
						clazz = HomeActivity.class;
					}
				}else{
					clazz = HomeActivity.class;
				}
			}else{
				clazz = HomeActivity.class;
			}
		}else{
			/*不是推荐目标用户*/
			SharePreferenceUtil.saveString("KEY_LOGIN_TIME_RECOMMEND"+userId, "KEY_NEVER_VISIBLE");
			clazz = HomeActivity.class;
		}
		return clazz;
	}

	public static void showRegistRecommendActivity(Activity mHomeActivity){

	}

	public static boolean isShouldRecommend(){
		return false;
	}

	//是否是要推荐
	public static boolean isShouldRecommendV2(){
		// Requires a numeric user id, because Long.parseLong throws on an empty or non-numeric
		// one; only even ids qualify.
		return ToolsUtil.isRecommend() && ToolsUtil.isMan() && Long.parseLong(getUserId()) % 2 == 0;
	}
	/**
	 * 是否弹框: 是:true;否:false
	 * 是否是推荐目标用户且注册不到7天
	 * @return
	 */
	public static boolean isShowRecommendV2() {
		if(isShouldRecommendV2()){
			String userId = getUserId();
			String userCreateTime = SharePreferenceUtil.getString("KEY_REGIST_TIME"+userId, "");
			// The first call for a user records now as the registration time and returns true;
			// later calls return true only within seven days of that time.
			if (StringUtil.isEmpty(userCreateTime)) {
				SharePreferenceUtil.saveString("KEY_REGIST_TIME"+userId, System.currentTimeMillis() + "");
			}else{
				return System.currentTimeMillis() < Long.parseLong(userCreateTime) + 7 * 24 * 3600_000;
			}
			return true;
		}
		return false;
	}

	/**
	 * 获取当前用户id
	 * @return
	 */
	public static String getUserId() {
		String userId = "";
		User user = MyApplication.getInstance().getUser_2();
		// Prefers the id on the in-memory User and falls back to UserPreference when the user or
		// its id is empty.
		if(null != user && !StringUtil.isEmpty(user.getUserId())){
			userId = user.getUserId();
		}else{
			userId = UserPreference.getUserId();
		}
		return userId;
	}

    public static void sayHelloCount(){
    }
}
