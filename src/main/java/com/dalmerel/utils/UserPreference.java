/*
 * Static accessors for one private SharedPreferences file holding the token, auth id, sid and user
 * id. The file is opened on first use and cached; saving the token notifies a listener, and saving
 * a new user id sends a broadcast.
 */
package com.dalmerel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmerel.common.utils.BroadCastManager;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;

public class UserPreference {

    public static final String ACTION_USER_CHANGE = "ACTION_USER_CHANGE";
    static SharedPreferences preferences;
    private static SharedPreferences getPreferences(){
        if(preferences == null){
            preferences = UIUtils.getContext().getSharedPreferences("cc", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static SharedPreferences.Editor getEditor(){
        return getPreferences().edit();
    }

    public static void saveCurrentToken(String token){
        // Logs only whether the token is empty, never its value.
        LogUtil.e("USER", "saveCurrentToken token>> " + (StringUtils.isEmpty(token) ? "empty" : "***"));
        if(StringUtils.isEmpty(token))
            return;
        SharedPreferences.Editor e = getEditor();
        e.putString("token", token);
        // commit writes synchronously, so the token is on disk before the listener is notified.
        e.commit();
        if(keyChangeListener != null) {
            keyChangeListener.onKeyChange(token);
        }
    }

    /**
     * Holds only one listener; registering another one replaces it.
     */
    static KeyChangeListener keyChangeListener;
    public static void registOnTokenChangeListener(KeyChangeListener listener){
        keyChangeListener = listener;
    }

    public static String getCurrentToken(){
        SharedPreferences p = getPreferences();

        return p.getString("token", "");
    }

    public static void saveAuthID(String authId){
        SharedPreferences.Editor e = getEditor();
        e.putString("auth_id", authId);
        e.commit();
    }

    public static String getAuthID(){
        SharedPreferences p = getPreferences();

        return p.getString("auth_id", "");

    }

    public static void saveSid(String sid){
        SharedPreferences.Editor e = getEditor();
        e.putString("sid", sid);
        e.commit();
    }

    public static void saveUserId(String userid){
        // Empty or unchanged ids are skipped, so no change broadcast is sent for them.
        if(StringUtils.isEmpty(userid) || userid.equals(getUserId())){
            return;
        }

        // The change broadcast is sent before the new id is stored.
        BroadCastManager.getInstance().sendBroadcastAsync(ACTION_USER_CHANGE);
        SharedPreferences.Editor e = getEditor();
        e.putString(KEY_USERID, userid);
        // apply updates memory at once and writes to disk in the background.
        e.apply();
    }

    public static String getSid(){
        SharedPreferences p = getPreferences();

        return p.getString("sid", "");
    }

    public static String getUserId(){
        SharedPreferences p = getPreferences();

        return p.getString(KEY_USERID, "");
    }

    public static void clear() {
        SharedPreferences.Editor ed = getEditor();
        // Removes every key, including auth_id, so AuthUtils.getUniqueId recomputes the identifier
        // on its next call.
        ed.clear();
        ed.apply();
    }

    private static final String KEY_USERID = "KEY_USERID";

    public interface KeyChangeListener{
        void onKeyChange(String key);
    }
}
