package com.midenix.peanut.config.data;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.download.DownloadManager;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.ConfigMsgLoopUtil;
import com.midenix.peanut.config.ConfigNotifyUtil;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;

import java.io.File;

/**
 * Keeps the config files (message types, notify types, message loop) up to date: the server's
 * /system/setting.gg lists each file with a version, a file whose version changed is downloaded
 * into files/config and recorded in SettingDao, where SettingUtils finds it, and the configs are
 * read again. The message types are then cached in ObjectDao for ConfigMessageUtil.
 */
public class SettingManager {

    private static final String TAG = SettingManager.class.getSimpleName();

    private static final SettingManager instance = new SettingManager();

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return instance;
    }

    /**
     * Asks the server for the config versions; the downloads run on the long pool.
     */
    public void loadData() {
        NetworkDataApi.systemSetting(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object result) {
                if (result instanceof SettingResponse && ((SettingResponse) result).isSuccessful()) {
                    final SettingResponse response = (SettingResponse) result;
                    ThreadManager.getLongPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            update(response);
                        }
                    });
                }
                return true;
            }
        });
    }

    private void update(SettingResponse response) {
        if (response.getSettings() != null) {
            File dir = new File(UIUtils.getContext().getFilesDir(), "config");
            dir.mkdirs();
            for (SettingBean setting : response.getSettings()) {
                SettingBean stored = SettingDao.find(UIUtils.getContext(), setting.getName());
                if (stored != null && stored.getVersion() == setting.getVersion()
                        && stored.getLocalPath() != null && new File(stored.getLocalPath()).exists()) {
                    continue;
                }
                String path = new File(dir, setting.getName() + ".props").getAbsolutePath();
                if (DownloadManager.downloadSync(setting.getUrl(), path)) {
                    setting.setLocalPath(path);
                    SettingDao.save(UIUtils.getContext(), setting);
                    LogUtil.i(TAG, "config updated: " + setting.getName() + " v" + setting.getVersion());
                } else {
                    LogUtil.e(TAG, "config download failed: " + setting.getUrl());
                }
            }
        }
        ConfigMessageUtil.reload();
        ConfigNotifyUtil.reload();
        ConfigMsgLoopUtil.reload();
        ConfigMessageUtil.saveConfigToDatabase();
    }
}
