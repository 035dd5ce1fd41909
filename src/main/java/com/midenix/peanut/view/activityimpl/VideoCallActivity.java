/*
 * Shows a full-screen video call screen for one Chat passed in the intent, loops a ringtone, and
 * turns each way the screen can end into a call-record MessageBean stored through MessageDao,
 * followed by a contact refresh through ContactsDao. The "action" extra picks the layout:
 * SEDN_VIDEO_CALL marks an outgoing call with only a hang-up button, and anything else marks an
 * incoming call with answer and refuse buttons. A 45-second timer, the buttons and rejectCall each
 * stop the ring, play the refuse sound, finish and write one record. hangupHandled guards the
 * outgoing paths and rejectHandled guards the incoming ones. Destroying the screen clears
 * IMConnect.videoCallFinished.
 */
package com.midenix.peanut.view.activityimpl;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.IntentUtils;

public class VideoCallActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Value of the "action" intent extra that marks an outgoing call; the timer compares the
     * action field against it again later.
     */
    public static final String SEDN_VIDEO_CALL = "send_video_call";
    private ImageView oppositeUserIcon;
    private ImageView iconBackground;
    private TextView oppositeName;
    private ImageView refuseImg, answerImg, refuseSendImg;
    private SoundPool ringPool;
    /**
     * First holds the sample id returned by load(), then is overwritten with the looping stream id
     * returned by play() once the sample is ready; stop() is called with whatever it holds at that
     * moment.
     */
    private int ringStreamId;
    private SoundPool refusePool;
    /**
     * Sample id of the one-shot sound played whenever the call screen ends.
     */
    private int refuseSoundId;
    private Chat chat;
    private String fromId, nickname, icon;
    private String action = "";
    private ISendMessageListner listener;
    /**
     * Set by the outgoing-call paths (the timer and the hang-up button) before they write their
     * record, so only the first of them runs.
     */
    private boolean hangupHandled = false;
    /**
     * Once-only guard for rejectCall, which covers the incoming-call paths.
     */
    private boolean rejectHandled;

    public void setListner(ISendMessageListner listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        oppositeUserIcon = (ImageView) findViewById(R.id.opposite_user_icon);
        iconBackground = (ImageView) findViewById(R.id.icon_background);
        oppositeName = (TextView) findViewById(R.id.opposite_name);
        refuseImg = (ImageView) findViewById(R.id.refuse_img);
        refuseImg.setOnClickListener(this);
        answerImg = (ImageView) findViewById(R.id.answer_img);
        answerImg.setOnClickListener(this);
        refuseSendImg = (ImageView) findViewById(R.id.refuse_send_img);
        refuseSendImg.setOnClickListener(this);
        // An outgoing call shows only the hang-up row; any other or missing action shows the
        // answer and refuse rows.
        if (SEDN_VIDEO_CALL.equals(getIntent().getStringExtra("action"))) {
            findViewById(R.id.ll_answer).setVisibility(View.GONE);
            findViewById(R.id.ll_refuse).setVisibility(View.GONE);
            findViewById(R.id.ll_send_refuse).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_answer).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_refuse).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_send_refuse).setVisibility(View.GONE);
        }
        // The Chat parcel is read below and in every record without a null check, so the intent
        // must carry it.
        chat = (Chat) getIntent().getParcelableExtra("KEY_VIDEO_CALL");
        fromId = chat.getFrom();
        nickname = chat.getNickname();
        if (nickname != null) {
            oppositeName.setText(nickname);
        }
        icon = chat.getIcon();
        if (icon != null) {
            ImageLoader.loadCircle(oppositeUserIcon, icon);
            ImageLoader.load(iconBackground, icon);
        }
        action = getIntent().getStringExtra("action");
        // One stream at a time on the music stream; playback waits for the load callback because
        // SoundPool can only play a sample after it has finished loading.
        ringPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        ringStreamId = ringPool.load(this, R.raw.video_call, 1);
        ringPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A loop count of -1 repeats the ring until stop() is called.
                ringStreamId = soundPool.play(sampleId, 1.0f, 1.0f, 0, -1, 1.0f);
            }
        });
        refusePool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        refuseSoundId = refusePool.load(this, R.raw.video_call_refuse, 1);
        /**
         * 处理无人接听的情况
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 45000 ms after onCreate; an outgoing call not yet hung up is recorded as
                // unanswered, and an incoming call goes through rejectCall, which does nothing if
                // a refusal was already handled.
                if (SEDN_VIDEO_CALL.equals(action)) {
                    if (!hangupHandled) {
                        hangupHandled = true;
                        ringPool.stop(ringStreamId);
                        refusePool.play(refuseSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        // finish() only schedules the end of the activity, so the record below is
                        // still written in this same call.
                        finish();
                        // In the unanswered record the other party is the sender and the local
                        // user the receiver, the send time is now, and it is marked as not created
                        // by this user.
                        MessageBean bean = new MessageBean();
                        bean.setMsgId(chat.getMsgId());
                        bean.setSendId(chat.getFrom());
                        bean.setReceiveId(UserPreference.getUserId());
                        bean.setNickName(chat.getNickname());
                        bean.setAvatar(chat.getIcon());
                        bean.setContent("未接听");
                        bean.syncSendTime(System.currentTimeMillis());
                        bean.setTypeId("303122");
                        bean.setIsCreateByMyself(false);
                        bean.setExt(chat.getExt());
                        bean.setAvatar(chat.getIcon());
                        bean.setPic(chat.getPic());
                        MessageDao.insertMsg(bean);
                        ContactsDao.updateShow(chat.getFrom(), true, true);
                    }
                } else {
                    rejectCall();
                }
            }
        }, 45000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refuse_img:
                rejectCall();
                break;
            case R.id.answer_img:
                // Answering needs a non-empty caller id, which is passed with the code 7 as given
                // to open the pay H5 screen; this branch does not stop the ring or finish this
                // screen.
                if (fromId != null && !fromId.equals("")) {
                    IntentUtils.startPayH5Activity(this, 7, null, fromId);
                }
                break;
            case R.id.refuse_send_img:
                if (!hangupHandled) {
                    hangupHandled = true;
                    ringPool.stop(ringStreamId);
                    refusePool.play(refuseSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    finish();
                    // In the hang-up record, unlike the other two records, the local user is the
                    // sender and the record is marked as created by this user.
                    MessageBean bean = new MessageBean();
                    bean.setMsgId(chat.getMsgId());
                    bean.setSendId(UserPreference.getUserId());
                    bean.setReceiveId(chat.getFrom());
                    bean.setNickName(chat.getNickname());
                    bean.setAvatar(chat.getIcon());
                    bean.setContent("已挂断");
                    bean.syncSendTime(System.currentTimeMillis());
                    bean.setTypeId("303121");
                    bean.setIsCreateByMyself(true);
                    bean.setExt(chat.getExt());
                    bean.setAvatar(chat.getIcon());
                    bean.setPic(chat.getPic());
                    MessageDao.insertMsg(bean);
                    ContactsDao.updateShow(chat.getFrom(), true, true);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for these keys, which stops their default handling, such as back closing
        // the screen; all other keys fall through to the superclass.
        boolean isBackDown = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
                isBackDown = true;
                break;
        }
        return isBackDown || super.onKeyDown(keyCode, event);
    }

    /**
     * 拒绝接听
     */
    private void rejectCall() {
        // The refuse button and the 45-second timer both reach this, and the flag lets only the
        // first one write a refusal.
        if (!rejectHandled) {
            rejectHandled = true;
            ringPool.stop(ringStreamId);
            refusePool.play(refuseSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            finish();
            // Unlike the other records, the receiver comes from chat.getToUser() and the send time
            // is the chat's own cTime rather than the current time.
            MessageBean bean = new MessageBean();
            bean.setMsgId(chat.getMsgId());
            bean.setSendId(chat.getFrom());
            bean.setReceiveId(chat.getToUser());
            bean.setNickName(chat.getNickname());
            bean.setAvatar(chat.getIcon());
            bean.setContent("已拒绝");
            bean.setSendTime(chat.getcTime());
            bean.setTypeId("30312");
            bean.setIsCreateByMyself(false);
            bean.setExt(chat.getExt());
            bean.setAvatar(chat.getIcon());
            bean.setPic(chat.getPic());
            MessageDao.insertMsg(bean);
            ContactsDao.updateShow(chat.getFrom(), true, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared IMConnect flag whenever this screen is destroyed, whichever path ended
        // the call.
        IMConnect.videoCallFinished = false;
    }
}
