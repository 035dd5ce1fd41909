/*
 * Builds a letter or postcard card from one inflated layout and turns child clicks into calls on
 * an optional LoverLetterViewListener. Callers fill the card through the setters: they switch
 * between the male and female postcard, set the mood and stamp images, replace the prompt buttons
 * with text, and swap the video and voice icons for players. The voice URL that setVoice stores as
 * the player's tag is read back when the player is clicked and is played through one
 * MediaPlayUtils kept for the life of the view. The frame animation runs while the clip plays and
 * resets to its first frame when playback returns to idle.
 */
package com.midenix.peanut.questions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

public class LoverLetterViewReplace extends RelativeLayout implements View.OnClickListener {

    public interface LoverLetterViewListener {
        void onClickVideo();

        void onClickVoice();

        void onClickWantSay();

        void onClickIf();

        void onManClickVideo();

        void onClickSend();

        void setMood(String mood);
    }

    private LoverLetterViewListener listener;
    private ImageView videoIcon;
    private ImageView voiceIcon;
    private Button wantSayBtn;
    private Button wantIfSayBtn;
    private TextView wantSayText;
    private TextView wantIfSayText;
    private ImageView voicePlayer;
    private CustomVideoView videoView;
    private CustomVideoView manVideoView;
    private ImageView manVideoBtn;
    private ImageView moodImage;
    private ImageView stampImage;
    private RelativeLayout femalePostcardLayout;
    private RelativeLayout malepostcardLayout;
    private Button sendBtn;
    private LinearLayout voicePlayerLayout;
    private RelativeLayout videoLayout;
    AnimationDrawable voiceAnimation;
    private MediaPlayUtils mediaPlayer;
    private ImageView videoCover;
    private ImageView videoLog;
    private Activity activity;

    public LoverLetterViewReplace(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The null check makes the call a no-op if the layout lacks either postcard container. Any
     * value other than 1 falls to the else branch, so only one of the two postcards is ever
     * visible after the call.
     */
    public void setSexLayout(int sex) {
        if (malepostcardLayout == null || femalePostcardLayout == null) {
            return;
        }
        if (sex == 1) {//男性
            femalePostcardLayout.setVisibility(View.GONE);
            malepostcardLayout.setVisibility(View.VISIBLE);
        } else {
            femalePostcardLayout.setVisibility(View.VISIBLE);
            malepostcardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every constructor funnels into initView, so the layout is inflated and the listeners are
     * wired however the view is created, whether in code or from XML.
     */
    public LoverLetterViewReplace(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoverLetterViewReplace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Zero means "leave this image as is", because Android never issues 0 as a resource id. For
     * example, setMoodAndStamp(someMood, 0) changes only the mood image.
     */
    public void setMoodAndStamp(int pos, int tag) {
        if (moodImage == null || stampImage == null) {
            return;
        }
        if (pos != 0) {
            moodImage.setImageResource(pos);
        }
        if (tag != 0) {
            stampImage.setImageResource(tag);
        }
    }

    /**
     * The context must be an Activity, because the cast on the next line throws otherwise. The
     * same Activity is later used to open full-screen video.
     */
    private void initView(Context context) {
        activity = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lover_letter_replace, this);
        videoIcon = (ImageView) findViewById(R.id.llf_letter_content_video_icon_1);
        videoView = (CustomVideoView) findViewById(R.id.llf_letter_content_video_play_1);
        videoCover = (ImageView) findViewById(R.id.llf_letter_content_video_player_2);
        voiceIcon = (ImageView) findViewById(R.id.llf_letter_content_voice_icon_1);
        wantSayBtn = (Button) findViewById(R.id.llf_letter_want_say_btn_1);
        wantIfSayBtn = (Button) findViewById(R.id.llf_letter_want_say_if_btn_1);
        wantSayText = (TextView) findViewById(R.id.llf_letter_want_say_content_1);
        wantIfSayText = (TextView) findViewById(R.id.llf_letter_want_say_if_content_1);
        voicePlayer = (ImageView) findViewById(R.id.llf_letter_content_voice_player_1);
        // The voice player's drawable in the layout must be an AnimationDrawable or this cast
        // fails. The animation is started on click and reset by the playback callback and by
        // setVoice.
        voiceAnimation = (AnimationDrawable) voicePlayer.getDrawable();
        manVideoView = (CustomVideoView) findViewById(R.id.llf_letter_content_video_man_play_1);
        manVideoBtn = (ImageView) findViewById(R.id.llf_letter_man_video_btn_1);
        moodImage = (ImageView) findViewById(R.id.send_female_choose_xq);
        stampImage = (ImageView) findViewById(R.id.send_female_choose_stamp);
        sendBtn = (Button) findViewById(R.id.llf_letter_envelope_send_btn_1);
        voicePlayerLayout = (LinearLayout) findViewById(R.id.llf_letter_content_voice_player_layout);
        videoLayout = (RelativeLayout) findViewById(R.id.llf_letter_video_layout);
        videoLog = (ImageView) findViewById(R.id.llf_letter_content_video_log);

        // Clicks from all these children come back to this view's onClick, which dispatches on the
        // view id.
        stampImage.setOnClickListener(this);
        moodImage.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        malepostcardLayout = (RelativeLayout) findViewById(R.id.send_male_postcard_layout);
        femalePostcardLayout = (RelativeLayout) findViewById(R.id.send_female_postcard_layout);
        videoIcon.setOnClickListener(this);
        voiceIcon.setOnClickListener(this);
        wantSayBtn.setOnClickListener(this);
        wantIfSayBtn.setOnClickListener(this);
        manVideoBtn.setOnClickListener(this);
        voicePlayer.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each listener call is guarded, so clicks are silently dropped until setListener is given
        // a non-null listener.
        switch (v.getId()) {
            case R.id.llf_letter_content_video_icon_1:
                if (listener != null) {
                    listener.onClickVideo();
                }
                break;
            case R.id.llf_letter_content_voice_icon_1:
                if (listener != null) {
                    listener.onClickVoice();
                }
                break;
            case R.id.llf_letter_want_say_btn_1:
                if (listener != null) {
                    listener.onClickWantSay();
                }
                break;
            case R.id.llf_letter_want_say_if_btn_1:
                if (listener != null) {
                    listener.onClickIf();
                }
                break;
            case R.id.llf_letter_content_voice_player_1:
                // The tag holds the URL stored by setVoice. The player is created lazily on the
                // first voice click and reused after that.
                final String tag = (String) voicePlayer.getTag();
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayUtils();
                }
                mediaPlayer.startPlay(tag, new MediaPlayUtils.OnStateChangedListener() {
                    @Override
                    public void onError(MediaPlayUtils.State state) {
                        // A download failure gets its own fixed message, and any other error state
                        // is shown with the state appended.
                        if (state == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                            UIUtils.showToastSafe("播放错误DD");
                        } else {
                            UIUtils.showToastSafe("播放错误 " + state);
                        }
                    }

                    @Override
                    public void onPlayingProgress(int currentPostion, int totalPostion, float position) {
                    }

                    @Override
                    public void onStateChanged(MediaPlayUtils.State state) {
                        switch (state) {
                            // Returning to IDLE ends playback, so the animation stops and goes
                            // back to frame 0 to show the resting icon.
                            case IDLE_STATE:
                                LogUtil.i("LoverLetter", " 停止，, entity  >>>> ");
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                    voiceAnimation.selectDrawable(0);
                                }
                                break;
                        }
                    }
                });
                // The animation starts right after playback is requested, without waiting for a
                // playing state. It runs until the IDLE callback or the next setVoice call stops
                // it.
                if (voiceAnimation != null) {
                    voiceAnimation.start();
                }
                break;
            case R.id.llf_letter_man_video_btn_1:
                if (listener != null) {
                    listener.onManClickVideo();
                }
                break;
            case R.id.llf_letter_envelope_send_btn_1:
                if (listener != null) {
                    listener.onClickSend();
                }
                break;
        }
    }

    /**
     * Passing null is allowed and simply disables every callback.
     */
    public void setListener(LoverLetterViewListener listener) {
        this.listener = listener;
    }

    /**
     * An empty string leaves the prompt button in place. Otherwise the button becomes INVISIBLE
     * rather than GONE, so it keeps its space in the layout while the text shows the content.
     */
    public void setWantSay(String content) {
        if (StringUtil.isEmpty(content)) {
            return;
        }
        wantSayBtn.setVisibility(View.INVISIBLE);
        wantSayText.setVisibility(View.VISIBLE);
        wantSayText.setText(content);
    }

    /**
     * Follows the same rule as setWantSay for the second prompt: empty content changes nothing.
     */
    public void setWantIfSay(String content) {
        if (StringUtil.isEmpty(content)) {
            return;
        }
        wantIfSayBtn.setVisibility(View.INVISIBLE);
        wantIfSayText.setVisibility(View.VISIBLE);
        wantIfSayText.setText(content);
    }

    public void setVideo(final String url, final String firstFrame) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // The male branch shows the inline man video view in place of its button. The other branch
        // shows a cover image and inline player, and sends a tap on the logo to full-screen
        // playback with the same url and first frame.
        if (ToolsUtil.isMan()) {
            if (manVideoView != null) {
                manVideoBtn.setVisibility(View.GONE);
                manVideoView.setVisibility(View.VISIBLE);
                manVideoView.setVideoPath(url);
                manVideoView.setVideoFirstFrame(firstFrame);
            }
        } else {
            // If either view is missing, nothing in this branch changes, including the layout's
            // visibility.
            if (videoIcon == null || videoView == null) {
                return;
            }
            videoIcon.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadRound(videoCover, firstFrame, 10);
            videoView.setVideoPath(url);
            videoView.setVideoFirstFrame(firstFrame);
            videoLog.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.playVideoFullScreen(activity, firstFrame, url);
                }
            });
        }
    }

    /**
     * The URL is stored only as the player's tag, and nothing plays until the player is clicked.
     * Stopping a running animation here keeps a previous clip's animation from carrying over to
     * the new clip.
     */
    public void setVoice(String url) {
        if (voiceIcon != null) {
            voiceIcon.setVisibility(View.GONE);
            voicePlayerLayout.setVisibility(View.VISIBLE);
            voicePlayer.setVisibility(View.VISIBLE);
            voicePlayer.setTag(url);
        }
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
    }
}
