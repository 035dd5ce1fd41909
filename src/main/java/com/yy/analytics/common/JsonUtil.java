/*
 * Assembles the analytics upload payloads and parses downloaded web-event JSON.
 * getClientDataJSONObj collects device, preference and extra fields into a map. getTotalJOSNobj
 * wraps that map with the app name, log version, event list and a times block, then serializes it
 * with the shared Gson instance. Single events are serialized straight through Gson, while
 * statistics are built with org.json and skip their optional fields when they are absent.
 */
package com.yy.analytics.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.google.gson.Gson;
import com.yy.analytics.UmsAgent;
import com.yy.analytics.objects.PostObjEvent;
import com.yy.analytics.objects.PostObjStatistic;
import com.yy.analytics.objects.WebEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * One Gson instance is reused for every serialization and parse, because Gson instances keep
	 * no per-call state.
	 */
	private final static Gson gson = new Gson();

	/**
	 * 获取批量发送json
	 */
	public static String getTotalJOSNobj(Context context, Map clientData, List events, boolean background) {
		Map msg = new HashMap();
		String appName = CommonUtil.getPrefString(context, "ums_app_name", "umsName");
		msg.put("app", appName);
		msg.put("logVersion","2.5");
		msg.put("clientData", clientData);
		// With null events the serialized payload has no "events" member at all, rather than an
		// empty array.
		if (events != null) {
			msg.put("events", events);
		}
		if(UmsConstants.UMS_DEBUG) Log.d("UmsAgent", "isBackground ========getTotalJOSNobj()============== "+background);
		//时间戳
		Map timeMap = new HashMap();
		// In the foreground end_time is an empty string. In the background the first call fixes it
		// to the current server time and also writes it to the ums_pre_time preference, so
		// pre_time below matches it. Later calls reuse it while UmsAgent still returns a non-empty
		// value.
		if (!background) {
			timeMap.put("end_time", "");
		} else {
			if (TextUtils.isEmpty(UmsAgent.getEnd_time())) {
				String fixed_time = String.valueOf(TimeSyncUtil.currentServerTime());
				UmsAgent.setEnd_time(fixed_time);
				CommonUtil.setPrefString(context, "ums_pre_time", UmsAgent.getEnd_time());
			}
			timeMap.put("end_time", UmsAgent.getEnd_time());
		}
		//获取存放在SP 里的时间
		String pre_time = CommonUtil.getPrefString(context, "ums_pre_time");
		timeMap.put("pre_time", pre_time);
		timeMap.put("mid_time", UmsAgent.getMid_time());
		msg.put("times", timeMap);

		return gson.toJson(msg);
	}

	/**
	 * 将源PostObjEvent对象转化为JSON
	 */
	public static String getEventJOSNobj(PostObjEvent posObj) {
		return gson.toJson(posObj);
	}

	/**
	 * 将源PostObjStatistic对象转化为JSON对象
	 */
	public static JSONObject getStatisticsJOSNobj(PostObjStatistic posObj) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("time",posObj.getTime());
			if (posObj.getTarget() != null)
				jsonObj.put("target", posObj.getTarget());
            if (!TextUtils.isEmpty(posObj.getInfo()))
                jsonObj.put("info", posObj.getInfo());
		} catch (JSONException e1) {
			if(UmsConstants.UMS_DEBUG) Log.d("UmsAgent", "json error in emitCustomLogReport");
			e1.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * 设置客户端基信息
	 */
	public static Map getClientDataJSONObj(Context context) {
		// 设置基本的临时变量用于参考
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Resolution comes from the default display's metrics as width then height, for example
		// "1080x2340".
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// 开始设置基本内容
		Map clientData = new HashMap();

		String ua = Build.BRAND + "_" + Build.DEVICE;
		clientData.put("ua", ua);
		clientData.put("platform", "android");
		clientData.put("os_ver", CommonUtil.getOsVersion(context));
		clientData.put("userid", CommonUtil.getPrefString(context, "ums_user_id"));
		clientData.put("sex", CommonUtil.getPrefInt(context, "ums_gender"));
		clientData.put("isRegist", String.valueOf(CommonUtil.getPrefBoolean(context, "ums_is_regist")));
		clientData.put("resolution", dm.widthPixels + "x" + dm.heightPixels);
		clientData.put("net", CommonUtil.getNetworkType(context));
		clientData.put("version", CommonUtil.getPrefString(context, "ums_app_version"));
		clientData.put("fid", CommonUtil.getPrefString(context, "ums_channel"));
		// The device id is read through UIUtils' context, not the one passed in, and is stored
		// under both imei and imsi.
		String deviceId = SystemUtils.getDeviceId(UIUtils.getContext());
		clientData.put("imei", deviceId);
		clientData.put("imsi", deviceId);
		clientData.put("regTime", CommonUtil.getPrefString(context, "ums_reg_time"));
		// 设置额外clinetData数据
		Map extClientData = UmsAgent.getAddClientData();
		// Extra client data is merged last, so any key it shares with the base fields replaces the
		// base value.
		if (extClientData != null && extClientData.size() > 0) { // 如果额外对象不空，则加入
			clientData.putAll(extClientData);
		}

		return clientData;
	}

	/**
	 * 解析web事件下载的数据
	 */
	public static WebEvent parseWebEvent(String webEventJson) {
		// Gson throws JsonSyntaxException on malformed input; nothing here catches it.
		return gson.fromJson(webEventJson, WebEvent.class);
	}
}
