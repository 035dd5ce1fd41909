/*
 * Reads and writes app settings as key/value pairs in the default SharedPreferences of the
 * MyApplication context. Each setter takes a fresh editor from getEditor, puts one value and
 * commits synchronously, returning whether the write succeeded. Each getter reopens the same
 * preferences and returns a fixed default when the key is absent. Instances carry only constant
 * key names, so the singleton from getInstance and any directly constructed object use the same
 * store. A getter and its setter must use the same key and the same value type.
 */
package com.midenix.peanut.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.midenix.peanut.application.MyApplication;

public class PreferenceUtil {
    /**
     * Key names for the stored values; changing one leaves data already saved under the old name
     * unreachable.
     */
    private final String userTokenKey = "userToken";
    private final String gradeUpdateTimeKey = "grade_update_time";
    private final String grade50CompleteKey = "grade_50_complete";
    private final String recommondUpdateTimeKey = "recommond_update_time";
    private final String uploadActivateDataKey = "is_upload_activate_data";
    private final String keyBoardHeightKey = "key_board_height";

    private final String imServerKey = "key_imserver";
    private final String imPathKey = "key_image_path";
    private final String pollingTagKey = "key_noti_pair_polling_tag";

    private static PreferenceUtil instance;
    public PreferenceUtil() { }

    /**
     * The synchronized method keeps two threads from both seeing null and creating separate
     * instances.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    /**
     * Each call returns a new Editor, and values put on an editor take effect only when that
     * editor is committed.
     */
    private static SharedPreferences.Editor getEditor() {
        Context context = MyApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit();
    }

    /**
     * 获得上次访问的主题
     * @return
     */
    public String getLastThemeId() {
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultSharedPreferences != null) {
            // Returns null, not an empty string, when no theme id has been saved.
            return defaultSharedPreferences.getString("KEY_TOPIC_THEMEID", null);
        }
        return null;
    }

    /**
     * 保存上次访问的主题
     * @param themeId
     * @return
     */
    public boolean setLastThemeId(String themeId) {

        SharedPreferences.Editor sp = getEditor();
        // commit writes before returning and reports success, so the boolean tells whether the
        // theme id was persisted.
        return sp != null && sp.putString("KEY_TOPIC_THEMEID", themeId).commit();

    }



    /**
     * 获取设备的唯一标识符
     * @return
     */
    public String getUniqueId() {
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultSharedPreferences != null) {
            // Unlike the theme id, a missing unique id comes back as an empty string.
            return defaultSharedPreferences.getString("uniqueId", "");
        }
        return "";
    }

    /**
     * 保存设备的唯一标识符
     * @param uniqueId
     * @return
     */
    public boolean setUniqueId(String uniqueId) {
        SharedPreferences.Editor sp = getEditor();
        return sp != null && sp.putString("uniqueId", uniqueId).commit();
    }
    /**
     * 设置token
     * @param token
     * @return
     */
    public boolean setUserToken(String token){
        SharedPreferences.Editor sp = getEditor();
        sp.putString(userTokenKey, token);
        // The put is only staged on the editor; it takes effect when commit runs, and commit's
        // result is returned.
        return sp.commit();
    }

    /**
     * 获取token
     * @return
     */
    public String getUserToken() {
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no token has been stored.
        return defaultSharedPreferences.getString(userTokenKey, "");
    }

    /**
     * 记录每天执行grade更新操作的时间戳
     * @param updateTime
     * @return
     */
    public boolean setGradeUpdateTime(long updateTime) {
        SharedPreferences.Editor sp = getEditor();
        sp.putLong(gradeUpdateTimeKey, updateTime);
        return sp.commit();
    }

    /**
     * 获取上次操作更新grade的时间戳
     * @return
     */
    public long getGradeUpdateTime() {
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no grade update time has been stored.
        return defaultSharedPreferences.getLong(gradeUpdateTimeKey, 0);
    }


    /**
     * 首次50级 升级完成
     * @return
     */
    public boolean setGrade50Complete(){
        SharedPreferences.Editor sp = getEditor();
        // Only ever writes true, so this flag cannot be cleared through this class.
        sp.putBoolean(grade50CompleteKey, true);
        return sp.commit();
    }

    /**
     * 获取是否首次50级 升级完成  -- true 表示已完成升级  false 表示没有升级
     * @return
     */
    public boolean getGrade50Complete(){
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Stays false until setGrade50Complete has committed.
        return defaultSharedPreferences.getBoolean(grade50CompleteKey, false);
    }



    /**
     * 记录每天执行 推荐 更新操作的时间戳
     * @param updateTime
     * @return
     */
    public boolean setRecommondUpdateTime(long updateTime) {
        SharedPreferences.Editor sp = getEditor();
        sp.putLong(recommondUpdateTimeKey, updateTime);
        return sp.commit();
    }

    /**
     * 获取上次操作更新 推荐 的时间戳
     * @return
     */
    public long getRecommondUpdateTime() {
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return defaultSharedPreferences.getLong(recommondUpdateTimeKey, 0);
    }

    /**
     * 设置软键盘高度
     * @param height
     * @return
     */
    public boolean setKeyBoardHeight(int height){
        SharedPreferences.Editor sp = getEditor();
        // The int height is widened and stored as a long, so it must be read back with getLong;
        // SharedPreferences throws ClassCastException when a key is read as a different type.
        sp.putLong(keyBoardHeightKey, height);
        return sp.commit();
    }

    /**
     * 获得软键盘高度
     * @return
     */
    public int getKeyBoardHeight(){
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the long written by setKeyBoardHeight and narrows it to int; returns 0 when no
        // height has been saved.
        return (int) defaultSharedPreferences.getLong(keyBoardHeightKey, 0);

    }
    /**
     * 设置是否上传活跃数据的标记
     *
     * @return
     */
    public boolean setUpLoadActivateData(boolean isUpload) {
        SharedPreferences.Editor sp = getEditor();
        sp.putBoolean(uploadActivateDataKey, isUpload);
        return sp.commit();
    }

    /**
     * 获取是否上传活跃数据的标记的标记
     *
     * @return -- true 表示 上传   false 表示没有上传
     */
    public boolean getUpLoadActivateTAG() {
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return defaultSharedPreferences.getBoolean(uploadActivateDataKey, false);
    }


    /**
     * 保存服务器IM 地址
     * @param imServer
     * @return
     */
    public boolean setImServer(String imServer){
        SharedPreferences.Editor sp = getEditor();
        sp.putString(imServerKey, imServer);
        return sp.commit();
    }

    /**
     * 获取IM服务器ip 地址
     * @return
     */
    public String getImServer(){
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no IM server address has been saved.
        return defaultSharedPreferences.getString(imServerKey, "");
    }



    /**
     * 保存图片服务器地址
     * @param imagePath
     * @return
     */
    public boolean setImPath(String imagePath){
        SharedPreferences.Editor sp = getEditor();
        sp.putString(imPathKey, imagePath);
        return sp.commit();
    }

    /**
     * 获取图片服务器地址
     * @return
     */
    public String getImPath(){
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no image path has been saved.
        return defaultSharedPreferences.getString(imPathKey, "");
    }

    /**
     * 首次启动时候启动了轮询推送标志
     * @return
     */
    public boolean setPollingTag(boolean isPolling){
        SharedPreferences.Editor sp = getEditor();
        sp.putBoolean(pollingTagKey, isPolling);
        // Stores whatever flag is passed, so the tag can be both set and cleared.
        return sp.commit();
    }

    /**
     * 首次启动时候启动了轮询推送标志
     * @return
     */
    public boolean getPollingTag(){
        Context context = MyApplication.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false when the tag has never been written.
        return defaultSharedPreferences.getBoolean(pollingTagKey, false);
    }
}
