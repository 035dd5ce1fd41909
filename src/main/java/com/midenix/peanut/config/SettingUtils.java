/*
 * Opens a config file for PropsParserUtils.parse: a stored SettingBean's local path is preferred
 * when that file exists, otherwise the bundled asset of the same name is opened. A null name gives
 * a null stream.
 */
package com.midenix.peanut.config;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.config.data.SettingBean;
import com.midenix.peanut.config.data.SettingDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SettingUtils {

	/**
	 * Matched by substring against the requested path, first match wins; e.g.
	 * "props/ConfigNotify.props" looks up the ConfigNotify record.
	 */
	private static final String[] configNames = { "ConfigMessage",
			"ConfigNotify", "ConfigMsgLoop" };

	public static InputStream read(String file) {
		InputStream inputStream = null;
		if (file != null) {
			SettingBean settingBean = null;
			for (String config : configNames) {
				if (file.contains(config)) {
					settingBean = SettingDao.find(UIUtils.getContext(), config);
					break;
				}
			}

			if (settingBean != null && settingBean.getLocalPath() != null) {
				File _file = new File(settingBean.getLocalPath());
				if (_file.exists()) {
					try {
						LogUtil.i("SettingUtils", "从库中获取配置文件路径 "+_file);
						inputStream = new FileInputStream(_file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}

			// Also covers a failed or missing local file.
			if (inputStream == null) {
				inputStream = PropsParserUtils.getFileInput(file);
			}
		}

		return inputStream;
	}

}
