/*
 * Loads props/ConfigNotify.props when the class loads and turns entries of its [notifyType]
 * section into ConfigNotify_notifyType beans.
 */
package com.midenix.peanut.config;

import com.midenix.peanut.config.model.ConfigNotify_notifyType;
import com.midenix.peanut.util.LogUtil;

import java.util.Map;

public final class ConfigNotifyUtil {

	private static Map<String, Map<String, Object>> sections = null;
	static {
		init();
	}

	
	public static void init() {
		sections = PropsParserUtils.parse(SettingUtils
				.read("props/ConfigNotify.props"));
		 LogUtil.e("配置文件basmap："+sections.toString());
	}

	public static void reload() {
		sections.clear();
		init();
	}

	public static ConfigNotify_notifyType notifyType(String key) {
		try {
			String notifyType = (String) sections.get("notifyType").get(key);

			return (ConfigNotify_notifyType) PropsParserUtils.toJavaBean(
					new ConfigNotify_notifyType(), notifyType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so this method always returns a bean; a missing key
		// already yields an unset one.
		return new ConfigNotify_notifyType();
	}

	
}
