/*
 * Static helpers used across the app: cached version and manifest meta-data lookups, regex input
 * checks, channel tests that compare the manifest fid value with fixed id lists, intent builders
 * that start screens with extras, readers of the signed-in user held by MyApplication, and a
 * signing-certificate fingerprint. versionName, versionCode, fid and metaDataCache are static
 * fields filled on first successful use and kept for the life of the process. The meta-data bundle
 * read on the first getMeta call is reused whatever context later calls pass. The province and
 * city lookups are instance methods that share one area.txt array, parsed lazily by loadArea.
 */
package com.midenix.peanut.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.net.NetWorkConstants;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.BrowsePictureActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.FullInfoActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.RecommendActivity;
import com.midenix.peanut.view.activityimpl.SelectSexActivity;
import com.midenix.peanut.view.activityimpl.SelectTempingHeartDialogActivity;
import com.midenix.peanut.view.activityimpl.SimpleLoginActivity;
import com.midenix.peanut.view.activityimpl.UpgradeActivity;
import com.midenix.peanut.view.activityimpl.UploadAvatarActivity;
import com.midenix.peanut.view.activityimpl.VideoCallActivity;
import com.midenix.peanut.view.activityimpl.VideoDetailsActivity;
import com.midenix.peanut.view.activityimpl.VideoDetailsActivityTwo;
import com.midenix.peanut.view.activityimpl.WithDrawActivity;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendsActivity;
import com.midenix.peanut.view.custome.MyDialogListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsUtil {
	/**
	 * Application meta-data bundle from the manifest. It is read once by getMeta and reused for
	 * every later key, and stays null while that read keeps failing.
	 */
	static Bundle metaDataCache;

	/**
	 * Filled on the first successful lookup; a NameNotFoundException leaves it null, so the next
	 * call tries again and this call returns "".
	 */
	private static String versionName = null;
	private static String versionCode = null;
	private static String fid = null;

	public static String getVersion() {
		try {
			if (versionName == null)
				versionName = UIUtils.getContext().getPackageManager()
						.getPackageInfo(UIUtils.getContext().getPackageName(), 0).versionName;
			return versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getVersionCode() {
		try {
			if (versionCode == null) {
				// Concatenating with "" turns the int versionCode into the cached string, e.g. 42
				// becomes "42".
				versionCode = "" + UIUtils.getContext().getPackageManager()
						.getPackageInfo(UIUtils.getContext().getPackageName(), 0).versionCode;
			}
			return versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getFid(Context context) {
		try {
			// The fid is read again through getMeta whenever StringUtils.isEmpty reports the
			// cached value empty, so only a non-empty fid is kept.
			if (StringUtils.isEmpty(fid))
				fid = getMeta("fid", context);

			return fid;

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
		return "";
	}

	public static boolean isDebug() {
		return false;
	}

	/**
	 * 构建时间戳
	 * 
	 * @return
	 */
	public static String getPublishTime() {
		return "2017101115";
	}

	public static String getPublishTimeInDay() {
		try {
			// Keeps the first eight of the ten characters of the getPublishTime stamp and drops
			// the last two.
			return "2017101115".substring(0, 8);
		} catch (Exception e) {
			e.printStackTrace();
			return getPublishTime();
		}
	}
	
	 public static String getWeixinId() {
	        // The Weixin id and secret are both looked up by the running package name through
	        // WXUtil.
	        return WXUtil.getAppid(UIUtils.getContext().getPackageName());
	    }

	    public static String getWeixinSecret() {
	        return WXUtil.getAppSecret(UIUtils.getContext().getPackageName());
	    }

		public static String getQQId() {
			return "";

		}
	    public static String getQQSecret() {
			return "";

		}

	public static String getCPAuthorities() {
		try {
			// Goes through the shared meta-data cache; any failure is logged and yields "".
			return getMeta("PROVIDER_AUTHORITIES", UIUtils.getContext());

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
		return "";
	}

	public static String getAppName() {
		return UIUtils.getString(R.string.app_new_name);
	}

	/**
	 * Returns the meta-data value as a string through StringUtil.defaultString. Any exception,
	 * including a missing package or a null meta-data bundle, is logged and turns into "". In that
	 * case metaDataCache stays null, so the next call reads the bundle again.
	 */
	public static String getMeta(String key, Context context) {
		try {
			if (metaDataCache == null)
				metaDataCache = context
						.getPackageManager()
						.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return StringUtil.defaultString(metaDataCache.get(key));

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
		return "";
	}

	private static final String TAG = StringUtil.class.getName();

	/**
	 * 是否进入牵手
	 * 
	 * @param encounterStrategy
	 * @return
	 */
	public static boolean isIntoEncounterStrategy(int encounterStrategy) {
		String[] inviteStrategys = new String[] { "70", "14", "15", "16", "18", "19", "20", "21" };
		// Membership is tested on the decimal string of the argument, so 15 matches "15" while 17
		// matches nothing and returns false.
		return Arrays.asList(inviteStrategys).contains(String.valueOf(encounterStrategy));

	}

	/*********************************************** 检查 *******************************************************************/
	public static boolean checkMobile(String mobile) {
		// Pattern.matches needs the whole string to match: an optional + with digits, then 1, then
		// one of 3, 4, 5 or 8, then nine more digits. An 11-digit string starting 13 passes, one
		// starting 12 fails, and a null argument throws from the matcher.
		String regex = "(\\+\\d+)?1[3458]\\d{9}$";
		return Pattern.matches(regex, mobile);
	}

	public static boolean checkCode(String code) {
		String regex = "^[0-9]{4}";
		// A whole-string match, so exactly four ASCII digits: "1234" passes and "12345" fails.
		return Pattern.matches(regex, code);
	}

	public static boolean checkPwd(String pwd) {
		// Six to twelve ASCII letters or digits across the whole string; any space or symbol
		// fails, as do five or thirteen characters.
		String regex = "[0-9a-zA-Z]{6,12}";
		return Pattern.matches(regex, pwd);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	@SuppressLint("SimpleDateFormat")
	public static String getCurrent() {
		// "HH" is the 24-hour clock, so 01:00 and 13:00 print as 01 and 13.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}

	/******************************************* 获取地区的省市区 *****************************************************************/
	private JSONArray areaArray;

	private void loadArea(Context context) {
		// Loads at most once per ToolsUtil instance. A parse failure leaves the field null, so a
		// later call tries again.
		if (areaArray == null) {
			String area = FileUtil.getFromAssets(context, "area.txt", false);
			try {
				areaArray = new JSONArray(area);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cached once built. If the area data is missing or fails to parse, the list is left empty and
	 * is still kept, so it is never rebuilt for this instance.
	 */
	private ArrayList<IdNamePair> provinces;

	public ArrayList<IdNamePair> getProvinces(Context context) {
		if (provinces == null) {
			loadArea(context);
			provinces = new ArrayList<IdNamePair>();
			try {
				if (areaArray != null)
					provinces = parseList(areaArray, IdNamePair.class);
			} catch (JSONException | InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return provinces;
	}

	/**
	 * Builds one IdNamePair per element from its id and name and records the element's position,
	 * so the third entry gets index 2. clazz must be IdNamePair or a subclass because of the cast.
	 * A missing id or name throws JSONException, which both callers catch and answer with an empty
	 * list.
	 */
	private static <T> ArrayList<T> parseList(JSONArray array, Class<T> clazz) throws IllegalAccessException,
			InstantiationException, JSONException {
		int count = array.length();
		ArrayList<T> items = new ArrayList<T>();
		for (int i = 0; i < count; i++) {
			JSONObject obj = array.optJSONObject(i);

			T t = clazz.newInstance();
			IdNamePair pair = (IdNamePair) t;
			pair.setId(obj.getString("id"));
			pair.setName(obj.getString("name"));
			pair.setIndex(i);
			items.add(t);
		}
		return items;
	}

	public ArrayList<IdNamePair> getCitys(String provinceId, Context context) {
		// loadArea runs first so that cities work even before getProvinces has been called. The
		// city list is not cached and is parsed anew on each call.
		loadArea(context);
		ArrayList<IdNamePair> cities = new ArrayList<IdNamePair>();
		try {
			JSONArray jsonArray = findSubArray(areaArray, provinceId, "cityList");
			if (jsonArray != null)
				cities = parseList(jsonArray, IdNamePair.class);
		} catch (JSONException | InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return cities;
	}

	/**
	 * Linear search that returns the subName array of the first element whose id equals parentId.
	 * When StringUtil.isEmpty reports parentId empty, nothing matches and the result is null. A
	 * matching element without that array throws JSONException.
	 */
	private static JSONArray findSubArray(JSONArray array, String parentId, String subName) throws JSONException {
		int count = array.length();
		for (int i = 0; i < count; i++) {
			JSONObject obj = array.optJSONObject(i);
			if (!StringUtil.isEmpty(parentId) && parentId.equals(obj.getString("id")))
				return obj.getJSONArray(subName);
		}
		return null;
	}

	/**************************************************************************************************************************/
	/**
	 * 计算两个地点的距离
	 * 
	 * @param lat0
	 *            底纬度
	 * @param lng0
	 *            底经度
	 * @param lat1
	 *            用户纬度
	 * @param lng1
	 *            用户经度
	 * @return
	 */
	public static String caculateDistance(double lat0, double lng0, double lat1, double lng1) {
		float[] results = new float[1];
		// distanceBetween writes metres into results[0]; dividing by 1000 gives kilometres. The
		// pattern keeps one decimal and appends km, so 1234.5 m prints as 1.2km and 80 m as 0.1km.
		// The decimal separator follows the default locale.
		Location.distanceBetween(lat0, lng0, lat1, lng1, results);
		DecimalFormat df = new DecimalFormat("#0.0km");
		return df.format(results[0] / 1000);
	}

	/**
	 * 
	 * @param userId
	 *            要访问的userId
	 * @param requestCode
	 *            请求码
	 * @param form
	 *            来自哪个页面,用于统计
	 * @param activityOrFragment
	 *            请求来自哪个fragment或者activity
	 */
	public static void startSpaceActivity(String userId, int requestCode, int form, Object activityOrFragment) {

		// Delegates with a null reason, so the KEY_RECREASON extra is present but null.
		startSpaceActivity(userId, requestCode, form, activityOrFragment,null);
	}

	/**
	 *
	 * @param userId 		  要访问的userId
	 * @param requestCode 请求码
	 * @param form 					  来自哪个页面,用于统计
	 * @param activityOrFragment 请求来自哪个fragment或者activity
	 * @param recReason 			 推荐理由
	 */
	public static void startSpaceActivity(String userId, int requestCode, int form, Object activityOrFragment,
			String recReason){
		Intent intent = new Intent(UIUtils.getContext(), HerSpaceActivityCopyOf.class);
		intent.putExtra("KEY_USERID", userId);
		intent.putExtra("key_from", form);
		intent.putExtra("KEY_RECREASON",recReason);
		// activityOrFragment is passed on as a plain Object, and IntentUtils starts the screen
		// from it with requestCode.
		IntentUtils.startActivityForResult(intent, requestCode, activityOrFragment);
	}

	/**
	 * 跳转到提现页面
	 */
	public static void startMoneyBagActivity(){
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), WithDrawActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
		// context, which is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		UIUtils.getContext().startActivity(intent);
	}

	/**
	 * 跳转去视频通话
	 */
	public static void startVideoCallActivity(Chat chat) {
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), VideoCallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// putParcelable requires Chat to be Parcelable; the receiving screen reads it back under
		// KEY_VIDEO_CALL.
		bundle.putParcelable("KEY_VIDEO_CALL", chat);
		intent.putExtras(bundle);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	/**
	 * 带动作跳转去视频通话
	 */
	public static void startVideoCallActivityWithAction(Chat chat, String action) {
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), VideoCallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putParcelable("KEY_VIDEO_CALL", chat);
		// The only difference from startVideoCallActivity is this extra action string.
		bundle.putString("action",action);
		intent.putExtras(bundle);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	/**
	 * 跳转到动态详情
	 *
	 * @param topicId
	 * @param from 来源
	 */
	public static void startVideoDetailsActivity(long topicId, int width, int height, String uid, Activity baseActivity,int from) {
		
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), VideoDetailsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY_TOPIC_TOPICID", topicId);
		intent.putExtra("KEY_TOPIC_WIDTH", width);
		intent.putExtra("KEY_TOPIC_HEIGHT", height);
		intent.putExtra("KEY_TOPIC_UID", uid);
		intent.putExtra("KEY_TOPIC_FROM",from);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
		// The slide animation is applied to the caller's activity right after the start, even
		// though the start went through the application context.
		baseActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	/**
	 * 跳转到动态详情2
	 *
	 * @param topicId
	 * @param form 来源
	 */
	public static void startVideoDetailsActivityTwo(long topicId, int width, int height, String uid, Activity baseActivity, int form) {

		// Same extras and transition as startVideoDetailsActivity; only the target screen differs.
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), VideoDetailsActivityTwo.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY_TOPIC_TOPICID", topicId);
		intent.putExtra("KEY_TOPIC_WIDTH", width);
		intent.putExtra("KEY_TOPIC_HEIGHT", height);
		intent.putExtra("KEY_TOPIC_UID", uid);
		intent.putExtra("KEY_TOPIC_FROM",form);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
		baseActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	/**
	 * 跳转到动态详情
	 *
	 * @param topicId
	 */
	public static void startVideoDetailsActivity(long topicId, int width, int height, String uid) {
		// Unlike the overload that takes an Activity, this one sets no KEY_TOPIC_FROM extra and
		// plays no transition.
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), VideoDetailsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY_TOPIC_TOPICID", topicId);
		intent.putExtra("KEY_TOPIC_WIDTH", width);
		intent.putExtra("KEY_TOPIC_HEIGHT", height);
		intent.putExtra("KEY_TOPIC_UID", uid);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	/**
	 * 打印聊天页跳转参数
	 *
	 * @param packageContext
	 * @param userId
	 * @param path
	 * @param registerResult
	 */
	public static void startHxChatActivity(Context packageContext, String userId, String path, String registerResult) {
		LogUtil.e("startChatActivity", "---userId-->" + userId + "---path-->" + path + "--nick->" + registerResult);
	}


	public static void startBrowseActivity(ArrayList<ImageView> list, @Nullable String content, String pic_path, int index, String byUserId, String noteId, String userNick, String user_icon) {
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), BrowsePictureActivity.class);
		intent.putExtra("browsepic",pic_path);
		// putParcelableArrayListExtra requires the model ImageView bean, not the Android widget,
		// to be Parcelable.
		intent.putParcelableArrayListExtra("photo_list", list);
		intent.putExtra("content", content);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// position is the starting index into photo_list.
		intent.putExtra("position", index);
		intent.putExtra("byuserid",byUserId);//被评论的userId
		intent.putExtra("noteid",noteId);//news_id
		intent.putExtra("user_nick", userNick);
		intent.putExtra("user_icon", user_icon);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	public static void startBrowseActivity(ArrayList<ImageView> list, String pic_path) {
		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), BrowsePictureActivity.class);
		intent.putExtra("browsepic",pic_path);
		intent.putParcelableArrayListExtra("photo_list", list);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.getInstance().getApplicationContext().startActivity(intent);
	}
	public static void showLongToast(String tip){
		// Uses the Application as context, so it can be called with no activity in front.
		Toast.makeText(MyApplication.getInstance(),tip,Toast.LENGTH_LONG).show();
	}

	/**
	 * @param content
	 */
	public static void showCenterTost(String content) {
		// The app's own Toast class is shown centred at 250 by 53 dp with 18 text size. If any
		// step of that setup throws, a plain long system toast with the same text is shown
		// instead.
		com.midenix.peanut.view.custome.Toast toast;
		try {
			toast = com.midenix.peanut.view.custome.Toast.makeText(UIUtils.getContext(), content, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setTextSize(18);
			toast.setHeight(UIUtils.dip2px(53));
			toast.setWidth(UIUtils.dip2px(250));
			toast.setBackground(R.drawable.shape_invote_toast_bg);
			toast.show();

		} catch (Exception e) {
			e.printStackTrace();
			showLongToast(content);
		}
	}

	public static boolean isMan() {
		UserView uv = MyApplication.getInstance().getUserView();
		// True only when a UserView is loaded and its sex equals 0; false when no user is loaded.
		return uv != null && uv.getSex() == 0;
	}
	public static String getMyIcon() {
		String temppath = "";
		User mySelf = MyApplication.getInstance().getUser_2();
		if (mySelf != null) {
			// Returns "" when no user is loaded, otherwise the stored portrait path as is.
			temppath = mySelf.getPortrait_path();
		}
		return temppath;
	}
	public static boolean isPay() {
		User mySelf = MyApplication.getInstance().getUser_2();
		return mySelf != null && mySelf.getIsPayUser()==1;
	}

	public static Integer getUserCategoryType(){
		UserView uv = MyApplication.getInstance().getUserView();
		// The null check on getCategoryType runs before the ternary unboxes the Integer against
		// -1, so a missing user or a missing type gives -1 without throwing.
		return uv != null && uv.getCategoryType() != null ?uv.getCategoryType(): -1;
	}

	public static boolean isAorB(){
		UserView uv = MyApplication.getInstance().getUserView();
		// True exactly when getUserCategoryType returns the stored type rather than the -1
		// default.
		return uv != null && uv.getCategoryType() != null;
	}
	public static boolean isVip() {
		User mySelf = MyApplication.getInstance().getUser_2();
		return mySelf != null && mySelf.getVipLevel()>0;
	}

	/**
	 * 去重，保持元素首次出现的顺序
	 * @param listtempids
	 * @return
	 */
	public static List<String> removeDuplicate(List<String> listtempids) {
		// Changes and returns the same list, so [a, b, a, c] becomes [a, b, c] in place. The list
		// must support clear and addAll; an unmodifiable or fixed-size list throws
		// UnsupportedOperationException.
		Set<String> set = new LinkedHashSet<String>();
		set.addAll(listtempids);
		listtempids.clear();
		listtempids.addAll(set);
		return listtempids;
	}

	public static boolean isYuanquan() {
		String[] yuanquanFids = {"49231", "69859"};

		// Each channel test compares the manifest fid from getFid with fixed ids as strings.
		return Arrays.asList(yuanquanFids).contains(getFid(UIUtils.getContext()));
	}

	//推荐渠道
	public static boolean isRecommend() {

		// The constant comes first, so a null fid gives false instead of throwing.
		return "64803".equals(getFid(UIUtils.getContext()));
	}

	//简易注册渠道
	public static boolean isSimpleRegist() {
		String[] yuanquanFids = {"64803", "64585", "150406", "60825", "67187", "150135", "64638", "151637", "151638"};

		// 64803 also passes isRecommend and 60825 also passes isLightTestChannel, so one channel
		// can satisfy several of these checks.
		return Arrays.asList(yuanquanFids).contains(getFid(UIUtils.getContext()));
	}

	public static boolean isShowBannerActivity(Activity activity){
		// Plain instanceof tests, so a subclass of any listed activity also returns true.
		return (activity instanceof ChatNewActivity ||
				activity instanceof PayInterceptH5Activity ||
				activity instanceof UpgradeActivity ||
				activity instanceof LogInActivity || activity instanceof SimpleLoginActivity
				|| activity instanceof SelectTempingHeartDialogActivity
				|| activity instanceof RecommendActivity
				|| activity instanceof SelectSexActivity||activity instanceof UploadAvatarActivity
				||activity instanceof FullInfoActivity

		);
	}

	/**
	 * 当前用户的 alipaySign 标记是否为1
	 */
	public static boolean isAlipaySign() {
		UserView uv = MyApplication.getInstance().getUserView();
		return uv != null && uv.alipaySign == 1;
	}

	public static String followText(){
		return "关注";
	}

	public static String followText2(){
		return "关注了你";
	}

	public static String followText3(){
		return "关注了她";
	}

	public static String followText4(){
		return "喜欢就关注她<br /> 实时关注她的动态";
	}
	public static boolean isShowAlipaySign() {
		// Both Alipay display switches are true only when their Constants flag equals exactly 1.
		return Constants.IS_SHOW_ALIPAY==1;
	}

	public static boolean isZeroShowAlipaySign() {
		return Constants.IS_SHOW_ALIPAY_ZERO==1;
	}


	/**
	 * 测试版本  12
	 * apollo  11
	 * date 16
	 * lasq 15
	 * dsjy
	 * ptctrl 14
	 * miaoyuan 14
	 * jrtt 20
	 */
	public static String getProductId(String packageName){
		String id = "";
		// A string switch, so a null packageName throws NullPointerException. One listed package
		// maps to "", two share "14", and any unknown package falls back to "11", the same id as
		// the second case.
		switch (packageName){
			case "om.solo.peanut":
				id = "12";
				break;
			case "com.sytavik.apollo":
				id = "11";
				break;
			case "com.qinmi.date":
				id = "16";
				break;
			case "com.calraro.lasq":
				id = "15";
				break;
			case "com.albetec.dsjy":
				id = "";
				break;
			case "com.garrolia.ptctrl":
			case "com.calraro.miaoyuan":
				id = "14";
				break;
			case "com.calraro.jrtt":
				id = "20";
				break;
			default:
				id = "11";
				break;

		}
		return id;
	}

	public static String host() {
		String host = NetWorkConstants.getHost();
		// A host saved in preferences under "host" replaces the built-in one only when isDev
		// holds.
		if (isDev() && !StringUtils.isEmpty(PreferenceUtil.getString("host"))) {
			host = PreferenceUtil.getString("host");
		}
		return host;
	}

	public static boolean isDev() {
		// isDebug returns false here, so isDev is false and host() returns
		// NetWorkConstants.getHost().
		return isDebug() && NetWorkConstants.URL_HOST.contains("test");
	}

    /**
     * 获取签名的SHA1指纹
     * @return
     */
    public static String getSHA1(Context context){
        // Reads the signing certificates, parses the first one as X.509, and formats the SHA-1 of
        // its whole encoding as colon-separated uppercase hex pairs such as AB:01:FF. If the
        // certificate factory, the parsing or the hashing fails, the error is printed and null is
        // returned.
        String result = null;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 签名信息
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is used, so with several signers the fingerprint is that of the
        // first.
        byte[] cert = signatures[0].toByteArray();
        // 将签名转换为字节数组流
        InputStream input = new ByteArrayInputStream(cert);
        // 证书工厂类
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // X509 证书
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the full encoded certificate, not only its key.
            byte[] publicKey = md.digest(c.getEncoded());
            result = bytesToHex(publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

	/**
	 * Integer.toHexString sign-extends negative bytes, so (byte)0xAB gives "ffffffab"; keeping the
	 * last two characters recovers "ab". A single digit gets a leading zero, so 5 becomes "05".
	 * Pairs are uppercased and joined by ':' with none after the last, and an empty array gives
	 * "".
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			String s = Integer.toHexString(bytes[i]);
			int len = s.length();
			if (len == 1)
				s = "0" + s;
			if (len > 2)
				s = s.substring(len-2, len);
			sb.append(s.toUpperCase());
			if(i<bytes.length-1)
				sb.append(':');
		}
		return sb.toString();
	}

	/**
	 * 轻测试渠道包
	 * @return
	 */
	public static boolean isLightTestChannel() {
		String fid = getFid(UIUtils.getContext());
		return "153942".equals(fid) ||"60825".equals(fid);
	}
    public static void startGirlFriendsActivity(Context context) {
		// No flags are added, so callers must pass an Activity context; a non-Activity context
		// would need FLAG_ACTIVITY_NEW_TASK.
		context.startActivity(new Intent(context,GirlFriendsActivity.class));
	}

	public static boolean isShowPair() {
		return true;
    }


	public static String to16String(String name) {
		// Parses the first whitespace-separated integer token of name and returns it as lowercase
		// hex with no prefix, so "255" gives "ff" and "-1" gives "ffffffff". A non-numeric token
		// throws InputMismatchException, and an empty string throws NoSuchElementException.
		Scanner scanner = new Scanner(name);
		System.out.println("请出入一个十进制数");
		int number = scanner.nextInt();
		return Integer.toHexString(number);
	}
	/**
	 * Writes nas in base 26 with the digits A for 0 through Z for 25, most significant first. So 0
	 * gives "A", 25 gives "Z", 26 gives "BA" and 27 gives "BB". A negative input skips the loop
	 * and returns "".
	 */
	public static String to26Jinzhi(int nas){
		int i = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length();
		String string = "";
		if(nas == 0){
			string+="ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(0);//A
		}else{
			 int ids = nas;
			while(ids>0){
				if(ids < i){
					string = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(ids)+string;
					ids = 0;
				}else{
					int subin = ids%i;
					string = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(subin)+string;
					ids = (ids-subin)/i;
				}
			}
		}

		return string;
	}

	public static void VirusRedBag(){
		// The dialog needs the foreground activity's fragment manager, so nothing is shown when no
		// activity is in front. Confirm only dismisses the dialog, and cancel does nothing.
		if (BaseActivity.getForegroundActivity() == null) {
			return;
		}
		DialogUtils.showGetRedBagDialogFragment("", "", new MyDialogListener() {
			@Override
			public void onConfirm(DialogFragment fragment) {
				fragment.dismiss();
			}

			@Override
			public void onCancel() {
			}
		}, BaseActivity.getForegroundActivity().getSupportFragmentManager(), true);
	}

	/**
	 *
	 * @param activity 当前Activity
	 * @return 当前应用处于前台返回ture，否则返回false
	 */
	public static boolean isForeground(Activity activity) {
		// 判断程序是否在栈顶
		return isForeground(activity, activity.getClass().getName());
	}

	/**
	 *
	 * @param context   context
	 * @param className 判断是某个Activity界面
	 * @return 当前应用处于前台返回ture，否则返回false
	 */
	public static boolean isForeground(Context context, String className) {
		// A null context or an empty className gives false at once.
		if (context == null || TextUtils.isEmpty(className))
			return false;

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for the single most recent task and compares its top activity's full class name
		// exactly, so a subclass of the named activity does not count. A null or empty task list
		// gives false.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName()))
				return true;
		}
		return false;
	}
}
