/*
 * Collects analytics events from the host app and hands each one to PostEventController on a
 * single background handler thread. Static state holds the current and previous page, a session
 * id, event timestamps and a paused flag; the paused flag separates the first page entry after a
 * leave from later page switches. init stores the upload URLs and app settings in preferences.
 * saveEvent then reads the stored upload URL for every event and shows a toast instead of saving
 * while it is empty. All public tracking calls funnel through sendEvent or saveEvent, while
 * postActivation is a separate request on a pool thread that repeats until the server answers
 * successfully.
 */
package com.yy.analytics;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.PlatformInfo;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.APIUtil;
import com.dalmerel.net.HttpClientManager;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.HttpUtil;
import com.dalmerel.net.JsonCallBack;
import com.dalmerel.net.NetWorkCallBack;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.JsonUtil;
import com.yy.analytics.common.UmsConstants;
import com.yy.analytics.controller.PostEventController;
import com.yy.analytics.objects.PostObjEvent;
import com.yy.analytics.objects.WebEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK对外提供的api接口收集类
 */
public class UmsAgent {
    /**
     * Created eagerly at class load, so the constructor starts the handler thread on first use of
     * any static method. The static blocks below run after this constructor, but they do not touch
     * handler, which has no initializer and so keeps the value set here.
     */
    private static UmsAgent instance = new UmsAgent();

    public static UmsAgent getUmsAgent() {
        return instance;
    }

    public static Context mContext;
    private static Handler handler;
    /**
     * True means no page is active. trackPage clears it on the first page entry and sendLeave sets
     * it again when a leave event is sent.
     */
    private static boolean paused;// 是否已发送leave事件
    static {
        paused = true;
    }
    private static String currentPage;// 当前页面的界面名称
    static {
        currentPage = "";
    }
    private static String prePage;// 上一个页面的界面名称
    static {
        prePage = "";
    }
    private static String currentSession;// 当前使用唯一标识
    static {
        currentSession = "";
    }
    private static String currentTime;
    static {
        currentTime = "";
    }
    private static String previousTime;
    static {
        previousTime = "";
    }
    private static String midTime;
    static {
        midTime = "";
    }
    private static String endTime;
    static {
        endTime = "";
    }
    /**
     * Stays null until addClientData receives a non-empty map, and is exposed unchanged through
     * getAddClientData.
     */
    private static Map<String, String> clientData = null;

    /**
     * Every event runnable is posted to this one looper, so events are stamped and saved in the
     * order they were posted.
     */
    private UmsAgent() {
        HandlerThread handlerThread = new HandlerThread("UmsAgent");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 发送激活接口
     */
    public static void postActivation(final Context context) {
        // The flag becomes "yes" only in onSuccess below, so every call before a successful
        // response sends the activation request again.
        String activationState = CommonUtil.getPrefString(context,
                "KEY_API_ACTIVATION_yy");
        if (!activationState.equals("yes")) {
            // Runs on a pool thread rather than the event handler thread, so it is not ordered
            // with the other events.
            ThreadManager.getLongPool().execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        String host = "http://analytics.example";
                        String url = APIUtil.createURL1(host,
                                "/sys/clientActivation.gy", null);
                        LogUtil.i("UmsAgent", "API: /sys/clientActivation.gy create url is  " + url);
                        JSONObject jsonObject = new JSONObject();
                        JSONObject jsonPlatformInfo = new JSONObject();
                        // The body is one "platformInfo" object that mixes device values from
                        // PlatformInfo with fixed app values.
                        PlatformInfo platformInfo = APIClient.getPlatformInfo();

                        jsonPlatformInfo.put("appName", "paituo");
                        jsonPlatformInfo.put("baseType", "paituo");
                        jsonPlatformInfo.put("fid", platformInfo.getFid());
                        jsonPlatformInfo.put("mac", HttpUtil.getMacAddress(UIUtils.getContext()));
                        jsonPlatformInfo.put("packName", UIUtils.getContext().getPackageName());
                        jsonPlatformInfo.put("phonetype", platformInfo.getPhonetype());
                        jsonPlatformInfo.put("pid", platformInfo.getImei());
                        jsonPlatformInfo.put("platform", "3");
                        jsonPlatformInfo.put("product", platformInfo.getProduct());
                        jsonPlatformInfo.put("release", platformInfo.getRelease());
                        jsonPlatformInfo.put("systemVersion", platformInfo.getSystemVersion());
                        jsonPlatformInfo.put("version", platformInfo.getVersion());
                        jsonPlatformInfo.put("h", platformInfo.getH());
                        jsonPlatformInfo.put("netType", platformInfo.getNetType());
                        jsonPlatformInfo.put("verType", 5);
                        jsonPlatformInfo.put("w", platformInfo.getW());
                        jsonObject.put("platformInfo", jsonPlatformInfo);

                        String data = jsonObject.toJSONString();
                        LogUtil.i("UmsAgent", "API: /sys/clientActivation.gy   request body is " + data);

                        // The body is posted as a JSON string, and the result is parsed as String.
                        // Because onFailure does nothing, the stored flag stays unset after a
                        // failed request, and the next postActivation call retries.
                        HttpClientManager.getDefaultClient().postBodyInbackground(url, "/sys/clientActivation.gy", data, new JsonCallBack(new NetWorkCallBack() {
                            @Override
                            public boolean onLoading(String tag, long total,
                                                     long current, boolean isUploading) {
                                return false;
                            }

                            @Override
                            public boolean onSuccess(String tag,
                                                     Object result) {
                                // This is the only place the activation flag is written, which
                                // stops later calls from sending the request.
                                CommonUtil.setPrefString(context, "KEY_API_ACTIVATION_yy", "yes");
                                LogUtil.i("UmsAgent", "客户端激活成功：" + result);
                                return false;
                            }

                            @Override
                            public boolean onStart(String tag) {
                                return false;
                            }

                            @Override
                            public boolean onFailure(String tag,
                                                     HttpException error) {
                                return false;
                            }
                        }, String.class));
                    } catch (Exception e) {
                        // Any exception while building the request is only printed, and the flag
                        // is left unchanged.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * @param application
     *            应用程序
     * @param uploadUrl
     *            当前的上传url
     * @param uploadUrlNew
     *            新日志的上传地址
     * @param appId
     *            应用程序id
     * @param versionCode
     *            应用程序的版本号
     * @param channelId
     *            渠道id
     * @param buildTime
     *            应用程序的打包时间
     * @param isDebug
     *            是否是调试模式
     */
    public static void init(Application application, String uploadUrl,
            String uploadUrlNew, String appId, String versionCode,
            String channelId, String buildTime, boolean isDebug) {
        // mContext is set even when uploadUrl is empty and nothing else is configured.
        mContext = application;
        setCurrentPage("");
        // With an empty uploadUrl no settings are stored, so every later event shows the init
        // reminder toast instead of being saved.
        if (!TextUtils.isEmpty(uploadUrl)) {
            // Both URLs get the same app and version query. An empty uploadUrlNew with appId "42"
            // becomes "?app=42&log_version=2.5&gzip=0".
            uploadUrl = buildUploadUrl(uploadUrl, appId);
            uploadUrlNew = buildUploadUrl(uploadUrlNew, appId);
            // These constants are set before the preference writes, so the in-memory values are
            // available even if application is null.
            UmsConstants.UMS_DEBUG = isDebug;
            UmsConstants.setUmsAppName(appId);
            UmsConstants.setUmsUploadUrl(uploadUrl);
            UmsConstants.setUmsUploadUrlNew(uploadUrlNew);
            if (application != null) {
                Context context = application.getApplicationContext();
                // 保存当前的引用上下文
                if (!TextUtils.isEmpty(appId)) {
                    // 如果为空就表示不重新设置新值
                    CommonUtil.setPrefString(context, "ums_app_name",
                            appId);
                }
                CommonUtil.setPrefString(context, "ums_upload_url",
                        uploadUrl);
                CommonUtil.setPrefString(context,
                        "KEY_UPLOAD_URL_NEW", uploadUrlNew);
                CommonUtil.setPrefString(context,
                        "ums_app_version", versionCode);
                CommonUtil.setPrefString(context, "KEY_BUILD_TIME",
                        buildTime);
                CommonUtil.setPrefString(context, "ums_channel",
                        channelId);
                // 只有首次收集激活事件
                String activation = CommonUtil.getPrefString(context,
                        "ums_activation");
                if (!activation.equals("yes")) {
                    // The session id is set first so that the activation event, queued
                    // immediately, already carries a session.
                    setCurrentSession(Long.toString(TimeSyncUtil
                            .currentServerTime()));
                    sendEvent(context, "a",
                            "activation", null, true);
                }
            }
        } else {
            try {
                Toast.makeText(application.getApplicationContext(),
                        "请先调用UmsAgent.init方法初始化配置", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    private static String buildUploadUrl(String uploadUrl, String appId) {
        StringBuilder buildUrl = new StringBuilder();
        buildUrl.append(uploadUrl);
        // The query is joined with "&" if the URL already has a "?". For example, "/up" gives
        // "/up?app=42&log_version=2.5&gzip=0", and "/up?x=1" gives
        // "/up?x=1&app=42&log_version=2.5&gzip=0". uploadUrl must not be null, because indexOf is
        // called on it.
        if (uploadUrl.indexOf("?") >= 0) {
            buildUrl.append("&");
        } else {
            buildUrl.append("?");
        }
        buildUrl.append("app=");
        buildUrl.append(appId);
        buildUrl.append("&log_version=");
        buildUrl.append("2.5");
        buildUrl.append("&gzip=0");
        return buildUrl.toString();
    }

    /**
     * 绑定用户信息
     *
     * @param application
     * @param isRegist
     *            用户是否注册
     * @param registTime
     *            用户注册的时间
     * @param gender
     *            用户的性别
     * @param userId
     *            用户唯一标识ID
     * @param isPay
     *            是否付费
     */
    public static void bindUserInfo(Application application, boolean isRegist,
            String registTime, int gender, String userId, int isPay) {
        // The user fields are written to preferences before the event is queued. The queued
        // runnable later reads "ums_is_pay" on the handler thread and so sees the value just
        // stored here.
        Context context = application.getApplicationContext();
        CommonUtil.setPrefBoolean(context, "ums_is_regist",
                isRegist);
        CommonUtil.setPrefString(context, "ums_reg_time", registTime);
        CommonUtil.setPrefInt(context, "ums_gender", gender);
        CommonUtil.setPrefString(context, "ums_user_id", userId);
        CommonUtil.setPrefInt(context, "ums_is_pay", isPay);
        String type = "";
        // isRegist chooses the event name and also serves as the isImmediate flag, so register
        // events are passed as immediate and login events are not.
        if (isRegist) {
            type = "register";
        } else {
            type = "login";
        }
        sendEvent(context, "a", type, null, isRegist);
    }

    /**
     * 传入额外的设备信息
     *
     * @param clientDataMap
     */
    public static void addClientData(Map<String, String> clientDataMap) {
        // A null or empty map leaves any earlier client data in place. A non-empty map replaces it
        // with a new HashMap holding a copy of the entries.
        if (clientDataMap != null && clientDataMap.size() > 0) {
            clientData = new HashMap<String, String>();
            clientData.putAll(clientDataMap);
        }
    }

    public static void onWBtn(Application application, String eventJsonString) {
        // Any exception, including a failed JSON parse or a null result, is swallowed and logged
        // only in debug mode. A parsed event is forwarded as an onEvent call with its target and
        // infos.
        try {
            WebEvent webEvent = JsonUtil.parseWebEvent(eventJsonString);
            onEvent(application, webEvent.target, webEvent.infos);
        } catch (Exception e) {
            if (UmsConstants.UMS_DEBUG) {
                Log.d("UmsAgent", e.toString());
            }
        }
    }

    /**
     * 事件统计,仅仅代表事件被点击
     *
     * @param application
     * @param actionname
     *            当前事件名称
     */
    public static void onEvent(Application application, String actionname) {
        // A bare click event has no labels, so infos is null.
        Context context = application.getApplicationContext();
        sendEvent(context, "a", actionname, null, false);
    }

    /**
     * 事件统计
     *
     * @param application
     * @param actionname
     *            当前事件名称
     * @param label
     *            事件标签单值
     */
    public static void onEvent(Application application, String actionname,
            String label) {
        Context context = application.getApplicationContext();
        List<String> infos = new ArrayList<String>();
        // A single label becomes a one-element list, and a null label yields a list that contains
        // null.
        infos.add(label);
        sendEvent(context, "a", actionname, infos, false);
    }

    /**
     * 事件统计
     *
     * @param application
     * @param actionname
     *            当前事件名称
     * @param infos
     *            事件标签list集合
     */
    public static void onEvent(Application application, String actionname,
            List<String> infos) {
        Context context = application.getApplicationContext();
        sendEvent(context, "a", actionname, infos, false);
    }

    /**
     * 自定义事件key-value收集
     *
     * @param application
     * @param eventId
     * @param map
     */
    public static void onEvent(Application application, String eventId,
            Map<String, String> map) {
        Context context = application.getApplicationContext();
        // This is the only public path that passes a key-value map; infos is null here, while
        // sendEvent always passes a null map.
        saveEvent(context, "a", eventId, null, map, false);
    }

    /**
     * Wraps saveEvent for list-style events; it always passes a null map.
     */
    private static void sendEvent(final Context context, String eventType,
            String actionname, List<String> infos, boolean isImmediate) {
        saveEvent(context, eventType, actionname, infos, null, isImmediate);
    }

    private static void saveEvent(final Context context, final String eventType,
            final String actionname, final List<String> infos, final Map<String, String> map,
            final boolean isImmediate) {
        // All the work happens on the handler thread, so the preference reads and the time
        // stamping follow the order in which events were posted.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Recreates the thread only when handler is null; this runnable is itself posted
                // through handler.
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread("UmsAgent");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
                String uploadUrl = CommonUtil.getPrefString(context,
                        "ums_upload_url");
                // Without a stored upload URL (init not called or called with an empty URL) the
                // event is dropped and a toast is shown; any exception from the toast is printed.
                if (TextUtils.isEmpty(uploadUrl)) {
                    try {
                        Toast.makeText(context, "请先调用UmsAgent.init方法初始化配置",
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The previous time must take the old current time before current is replaced.
                    // For events at T1 then T2, the second event carries current T2 and previous
                    // T1; the first event after start carries previous "".
                    UmsAgent.setPtime(UmsAgent.getCurrentTime());
                    UmsAgent.setCurrentTime(CommonUtil.getTime());
                    // The pay flag is read at send time, so it reflects the latest bindUserInfo
                    // call made before this runnable ran.
                    PostEventController.save(handler, context,
                            new PostObjEvent(eventType, actionname, infos, map,
                                    CommonUtil.getPrefInt(context,
                                            "ums_is_pay"),
                                    UmsAgent.getCurrentTime(),
                                    UmsAgent.getPtime()), isImmediate);
                }
            }
        };
        // Called on the caller's thread; only the post happens here.
        handler.post(runnable);
    }

    /**
     * Activity的来源界面记录， 并统计来源界面的访问次数
     *
     * @param application
     * @param activity
     */
    public static void onCome(Application application, Activity activity) {
        Context context = application.getApplicationContext();
        // A null activity still records a page named "activity_".
        String comeFrom = "activity_";
        if (activity != null) {
            comeFrom += activity.getClass().getSimpleName();
        }
        trackPage(context, comeFrom);
    }

    /**
     * Fragment的来源界面记录， 并统计来源界面的访问次数
     *
     * @param application
     * @param fragment
     */
    public static void onCome(Application application, Fragment fragment) {
        Context context = application.getApplicationContext();
        String comeFrom = "";
        if (fragment != null) {
            // The package prefix is cut at the last dot. "a.b.HomeFragment" gives "HomeFragment",
            // and a name with no dot is kept whole because lastIndexOf returns -1 and the start
            // becomes 0. A null fragment gives "fragment_".
            String fragmentName = fragment.getClass().getName();
            if (!TextUtils.isEmpty(fragmentName)) {
                comeFrom = fragmentName.substring(
                        fragmentName.lastIndexOf(".") + 1, fragmentName.length());
            }
        }
        trackPage(context, "fragment_" + comeFrom);
    }

    private static void trackPage(Context context, String currentPage) {
        // The old current page becomes the previous page before the new page is stored, so each
        // call shifts both by one.
        UmsAgent.setPrePage(UmsAgent.getCurrentPage());
        UmsAgent.setCurrentPage(currentPage);
        if (UmsConstants.UMS_DEBUG) {
            Log.d("UmsAgent", "currentPage ========>>>>>> " + UmsAgent.getCurrentPage());
        }
        // paused默认true
        String eventId = "onCreate_come";
        boolean isUmsComeEvent = false;
        if (paused) {
            // 用来标识当进入一个界面时，才会执行一次
            isUmsComeEvent = true;
            paused = false;
        }
        if (isUmsComeEvent) {
            // 如果走入到这个分支，则代表 之前paused是true,之前有 leave事件
            setCurrentSession(Long.toString(TimeSyncUtil.currentServerTime()));
            eventId = "come";
            UmsAgent.setMid_time(CommonUtil.getTime());
        }
        sendEvent(context, "v", eventId, null, false);
    }

    /**
     * 程序进入后台时发送leave事件
     *
     * @param application
     */
    public static void onLeave(Application application) {
        Context context = application.getApplicationContext();
        sendLeave(context, false);
    }

    /**
     * 程序退出时发送leave事件
     *
     * @param application
     */
    public static void onExit(Application application) {
        Context context = application.getApplicationContext();
        sendLeave(context, true);
    }

    /**
     * 收集程序进入后台和程序退出的事件
     *
     * @param isApplicationExit
     *            true 代表程序真正退出，false 代表程序进入后台
     */
    private static void sendLeave(Context context, boolean isApplicationExit) {
        // A null context sends nothing and leaves paused unchanged.
        if (context == null) {
            return;
        }
        // An exit always sends leave. Going to the background sends it only if not already paused
        // and this process is no longer in the foreground. If the ActivityManager or process list
        // is missing, nothing is sent.
        if (!isApplicationExit) {
            // Already paused means a leave was sent, or no page was entered since start, so a
            // backgrounding leave is not repeated.
            if (paused) {
                return;
            }
            boolean isBackground = false;
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    // Only this process's own entry is checked, and any importance other than
                    // IMPORTANCE_FOREGROUND counts as background. If the process is not listed,
                    // isBackground stays false.
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pid == android.os.Process.myPid()
                                && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            isBackground = true;
                        }
                    }
                }
            }
            if (!isBackground) {
                return;
            }
        }
        // paused is set before the event is queued, so the next trackPage call opens a new session
        // with "come". The exit path sets it and sends leave even if a leave was already sent.
        paused = true;
        sendEvent(context, "v", "leave", null, true);
    }

    /**
     * 上传异常日志信息
     *
     * @param context
     * @param e
     *            要记录和传送的异常信息
     */
    public static void reportError(Context context, Throwable e) {
        StringWriter stackTrace = new StringWriter();
        PrintWriter writer = new PrintWriter(stackTrace);
        // The trace of e is written first, then each cause in its chain in turn, all into the same
        // buffer.
        e.printStackTrace(writer);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(writer);
            cause = cause.getCause();
        }
        String stackTraceString = stackTrace.toString();

        if (!TextUtils.isEmpty(stackTraceString)) {
            // A crash reported before any session exists gets a fresh server-time session id, so
            // the event is never sent with an empty session.
            if (TextUtils.isEmpty(UmsAgent.getCurrentSession())) {
                UmsAgent.setCurrentSession(Long.toString(TimeSyncUtil
                        .currentServerTime()));
            }
            List<String> infos = new ArrayList<String>();
            infos.add(stackTraceString);
            // The whole trace text travels as the single info item of an immediate "e" event.
            sendEvent(context, "e", "crash", infos, true);
        }
    }

    public static String getCurrentPage() {
        return currentPage;
    }

    public static void setCurrentPage(String currentPage) {
        UmsAgent.currentPage = currentPage;
    }

    public static String getPrePage() {
        return prePage;
    }

    public static void setPrePage(String prePage) {
        UmsAgent.prePage = prePage;
    }

    public static String getCurrentSession() {
        return currentSession;
    }

    public static void setCurrentSession(String currentSession) {
        UmsAgent.currentSession = currentSession;
    }

    public static String getCurrentTime() {
        return currentTime;
    }

    public static void setCurrentTime(String currentTime) {
        UmsAgent.currentTime = currentTime;
    }

    /**
     * Holds the time of the event before the most recent one, as set in saveEvent.
     */
    public static String getPtime() {
        return previousTime;
    }

    public static void setPtime(String previousTime) {
        UmsAgent.previousTime = previousTime;
    }

    /**
     * Set when a "come" event opens a session in trackPage.
     */
    public static String getMid_time() {
        return midTime;
    }

    public static void setMid_time(String midTime) {
        UmsAgent.midTime = midTime;
    }

    public static String getEnd_time() {
        return endTime;
    }

    public static void setEnd_time(String endTime) {
        UmsAgent.endTime = endTime;
    }

    /**
     * Returns the stored map itself, or null if addClientData never received a non-empty map.
     */
    public static Map<String, String> getAddClientData() {
        return clientData;
    }
}
