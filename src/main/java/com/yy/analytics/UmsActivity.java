/*
 * Base activity that reports screens to UmsAgent and tracks whether the app as a whole is visible.
 * onResume and onPause call UmsAgent.onCome and onLeave when isTrace() allows. onStart and onStop
 * raise and lower a started-activity counter held by UmsConstants and shared by every instance of
 * every subclass. When the counter reaches 1 in onStart, the app has come back from the
 * background. When it reaches 0 in onStop, the app has gone to the background: the end time is
 * stamped, stored under ums_pre_time, and reported. The counter is saved in and restored from
 * instance state.
 */
package com.yy.analytics;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalmerel.ui.LibraryActivity;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.UmsConstants;

import java.util.List;

/**
 * 统计的Activity父类，继承该类可为子Activity的发生的事件进行统计
 *
 */
public class UmsActivity extends LibraryActivity {
    private boolean umsExit;
    /**
     * Bundle key under which the shared counter is saved with instance state.
     */
    private final String runBackgoundFlagKey = "runBackgoundFlag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            if(outState != null){
                // This stores the shared counter, not a per-activity value, so a recreated
                // activity restores the whole app's count.
                outState.putInt(runBackgoundFlagKey, UmsConstants.getRunBackgoundFlag());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null){
            // Android calls this after onStart, so the restored value replaces the count onStart
            // just raised. A missing key reads as 0.
            UmsConstants.setRunBackgoundFlag(savedInstanceState.getInt(runBackgoundFlagKey));
        }
    }

    public boolean isUmsExit() {
        return umsExit;
    }

    public void setUmsExit(boolean umsExit) {
        this.umsExit = umsExit;
    }

    @Override
    protected void onResume() {
        // onCome gets the application and this activity. Subclasses can turn the call off through
        // isTrace().
        if (isTrace()) {
            UmsAgent.onCome(getApplication(), this);
        }

        super.onResume();
    }

    /**
     * Subclasses return false here to skip onCome and onLeave in onResume and onPause.
     */
    protected boolean isTrace() {
        return true;
    }

    @Override
    protected void onPause() {
        if (isTrace()) {
            UmsAgent.onLeave(getApplication());
        }

        super.onPause();
    }
    @Override
    protected void onStart(){
        super.onStart();
        // Example: A starts (0→1, foreground hook runs). A opens B: B starts (1→2), then A stops
        // (2→1). Home is pressed: B stops (1→0, background branch runs). Only the values 1 and 0
        // trigger work.
        UmsConstants.setRunBackgoundFlag(UmsConstants.getRunBackgoundFlag() + 1);
        // Diagnostic only. It logs the counter, whether the top task belongs to another package,
        // the screen state and the stored times, and changes no state.
        if(UmsConstants.UMS_DEBUG) {
            PowerManager pw = (PowerManager) getSystemService(POWER_SERVICE);
            ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            boolean isInBack = false;
            if (am != null) {
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                if (taskList != null && taskList.isEmpty() == false) {
                    ComponentName topActivity = taskList.get(0).topActivity;
                    if (topActivity.getPackageName().equals(
                            getApplicationContext().getPackageName()) == false) {// 当前正运行于后台
                        isInBack = true;
                    }
                }
            }
            Log.d("UmsAgent", "onStart runBackgoundFlag = " + UmsConstants.getRunBackgoundFlag() + ", isRunningForeground = " + isInBack + ", isScreenOn = "
                    + pw.isScreenOn() + ", end_time = " + UmsAgent.getEnd_time() + ", PreTime = "
                    + CommonUtil.getPrefString(getApplicationContext(), "ums_pre_time"));
        }
        // A value of 1 means this is the only started activity, so the app has just become
        // visible.
        if(UmsConstants.getRunBackgoundFlag() == 1){
            onBackgroundTransForeground();
        }
    }

    protected void onBackgroundTransForeground(){
        // Copies the end time saved at the last move to the background into ums_pre_time. It is
        // skipped while no end time is set.
        if(!TextUtils.isEmpty(UmsAgent.getEnd_time())) {
            CommonUtil.setPrefString(getApplicationContext(), "ums_pre_time", UmsAgent.getEnd_time());
        }
    }

    /**
     * Empty hook for subclasses. onStop calls it after the end time has been stored and onLeave
     * has been called.
     */
    protected void onForegroundTransBackground(){

    }
    @Override
    protected void onStop(){
        super.onStop();
        // The counter is lowered after super.onStop, so the base class stops before the count
        // changes.
        UmsConstants.setRunBackgoundFlag(UmsConstants.getRunBackgoundFlag() - 1);
        if(UmsConstants.UMS_DEBUG) {
            PowerManager pw = (PowerManager) getSystemService(POWER_SERVICE);
            ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            boolean isInBack = false;
            if (am != null) {
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                if (taskList != null && taskList.isEmpty() == false) {
                    ComponentName topActivity = taskList.get(0).topActivity;
                    if (topActivity.getPackageName().equals(
                            getApplicationContext().getPackageName()) == false) {// 当前正运行于后台
                        isInBack = true;
                    }
                }
            }
            Log.d("UmsAgent", "onStop runBackgoundFlag = " + UmsConstants.getRunBackgoundFlag() + ", isRunningForeground = " + isInBack + ", isScreenOn = "
                    + pw.isScreenOn() + ", end_time = " + UmsAgent.getEnd_time() + ", PreTime = "
                    + CommonUtil.getPrefString(getApplicationContext(), "ums_pre_time"));
        }
        // Zero means no activity of this family is started. The end time is set from
        // CommonUtil.getTime(), persisted under ums_pre_time, and reported through onLeave before
        // the hook runs.
        if(UmsConstants.getRunBackgoundFlag() == 0) {
            UmsAgent.setEnd_time(CommonUtil.getTime());
            CommonUtil.setPrefString(getApplicationContext(), "ums_pre_time", UmsAgent.getEnd_time());
            UmsAgent.onLeave(getApplication());
            onForegroundTransBackground();
        }
    }
}
