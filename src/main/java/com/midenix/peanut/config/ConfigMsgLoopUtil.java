/*
 * Loads props/ConfigMsgLoop.props when the class loads and turns entries of its [setting] section
 * into ConfigMsgLoop_setting beans on request.
 */
package com.midenix.peanut.config;

import com.midenix.peanut.config.model.ConfigMsgLoop_setting;
import com.midenix.peanut.util.LogUtil;

import java.util.Map;

public final class ConfigMsgLoopUtil {
	
	private static Map<String, Map<String, Object>> sections = null;
	static {
		init();
	}
	
	
	public static ConfigMsgLoop_setting setting(String key) {
		ConfigMsgLoop_setting settingBean = null;
		try {
			// A missing key gives null JSON, which toJavaBean returns as an unset bean; only an
			// exception, such as a missing section, leaves the result null.
			String setting = (String) sections.get("setting").get(key);
			settingBean = (ConfigMsgLoop_setting) PropsParserUtils.toJavaBean(
					new ConfigMsgLoop_setting(), setting);
		} catch (Exception e) {
		}
		return settingBean;
	}

	public static void init() {
		sections = PropsParserUtils.parse(SettingUtils
				.read("props/ConfigMsgLoop.props"));
		LogUtil.e("配置文件basmap："+sections.toString());
		
	}

	public static void reload() {
		sections.clear();
		init();
	}
}
