/*
 * Shows one video or picture post with its author's profile, and offers like, follow, report and
 * chat controls plus a set of popup prompts that nudge the viewer to start a chat. Intent extras
 * are read by loadIntentExtras, which sizes the player and sets the follow state;
 * refreshLikeAndContent then asks the presenter for the post. The public methods loadData,
 * likeSuccess, attentSuccess and isGuanzhu apply the results to the views. Device-wide counters in
 * the "videoPlayCount" preferences file decide when the left and right prompts appear, and the
 * chat label's text doubles as the "already flirted" state. Playback callbacks, the ad talk button
 * and the chat entry dereference content and topicUserInfo, so loadData has to have filled them
 * first.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.event.LikeEvent;
import com.midenix.peanut.event.SayHelloEvent;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.model.bean.TopicContentDetail;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.TopicContentDetailPresenterTwo;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.TopicStategyBHelper;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.fragmentimpl.SayHelloFragment;
import com.midenix.peanut.view.widget.ObservableScrollView;
import com.midenix.peanut.view.widget.ScrollViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频详情页
 */
public class VideoDetailsActivityTwo extends BaseActivity implements OnClickListener {

    /**
     * Set once the play-start or play-complete analytics event has been sent, so each is reported
     * at most once per activity instance.
     */
    boolean hasReportedStart;
    boolean hasReportedComplete;

    public String[] answer2Arr = {"问题4", "问题5", "问题6", "问题7", "健身你一般是跑步还是器械呢？"};
    public String[] answer1Arr = {"问题1", "问题2", "问题3"};
    /**
     * Replaced in loadIntentExtras from the KEY_TOPIC_TOPICID extra; its decimal string is the key
     * in likedTopicIds and the prefix of the per-video preferences key.
     */
    long contentId = 13;
    PopupWindow morePopup;
    /**
     * Ids of liked posts as decimal strings, taken from MyApplication; the like click and
     * refreshLikeAndContent check it, and likeSuccess adds to it, so a second tap on like shows
     * the only-once toast instead of calling the presenter.
     */
    private List<String> likedTopicIds;
    private String contentDesc;
    private String topicName;
    RelativeLayout easterEggLayout;
    /**
     * Taps on the hidden easter-egg area; the check runs before the increment, so the post id
     * toast appears on the 7th tap and then on every 6th tap after the reset.
     */
    int easterEggTapCount;
    /**
     * True when the author's uid is in the current user's following ids or after attentSuccess; a
     * follow tap while true only shows a toast.
     */
    private boolean isFollowing;
    RelativeLayout topLayout;
    RelativeLayout privateLetterInner;
    ImageView sexIcon;
    TextView descText;
    RelativeLayout backLayout;

    private String videoUrl;
    TopicContentDetail.ContentBean content;


    /**
     * Pixels taken off the screen width for the inner private-letter panel, e.g. 1080 - 100 = 980
     * px wide.
     */
    int widthMargin = 100;
    int screenWidth;
    TopicContentDetailPresenterTwo presenter;
    RelativeLayout privateLetterPanel;

    private int videoWidth;
    private int videoHeight;

    /**
     * Backed by the "videoPlayCount" file, which holds the play counters and one-shot prompt flags
     * that persist across launches.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * True when this post was already marked as played on the device; it blocks recounting plays
     * in loadData and blocks the right prompt, and showRightToast sets it so the prompt is tried
     * once.
     */
    private boolean hasPlayedBefore;

    /**
     * Mirrors the "frist" preference; while false, a right prompt shows the first-time text
     * instead of the A, B or C tip.
     */
    private boolean hasSeenFirstTip;
    /**
     * Blocks the left prompt; it starts true for posts already played on the device and is set
     * after the prompt is shown.
     */
    private boolean leftToastShown;

    private int pendingCount = 0;


    ImageView coverImage;

    CustomVideoView videoView;
    ObservableScrollView scrollView;
    LinearLayout mainLayout;


    TextView userNameText;
    private UserDatas currentUser;
    private String targetUid;
    PopupWindow rightToastWindow;
    PopupWindow sayHelloWindow;
    PopupWindow leftToastWindow;
    TopicContentDetail.ContentBean.TopicUserInfoBean topicUserInfo;

    public List<Fragment> fragments;
    private ImageView userAvatar;
    private RelativeLayout privateLetterLayout;
    private TextView userAddressText;
    private ImageView moreButton;

    RelativeLayout adLayout;
    ImageView adUserIcon;
    TextView adUserName;
    TextView adUserAge;
    TextView adUserAddress;
    ImageView adCloseButton;
    Button adTalkButton;

    ImageView attentButton;

    RelativeLayout videoLayout;
    ImageView likeButton;
    ImageView cancelButton;
    public String questionId;
    public RadioButton radioButtonChecked;
    public Button send;
    TextView privateLetterText;


    /**
     * Set when the strategy helper handles a talk request; the completion callback checks it.
     */
    boolean hasSentQuestion;


    /**
     * True when viewer and author have the same sex code; chatting is refused and playback
     * callbacks stop early.
     */
    boolean isSameSex;
    /**
     * Source code from the KEY_TOPIC_FROM extra, passed to the presenter with the post id.
     */
    private int fromSource;
    TextView topicNameText;

    int topicId;
    private String firstFramePath;




    List<String> pendingList = new ArrayList<String>();


    int screenHeight;


    private boolean isViewerMale;

    /**
     * Up to three author uids recorded in preferences once three right prompts have been shown;
     * loadData fills the first empty slot.
     */
    String firstSeenUid;
    String secondSeenUid;
    String thirdSeenUid;


    UserView userView;


    /**
     * Right-prompt tips: A follows 5 new plays on the device, B follows 10, and C follows 2 plays
     * of the same author.
     */
    private String rightToastTipA = "TA恰巧在线，可以聊聊哦！";

    private String rightToastTipB = "好巧，TA刚刚关注了你，主动点就会有故事哦！";

    private String rightToastTipC = "你已经看了TA两个视频了，感兴趣就勾搭下咯！";


    private String moreTipText = "点我头像可查看更多视频";


    //策略变量
    int completionCount;
    /**
     * Passed to the strategy helper on a talk request; starts at 2 and becomes 1 once any video
     * completes.
     */
    int strategyMode = 2;


    /**
     * True when the logged-in user authored the post; like, follow and chat controls are hidden
     * and playback callbacks stop early.
     */
    boolean isSelf;

    String inviteGreeting = "喜欢就跟我打个招呼吧~~";
    String breakupGreeting = "我刚失恋，能和我聊聊吗？";
    String lonelyMessage = "一个人没意思，想找个人来陪我";
    String emptyRoomMessage = "寂寞，没人陪，想和我说说话吗";
    String flirtMessage = "和我勾搭，我就去赞你。";
    String chatQuestion = "想和我聊天吗？";
    String initiativeMessage = "只要你主动，我们就会有故事";
    String longSingleMessage = "一个人太久，希望对的人早点出现";
    String recentFreeMessage = "最近很闲，示勾搭求约会";
    String feelingMessage = "感觉对了，人就对了";
    String manSeekingMessage = "想找个能跟我一起奋斗的男人";
    String comeHereMessage = "我来了，你在哪？";
    String goodPersonMessage = "我想找个对我好的人，希望你是。";
    String urgedMarryMessage = "天天被催婚，想找个合适的人嫁了";
    String homeMessage = "有你才有家，我的家在哪里？";
    String marryMessage = "想把自己嫁了，你想和我聊聊吗";
    String exchangeContactMessage = "想和我交换微信或者QQ的，联系我";
    String watchDoneMessage = "视频看完，总该和我聊聊了吧";
    String flirtDifferentMessage = "和我勾搭，给你一个不一样的我";
    String likeAnswerMessage = "我是你喜欢的吗？聊聊就知道了~";
    String dinnerMessage = "想找个一起吃饭的人，期待ing";
    String meetSoonMessage = "感觉我美就快来联系我吧";
    String stableMessage = "想找个人稳定下来";
    String singleBabyMessage = "单身宝宝，求交往";
    String uncleMessage = "大叔控，你会是那个大叔吗？";

    String[] messagePool = {
            inviteGreeting,
            breakupGreeting,
            lonelyMessage,
            emptyRoomMessage,
            flirtMessage,
            chatQuestion,
            initiativeMessage,
            longSingleMessage,
            recentFreeMessage,
            feelingMessage,
            manSeekingMessage,
            comeHereMessage,
            goodPersonMessage,
            urgedMarryMessage,
            homeMessage,
            marryMessage,
            exchangeContactMessage,
            watchDoneMessage,
            flirtDifferentMessage,
            likeAnswerMessage,
            dinnerMessage,
            meetSoonMessage,
            stableMessage,
            singleBabyMessage,
            uncleMessage
    };


    /**
     * Label for the chat entry once a greeting exists; comparing the label with this text is how
     * the class tells whether to open chat or start a greeting.
     */
    private String alreadyFlirtedText = "已勾搭，去聊天";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null; loadIntentExtras checks for null before reading following ids, and
        // attentSuccess catches the failure.
        currentUser = LogInPresenter.getUserDatas();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_video_details_two);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Screen size in pixels, used for player height, panel width and popup placement.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();


        // Must be set before loadIntentExtras and refreshLikeAndContent, which read it through the
        // like checks.
        likedTopicIds = MyApplication.getInstance().getLikes();

        presenter = new TopicContentDetailPresenterTwo(this);

        userView = MyApplication.getInstance().getUserView();


        // Lets onSayHelloEvent receive greeting events; onDestroy unregisters to end the
        // subscription.
        EventBus.getDefault().register(this);

        videoView = (CustomVideoView) findViewById(R.id.video);
        videoView.setBackgroundColor(getResources().getColor(R.color.transparent_background));
        attentButton = (ImageView) findViewById(R.id.attent);
        topicNameText = (TextView) findViewById(R.id.topic_name);
        userAvatar = (ImageView) findViewById(R.id.user_img);
        userNameText = (TextView) findViewById(R.id.user_name);
        sexIcon = (ImageView) findViewById(R.id.sex);
        descText = (TextView) findViewById(R.id.user_age);
        privateLetterPanel = (RelativeLayout) findViewById(R.id.private_letter_layout);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        likeButton = (ImageView) findViewById(R.id.like);
        cancelButton = (ImageView) findViewById(R.id.cencle);
        privateLetterText = (TextView) findViewById(R.id.private_letter_text);
        send = (Button) findViewById(R.id.send);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        privateLetterLayout = (RelativeLayout) findViewById(R.id.private_letter);
        userAddressText = (TextView) findViewById(R.id.user_address);
        moreButton = (ImageView) findViewById(R.id.more);
        mainLayout = (LinearLayout) findViewById(R.id.main_linearLayout);


        // The close button, the top strip and the outer layout all simply finish, without the
        // slide transition used by back.
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The chat entry starts invisible; in this class only closeLeftToast and the back-key path
        // make it visible again.
        privateLetterLayout.setVisibility(View.INVISIBLE);
        adLayout = (RelativeLayout) findViewById(R.id.ad_page);
        adUserIcon = (ImageView) findViewById(R.id.ad_user_img);
        adUserAge = (TextView) findViewById(R.id.ad_user_age);
        adUserName = (TextView) findViewById(R.id.ad_user_name);
        adUserAddress = (TextView) findViewById(R.id.ad_user_addres);
        adTalkButton = (Button) findViewById(R.id.ad_talk_button);
        adCloseButton = (ImageView) findViewById(R.id.ad_close);


        easterEggLayout = (RelativeLayout) findViewById(R.id.cai_dan);

        easterEggLayout.setOnClickListener(this);

        coverImage = (ImageView) findViewById(R.id.img);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_layout);


        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        likeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        send.setOnClickListener(this);
        attentButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        privateLetterLayout.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        adLayout.setOnClickListener(this);
        adCloseButton.setOnClickListener(this);
        adTalkButton.setOnClickListener(this);
        // Any scroll dismisses the left prompt, the right prompt and the more menu, so none is
        // left pointing at a moved view; closeLeftToast also slides the chat entry back.
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 滚动时立即关闭弹出窗口
                closeLeftToast();
                closeRightToast();
                closeTopRightToast();
            }
        });


        privateLetterInner = (RelativeLayout) findViewById(R.id.private_letter_layout_in);
        // The inner panel is made narrower than the screen by widthMargin pixels.
        LayoutParams layoutParams = (LayoutParams) privateLetterInner.getLayoutParams();
        layoutParams.width = screenWidth - widthMargin;
        privateLetterInner.setLayoutParams(layoutParams);


        // Builds the more menu once; the more button only toggles this same window.
        initmPopupWindowView();

        // Runs on each completion; the analytics call dereferences content and topicUserInfo, so
        // loadData must have run first.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                if (!hasReportedComplete) {
                    UmsAgentManager.videoPlayCompleteCounts(contentId + "", content.getTopicName(), topicUserInfo.getUid() + "");
                    hasReportedComplete = true;
                }

                // Changed before the self or same-sex check, so completion switches the strategy
                // mode for every viewer.
                strategyMode = 1;
                int rightCount = prefs.getInt("countRight1", 0);
                if (isSelf || isSameSex) {
                    return;
                }

                // Counts completions only for viewers who can chat with the author.
                completionCount++;

                if (privateLetterText.getText().equals("勾搭") && !hasSentQuestion) {
                    isStrategyEnabled();
                }

            }
        });

        videoView.setOnExtendVideoViewCallBack(new CustomVideoView.ExtendVideoViewCallBack() {
            @Override
            public void onScaleChange(boolean type) {
            }

            @Override
            public void onPause(MediaPlayer arg0) {

            }

            @Override
            public void onStart(MediaPlayer arg0) {
                // Reports the play once; like completion, it needs content and topicUserInfo from
                // loadData.
                if (!hasReportedStart) {
                    UmsAgentManager.videoPlayCounts(contentId + "", content.getTopicName(), topicUserInfo.getUid() + "");
                    hasReportedStart = true;
                }
                if (isSelf || isSameSex) {
                    return;
                }

                isStrategyEnabled();

            }

            @Override
            public void onBufferingStart(MediaPlayer arg0) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer arg0) {

            }

        });

        // Must precede refreshLikeAndContent because it sets contentId, fromSource and prefs,
        // which the request and loadData use.
        loadIntentExtras(getIntent());

        refreshLikeAndContent();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTop-style reuse: a new video loads into this instance, keeping flags such as
        // hasReportedStart from the previous one.
        if (intent != null) {
            loadIntentExtras(intent);
            refreshLikeAndContent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadIntentExtras(Intent intent) {
        // Each extra must be present with exactly this boxed type: a missing one makes the
        // unboxing cast throw NullPointerException, a mismatched one ClassCastException, and
        // KEY_TOPIC_UID fails on toString when absent.
        contentId = (Long) intent.getSerializableExtra("KEY_TOPIC_TOPICID");
        videoWidth = (Integer) intent.getSerializableExtra("KEY_TOPIC_WIDTH");
        videoHeight = (Integer) intent.getSerializableExtra("KEY_TOPIC_HEIGHT");
        targetUid = intent.getSerializableExtra("KEY_TOPIC_UID").toString();
        fromSource = (Integer) intent.getSerializableExtra("KEY_TOPIC_FROM");

        // Re-read on every intent so later steps and loadData use the same editor.
        prefs = getSharedPreferences("videoPlayCount", Activity.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The per-post key contentId + "video" is written as 1 by loadData on first play, so a
        // replayed post gets no new play counts or prompts.
        if (prefs.getInt(contentId + "video", 0) == 1) {
            hasPlayedBefore = true;
            leftToastShown = true;
        }
        if (prefs.getInt("frist", 0) == 1) {
            hasSeenFirstTip = true;
        }

        // 调整播放器的视图大小
        if (videoWidth < videoHeight && videoWidth != 0 && videoHeight != 0) {

            // Portrait video: height scales to screen width but is capped at 4:3; for a 1080 px
            // screen, 720x1280 gives 1080*1280/720 = 1920, cut to 1440, while 720x900 gives 1350
            // and stays.
            int temHeight = screenWidth * 4 / 3;

            LayoutParams params = (LayoutParams) videoLayout.getLayoutParams();
            params.height = screenWidth * videoHeight / videoWidth;
            if (params.height > temHeight) {
                params.height = temHeight;
            }
            videoLayout.setLayoutParams(params);

        } else {
            // Landscape, square or unknown size (either side 0) uses a square area as high as the
            // screen is wide.
            LayoutParams params = (LayoutParams) videoLayout.getLayoutParams();
            params.height = screenWidth;
            videoLayout.setLayoutParams(params);
        }
        // Follow state is rebuilt from the cached user's following ids on each intent, so an
        // author followed earlier in the session shows as followed.
        if (currentUser != null && currentUser.getFollowingIds() != null && currentUser.getFollowingIds().contains(targetUid)) {
            attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attented_red));
            isFollowing = true;
        } else {
            attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attent_red));
            isFollowing = false;
        }

    }

    /**
     * Places the popup horizontally centered with a vertical offset from the center of
     * screenHeight/2 minus the anchor height, the popup's getHeight() and 40 dp.
     */
    private void showPopupAbove(View anchorView, PopupWindow popupWindow) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // 将PopupWindow显示在指定View的上方
        popupWindow.showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL, 0
                , screenHeight / 2 - anchorView.getHeight() - popupWindow.getHeight() - UIUtils.dip2px(40));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like:  //点赞
                // Guards against double likes locally; the presenter is only asked when the id is
                // not yet in the list.
                if (likedTopicIds.contains(contentId + "")) {
                    Toast.makeText(VideoDetailsActivityTwo.this, "您只能点赞一次", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.likeTopicContent(contentId);
                }
                break;
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            // Toggles the more menu under the button; its items are set up in
            // initmPopupWindowView.
            case R.id.more:
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    morePopup.showAsDropDown(v);
                }
                break;

            case R.id.cai_dan:
                // Shows the post id as a toast; see easterEggTapCount for the tap arithmetic.
                if (easterEggTapCount > 5) {
                    Toast.makeText(VideoDetailsActivityTwo.this, contentId + "", Toast.LENGTH_SHORT).show();
                    easterEggTapCount = 0;
                }
                easterEggTapCount++;
                break;

            case R.id.attent:
                if (isFollowing) {
                    Toast.makeText(VideoDetailsActivityTwo.this, "请勿重复关注。", Toast.LENGTH_SHORT).show();
                } else {

                    // targetUid must be a decimal int string, or parseInt throws
                    // NumberFormatException here.
                    presenter.attent(Integer.parseInt(targetUid));

                }
                break;


            // The ad talk button and the chat entry share onTalkClicked.
            case R.id.ad_talk_button:
                onTalkClicked();

                break;


            case R.id.ad_close:
                hideAdPanel();
                break;

            case R.id.user_img:
                // Opening the author's space finishes this screen first; for one's own post
                // nothing opens, and the left prompt is closed in every case.
                if (topicUserInfo != null) {
                    if (!isSelf) {
                        finish();
                        UmsAgentManager.videoDetailToHerSpace();
                        ToolsUtil.startSpaceActivity(topicUserInfo.getUid() + "", 0, 0, VideoDetailsActivityTwo.this);

                    }
                } else {
                    Toast.makeText(VideoDetailsActivityTwo.this, "资源文件错误", Toast.LENGTH_SHORT).show();
                }
                closeLeftToast();
                break;

            case R.id.send:

                //判断是否点选了某个问题，然后做相应的判断。
                if (radioButtonChecked != null) {
                    // Acts only when a question radio is chosen: the label switches to the flirted
                    // text, the panel hides and a toast repeats the question.
                    privateLetterText.setText(alreadyFlirtedText);
                    privateLetterPanel.setVisibility(View.GONE);
                    Toast.makeText(VideoDetailsActivityTwo.this, "勾搭成功；问题:" + radioButtonChecked.getText().toString(), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.cencle:

                privateLetterPanel.setVisibility(View.GONE);

                break;
            case R.id.private_letter:

                closeRightToast();

                // Order of checks: same sex refuses, a flirted label opens chat, otherwise a
                // greeting flow starts if the author is loaded.
                if (isSameSex) {
                    Toast.makeText(VideoDetailsActivityTwo.this, "同性之间不能聊天", Toast.LENGTH_SHORT).show();
                } else {


                    if (privateLetterText.getText().equals(alreadyFlirtedText)) {
                        openPrivateChat();
                    } else {

                        if (topicUserInfo != null) {

                            onTalkClicked();

                        } else {
                            Toast.makeText(VideoDetailsActivityTwo.this, "资源文件错误", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Asks the strategy helper first; a true result hides the chat entry, records that a question
     * was sent and hides the ad panel, while false opens the greeting sheet through initQuestion.
     * Any exception, such as topicUserInfo still being null, is caught and printed.
     */
    private void onTalkClicked() {
        try {

            boolean isHandled = TopicStategyBHelper.doStategyB(topicUserInfo.getUid() + "", 1, strategyMode);

            if (isHandled) {
                privateLetterLayout.setVisibility(View.GONE);
                hasSentQuestion = true;
                hideAdPanel();
            } else {
                initQuestion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the ad panel up by its own height over 1000 ms and hides it, closing sayHelloWindow
     * if it is open; nothing happens if the panel is not visible.
     */
    private void hideAdPanel() {
        if (adLayout.getVisibility() == View.VISIBLE) {
            TranslateAnimation hiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1f);
            hiddenAction.setDuration(1000);
            if (sayHelloWindow != null && sayHelloWindow.isShowing()) {
                sayHelloWindow.dismiss();
            }
            adLayout.setAnimation(hiddenAction);
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the post details for contentId and fromSource, and sets the like icon right away
     * from the local liked list.
     */
    private void refreshLikeAndContent() {
        //初始化视频信息接口
        presenter.getTopicContentDetail(contentId, fromSource);
        if (likedTopicIds.contains(contentId + "")) {
            likeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_select));
        } else {
            likeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_unselect));
        }
    }

    /**
     * Changes only the follow icon; isFollowing is left as it was.
     */
    public void isGuanzhu(Boolean isFl) {
        if (isFl) {
            attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attented_red));
        } else {
            attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attent_red));
        }
    }


    /**
     * Fills the screen from a post detail. For media type 1 it plays the first media item as
     * video; otherwise it shows that item as an image. It then derives self, same-sex and
     * viewer-sex flags, records seen authors, and sets profile, caption and chat label. The whole
     * body is inside one try, so an exception at any step skips the rest and is only printed.
     */
    public void loadData(TopicContentDetail topicContentDetail) {

        try {
            content = topicContentDetail.getContent();


            // An empty media list shows a toast but the profile setup below still runs.
            if (CollectionUtils.hasData(content.getMediaList())) {
                TopicContentDetail.ContentBean.MediaListBean mediaListBean = content.getMediaList().get(0);
                if (content.getType() == 1 && mediaListBean != null) {
                    //视频
                    videoView.setVisibility(View.VISIBLE);

                    if (mediaListBean.getUrl() != null) {
                        videoView.setVideoFirstFrame(mediaListBean.getFirstFramePath());
                    }
                    coverImage.setVisibility(View.INVISIBLE);
                    videoView.setVideoPath(mediaListBean.getUrl());
                    videoUrl = mediaListBean.getUrl();
                    firstFramePath = mediaListBean.getFirstFramePath();

                    // Playback starts before the counters are written; the start callback then
                    // reports the play.
                    videoView.start(true);
                    int userCount = prefs.getInt(targetUid + "user", 0);
                    int totalCount = prefs.getInt("total", 0);
                    // Only a post's first play on the device counts: "total" and the author's
                    // "<uid>user" counter each go up by 1 and the post is marked played, which
                    // showRightToast later reads.
                    if (!hasPlayedBefore) {

                        prefsEditor.putInt("total", totalCount + 1);

                        prefsEditor.putInt(targetUid + "user", userCount + 1);

                        prefsEditor.putInt(contentId + "video", 1);

                        prefsEditor.commit();
                    }

                } else {
                    videoView.setVisibility(View.INVISIBLE);
                    coverImage.setVisibility(View.VISIBLE);
                    ImageLoader.load(coverImage, mediaListBean.getUrl());
                }

            } else {
                Toast.makeText(VideoDetailsActivityTwo.this, "多媒体资源不正确", Toast.LENGTH_SHORT).show();
            }
            topicUserInfo = content.getTopicUserInfo();

            // Compares raw sex codes of viewer and author; the chat entry refuses to chat when
            // they match.
            isSameSex = userView.getSex() == topicUserInfo.getSex(); //如果登陆用户和播放视频用户同性相同，不可聊天
            if (userView.getSex() == 1) {
                isViewerMale = true;
            }

            // The uid is compared as a string with the viewer's user id to decide isSelf, which
            // hides like, follow and chat and makes the avatar unclickable.
            if (userView.getUserId().equals(topicUserInfo.getUid() + "")) {
                privateLetterLayout.setVisibility(View.GONE);
                attentButton.setVisibility(View.GONE);  //如果是自己不显示关注按钮
                userAvatar.setClickable(false);
                likeButton.setVisibility(View.GONE);
                isSelf = true;
            } else {
                likeButton.setVisibility(View.VISIBLE);
                attentButton.setVisibility(View.VISIBLE);
                userAvatar.setClickable(true);
                isSelf = false;
            }
            int rightCount = prefs.getInt("countRight1", 0);
            firstSeenUid = prefs.getString("fristSeePeople", "");
            secondSeenUid = prefs.getString("secondSeePeople", "");
            thirdSeenUid = prefs.getString("thirdSeePeople", "");
            // Runs only after three right prompts. The uid goes into the first empty slot unless
            // an earlier slot already holds it; e.g. first "12", second empty: uid 12 changes
            // nothing, uid 34 fills the second slot.
            if (rightCount > 2) {
                if (firstSeenUid.equals("")) {
                    prefsEditor.putString("fristSeePeople", topicUserInfo.getUid() + "");
                } else if (!firstSeenUid.equals("") && !firstSeenUid.equals(topicUserInfo.getUid() + "") && secondSeenUid.equals("")) {
                    prefsEditor.putString("secondSeePeople", topicUserInfo.getUid() + "");
                } else if (!firstSeenUid.equals("") && !firstSeenUid.equals(topicUserInfo.getUid() + "") && !secondSeenUid.equals("") && !secondSeenUid.equals(topicUserInfo.getUid() + "") && thirdSeenUid.equals("")) {
                    prefsEditor.putString("thirdSeePeople", topicUserInfo.getUid() + "");
                }
                prefsEditor.commit();
            }

            ImageLoader.loadRoundCircle(adUserIcon, topicUserInfo.getUserIcon());

            adUserName.setText(topicUserInfo.getNickName());

            adUserAge.setText(topicUserInfo.getAge() + "岁");
            adUserAddress.setText(topicUserInfo.getProvince() + " " + topicUserInfo.getCity());

            ImageLoader.loadRoundCircle(userAvatar, topicUserInfo.getUserIcon());

            topicNameText.setText("#" + content.getTopicName() + "#");

            topicName = content.getTopicName();

            userNameText.setText(topicUserInfo.getNickName());
            contentDesc = content.getContentDesc();
            // A null description becomes empty so the caption does not read "null".
            if (contentDesc == null) {
                contentDesc = "";
            }

            // Caption is the topic tag in a fixed color followed by the description, rendered from
            // HTML.
            descText.setText(Html.fromHtml("<font color='#40a5d4'>#" + content.getTopicName() + "#</font> " + contentDesc));

            //性别
            if (topicUserInfo.getSex() == 0) {
                //男
                sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_man));


            } else {
                sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_woman));

            }

            topicId = content.getTopicId();


            // A message privilege of 1 starts the label as flirted, so the chat entry opens chat
            // directly.
            if (content.getMsgprivilege() == 1) {
                privateLetterText.setText(alreadyFlirtedText);
            } else {
                privateLetterText.setText("勾搭");
            }

            // The enter-video event is sent only for authors whose sex code is not 0.
            if (topicUserInfo.getSex() != 0) {
                UmsAgentManager.enter_video(topicUserInfo.getUid() + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the like locally, switches the icon and posts a LikeEvent with the post id for other
     * EventBus subscribers.
     */
    public void likeSuccess() {
        likedTopicIds.add(contentId + "");
        likeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_select));
        Toast.makeText(VideoDetailsActivityTwo.this, "点赞成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new LikeEvent(contentId));
    }


    /**
     * Marks the author as followed and adds the uid to the cached following ids, creating the list
     * when hasData reports none, so the next intent for this author shows it as followed.
     */
    public void attentSuccess() {
        attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attented_red));
        isFollowing = true;
        try {
            if (!CollectionUtils.hasData(currentUser.getFollowingIds())) {
                currentUser.setFollowingIds(new ArrayList<String>());
            }
            currentUser.getFollowingIds().add(targetUid);
            Toast.makeText(VideoDetailsActivityTwo.this, "关注成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens chat with the author's uid, icon and nickname; needs topicUserInfo from loadData.
     */
    private void openPrivateChat() {
        IntentUtils.toChat(this, topicUserInfo.getUid() + "", topicUserInfo.getUserIcon(), topicUserInfo.getNickName(), "");
    }

    /**
     * Builds the more menu; focusable, outside-touchable and a background are set together so a
     * tap outside closes it. Each item shows a toast and closes the menu.
     */
    public void initmPopupWindowView() {

        View customView = getLayoutInflater().inflate(R.layout.popview_video_detail_more, null, false);
        morePopup = new PopupWindow(customView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // 使其聚集
        morePopup.setFocusable(true);
        // 设置允许在外点击消失
        morePopup.setOutsideTouchable(true);

        // 设置背景
        morePopup.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.transparent));

        TextView makeBlack = (TextView) customView.findViewById(R.id.make_black);
        TextView report = (TextView) customView.findViewById(R.id.report);

        // 设置按钮的点击事件
        makeBlack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VideoDetailsActivityTwo.this, "已拉黑", Toast.LENGTH_SHORT).show();
                morePopup.dismiss();
            }
        });
        report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VideoDetailsActivityTwo.this, "已举报", Toast.LENGTH_SHORT).show();
                morePopup.dismiss();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video view gets pause and restart so it can handle playback across the activity
        // lifecycle.
        videoView.onActivityOnPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        videoView.onActivityOnRestart();
    }

    /**
     * Pauses playback and opens the greeting sheet with the author, topic and video data; videoUrl
     * and firstFramePath are set only for video posts, so picture posts pass nulls here.
     */
    public void initQuestion() {

        videoView.pause();

        new SayHelloFragment.Builder()
                .uid(topicUserInfo.getUid())
                .topicId(topicId)
                .contentId(contentId)
                .firstFramePath(firstFramePath)
                .content(topicName)
                .videoPath(videoUrl)
                .nickName(topicUserInfo.getNickName())
                .userIcon(topicUserInfo.getUserIcon())
                .fromTag(23).isGril(isViewerMale).show(VideoDetailsActivityTwo.this);

    }


    /**
     * Builds a new right prompt with the given text, replacing any earlier window in the field; it
     * is shown separately by showPopupAbove and closes on tap.
     */
    public void initRightToast(String test) {
        View customView = getLayoutInflater().inflate(R.layout.popview_video_right_toast, null, false);
        rightToastWindow = new PopupWindow(customView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        rightToastWindow.setAnimationStyle(R.style.AnimationOpen);

        RelativeLayout linearLayout = (RelativeLayout) customView.findViewById(R.id.toast_right_layout);
        TextView text = (TextView) customView.findViewById(R.id.text);
        text.setText(test);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightToastWindow != null && rightToastWindow.isShowing()) {
                    rightToastWindow.dismiss();
                }
            }
        });
    }


    /**
     * Builds a new left prompt whose tap goes through closeLeftToast, so the chat entry returns.
     */
    public void initLeftToast() {
        View customView = getLayoutInflater().inflate(R.layout.popview_video_left_toast, null, false);
        leftToastWindow = new PopupWindow(customView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        leftToastWindow.setAnimationStyle(R.style.AnimationLeft);

        RelativeLayout linearLayout = (RelativeLayout) customView.findViewById(R.id.toast_left_layout);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLeftToast();
            }
        });

    }

    /**
     * Shows the left prompt above the avatar at most three times per device, only when the label
     * is not flirted, this post has not shown it, and no right prompt is showing.
     */
    public void showLeftToast() {
        if (!privateLetterText.getText().equals(alreadyFlirtedText)) {

            int countLeft = prefs.getInt("countLeft", 0);
            if (!leftToastShown && countLeft < 3 && (rightToastWindow == null || !rightToastWindow.isShowing())) {
                initLeftToast();
                // The chat entry slides down by its own height over 500 ms and hides while the
                // prompt is up; closeLeftToast reverses it.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
                translateAnimation.setDuration(500);
                privateLetterLayout.startAnimation(translateAnimation);
                privateLetterLayout.setVisibility(View.INVISIBLE);
                int[] location = new int[2];
                userAvatar.getLocationOnScreen(location);
                // Anchored at the avatar's screen position, shifted up by the avatar's height and
                // the popup's getHeight().
                leftToastWindow.showAtLocation(userAvatar, Gravity.NO_GRAVITY, location[0], location[1] - userAvatar.getHeight() - leftToastWindow.getHeight());
                leftToastShown = true;
                prefsEditor.putInt("countLeft", countLeft + 1);
                prefsEditor.commit();
            }
        }
    }

    /**
     * Picks at most one right prompt, checked in order A, B, C, while the label is not flirted.
     * All tiers need the post not yet played before and fewer than three right prompts in total; A
     * and B are once per device, C once per author. Every path sets both flags, so later calls in
     * this instance do nothing.
     */
    public void showRightToast() {
        if (!privateLetterText.getText().equals(alreadyFlirtedText)) {
            int totalCount = prefs.getInt("total", 0);
            int userCount = prefs.getInt(targetUid + "user", 0);
            int rightCount = prefs.getInt("countRight1", 0);
            int hasToastA = prefs.getInt("hasToastA", 0);
            int hasToastB = prefs.getInt("hasToastB", 0);
            int hasToastC = prefs.getInt(targetUid + "hasToastC", 0);
            // Tier A needs at least 5 first plays; e.g. total 7 with A unused shows A here, and B
            // can only fire on a later post after A is used.
            if (!hasPlayedBefore && totalCount >= 5 && rightCount < 3 && hasToastA == 0) {
                closeLeftToast();
                if (hasSeenFirstTip) {
                    initRightToast(rightToastTipA);
                    prefsEditor.putInt("hasToastA", 1);
                } else {
                    initRightToast("第一次勾搭，可获得大礼包哦");
                    prefsEditor.putInt("frist", 1);
                    prefsEditor.putInt("hasToastA", 1);
                }
                showPopupAbove(privateLetterLayout, rightToastWindow);
                prefsEditor.putInt("countRight1", rightCount + 1);
                prefsEditor.commit();
                hasPlayedBefore = true;
                hasSeenFirstTip = true;
            } else if (!hasPlayedBefore && totalCount >= 10 && rightCount < 3 && hasToastB == 0) {
                closeLeftToast();
                if (hasSeenFirstTip) {
                    initRightToast(rightToastTipB);

                    // On the non-first-time B path, a notification record with id "2102" is built
                    // with the author as sender and the viewer as recipient, and inserted through
                    // NotifyContract.
                    NotifyCommonObj message = new NotifyCommonObj();
                    message.setMsgId(System.currentTimeMillis() + "");
                    message.setId("2102");
                    message.setHasContent(0);
                    message.setGroup(2);
                    message.setIsRead(0);
                    message.setSendTime(System.currentTimeMillis() + "");
                    message.setSendUserIcon(topicUserInfo.getUserIcon());
                    message.setSendUserNickName(topicUserInfo.getNickName());
                    message.setSendId(topicUserInfo.getUid() + "");
                    message.setToUserId(userView.getUserId());
                    NotifyContract.insert(this, message);
                    prefsEditor.putInt("hasToastB", 1);
                } else {
                    initRightToast("第一次勾搭，可获得大礼包哦");
                    prefsEditor.putInt("frist", 1);
                    prefsEditor.putInt("hasToastB", 1);
                }
                showPopupAbove(privateLetterLayout, rightToastWindow);
                prefsEditor.putInt("countRight1", rightCount + 1);
                prefsEditor.commit();
                hasPlayedBefore = true;
                hasSeenFirstTip = true;
            } else if (!hasPlayedBefore && userCount >= 2 && rightCount < 3 && hasToastC == 0) {
                closeLeftToast();
                if (hasSeenFirstTip) {
                    initRightToast(rightToastTipC);

                    prefsEditor.putInt(targetUid + "hasToastC", 1);
                } else {
                    initRightToast("第一次勾搭，可获得大礼包哦");
                    prefsEditor.putInt("frist", 1);
                    prefsEditor.putInt(targetUid + "hasToastC", 1);
                }
                showPopupAbove(privateLetterLayout, rightToastWindow);
                prefsEditor.putInt("countRight1", rightCount + 1);
                prefsEditor.commit();
                hasPlayedBefore = true;
                hasSeenFirstTip = true;
            } else {
                // No tier matched; the flags are still set so the check is not repeated for this
                // post.
                hasPlayedBefore = true;
                hasSeenFirstTip = true;
            }
        }
    }

    /**
     * Closes the left prompt if it is showing and slides the chat entry back up from its own
     * height into view over 500 ms.
     */
    public void closeLeftToast() {
        if (leftToastWindow != null && leftToastWindow.isShowing()) {
            leftToastWindow.dismiss();
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(500);
            privateLetterLayout.startAnimation(translateAnimation);
            privateLetterLayout.setVisibility(View.VISIBLE);
        }
    }

    public void closeRightToast() {
        if (rightToastWindow != null && rightToastWindow.isShowing()) {
            rightToastWindow.dismiss();
        }
    }

    /**
     * Closes the more menu opened from the top-right button.
     */
    public void closeTopRightToast() {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the first back press is handled: it closes the right prompt, else the left prompt
        // (restoring the chat entry like closeLeftToast), else finishes with the slide transition.
        // Repeats and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (rightToastWindow != null && rightToastWindow.isShowing()) {
                rightToastWindow.dismiss();
            } else if (leftToastWindow != null && leftToastWindow.isShowing()) {
                leftToastWindow.dismiss();
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(500);
                privateLetterLayout.startAnimation(translateAnimation);
                privateLetterLayout.setVisibility(View.VISIBLE);
            } else {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
            return true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Any greeting event flips the label to flirted and opens chat with the current author.
     */
    @Subscribe
    public void onSayHelloEvent(SayHelloEvent event) {
        privateLetterText.setText(alreadyFlirtedText);
        openPrivateChat();
    }

    // 播放回调中的策略开关，当前始终关闭
    static boolean isStrategyEnabled() {
        return false;
    }

}
