/*
 * Supplies message-type settings keyed by type ID. The [MessageType] section of
 * props/ConfigMessage.props is parsed into the shared static sections map when the class loads and
 * again on each init or reload; each entry is a JSON string turned into a
 * ConfigMessage_MessageType on demand. Lookups fall back to copies stored through ObjectDao under
 * m_<typeId>, which saveConfigToDatabase writes on a background thread, and hasMessageType reads
 * only those copies.
 */
package com.midenix.peanut.config;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.dao.ObjectDao;
import com.midenix.peanut.util.ChatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * MESSAGE TYPE 消息流的消息配置
 */
public final class ConfigMessageUtil {

	private static Map<String, Map<String, Object>> sections = null;
	static {
		init();
	}

	public static void init() {
		sections = PropsParserUtils.parse(SettingUtils
				.read("props/ConfigMessage.props"));
	}

	public static void reload() {
		init();
	}

	public static ConfigMessage_MessageType MessageType(String typeId) {
		try {
			if (StringUtils.isEmpty(typeId)) {
				ChatUtils.log("ConfigMessageUtil",
						"\n\n解析配置时发生异常 传入ID为空 " + typeId);
				return new ConfigMessage_MessageType();
			}
			// Re-reads the file when the first load gave nothing usable; if the section is still
			// absent, the next line throws and the catch tries the stored copy.
			if (CollectionUtils.isEmpty(sections)
					|| sections.get("MessageType") == null) {
				init();
			}
			ConfigMessage_MessageType _bean = parseMessageType((String) sections
					.get("MessageType").get(typeId));
			if(_bean != null){
				return _bean;
			}
			ConfigMessage_MessageType msg = ObjectDao.query(UIUtils.getContext(),
					cacheKey(typeId), ConfigMessage_MessageType.class);
			if(msg != null){
				return msg;
			}
			ChatUtils.logWithReport("ConfigMessageUtil",
					typeId+" 未加载到配置");
		} catch (Exception e) {
			ConfigMessage_MessageType msg = ObjectDao.query(UIUtils.getContext(),
					cacheKey(typeId), ConfigMessage_MessageType.class);
			LogUtil.i("ConfigMessageUtil", " 从 ObjectDao 解析配置 "+msg);
			if (msg != null) {
				return msg;
			} else {
				ChatUtils.logWithReport("ConfigMessageUtil",
						"解析配置时发生异常 typeid:" + typeId + " err:" + e.getMessage());
				e.printStackTrace();
			}
		}

		// Every path ends in a bean, so callers never get null; an unknown ID yields an empty
		// ConfigMessage_MessageType.
		return new ConfigMessage_MessageType();
	}

	private static ConfigMessage_MessageType parseMessageType(String str) {
		return JSONObject.parseObject(str,
				ConfigMessage_MessageType.class);
	}

	/**
	 * Key scheme shared by writes and reads, e.g. typeId 10001 is stored and looked up as m_10001.
	 */
	private static String cacheKey(String id) {
		return "m_" + id;
	}

	public static void saveConfigToDatabase() {
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				// A single entry that fails to parse throws out of the loop, so bulkSave is
				// skipped and nothing from this run is stored.
				try {
					Map<String, Object> messageType = sections
							.get("MessageType");
					Map<String, Object> msgmap = new HashMap<String, Object>();
					for (Map.Entry<String, Object> e : messageType.entrySet()) {
						ConfigMessage_MessageType msg = parseMessageType((String) e
								.getValue());
						msgmap.put(cacheKey(e.getKey()), msg);
					}
					ObjectDao
							.bulkSave(UIUtils.getContext(), msgmap, "config_m");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Checks only the database copy, not the parsed file, so an ID present in the props can report
	 * false until a saveConfigToDatabase run has finished.
	 */
	public static boolean hasMessageType(String typeId) {
		Object obj = ObjectDao.query(UIUtils.getContext(), cacheKey(typeId),
				ConfigMessage_MessageType.class);
		return obj != null;
	}
}
