/*
 * Shows recording hints over a camera screen. The constructor finds the hint views through the
 * tree of the passed layout. ClipManager callbacks keep the recorded duration current, and the
 * screen calls updateUserGuide or updateByPause when buttons are pressed. Each flagged hint has a
 * static field loaded from SPUtil; the field is written back as false once the hint appears, so
 * that hint shows only once across launches. Every hint is made visible through displayByDuration,
 * which hides it again after a delay on the Handler.
 */
package com.duanqu.qupaicustomuidemo.uicomponent;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.recorder.ClipManager;
import com.duanqu.qupaicustomuidemo.R;
import com.duanqu.qupaicustomuidemo.utils.SPUtil;

/**
 * @desc: 用户引导类
 */

public class UserGuide implements ClipManager.Listener, ClipManager.OnClipChangeListener {

    //用户操作状态
    public static final int OPERATION_RECORD = 1;   //拍摄
    public static final int OPERATION_PAUSE = 2;    //暂停
    public static final int OPERATION_COM = 3;  //完成
    public static final int OPERATION_DELETE = 4;   //回删

    //用户引导SP状态
    //是否是首次进入
    private static boolean GUIDE_STATE_INIT = true;
    //暂停时未达到最大时长
    private static boolean GUIDE_STATE_PAUSE_NO_REACH = true;
    //暂停时达到最大时长
    private static boolean GUIDE_STATE_PAUSE_REACH = true;
    private static boolean GUIDE_STATE_PAUSE_SECOND = true;
    //进入后点击完成
    private static boolean GUIDE_STATE_COMPLETED = true;
    //进入后点击回删
    private static boolean GUIDE_STATE_DELETE = true;

    private final LinearLayout llGuideContainer1;   //拍摄时显示
    private final TextView title;   //标题
    private final TextView tips;    //提示
    private LinearLayout llGuideContainer2; //拍摄暂停时显示
    private TextView tvGuideDeleteArrow;   //回删提示箭头
    private LinearLayout guideDelete;   //回删提示框和箭头
    private ImageView imgGuideToNext;   //进入下一步箭头

    /**
     * Reset to 0 by onClipListChange when the recorded duration drops to zero or below.
     */
    private int pauseCount = 0;   //暂停次数
    private int maxDuration;    //最大时长
    private int currentDuration;    //当前时长

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so build
     * it on the UI thread if the delayed hides are to touch views.
     */
    Handler handler = new Handler();
    /**
     * Set only by nextToBeauty. Any pending hide from displayByDuration stops and clears it, not
     * just the hide posted together with it.
     */
    AnimationDrawable animationDrawable;

    public UserGuide(final LinearLayout llGuide, TextView tvDeleteArrow, ImageView imgGuideToNext,
                     ClipManager clipManager) {
        //获取最大时长
        maxDuration = clipManager.getMaxDuration();

        llGuideContainer1 = llGuide;
        // The casts assume the parent of llGuide is a RelativeLayout whose child 0 is the second
        // container; any other parent type throws ClassCastException.
        llGuideContainer2 = (LinearLayout) ((RelativeLayout) llGuide.getParent()).getChildAt(0);

        // llGuide的第一个子view为LinearLayout，包含标题和提示
        LinearLayout llGuideContent = (LinearLayout) llGuide.getChildAt(0);
        title = (TextView) llGuideContent.getChildAt(0);
        title.setVisibility(View.VISIBLE);

        tips = (TextView) llGuideContent.getChildAt(1);
        //判断显示哪一个
        initUserGuideState();
        // A true flag means this hint has not been shown yet, so the first-entry hint stays
        // visible only until the first recording starts.
        if (GUIDE_STATE_INIT) {
            llGuideContainer1.setVisibility(View.VISIBLE);
        } else {
            llGuideContainer1.setVisibility(View.GONE);

        }
        llGuideContainer2.setVisibility(View.GONE);

        tvGuideDeleteArrow = tvDeleteArrow;
        // The parent LinearLayout of the arrow holds the whole delete hint, so hiding it also
        // hides the arrow.
        guideDelete = (LinearLayout) tvGuideDeleteArrow.getParent();
        guideDelete.setVisibility(View.GONE);

        this.imgGuideToNext = imgGuideToNext;
    }

    /**
     * 读取用户引导状态
     **/
    private void initUserGuideState() {
        // Each key equals its field name and must match the key passed to saveUserGuideState for
        // that flag.
        GUIDE_STATE_INIT = SPUtil.getUserGuideState("GUIDE_STATE_INIT");
        GUIDE_STATE_PAUSE_NO_REACH = SPUtil.getUserGuideState("GUIDE_STATE_PAUSE_NO_REACH");
        GUIDE_STATE_PAUSE_REACH = SPUtil.getUserGuideState("GUIDE_STATE_PAUSE_REACH");
        GUIDE_STATE_PAUSE_SECOND = SPUtil.getUserGuideState("GUIDE_STATE_PAUSE_SECOND");
        GUIDE_STATE_COMPLETED = SPUtil.getUserGuideState("GUIDE_STATE_COMPLETED");
        GUIDE_STATE_DELETE = SPUtil.getUserGuideState("GUIDE_STATE_DELETE");
    }

    /**
     * 拍摄片段改变时会回调
     */
    @Override
    public void onClipChange(ClipManager clipManager, Clip clip) {

        currentDuration = clipManager.getDuration();

    }

    /**
     * 视频片段改变时会回调
     */
    @Override
    public void onClipListChange(ClipManager clipManager, int index) {

        // A duration at or below zero means every clip was removed, so the pause count starts
        // over.
        currentDuration = clipManager.getDuration();
        if (currentDuration <= 0) {
            //重新拍摄
            pauseCount = 0;
        }

    }

    /**
     * OPERATION_PAUSE and unknown values have no effect here; pause hints go through updateByPause
     * instead.
     */
    public void updateUserGuide(int status) {
        switch (status) {
            case UserGuide.OPERATION_RECORD:
                updateByRecord();
                break;
            case UserGuide.OPERATION_COM:
                updateByComplete();
                break;
            case UserGuide.OPERATION_DELETE:
                updateByDelete();
                break;
        }
    }

    /**
     * 拍摄按钮回调
     */
    private void updateByRecord() {
        llGuideContainer2.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        llGuideContainer1.setVisibility(View.GONE);
        // Cleared and saved only once, so the first-entry hint does not come back in later
        // sessions.
        if (GUIDE_STATE_INIT) {
            GUIDE_STATE_INIT = false;
            SPUtil.saveUserGuideState("GUIDE_STATE_INIT", false);
        }

        checkDuration();
    }

    public boolean checkDuration(){
         boolean hasReachMax = false;

        // The test is strictly greater. With maxDuration 15000, a currentDuration of 15000 returns
        // false, while 15001 shows the limit tip for 3000 ms and returns true. No flag guards this
        // hint, so it shows on every call that exceeds the limit.
        if (currentDuration > maxDuration) {
            //超过最大时长
            llGuideContainer2.setVisibility(View.GONE);
            llGuideContainer1.setVisibility(View.VISIBLE);
            displayByDuration(llGuideContainer1, 3000);
            tips.setText("\u89c6\u9891\u53ea\u80fd\u5f55\u5236\u8fd9\u4e48\u4e45");
            hasReachMax = true;
        }
        return hasReachMax;
    }

    /**
     * 暂停按钮回调
     */
    public void updateByPause(int status) {
        switch (status) {
            case OPERATION_RECORD:
                updateByPauseCount1();
                break;
            case OPERATION_PAUSE:
                updateByPauseCount2();
                break;
        }
    }

    private void updateByPauseCount1() {
        llGuideContainer2.setVisibility(View.GONE);
        // At equality the else branch runs: 15000 of 15000 counts as reached here, even though
        // checkDuration reports false for the same values.
        if (currentDuration < maxDuration) {
            if (GUIDE_STATE_PAUSE_NO_REACH) {
                tips.setText("\u70b9\u51fb\u53ef\u4ee5\u7ee7\u7eed\u62cd\u6444");
                GUIDE_STATE_PAUSE_NO_REACH = false;
                SPUtil.saveUserGuideState("GUIDE_STATE_PAUSE_NO_REACH", GUIDE_STATE_PAUSE_NO_REACH);
                displayByDuration(llGuideContainer1, 3000);
            }
        } else {
            //从拍摄界面到最后一个界面
            if (GUIDE_STATE_PAUSE_REACH) {
                //到达最大时长，提示
                nextToBeauty();
            }
        }
    }

    private void updateByPauseCount2() {
        llGuideContainer2.setVisibility(View.GONE);
        if (GUIDE_STATE_PAUSE_REACH) {
            //从拍摄界面到最后一个界面
            nextToBeauty();
        }
    }

    private void nextToBeauty() {
        tips.setText("\u70b9\u51fb\u8fd9\u91cc\u538b\u7f29\u751f\u6210\u89c6\u9891");
        GUIDE_STATE_PAUSE_REACH = false;
        SPUtil.saveUserGuideState("GUIDE_STATE_PAUSE_REACH", GUIDE_STATE_PAUSE_REACH);
        // The cast requires the resource to be an animation-list drawable. The field keeps it so
        // that the delayed hide can stop it.
        imgGuideToNext.setImageResource(R.drawable.record_filish_anim);
        animationDrawable = (AnimationDrawable) imgGuideToNext.getDrawable();
        animationDrawable.start();
        displayByDuration(llGuideContainer1, 3000);
    }

    /**
     * 完成按钮回调
     */
    private void updateByComplete() {
        llGuideContainer1.setVisibility(View.GONE);
        // No flag guards this hint, so the second container shows for 3000 ms on every completion.
        displayByDuration(llGuideContainer2,3000);
    }

    /**
     * 回删按钮回调
     */
    private void updateByDelete() {
        llGuideContainer2.setVisibility(View.GONE);
        llGuideContainer1.setVisibility(View.GONE);
        if (GUIDE_STATE_DELETE) {
            GUIDE_STATE_DELETE = false;
            SPUtil.saveUserGuideState("GUIDE_STATE_DELETE", GUIDE_STATE_DELETE);
            // Shown only on the first delete ever, because the flag is saved as false before the
            // hint is displayed.
            displayByDuration(guideDelete, 3000);
        }
    }

    /**
     * 显示view，指定时长后隐藏并停止动画
     */
    private void displayByDuration(final View view,int duration){
        view.setVisibility(View.VISIBLE);
        // Each call posts its own timer and none are removed. A view shown at 0 ms and again at
        // 2000 ms is therefore hidden at 3000 ms by the first timer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
            }
        },duration);
    }

}
