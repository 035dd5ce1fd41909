/*
 * Builds a snapshot of device and client details for the running app. getPlatformInfo is the only
 * way to get an instance: it fills each field once, in order, from the caller's arguments, Build
 * constants, helper utilities and the package's manifest meta-data, then returns the object. The
 * three private readers each look up one meta-data key and swallow their own failures, so only the
 * other lookups can cut the fill short. After that the object is a plain Serializable bean whose
 * setters let callers overwrite any field.
 */
package com.dalmerel.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpUtil;
import com.dalmerel.utils.AuthUtils;

import java.io.Serializable;

/*
 * 设备与客户端信息
 */
public class PlatformInfo implements Serializable{

	public static final String KEY = "platformInfo";
	/**
	 * Pinned so that serialized copies stay readable after compatible edits to the class; changing
	 * it makes older serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -8766462952533379784L;
	/**
	 * 版本号
	 */
	private String version;
	/**
	 *  渠道号 设备号 
	 */
	private int fid;
	/**
	 *  平台号
	 */
	private String platform;
	/**
	 *  程序号 
	 */
	private String product;
	/**
	 *  手机品牌_型号 
	 */
	private String phonetype;
	/**
	 *  设备唯一标识
	 */
	private String pid;
	/**
	 *  分辨率 宽
	 */
	private int screenWidth;
	/**
	 *  分辨率 高
	 */
	private int screenHeight;
	/**
	 *  系统版本号
	 */
	private String systemVersion;
	/**
	 *  网络类型 
	 */
	private int netType;
	/**
	 * 运营商
	 */
	private int operators;
	/**
	 *  用户身份编号
	 */
	private String imsi;
	/**
	 * IMEI
	 */
	private String imei;
	/**
	 * 手机IP
	 */
	private String mobileIP;
	/**
	 * 当前版本名
	 */
	private String release;
	/**
	 * 统计代码
	 */
	private String yyCode;
	/** 打包渠道 从 manifest meta-data 中读取 **/
	private String baseType;
	/**** 软件包名  *****/
	private String packName;
	/**** 手机mac地址*****/
	private String mac;
	/**
	 * max_click
	 */
	private String maxClick;

	/**
	 * Public with no accessor, unlike the other fields; getPlatformInfo fills it from the manifest
	 * meta-data key "version", apart from the version argument.
	 */
	public String version2;
	
	/**
	 * Private, so instances come only from getPlatformInfo or from deserialization.
	 */
	private PlatformInfo() {}

	public int getOperators() {
		return operators;
	}

	public void setOperators(int operators) {
		this.operators = operators;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public String getBaseType() {
		return baseType;
	}

	public void setBaseType(String baseType) {
		this.baseType = baseType;
	}

	public String getYyCode() {
		return yyCode;
	}

	public void setYyCode(String yyCode) {
		this.yyCode = yyCode;
	}

	/**
	 * Exposes screenWidth under the short name W; getH does the same for screenHeight.
	 */
	public int getW() {
		return screenWidth;
	}

	public void setW(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getH() {
		return screenHeight;
	}

	public void setH(int screenHeight) {
		this.screenHeight = screenHeight;
	}
	
	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getPhonetype() {
		return phonetype;
	}

	public void setPhonetype(String phonetype) {
		this.phonetype = phonetype;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public int getNetType() {
		return netType;
	}

	public void setNetType(int netType) {
		this.netType = netType;
	}
	
	public String getMobileIP() {
		return mobileIP;
	}

	public void setMobileIP(String mobileIP) {
		this.mobileIP = mobileIP;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getMaxClick() {
		return maxClick;
	}

	public void setMaxClick(String maxClick) {
		this.maxClick = maxClick;
	}

	public static PlatformInfo getPlatformInfo(
			Context context, String version, String product, int fid, String release
    ){
		PlatformInfo info = new PlatformInfo();
		// One try covers every assignment in order, so if a step throws, the fields after it keep
		// their defaults and the partly filled object is still returned. For example, if
		// getNetworkTypeId throws, netType and operators stay 0 and every later String field stays
		// null.
		try {
			info.version = version;
			info.fid = fid;//渠道 设备号
			info.platform = "3";//平台号
			info.product = product;//程序号
			// Joins brand and model with an underscore, so brand X and model Y give "X_Y".
			info.phonetype =  Build.BRAND + "_" + Build.MODEL;//手机品牌_型号
			info.pid = AuthUtils.getUniqueId(context);//设备唯一标识
			info.screenWidth = UIUtils.getScreenWidth();//屏幕宽度
			info.screenHeight = UIUtils.getScreenHeight();//屏幕高度
			info.systemVersion = Build.VERSION.RELEASE;//系统版本号
			info.netType = HttpUtil.getNetworkTypeId(context);//网络类型
			info.imsi = AuthUtils.getUniqueId(context);//用户身份编号
			info.imei = SystemUtils.getIMEI(context);//获取IMEI
			info.mobileIP = HttpUtil.getLocalIpAddress();//获取本地IP
			info.release = release;//客户端软件版本名
			info.yyCode = "YOUR_STATS_APP_KEY";
			info.baseType = readBaseType(context);
			info.packName = context.getPackageName();
			info.mac = HttpUtil.getMacAddress(context);
			info.operators = HttpUtil.getNetOperator(context);
			info.maxClick = readMaxClick(context);

			/**meta-data 中的 version**/
			info.version2 = readVersion(context);
		} catch (Exception e) {
			// Only printed; the caller gets no signal that the object is incomplete.
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 读取 meta-data 中的打包渠道，读取失败时使用默认值
	 *
	 * @param context 上下文
	 * @return 数据分析渠道
	 */
	private static String readBaseType(Context context) {
		String baseType;
		try {
			// The two-argument getString returns "paituoB" when the key is absent or its value is
			// not a String, such as a numeric android:value that the manifest stores as a number.
			baseType = context.getPackageManager().getApplicationInfo(context
					.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("baseType", "paituoB");
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when the package lookup fails or metaData is null because the manifest
			// declares no meta-data; both paths yield the same default.
			baseType = "paituoB";
		}
		return baseType;
	}

	private static String readMaxClick(final Context context) {

		String value;
		try {
			// No default here, so a missing key yields null, while a failed lookup yields the
			// empty string below; callers must handle both.
			value = context.getPackageManager().getApplicationInfo(context
					.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("max_click");
		} catch (Exception e) {
			e.printStackTrace();
			value = "";
		}
		return value;
	}

	private static String readVersion(final Context context) {

		String value;
		try {
			// Same lookup as readMaxClick but for the key "version": an absent key gives null, and
			// a failed lookup gives "".
			value = context.getPackageManager().getApplicationInfo(context
					.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("version");
		} catch (Exception e) {
			e.printStackTrace();
			value = "";
		}
		return value;
	}
}
