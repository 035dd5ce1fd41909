/*
 * Maps a channel package name to WeChat credentials by running it through a chain of fixed string
 * comparisons in initConfig, which writes the match into the shared static fields. Each public
 * getter clears appid and appSecret, calls initConfig, then reads one field back, so the result
 * comes from shared state rather than from a return value. The getters are synchronized on the
 * class so that one call's clear, lookup and read cannot interleave with another call's writes to
 * the same fields. A channel that matches no branch, including null, leaves the cleared fields
 * null.
 */
package com.midenix.peanut.util;

/**
 * 根据包名获取对应的微信appid和appsecret
 */
public class WXUtil {
	/**
	 * Holds the values of the channel looked up by the latest getter call.
	 */
	static String appid;
	static String appSecret;
	/**
	 * Unlike appid and appSecret, neither getter clears this field, so after a lookup of an
	 * unknown channel it still holds whatever the last matching channel set.
	 */
	static String mchId;

	/**
	 * Looks up the given channel on every call. An unknown channel returns null.
	 */
	public static synchronized String getAppid(String channel) {
		// Resetting before the lookup is what makes an unmatched channel yield null; without it
		// the field would still hold the previous call's id.
		appid = null;
		appSecret = null;
		// The value initConfig returns is ignored here; the result is read from the field it
		// assigned.
		initConfig(channel);
		return appid;
	}

	/**
	 * Looks up the given channel on every call. An unknown channel returns null.
	 */
	public static synchronized String getAppSecret(String channel) {
		// Clearing appSecret stops an earlier channel's secret from being returned, and clearing
		// appid keeps both fields tied to this single lookup.
		appid = null;
		appSecret = null;
		initConfig(channel);
		return appSecret;
	}

	/**
	 * Branches are tested in order and the first equal string wins; calling equals on the literal
	 * means a null channel simply matches nothing. Every matching branch assigns all three fields,
	 * and the returned appid is just the field's current value, which is still null after a
	 * getter's reset when nothing matched.
	 */
	private static String initConfig(String channel) {
		// For example, "com.midenix.peanut" fails this test, matches the next branch, and skips
		// all later ones.
		if ("com.sytavik.apollo".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			// The first four channels set an empty mchId, while the branches after them set a
			// non-empty one.
			mchId = "";
		} else if ("com.midenix.peanut".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "";
		} else if ("com.qinmi.date".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "";
		} else if ("com.garrolia.ptctrl".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "";
		} else if ("com.calraro.tcyyhz".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.lasq".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.renmevo.lrxq".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.kya".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.dsjy".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.tcrl".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.renmevo.yhb".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.zxzdxz".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.evnofen.tcyyh2".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.hzzxsp".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.renmevo.yyhl".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.pp".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.qmrl".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.dsyyh".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.yasq".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.kyh".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			// This channel's secret is empty, so getAppSecret returns an empty string.
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.fjxa".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			// Several later channels also get an empty secret, so getAppSecret tells them apart
			// from unknown channels only by returning an empty string rather than null.
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.doumob.aiai".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.wanjiang.wj".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.dsyya".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.xunlian".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.renmevo.yyjy1".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.evnofen.tcyyh1".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.miaoyuan".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.albetec.xhb".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.renmevo.jqyh".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.evnofen.yyh".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.galriro.bdtta".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.milian.fjky".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.galriro.tcmya".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.lrxq".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.dljh.fjlxy".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.dljh.fjxa".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.kya".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.jrtt".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.lingshang.ls".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.calraro.xianglian".equals(channel)) {
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
			mchId = "YOUR_WECHAT_MCH_ID";
		} else if ("com.yy.pt10".equals(channel)) {
			// These branches assign mchId first; the order has no effect, since all three fields
			// are set before initConfig returns.
			mchId = "YOUR_WECHAT_MCH_ID";
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
		} else if ("com.yy.pt04".equals(channel)) {
			mchId = "YOUR_WECHAT_MCH_ID";
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
		} else if ("com.yy.pt09".equals(channel)) {
			mchId = "YOUR_WECHAT_MCH_ID";
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
		} else if ("com.yy.pt03".equals(channel)) {
			mchId = "YOUR_WECHAT_MCH_ID";
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
		} else if ("com.yy.pt01".equals(channel)) {
			mchId = "YOUR_WECHAT_MCH_ID";
			appid = "YOUR_WECHAT_APP_ID";
			appSecret = "YOUR_WECHAT_APP_SECRET";
		}

		// Reached for matched and unmatched channels alike; only the getters decide which field
		// the caller receives.
		return appid;
	}
}
