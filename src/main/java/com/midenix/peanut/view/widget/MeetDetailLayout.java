/*
 * Shows one matched user's card: nickname, age badge, interest tags, sign text and an optional
 * voice clip. As an Observer, update receives a MeetDetail, refills the views and remembers the
 * clip's path in audioPath. Clicking the voice area plays that path through MediaPlayUtils with an
 * animated icon. resetVoiceView puts the static icon back when playback returns to idle, fails, or
 * a new card arrives.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.InterestTagAdapter;
import com.midenix.peanut.model.bean.AudioBean;
import com.midenix.peanut.model.bean.Interest;
import com.midenix.peanut.model.bean.LabelInfo;
import com.midenix.peanut.model.bean.MeetDetail;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.custome.TagFlowLayout;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 匹配用户的卡片详情view
 */

public class MeetDetailLayout extends LinearLayout implements Observer {

    private TextView nickNameView;
    private TextView ageView;

    private TagFlowLayout tagFlowLayout;
    private TextView signView;

    private View voiceContainer;
    private TextView voiceLengthView;
    private View voiceClickArea;
    private ImageView voicePlayIcon;

    private MediaPlayUtils mediaPlayer;
    /**
     * Path of the clip for the card now shown; update sets it and each click reads it.
     */
    private String audioPath;


    public MeetDetailLayout(Context context) {
        super(context);
        initView();
    }

    public MeetDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mediaPlayer = new MediaPlayUtils();
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the returned view is this layout itself.
        View view = inflate(getContext(), R.layout.meet_user_detail, this);
        ageView = (TextView) view.findViewById(R.id.age);
        nickNameView = (TextView) view.findViewById(R.id.userName);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.flowLayout);
        voicePlayIcon = (ImageView) view.findViewById(R.id.voice_play);
        voiceLengthView = (TextView) view.findViewById(R.id.voice_length);
        signView = (TextView) view.findViewById(R.id.tv_love_sign);
        // voiceClickArea and voiceContainer are looked up by the same id, so both refer to one
        // view.
        voiceClickArea = view.findViewById(R.id.meet_voice);
        voiceContainer = view.findViewById(R.id.meet_voice);
        //修改背景
        voiceContainer.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#66b5f0"), Color.WHITE, 60));
        ageView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#F9A6C6"), Color.WHITE, 60));

        voiceClickArea.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // The path is read once per click, so the clip that plays is the one shown when
                // the user tapped.
                final String path = audioPath;
                if (!TextUtils.isEmpty(path)) {
                    try {
                        //获取朗读者声音的动画
                        final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.anim.voice_anim_list2);
                        //设置朗读者声音的动画
                        voicePlayIcon.setImageDrawable(drawable);
                        // The start is posted to the icon's queue so it runs after the new
                        // drawable has been set.
                        voicePlayIcon.post(new Runnable() {
                            @Override public void run() {
                                //开始动画
                                drawable.start();
                            }
                        });
                        mediaPlayer.startPlay(path, new MediaPlayUtils.OnStateChangedListener() {
                            @Override public void onStateChanged(MediaPlayUtils.State state) {
                                // Only the idle state resets the icon; all other states leave the
                                // animation running.
                                switch (state) {
                                    case IDLE_STATE:
                                        resetVoiceView();
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override public void onPlayingProgress(int duration, int currentPosition, float percent) {

                            }

                            @Override public void onError(MediaPlayUtils.State error) {
                                resetVoiceView();
                                // A download failure gets its own message; any other error shows
                                // its state name.
                                if (error == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                                    UIUtils.showToastSafe("播放错误DD");
                                } else {
                                    UIUtils.showToastSafe("播放错误 " + error);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A failed cast or playback start is printed, and the click has no further
                        // effect.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stops the icon's animation only if an AnimationDrawable is set, then restores the static
     * voice icon.
     */
    final void resetVoiceView() {
        final Drawable drawable = voicePlayIcon.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        voicePlayIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.voicce));
    }

    @Override public void update(Observable observable, Object data) {
        // The icon is reset first so an animation from the previous card does not carry over; data
        // that is null or not a MeetDetail changes nothing else.
        resetVoiceView();
        if (data != null && data instanceof MeetDetail) {
            MeetDetail meetDetail = (MeetDetail) data;
            nickNameView.setText(meetDetail.getNickName());
            // Example: an age of 23 shows as "23岁".
            ageView.setText(meetDetail.getAge() + "岁");

            AudioBean audioSign = meetDetail.getAudioSign();
            if (audioSign != null) {
                // audioPath is replaced only when an audio sign exists; with none, the container
                // is hidden instead.
                voiceContainer.setVisibility(VISIBLE);
                // Example: a time of 12 shows as 12''.
                voiceLengthView.setText(audioSign.getTime() + "''");
                audioPath = audioSign.getAudioPath();
            } else {
                voiceContainer.setVisibility(GONE);
            }

            List<Interest> interests = meetDetail.getInterests();
            if (interests != null && !interests.isEmpty()) {
                tagFlowLayout.setVisibility(VISIBLE);
                // Each card gets a new adapter, and the shared LabelInfo gives every tag the same
                // dark text colour and grey background.
                LabelInfo info = new LabelInfo();
                info.setLabelColor(Color.parseColor("#3f4852"));
                info.setLabelResId(R.drawable.retange_grey_e6ecf2);
                tagFlowLayout.setAdapter(new InterestTagAdapter(getContext(), info, interests));
            } else {
                tagFlowLayout.setVisibility(GONE);
            }
            // An empty sign clears the previous card's text.
            if (!StringUtil.isEmpty(meetDetail.getSign())) {
               signView.setText(meetDetail.getSign());
            } else {
               signView.setText("");
            }
        }
    }
}
