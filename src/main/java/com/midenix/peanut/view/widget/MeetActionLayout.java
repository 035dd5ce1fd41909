/*
 * Shows a grey "searching" button with animated dots until the first MeetDetail arrives through
 * the Observer callback, then turns into a clickable button for the latest detail. A click, or a
 * finished waiting countdown when no click has happened, sets the global Constants.isMeet flag so
 * later clicks do nothing. It then records the pick in preferences, creates an empty conversation,
 * opens the chat screen, notifies the server and closes the host Activity after 200 ms. The static
 * helpers store and read per-user flags whose keys join the current user id, a flag string and the
 * other user's uid.
 */
package com.midenix.peanut.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.event.MeetBackEvent;
import com.midenix.peanut.model.bean.MeetDetail;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UmsAgentManager;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class MeetActionLayout extends LinearLayout implements View.OnClickListener, MeetWaitingLayout.OnCountDownListener, Observer {
    private static final String TAG = MeetActionLayout.class.getSimpleName();
    public static final String FLAG="__==_=_=";
    public static final String FLAG_2="_==_=_=____";
    private MeetDetail meetDetail;
    private TextView statusText;
    private TextView dotsText;
    private int dotCount=0;

    public MeetActionLayout(Context context) {
        super(context);
        initLayout();
    }

    public MeetActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * The handler and dotsRunnable fields are initialised before this body runs, so start(50) can
     * schedule the first dot frame about 50 ms after construction.
     */
    private void initLayout() {
        setOnClickListener(this);
        setOrientation(HORIZONTAL);
        // The screen width minus 20 dp on each side; the two text views get half of it plus and
        // minus 30 px, so their widths add up to exactly contentWidth.
        contentWidth=UIUtils.getScreenWidth()-UIUtils.dip2px(20)*2;
        setPadding(0,UIUtils.dip2px(15),0,UIUtils.dip2px(15));
        statusText=createTextView(Gravity.RIGHT,contentWidth/2+30);
        dotsText=createTextView(Gravity.LEFT,contentWidth/2-30);
        addView(statusText);
        addView(dotsText);
        start(50);
    }

    private TextView createTextView(int gravity, int width) {
        TextView textView=new TextView(getContext());
        textView.setGravity(Gravity.CENTER|gravity);
        textView.setSingleLine();
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        LinearLayout.LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        return textView;
    }

    private int contentWidth;

    private Handler handler=new Handler();

    /**
     * Cycles dotCount through 0, 1 and 2 to show ".", ".." and "..." and then starts again. For
     * example, at 2 it shows "...", increments to 3, and the next run resets it to 0. Every tick
     * also resets the text, background and non-clickable state, then reschedules itself one second
     * later.
     */
    private Runnable dotsRunnable=new Runnable() {
        @Override
        public void run() {
            if(dotCount>2)dotCount=0;
            String dotStr=".";
            if(dotCount==0){
                dotStr=".";
            }else if(dotCount==1){
                dotStr="..";
            }else if(dotCount==2){
                dotStr="...";
            }
            dotCount++;
            setClickable(false);
            statusText.setText("正在偶遇");
            setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#d0cdcd"),0xffffffff,100));
            dotsText.setText(dotStr);
            start(1000);
        }
    };

    public void start(long time){
        handler.postDelayed(dotsRunnable, time);
    }

    /**
     * Removes only pending runs of dotsRunnable; update calls it once the first detail arrives so
     * the animation cannot overwrite the button state.
     */
    public void stop(){
        handler.removeCallbacks(dotsRunnable);
    }

    /**
     * Ensures the switch from searching to clickable happens only once; later updates just replace
     * the stored detail.
     */
    private boolean hasDetail=false;
    @Override
    public void update(Observable observable, Object data) {
        // Any notification that does not carry a MeetDetail is ignored, leaving the animation or
        // the current detail untouched.
        if(data==null||!(data instanceof MeetDetail))return;
        if(!hasDetail){
            hasDetail=true;
            stop();
            setClickable(true);
            setBackgroundResource(R.drawable.tab1_fragment_empty_btn_bg_new_selector);
            dotsText.setText("");
            dotsText.setVisibility(GONE);
            statusText.setText("开启缘分");
            setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) statusText.getLayoutParams();
            statusText.setGravity(Gravity.CENTER);
            statusText.setLayoutParams(layoutParam);
        }
        meetDetail=(MeetDetail)data;
        // Also publishes the newest detail globally, where onClick later clears it.
        Constants.selectMeetDetail=meetDetail;
    }

    /**
     * Set only when a click actually handles a detail, so a countdown that ends afterwards does
     * not trigger a second selection.
     */
    private boolean clicked=false;

    @Override
    public void onProgress(int progress) {
    }


    @Override
    public void onComplete() {
        if(!clicked)
        performClick();
    }

    @Override
    public void onClick(View v) {
        // The global flag is set before any other work, so a second tap or a late countdown
        // returns here.
        if(Constants.isMeet){
            return;
        }
        if (meetDetail != null) {
            EventBus.getDefault().post(new MeetBackEvent(-1));
            Constants.isMeet=true;
            Constants.selectMeetDetail=null;
            Constants.meetDetails.clear();
            clicked=true;
            // Values are copied before the global detail list is cleared, and then used by every
            // later step.
            final String uid=meetDetail.getUid();
            final String icon=meetDetail.getUserIcon();
            final String nickName=meetDetail.getNickName();
            UmsAgentManager.selectfemaleInMeetActivity(uid);
            setMeetFemale(uid);
            insertEmptyConversation(getContext(),uid,icon,nickName);
            IntentUtils.toChat(getContext(), uid, icon, nickName,"meet");
            //发送通知给服务器
            NetworkDataApi.selectMeetFemale(uid, new DefaultCallBack() {
                // Both callbacks only log the outcome and defer to the default handling, so a
                // failed notification does not undo the local selection.
                @Override
                public boolean onSuccess(String url, Object response) {
                    if (null != response && response instanceof BaseResponse
                            && ((BaseResponse) response).isSuccessful()) {
                        LogUtil.i(TAG, "selectMeetFemale 成功 !");
                    } else {
                        LogUtil.i(TAG, "selectMeetFemale 失败 !");
                    }
                    return super.onSuccess(url, response);
                }

                @Override
                public boolean onFailure(String url, HttpException error) {
                    LogUtil.i(TAG, "selectMeetFemale 失败 !");
                    return super.onFailure(url, error);
                }
            });
            // The host is cast to Activity, so this layout must be placed in an Activity context;
            // the finish is delayed 200 ms after the chat is opened.
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity)getContext()).finish();
                }
            },200);
        }
    }

    /**
     * Stores the flag only when the current user's sex is 0; with no user or another value,
     * nothing is saved.
     */
    public static void setMeetFemale(String uid){
        User user=MyApplication.getInstance().getUser_2();
        if(user!=null&&user.getSex()==0){
            SharePreferenceUtil.saveBoolean(user.getUserId()+FLAG+uid, true);
        }
    }

    public static void setMeetMan(String uid){
        User user=MyApplication.getInstance().getUser_2();
        if(user!=null&&user.getSex()==1){
            SharePreferenceUtil.saveBoolean(user.getUserId()+FLAG_2+uid, true);
        }
    }

    /**
     * Returns false when there is no user or the sex is not 1, otherwise the stored flag, which
     * defaults to false.
     */
    public static boolean isMeetMan(String uid){
        User user=MyApplication.getInstance().getUser_2();
        if(user!=null&&user.getSex()==1){
           return SharePreferenceUtil.getBoolean(user.getUserId()+FLAG_2+uid, false);
        }
        return false;
    }

    /**
     * Reads the key written by setMeetFemale, under the same sex 0 rule, and defaults to false.
     */
    public static boolean isMeetFemale(String uid){
        User user=MyApplication.getInstance().getUser_2();
        if(user!=null&&user.getSex()==0){
            return SharePreferenceUtil.getBoolean(user.getUserId()+FLAG+uid, false);
        }
        return false;
    }

    /**
     * Builds a type "12" message stamped with the current time, sent by the current user to uid
     * and marked visible, and passes it to MessageContract to create the conversation through the
     * given context's ContentResolver.
     */
    public static void insertEmptyConversation(Context context,String uid,String avator,String nickName){
        MessageView view=new MessageView();
        view.setMsgType("12");
        view.setSendTime(System.currentTimeMillis());
        view.setIsCreateByMyself(true);
        view.setSendId(MyApplication.getInstance().getUser_2().getUserId());
        view.setReceiveId(uid);
        view.setAvatar(avator);
        view.setNickName(nickName);
        view.setIsShow(1);
        MessageContract.createConversation(view, context.getContentResolver());
    }
}
