/*
 * Shows a received postcard: the sender's icon, nickname, age, area and description, plus an
 * attached photo, audio clip or video chosen by the postcard type modulo 4. The user can open the
 * sender's space, view the media full screen, drop the postcard or reply to it. A reply goes to
 * ReceiverPostcardPresenter.replyPostcardToMail, and the presenter calls back toChat when the
 * status is 1 or onReplyFail on failure. The replying flag is shared with those callbacks. finish
 * always sets the result and stops any audio that is still playing.
 */
package com.midenix.peanut.questions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.PlayViewHelper;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

public class ReceiverPostcardActivity extends BaseActivity implements View.OnClickListener, IReceiverPostcard {

    /**
     * Built in onCreate with this activity as its view, so the presenter's callbacks land in
     * toChat and onReplyFail.
     */
    private ReceiverPostcardPresenter presenter;
    private TextView userAge;
    private TextView userArea;
    private ImageView userIcon;
    private TextView userNickName;
    private ImageView userVideo;
    private NavigationBar navigationBar;
    private RelativeLayout userLayoutVideo;
    private GroupMessageBean letter;
    private Button dropButton;
    private Button replyButton;
    private TextView imageText;
    private ImageView receiveVideo;
    /**
     * Stays 0 unless onCreate finds a media file to show. With 0, the user-video click does
     * nothing and receiveVideo gets no listener.
     */
    private int postcardType;
    private LinearLayout showButtonLayout;
    public static final String IS_REPLY = "is_reply";
    private boolean isReply;
    /**
     * Ids passed to ReceiveLetterDao.markContact after a successful reply; it defaults to "" when
     * the extra is absent, which skips that call.
     */
    private String messageIds;

    public static final int POSTCARD_TEXT = 1;
    public static final int POSTCARD_RADIO = 2;
    public static final int POSTCARD_VIDEO = 3;
    private MediaPlayUtils mediaPlayer;
    /**
     * Set when a reply request is sent and cleared in toChat or onReplyFail. It blocks repeated
     * reply taps while that request is pending.
     */
    private boolean replying = false;
    public static final int RESULTCODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_postcard_activity_1);
        userAge = (TextView) findViewById(R.id.postcard_user_age);
        userArea = (TextView) findViewById(R.id.postcard_user_area);
        userIcon = (ImageView) findViewById(R.id.postcard_user_icon);
        userNickName = (TextView) findViewById(R.id.postcard_user_nickName);
        userVideo = (ImageView) findViewById(R.id.postcard_user_video);
        navigationBar = (NavigationBar) findViewById(R.id.postcard_user_navigation);
        userLayoutVideo = (RelativeLayout) findViewById(R.id.postcard_userlayout_video);
        imageText = (TextView) findViewById(R.id.postcard_image_text);
        dropButton = (Button) findViewById(R.id.receice_postcard_drop_btn);
        replyButton = (Button) findViewById(R.id.receice_postcard_reply_btn);
        receiveVideo = (ImageView) findViewById(R.id.receive_postcard_video);
        showButtonLayout = (LinearLayout) findViewById(R.id.show_btn);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (intent != null && extras != null) {
            letter = (GroupMessageBean) extras.getSerializable("letterResponse");
            // When the extra is missing this defaults to true, so the reply and drop buttons are
            // shown.
            isReply = extras.getBoolean(IS_REPLY, true);
            messageIds = extras.getString("messageIds", "");
            // Only modes 1 and 2 set a title; any other value keeps the navigation bar's layout
            // title.
            int requestType = extras.getInt("request_mode");
            if (requestType == 1) {
                navigationBar.setmCenterTitle("TA的私密问答");
            } else if (requestType == 2) {
                navigationBar.setmCenterTitle("我的私密问答");
            }
            if (letter != null) {
                GroupMessageBean bean = letter;
                // With no icon URL, a drawable is picked from ToolsUtil.isMan(); otherwise the URL
                // is loaded as a circle.
                if (StringUtil.isEmpty(bean.getUserIcon())) {
                    if (ToolsUtil.isMan()) {
                        userIcon.setImageResource(R.drawable.pk_pair_who_male);
                    } else {
                        userIcon.setImageResource(R.drawable.pk_pair_who_female);
                    }
                } else {
                    ImageLoader.loadCircle(userIcon, bean.getUserIcon());
                }
                userNickName.setText(bean.getNickName());
                // An age of 0 or less hides the view with INVISIBLE, so it keeps its place in the
                // layout.
                if (bean.getAge() > 0) {
                    userAge.setText(bean.getAge() + "岁");
                } else {
                    userAge.setVisibility(View.INVISIBLE);
                }

                boolean showFace = false;
                // This local shadows the field. The field is assigned only when there is a file to
                // show and holds the raw type, not type % 4; onClick compares it with 1 and 5, and
                // its value modulo 4 with 3.
                int postcardType = bean.getType();
                if (StringUtil.isEmpty(bean.getDescription())) {
                    imageText.setVisibility(View.GONE);
                } else {
                    imageText.setText(bean.getDescription());
                    imageText.setVisibility(View.VISIBLE);
                }

                // Both branches act the same way: for any type, an empty file path hides the media
                // area and leaves the field at 0.
                if (postcardType % 4 == 3) {
                    if (StringUtils.isEmpty(bean.getFilePath())) {
                        userLayoutVideo.setVisibility(View.INVISIBLE);
                    } else {
                        showFace = true;
                    }
                } else if (StringUtils.isEmpty(bean.getFilePath())) {
                    userLayoutVideo.setVisibility(View.INVISIBLE);
                } else {
                    showFace = true;
                }
                if (showFace) {
                    this.postcardType = postcardType;
                    // Worked cases: type 5 gives 1 (photo), type 6 gives 2 (audio), type 7 gives 3
                    // (video), and type 4 gives 0, which hides the area. Java's remainder keeps
                    // the sign, so a negative type such as -1 gives -1 and falls to default.
                    switch (postcardType % 4) {
                        case POSTCARD_TEXT:
                            receiveVideo.setVisibility(View.GONE);
                            ImageLoader.load(userVideo, bean.getFilePath());
                            break;
                        case POSTCARD_RADIO:
                            userVideo.setImageDrawable(getResources().getDrawable(R.drawable.mail_lover_audio_bg));
                            // Passing 0 makes receiveVideo visible without changing its
                            // background; PlayViewHelper then drives it as the audio play control.
                            showPlayBackground(0);
                            // Kept in a field so finish can stop playback.
                            mediaPlayer = new MediaPlayUtils();
                            PlayViewHelper.setPlayView(receiveVideo, receiveVideo, bean.getFilePath(),
                                    R.drawable.listen_voice_animation_1, R.drawable.lover_listen_3, mediaPlayer, null);
                            break;
                        case POSTCARD_VIDEO:
                            showPlayBackground(R.drawable.user_play_big);
                            ImageLoader.load(userVideo, bean.getFirstFramePath());
                            break;
                        case 0:
                            userLayoutVideo.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            userLayoutVideo.setVisibility(View.VISIBLE);
                            ImageLoader.load(userVideo, bean.getFirstFramePath());
                            break;
                    }
                }
                // The area shows as "province-city" only when a region view with a non-empty
                // province name exists; otherwise it is hidden.
                if (bean.getReaView() == null || StringUtils.isEmpty(bean.getReaView().getProvinceName())) {
                    userArea.setVisibility(View.INVISIBLE);
                } else {
                    userArea.setText(bean.getReaView().getProvinceName() + "-" + bean.getReaView().getCityName());
                }
            }
            // INVISIBLE rather than GONE keeps the space the button row takes.
            if (!isReply) {
                showButtonLayout.setVisibility(View.INVISIBLE);
            } else {
                showButtonLayout.setVisibility(View.VISIBLE);
            }
        }
        // The presenter and listeners are set up even when the intent had no extras, leaving
        // letter null.
        presenter = new ReceiverPostcardPresenter(this);
        navigationBar.setLeftBtnOnClickListener(this);
        replyButton.setOnClickListener(this);
        dropButton.setOnClickListener(this);
        userVideo.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        // userVideo already has this listener from above. This block adds receiveVideo's listener,
        // and only for video types (type % 4 == 3).
        if (postcardType % 4 == POSTCARD_VIDEO) {
            userVideo.setOnClickListener(this);
            receiveVideo.setOnClickListener(this);
        }
    }

    private void showPlayBackground(int resId) {
        receiveVideo.setVisibility(View.VISIBLE);
        // A resId of 0 means keep receiveVideo's current background.
        if (resId != 0) {
            receiveVideo.setBackgroundDrawable(getResources().getDrawable(resId));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.postcard_user_icon:
                if (letter != null) {
                    // Compares the sender id as a string with the current user's id, so tapping
                    // the icon on one's own postcard does nothing.
                    if (!letter.getFromUserId().toString().equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        ToolsUtil.startSpaceActivity(letter.getFromUserId() + "", 4231, 5, this);
                    }
                }
                break;
            case R.id.postcard_user_video:
                // Uses the field, which is non-zero only when letter was non-null. Type 7 plays
                // the video, types 1 and 5 open the photo, and audio types (2, 6) do nothing here
                // because the play control handles them.
                if (postcardType % 4 == POSTCARD_VIDEO) {
                    IntentUtils.playVideoFullScreen(this, letter.getFilePath(), letter.getFilePath());
                } else if (postcardType == POSTCARD_TEXT || postcardType == 5) {
                    HandleTimeUitl.showBigPicture(this, letter.getFilePath());
                }
                break;
            case R.id.receive_postcard_video:
                // This listener is added only for video types, so letter is set whenever this
                // runs.
                IntentUtils.playVideoFullScreen(this, letter.getFilePath(), letter.getFilePath());
                break;
            case R.id.receice_postcard_drop_btn:
                if (letter != null) {
                    // The drop is reported only when a letter exists, but the screen closes either
                    // way.
                    UmsAgentManager.clientAbandonQunMxp(letter.getId());
                }
                finish();
                break;
            case R.id.receice_postcard_reply_btn:
                // Once replying is set, the request goes out only once until toChat or onReplyFail
                // clears the flag.
                if (!replying && letter != null) {
                    UmsAgentManager.clientRepalyQunMxp(letter.getId());
                    UmsAgentManager.ClickAnswerSecret(letter.getFromUserId() + "");
                    presenter.replyPostcardToMail(letter.getFromUserId(), letter.getId());
                    replying = true;
                }
                break;
        }
    }

    @Override
    public void toChat() {
        // The contact mark happens before the flag is cleared and before the chat opens.
        if (!StringUtils.isEmpty(messageIds)) {
            ReceiveLetterDao.markContact(messageIds);
        }
        replying = false;
        // Without a letter there is no sender to chat with, so the activity stays open.
        if (letter != null) {
            IntentUtils.toChat(ReceiverPostcardActivity.this, String.valueOf(letter.getFromUserId()), letter.getUserIcon(), letter.getNickName(), null);
            finish();
        }
    }

    @Override
    public void onReplyFail() {
        replying = false;
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it; 0 is the same value as
        // Activity.RESULT_CANCELED.
        setResult(RESULTCODE);
        super.finish();
        // Audio is stopped only when it is playing; a player that was never created (non-audio
        // postcards) is null.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlay();
        }
    }

}
