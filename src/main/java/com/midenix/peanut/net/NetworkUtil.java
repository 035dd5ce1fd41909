/*
 * Reports the device's connectivity and builds request URLs for the server API. Connectivity
 * queries use a ConnectivityManager kept in a static field: every constructor call overwrites it,
 * getNetworkType fills it lazily if it is still null, and the instance methods read it directly,
 * so they rely on one of those having run first. getNetworkType turns the active network into a
 * name that getNetworkTypeId maps to a NETWORK_TYPE code. createRequestUrl assembles host, a user
 * segment, the path and query parameters for token, auth and publish time.
 */
package com.midenix.peanut.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.util.AuthUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.util.SecurityUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 网络连接帮助类
 */
public class NetworkUtil {
    /**
     * Codes returned by getNetworkTypeId, with 0 for any name not listed below.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0; // 其它
    public static final int NETWORK_TYPE_WIFI = 2; // wifi连接
    public static final int NETWORK_TYPE_CMWAP = 3; // 中国移动wap上网
    public static final int NETWORK_TYPE_CMNET = 4; // 中国移动net上网
    public static final int NETWORK_TYPE_CTNET = 5; // 中国电信net上网
    public static final int NETWORK_TYPE_CTWAP = 6; // 中国电信wap上网
    public static final int NETWORK_TYPE_3GWAP = 7; // 3gwap上网
    public static final int NETWORK_TYPE_3GNET = 8; // 3gnet上网
    public static final int NETWORK_TYPE_UNIWAP = 9; // 联通wap上网
    public static final int NETWORK_TYPE_UNINET = 10; // 联通net上网

    private static final String logTag = NetworkUtil.class.getSimpleName();
    private Context context;
    /**
     * Shared by all instances and the static getNetworkType; the most recently constructed
     * instance decides which Context's manager is held.
     */
    private static ConnectivityManager connectivityManager;

    /**
     * Result type of getNetworkConnectType; being offline has no constant and is signalled by null
     * instead.
     */
    public enum NetworkConnectType {
        MOBILE,// 流量上网
        WIFI;// wifi上网
    }

    public NetworkUtil(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Matches the name from getNetworkType ignoring case, e.g. "wifi" gives 2 and a mobile extra
     * info of "CMNET" gives 4; an empty or unlisted name gives 0.
     */
    public static int getNetworkTypeId(Context context) {
        String typeName = getNetworkType(context);
        if ("wifi".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_WIFI;
        } else if ("cmwap".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_CMWAP;
        } else if ("cmnet".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_CMNET;
        } else if ("ctnet".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_CTNET;
        } else if ("ctwap".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_CTWAP;
        } else if ("3gwap".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_3GWAP;
        } else if ("3gnet".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_3GNET;
        } else if ("uniwap".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_UNIWAP;
        } else if ("uninet".equalsIgnoreCase(typeName)) {
            return NETWORK_TYPE_UNINET;
        }
        return NETWORK_TYPE_UNKNOWN;
    }

    /**
     * 判断网络类型
     */
    public static String getNetworkType(Context context) {
        // Fetches the manager lazily when no NetworkUtil has been constructed yet, so this static
        // method works on its own.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // The empty string stays the result for no active network, a mobile network without extra
        // info, and any type other than wifi or mobile.
        String netType = "";
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return netType;
        }
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "wifi";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            // For mobile the network's extra info is returned unchanged, and getNetworkTypeId
            // matches it against the carrier names.
            String extraInfo = info.getExtraInfo();
            if (!StringUtil.isEmpty(extraInfo)) {
                netType = extraInfo;
            }
        }
        return netType;
    }

    /**
     * 判断是否有可用的网络,包括WIFI、3G、CMWAP、CMNET等
     */
    public boolean isAvailable() {
        boolean bIsAvailable = false;
        // Scans every known network, not just the active one, and stops at the first in CONNECTED
        // state; CONNECTING does not count here.
        NetworkInfo[] nInfo = connectivityManager.getAllNetworkInfo();
        if (nInfo != null) {
            for (NetworkInfo netInfo : nInfo) {
                if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    bIsAvailable = true;
                    break;
                }
            }
        }

        return bIsAvailable;
    }

    /**
     * 是否已经连接网络
     *
     * @return true已经连接
     */
    public boolean isNetworkConnected() {
        boolean bIsAvailable = false;
        if (connectivityManager != null) {
            // Only the active network is consulted; with no active network the result stays false.
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {
                bIsAvailable = netInfo.isConnected();
            }
        } else {
            bIsAvailable = true;
        }

        return bIsAvailable;
    }

    /**
     * 判断WIFI当前状态是否可用
     *
     * @return wifi网络是否可用
     */
    public boolean isWifiConnected() {
        boolean bIsAvailable = true;

        try {
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing wifi NetworkInfo counts as not connected.
            if (netInfo != null) {
                bIsAvailable = netInfo.isConnected();
            } else {
                bIsAvailable = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bIsAvailable;
    }

    /**
     * 判断GPRS或3G当前状态是否可用
     *
     * @return gprs网络是否可用
     */
    public boolean isMobileConnected() {
        boolean bIsConnected = false;
        // Same check as isWifiConnected for the mobile type, but with no try block; false when no
        // mobile NetworkInfo exists.
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobNetInfo != null) {
            bIsConnected = mobNetInfo.isConnected();
        }

        return bIsConnected;
    }

    public static String getLocalIpAddress() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first
            // non-loopback IPv4 one, skipping IPv6 entries; any exception, or no match, yields an
            // empty string.
            for (Enumeration<NetworkInterface> mEnumeration = NetworkInterface
                    .getNetworkInterfaces(); mEnumeration.hasMoreElements(); ) {
                NetworkInterface intf = mEnumeration.nextElement();
                for (Enumeration<InetAddress> enumIPAddr = intf
                        .getInetAddresses(); enumIPAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIPAddr.nextElement();
                    // 第一个非回环的IPv4地址
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 得到当前的连接方式
     *
     * @return MOBILE 流量 WIFI ：wifi
     * <p/>
     * null :没有网络
     */
    public static NetworkConnectType getNetworkConnectType(Context mContext) {
        // Gets its own manager from the given context and leaves the static field untouched.
        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo mobileNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Mobile is tested first, so when both mobile and wifi are connected or connecting the
            // result is MOBILE; CONNECTING counts here, unlike in isAvailable.
            if (mobileNetwork != null
                    && (mobileNetwork.getState() == NetworkInfo.State.CONNECTED || mobileNetwork.getState() == NetworkInfo.State.CONNECTING)) {
                return NetworkConnectType.MOBILE;
            } else if (wifiNetwork != null
                    && (wifiNetwork.getState() == NetworkInfo.State.CONNECTED || wifiNetwork.getState() == NetworkInfo.State.CONNECTING)) {
                return NetworkConnectType.WIFI;
            }

        }
        // Null when there is no manager or neither network is connected or connecting.
        return null;
    }

    /**
     * Builds HOST/(user)PATH followed by query parameters, each skipped when its value is empty;
     * e.g. with no user id, IMEI 123, path /a.gg, token T, auth A and publish time P the result is
     * HOST/(!123)/a.gg?token=T&oh=A&release=P.
     */
    public static String createRequestUrl(String path) {
        StringBuilder url = new StringBuilder();
        String host = ToolsUtil.host();
        url.append(host);
        String userId = PeanutContract.UserEntry.getUserId(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
        url.append("/(");
        // Starts as the raw user id, which is what gets appended if URL encoding throws.
        String userName = userId;
        if (StringUtil.isEmpty(userId)) {
            try {
                // Anonymous users are keyed by the URL-encoded IMEI prefixed with "!", or by a new
                // random UUID on each call when no IMEI is available, so such URLs differ from
                // call to call.
                String imei = SystemUtils.getIMEI(UIUtils.getContext());
                if (!StringUtil.isEmpty(imei)) {
                    userName = "!" + URLEncoder.encode(imei, "UTF-8");
                } else {
                    userName = UUID.randomUUID().toString();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // A signed-in id must parse as a long, otherwise NumberFormatException is thrown; the
            // masked form goes into the URL in place of the plain id.
            userName = SecurityUtil.mask(Long.parseLong(userId));
        }
        url.append(userName).append(")");

        url.append(path);
        if (path != "/user/loginV3.gg") {
            // The token falls back from the in-memory user object to the content provider's user
            // row and then to preferences; only null moves to the next source, so an empty string
            // stops the chain and then no token is appended.
            String token = MyApplication.getInstance().getUser_2().getToken();
            if (token == null) {
                token = PeanutContract.UserEntry.getUserToken(MyApplication.getInstance().getContentResolver(),MyApplication.getInstance().getUser_2());
            }
            if (token == null) {
                token = PreferenceUtil.getInstance().getUserToken();
            }
            // Logs only whether a token exists, never its value.
            LogUtil.i(logTag, "token >>" + (StringUtil.isEmpty(token) ? "empty" : "***"));
            // Skips the token when the URL already holds a token= parameter, for example one
            // carried in the path, so it is not added twice.
            if (!StringUtil.isEmpty(token) && url.indexOf("token=") == -1) {
                url.append("?token=");
                url.append(token);
            }
        }
        String auth = AuthUtils.getAuth();
        LogUtil.i(logTag, "auth >>" + (StringUtil.isEmpty(auth) ? "empty" : "***"));
        if (!StringUtil.isEmpty(auth)) {
            // Picks "?" or "&" by whether a query has already started, so oh either follows the
            // token or opens the query when no token was added.
            if (url.toString().indexOf("?") == -1) {
                url.append("?");
            } else {
                url.append("&");
            }
            url.append("oh=");
            url.append(auth);
        }
        String publishTime = ToolsUtil.getPublishTime();
        // Same separator rule as for auth; release is always the last parameter when present.
        if (!StringUtil.isEmpty(publishTime)) {
            if (url.toString().indexOf("?") == -1) {
                url.append("?");
            } else {
                url.append("&");
            }
            url.append("release=");
            url.append(publishTime);
        }
        // Logs the path only, not the full URL with its credentials.
        LogUtil.i(logTag, "url" + path);
        return url.toString();
    }

    public static boolean hasAnyNetWork() {
        // Constructing here also replaces the shared static manager with one from the application
        // context.
        NetworkUtil networkUtil = new NetworkUtil(MyApplication.getInstance());
        // isNetworkConnected and isAvailable run here only for the log, and the check below calls
        // isNetworkConnected a second time.
        LogUtil.i(logTag, "网络连接是否可用isNetworkConnected = " + networkUtil.isNetworkConnected() + ", isAvailable " + networkUtil.isAvailable()
                + ", isAvailable(mContext) , SDK_INT " + android.os.Build.VERSION.SDK_INT);
        // On SDK levels up to 10 the result is always true; above that it follows
        // isNetworkConnected.
        if ((networkUtil.isNetworkConnected() == false) && (android.os.Build.VERSION.SDK_INT > 10)) {
            return false;
        } else {
            LogUtil.i(logTag, "network is ok");
            return true;
        }
    }
}
