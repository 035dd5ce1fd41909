/*
 * Composes a question postcard from the text input and at most one attachment: a photo, an audio
 * clip or a video. Attachments come back through onActivityResult or, for video, through an
 * EventBus VideoRenderEnd event. Each arrival stores mediaPath (and imagePath for video) and then
 * calls setMediaType to show the preview. The send button turns mediaType and whether the trimmed
 * description is empty into a type code. It then hands mediaPath and sendBean to
 * SendPostcardPresenter, which drives showDialog, hideDialog and finishActivity through
 * ISendPostcardView. The activity is registered on EventBus in onCreate and unregistered in
 * onDestroy.
 */
package com.midenix.peanut.questions;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.SelectValue;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PlayViewHelper;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendPostcardActivity extends BaseActivity implements View.OnClickListener, ISendPostcardView {
    /**
     * Besides the photo picker request, these values are the type codes written to sendBean.type
     * on send.
     */
    public static final int REQUEST_CODE_PHOTO = 1;
    public static final int REQUEST_CODE_AUDIO = 2;
    public static final int REQUEST_CODE_VIDEO = 3;
    public static final int REQUEST_CODE_TEXT = 4;
    public static final int REQUEST_CODE_PHOTO_TEXT = 5;
    public static final int REQUEST_CODE_AUDIO_TEXT = 6;
    public static final int REQUEST_CODE_VIDEO_TEXT = 7;

    private TextView dressUpText;
    private LinearLayout mediaLayout;
    private LinearLayout videoLayout;
    private LinearLayout audioLayout;
    private LinearLayout pictureLayout;
    private NavigationBar navigationBar;
    private RelativeLayout mediaTypeLayout;
    private Button sendButton;
    QuestionEditText questionInput;
    TextView hintText;
    private ImageView mediaImage;
    private ImageView mediaFlag;
    private ImageView mediaDelete;

    private SendPostcardPresenter presenter;
    /**
     * 0 means no attachment, 1 photo, 2 audio, 3 video; setMediaType sets it and the delete button
     * resets it to 0.
     */
    private int mediaType;
    private String mediaPath;
    /**
     * First-frame image of the recorded video, from the render event; it is used as the cover when
     * the video plays full screen.
     */
    private String imagePath;
    private MediaPlayUtils mediaPlayer;
    private GeneralSendBean sendBean;
    /**
     * Request code whose result carries a SelectValue with mood, stamp and color choices. It has
     * the same value as REQUEST_CODE_TEXT but a different role.
     */
    public static final int DESCRIPTION_FLAG = 4;
    private RelativeLayout topLayout;
    private ImageView moodIcon;
    private ImageView stampIcon;
    private SendPostcardDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_question);
        presenter = new SendPostcardPresenter(this);
        // Created before any result or event handler can write duration or size into it.
        sendBean = new GeneralSendBean();
        // Paired with unregister in onDestroy; while registered, onOutPutVideoSuccess receives
        // render events.
        EventBus.getDefault().register(this);
        topLayout = (RelativeLayout) findViewById(R.id.send_postcard_top_layout);
        navigationBar = (NavigationBar) findViewById(R.id.send_postcard_navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        mediaLayout = (LinearLayout) findViewById(R.id.send_question_media);
        videoLayout = (LinearLayout) findViewById(R.id.send_video_layout);
        videoLayout.setOnClickListener(this);
        audioLayout = (LinearLayout) findViewById(R.id.send_audio_layout);
        audioLayout.setOnClickListener(this);
        pictureLayout = (LinearLayout) findViewById(R.id.send_picture_layout);
        pictureLayout.setOnClickListener(this);
        mediaTypeLayout = (RelativeLayout) findViewById(R.id.send_media_type);
        mediaImage = (ImageView) findViewById(R.id.send_media_imge);
        mediaImage.setOnClickListener(this);
        mediaFlag = (ImageView) findViewById(R.id.send_media_flag);
        mediaDelete = (ImageView) findViewById(R.id.send_media_delete);
        mediaDelete.setOnClickListener(this);
        dressUpText = (TextView) findViewById(R.id.dress_up_postcard_text);
        dressUpText.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.send_question_btn);
        sendButton.setOnClickListener(this);
        hintText = (TextView) findViewById(R.id.send_t1);
        questionInput = (QuestionEditText) findViewById(R.id.question_send_input);
        questionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is visible only while the input is empty.
                if (s.length() > 0) {
                    hintText.setVisibility(View.INVISIBLE);
                } else {
                    hintText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        moodIcon = (ImageView) findViewById(R.id.send_female_choose_xq);
        stampIcon = (ImageView) findViewById(R.id.send_female_choose_stamp);
        // Runs 300 ms after onCreate rather than at once, widening the input's touch area by 50 dp
        // converted to pixels.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.expandViewTouchDelegate(questionInput, 0, UIUtils.dip2px(50), 0, 0);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.send_audio_layout:
                // The recorded voice comes back in onActivityResult under request code 153.
                IntentUtils.toEditVoice(this, 1139);
                break;
            case R.id.send_picture_layout:
                IntentUtils.toSelectPic(this, 1, 0, REQUEST_CODE_PHOTO);
                break;
            case R.id.send_video_layout:
                // The tag is matched in onOutPutVideoSuccess; the video result arrives by
                // EventBus, not onActivityResult.
                IntentUtils.startRecordVideoActivity(this, "lover_letter_video");
                break;
            case R.id.send_media_imge:
                // Audio previews play through the PlayViewHelper control on mediaFlag, so tapping
                // the image does nothing for audio.
                if (mediaType == 1) {
                    HandleTimeUitl.showBigPicture(this, mediaPath);
                } else if (mediaType == 3) {
                    IntentUtils.playVideoFullScreen(this, imagePath, mediaPath);
                }

                break;
            case R.id.send_media_delete:
                // Shows the pickers again and clears type and path, so a later send counts as text
                // only.
                mediaLayout.setVisibility(View.VISIBLE);
                mediaTypeLayout.setVisibility(View.GONE);
                mediaType = 0;
                mediaPath = "";
                break;
            case R.id.send_question_btn:
                UmsAgentManager.ClickSeekSecret();
                // The text is trimmed, so input of only spaces counts as empty.
                sendBean.description = questionInput.getText().toString().trim();
                // Worked cases: video with "hi" gives 7, audio with no text gives 2, photo with no
                // text gives 5 and with text gives 1, text alone gives 4. No media and no text
                // leaves 0.
                int type = 0;
                if (sendBean != null) {
                    if (mediaType == 1) {
                        if (StringUtils.isEmpty(sendBean.description)) {
                            type = REQUEST_CODE_PHOTO_TEXT;
                        } else {
                            type = REQUEST_CODE_PHOTO;
                        }
                    } else if (mediaType == 2) {
                        if (StringUtils.isEmpty(sendBean.description)) {
                            type = REQUEST_CODE_AUDIO;
                        } else {
                            type = REQUEST_CODE_AUDIO_TEXT;
                        }
                    } else if (mediaType == 3) {
                        if (StringUtils.isEmpty(sendBean.description)) {
                            type = REQUEST_CODE_VIDEO;
                        } else {
                            type = REQUEST_CODE_VIDEO_TEXT;
                        }
                    } else if (mediaType == 0) {
                        if (StringUtils.isEmpty(sendBean.description)) {
                        } else {
                            type = REQUEST_CODE_TEXT;
                        }
                    }
                }
                sendBean.type = type;
                // Only type 0 (no attachment and no text) is refused with a toast asking for the
                // question content.
                if (sendBean.type > 0) {
                    // For text-only postcards, mediaPath is null if nothing was ever attached, or
                    // "" after a delete.
                    presenter.sendMedia(mediaPath, sendBean);
                } else {
                    UIUtils.showToast("请填写问题内容");
                }

                break;

        }
    }


    /**
     * Callers set mediaPath (and imagePath for video) before calling. This hides the pickers,
     * shows the preview and records the type.
     */
    private void setMediaType(int type) {
        mediaLayout.setVisibility(View.INVISIBLE);
        mediaTypeLayout.setVisibility(View.VISIBLE);
        mediaType = type;
        switch (type) {
            case 1:
                mediaFlag.setVisibility(View.GONE);
                ImageLoader.load(mediaImage, mediaPath);
                break;
            case 2:
                mediaFlag.setVisibility(View.VISIBLE);
                mediaFlag.setBackgroundResource(R.drawable.lover_listen_3);
                mediaImage.setImageDrawable(getResources().getDrawable(R.drawable.mail_lover_audio_bg));
                // Kept in a field so finish can stop playback; choosing audio again replaces it.
                mediaPlayer = new MediaPlayUtils();
                PlayViewHelper.setPlayView(mediaFlag, mediaFlag, mediaPath,
                        R.drawable.listen_voice_animation_1, R.drawable.lover_listen_3, mediaPlayer, null);
                break;
            case 3:
                mediaFlag.setVisibility(View.VISIBLE);
                mediaFlag.setBackgroundResource(0);
                mediaFlag.setBackgroundResource(R.drawable.user_play_big);
                if (imagePath != null) {
                    ImageLoader.load(mediaImage, mediaPath);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO) {
            // The picked photo is read from the shared Constants.mSelectedImage list, not from the
            // intent; an empty or null list leaves the current attachment unchanged.
            if (Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
                mediaPath = Constants.mSelectedImage.get(0);
                setMediaType(1);
            }
        } else if (requestCode == 153) {
            if (data != null) {
                // A missing voice_length extra stores -1 as the duration.
                sendBean.time = data.getIntExtra("voice_length", -1);
                mediaPath = data.getStringExtra("KEY_RESULT");
                setMediaType(2);
            }
        } else if (requestCode == DESCRIPTION_FLAG) {
            if (data != null) {
                SelectValue select = data.getParcelableExtra("select");
                if (select != null) {
                    setMoodAndStamp(select.moodId, select.stampId);
                    int colorId = select.colorId;
                    // Only these four color resources change the background; 0 or any other id
                    // keeps the current one.
                    if (colorId != 0) {
                        switch (colorId) {
                            case R.color.color_effcff:
                                topLayout.setBackgroundResource(R.drawable.write_letter_bg_blue);
                                break;
                            case R.color.color_f5ffec:
                                topLayout.setBackgroundResource(R.drawable.write_letter_bg_green);
                                break;
                            case R.color.color_fff0f0:
                                topLayout.setBackgroundResource(R.drawable.write_letter_bg_pink);
                                break;
                            case R.color.color_fffae8:
                                topLayout.setBackgroundResource(R.drawable.write_letter_bg_yellow);
                                break;
                        }
                    }
                }
            }
        }
    }

    public void setMoodAndStamp(int moodRes, int stampRes) {
        // A resource id of 0 hides the icon; any other value is shown as a drawable.
        if (moodRes != 0) {
            moodIcon.setImageResource(moodRes);
            moodIcon.setVisibility(View.VISIBLE);
        } else {
            moodIcon.setVisibility(View.GONE);
        }
        if (stampRes != 0) {
            stampIcon.setImageResource(stampRes);
            stampIcon.setVisibility(View.VISIBLE);
        } else {
            stampIcon.setVisibility(View.GONE);
        }

    }

    @Subscribe
    public void onOutPutVideoSuccess(VideoRenderEnd videoRenderEnd) {
        if (videoRenderEnd.mVideoOutPut != null) {
            // Events with any other tag, or without output, are ignored.
            if ("lover_letter_video".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {
                LogUtil.i(TAG, videoRenderEnd.mVideoOutPut.toString());
                mediaPath = videoRenderEnd.mVideoOutPut.getPath();
                imagePath = videoRenderEnd.mVideoOutPut.getImgPath();
                // Size and duration go straight into sendBean, and path and frame into fields,
                // before the preview is built.
                sendBean.width = videoRenderEnd.mVideoOutPut.getWidth();
                sendBean.height = videoRenderEnd.mVideoOutPut.getHeight();
                sendBean.time = videoRenderEnd.mVideoOutPut.getTime();
                setMediaType(3);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDialog() {
        // Each call makes a new fragment; hideDialog dismisses only the latest one and does
        // nothing if none was shown.
        dialogFragment = new SendPostcardDialogFragment();
        dialogFragment.show(getFragmentManager(), "sendPostacrdDialog");
    }

    @Override
    public void hideDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // peekDecorView returns null while the window has no decor view yet, and then the keyboard
        // step is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Stops audio only when it is playing; the player exists only after an audio attachment.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlay();
        }
    }

}
