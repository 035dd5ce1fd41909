/*
 * Shows one topic post, either a video or an image, with controls to like it, follow its author,
 * send a greeting, open a chat, and use a menu that offers delete on the viewer's own post or
 * block and report on anyone else's. onCreate binds the views and listeners, registers with
 * EventBus and a phone-state receiver, then calls loadIntent to read the topic extras and size the
 * media area, and refreshDetail to request the topic through TopicContentDetailPresenter, which is
 * handed this activity. loadData, likeSuccess, attentSuccess, isGuanzhu and onDeleteTopicResponse
 * are public methods that apply fetched data and request outcomes to the screen. Play counters and
 * one-time hint flags kept in the "videoPlayCount" SharedPreferences decide when showLeftToast and
 * showRightToast display hint popups. onDestroy undoes the EventBus and receiver registrations
 * made in onCreate.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.quabevo.hymvideoview.AudioServiceActivityLeak;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.event.DeleteTopicEvent;
import com.midenix.peanut.event.LikeEvent;
import com.midenix.peanut.event.SayHelloEvent;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.model.bean.TopicContentDetail;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.TopicContentDetailPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.fragmentimpl.SayHelloFragment;
import com.midenix.peanut.view.widget.ObservableScrollView;
import com.midenix.peanut.view.widget.ScrollViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener itself, so a single onClick switch on the view id handles every
 * button registered in onCreate.
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Action string that registerIt puts into its IntentFilter; TAG is used only for the log lines
     * in registerIt and unregisterIt.
     */
    public final static String B_PHONE_STATE = "android.intent.action.PHONE_STATE";
    public final static String TAG = "MyBroadcastReceiver";

    /**
     * Created and registered in registerIt from onCreate, and released in unregisterIt from
     * onDestroy.
     */
    private BroadcastReceiverMgr phoneStateReceiver;
    /**
     * Liked topic ids stored as strings in topicId + "" form, so every contains and add call must
     * build the id the same way.
     */
    private List<String> likedTopics;
    private TextView addressText;
    private UserDatas loginUserDatas;
    private ImageView moreButton;
    private String topicName;
    private String contentDesc;
    List<String> messageList = new ArrayList<>();
    private int topicHeight;
    private int topicWidth;
    /**
     * Blocks showLeftToast. It is set in loadIntent when this topic was already played, and set
     * again once the left hint has been shown.
     */
    private boolean leftToastShown;
    /**
     * Mirrors the "frist" preference. While it is false, a non-girl viewer gets the gift prompt in
     * place of the normal right hint.
     */
    private boolean firstHintShown;

    PopupWindow adPopupWindow;
    /**
     * Holds the "total", "<uid>user", "<topicId>video", "countLeft", "countRight1", hint flag and
     * seen-uid entries. It is reopened in loadIntent, which must run before any play callback
     * reads it.
     */
    SharedPreferences playCountPrefs;
    SharedPreferences.Editor playCountEditor;
    SharedPreferences.Editor sayHelloEditor;
    SharedPreferences sayHelloPrefs;
    String promptMessage01 = "喜欢就跟我打个招呼吧~~";
    String promptMessage02 = "我刚失恋，能和我聊聊吗？";
    String promptMessage03 = "一个人没意思，想找个人来陪我";
    String promptMessage04 = "寂寞，没人陪，想和我说说话吗";
    String promptMessage05 = "和我勾搭，我就去赞你。";
    String promptMessage06 = "想和我聊天吗？";
    String promptMessage07 = "只要你主动，我们就会有故事";
    String promptMessage08 = "一个人太久，希望对的人早点出现";
    String promptMessage09 = "最近很闲，示勾搭求约会";
    String promptMessage10 = "感觉对了，人就对了";
    String promptMessage11 = "想找个能跟我一起奋斗的男人";
    String promptMessage12 = "我来了，你在哪？";
    String promptMessage13 = "我想找个对我好的人，希望你是。";
    String promptMessage14 = "天天被催婚，想找个合适的人嫁了";
    String promptMessage15 = "有你才有家，我的家在哪里？";
    String promptMessage16 = "想把自己嫁了，你想和我聊聊吗";
    String promptMessage17 = "想和我交换微信或者QQ的，联系我";
    String promptMessage18 = "视频看完，总该和我聊聊了吧";
    String promptMessage19 = "和我勾搭，给你一个不一样的我";
    String promptMessage20 = "我是你喜欢的吗？聊聊就知道了~";
    String promptMessage21 = "想找个一起吃饭的人，期待ing";
    String promptMessage22 = "感觉我美就快来联系我吧";
    String promptMessage23 = "想找个人稳定下来";
    String promptMessage24 = "单身宝宝，求交往";
    String promptMessage25 = "大叔控，你会是那个大叔吗？";
    String []promptMessages = {promptMessage01, promptMessage02, promptMessage03, promptMessage04, promptMessage05,
            promptMessage06, promptMessage07, promptMessage08, promptMessage09, promptMessage10,
            promptMessage11, promptMessage12, promptMessage13, promptMessage14, promptMessage15,
            promptMessage16, promptMessage17, promptMessage18, promptMessage19, promptMessage20,
            promptMessage21, promptMessage22, promptMessage23, promptMessage24, promptMessage25};
    /**
     * Extra passed along with topicId to getTopicContentDetail.
     */
    private int topicFrom;

    CustomVideoView videoView;
    UserView userView;
    ImageView attentButton;
    TextView topicNameText;
    private ImageView userImage;
    TextView userNameText;
    ImageView sexIcon;
    TextView userAgeText;
    LinearLayout mainLayout;
    private RelativeLayout privateLetterLayout;
    /**
     * Follow state for the current author, computed in loadIntent and set true by attentSuccess.
     * The follow button checks it to refuse a second follow.
     */
    private boolean isFollowing;
    RelativeLayout privateLetterPanel;
    RelativeLayout privateLetterInner;
    RelativeLayout topLayout;
    RelativeLayout videoLayout;
    ImageView likeButton;
    ImageView cancelButton;
    TextView privateLetterText;
    public Button send;
    RelativeLayout backLayout;
    public String []answer1Arr = {"问题1","问题2","问题3"};
    public String []answer2Arr = {"问题4","问题5","问题6","问题7","健身你一般是跑步还是器械呢？"};

    /**
     * Read only by the send button, which does nothing while it is null.
     */
    public RadioButton radioButtonChecked;

    PopupWindow moreWindow;
    PopupWindow deleteWindow;
    PopupWindow leftToast;
    PopupWindow rightToast;
    /**
     * Stays null until loadData runs. The user_img and private_letter clicks check for null, but
     * the play callbacks and openChat dereference it directly.
     */
    TopicContentDetail.ContentBean.TopicUserInfoBean topicUserInfo;
    /**
     * Author uid as a string. It becomes the text "null" when the KEY_TOPIC_UID extra is missing,
     * because of the + "" concatenation.
     */
    String topicUid;
    TopicContentDetailPresenter presenter;
    TopicContentDetail.ContentBean content;
    int contentTopicId;
    RelativeLayout adPage;
    ImageView adCloseButton;
    ImageView adUserImage;
    TextView adUserAge;
    TextView adUserName;
    TextView adUserAddress;
    Button adTalkButton;
    RelativeLayout menuLayout;
    /**
     * Tap counter for the hidden cai_dan area, which shows the topic id as a toast.
     */
    int menuClickCount;
    private String videoUrl;
    private String firstFramePath;
    ObservableScrollView scrollLayout;
    private int counter = 0;
    ImageView topicImage;
    /**
     * Up to three distinct author uids, loaded from and written back to the "fristSeePeople",
     * "secondSeePeople" and "thirdSeePeople" preferences in loadData.
     */
    String thirdSeenUid;
    String secondSeenUid;
    String firstSeenUid;
    public String questionId;
    public List<Fragment> fragments;
    /**
     * Display size in pixels. It is used to size the video area and the letter panel, and to place
     * the right hint popup.
     */
    int screenWidth;
    int screenHeight;

    private String onlineHintText = "TA恰巧在线，可以聊聊哦！";
    private String followHintText = "好巧，TA刚刚关注了你，主动点就会有故事哦！";
    private String watchHintText = "你已经看了TA两个视频了，感兴趣就勾搭下咯！";
    private String avatarHintText = "点我头像可查看更多视频";

    static boolean isBlocked() {
        return false;
    }

    /**
     * Counts starts in onStart that happen while the topic is neither the viewer's own nor from a
     * same-sex author.
     */
    int qualifiedPlays;
    /**
     * Overwritten by loadIntent at the end of onCreate; the listeners that read it only fire
     * later.
     */
    long topicId = 13L;
    private boolean isGirl;
    boolean ownTopic;
    boolean questionSent;
    /**
     * True when the preferences mark this topic as already played. While it is false, onStart adds
     * to the play counters and showRightToast may pick a hint; showRightToast sets it true on
     * every pass that gets past the label check.
     */
    boolean hasPlayedBefore;
    /**
     * These two flags make the play and completion analytics calls fire at most once each for the
     * life of this activity instance.
     */
    boolean playCountReported;
    boolean completionReported;
    int questionStage = 2;
    /**
     * Set in loadData. When true, the greeting bar only shows a refusal toast and plays are not
     * added to qualifiedPlays.
     */
    boolean isSameSex;
    /**
     * Pixels subtracted from screenWidth to get the width of the inner letter panel.
     */
    int widthMargin = 100;
    /**
     * Label text shown once a greeting exists. Comparing privateLetterText against it switches the
     * bar between opening chat and opening the question flow.
     */
    private String chatPromptText = "已勾搭，去聊天";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the receiver before the layout is set; unregisterIt in onDestroy is its pair.
        registerIt();
        // May be null; loadIntent checks for that, and attentSuccess runs its update inside a try
        // block.
        loginUserDatas = LogInPresenter.getUserDatas();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_video_details);

        // Display.getWidth and getHeight return pixel sizes. Every later layout calculation uses
        // these pixels, not dp.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        likedTopics = MyApplication.getInstance().getLikes();
        presenter = new TopicContentDetailPresenter(this);
        userView=MyApplication.getInstance().getUserView();
        // Needed for onSayHelloEvent to receive SayHelloEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        videoView = (CustomVideoView) findViewById(R.id.video);

        attentButton = (ImageView) findViewById(R.id.attent);
        topicNameText = (TextView) findViewById(R.id.topic_name);
        userImage = (ImageView) findViewById(R.id.user_img);
        userNameText = (TextView) findViewById(R.id.user_name);
        sexIcon = (ImageView) findViewById(R.id.sex);
        userAgeText = (TextView) findViewById(R.id.user_age);
        privateLetterPanel = (RelativeLayout) findViewById(R.id.private_letter_layout);

        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);

        likeButton = (ImageView) findViewById(R.id.like);
        cancelButton = (ImageView) findViewById(R.id.cencle);
        privateLetterText = (TextView) findViewById(R.id.private_letter_text);
        send = (Button) findViewById(R.id.send);

        backLayout = (RelativeLayout) findViewById(R.id.back);
        privateLetterLayout = (RelativeLayout) findViewById(R.id.private_letter);
        addressText = (TextView) findViewById(R.id.user_address);
        moreButton = (ImageView) findViewById(R.id.more);
        mainLayout = (LinearLayout) findViewById(R.id.main_linearLayout);
        adPage = (RelativeLayout) findViewById(R.id.ad_page);
        adUserImage = (ImageView) findViewById(R.id.ad_user_img);
        adUserAge = (TextView) findViewById(R.id.ad_user_age);
        adUserName = (TextView) findViewById(R.id.ad_user_name);
        adUserAddress = (TextView) findViewById(R.id.ad_user_addres);
        adTalkButton = (Button) findViewById(R.id.ad_talk_button);
        adCloseButton = (ImageView) findViewById(R.id.ad_close);
        menuLayout = (RelativeLayout) findViewById(R.id.cai_dan);
        menuLayout.setOnClickListener(this);
        topicImage = (ImageView) findViewById(R.id.img);
        scrollLayout = (ObservableScrollView) findViewById(R.id.scroll_layout);
        likeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        send.setOnClickListener(this);
        attentButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        privateLetterLayout.setOnClickListener(this);
        userImage.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        adPage.setOnClickListener(this);
        adCloseButton.setOnClickListener(this);
        adTalkButton.setOnClickListener(this);

        // Any scroll dismisses the hint popups and the more menu. They were placed at fixed screen
        // coordinates and would not follow the scrolled content.
        scrollLayout.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                closeLeftToast();
                closeRightToast();
                closeTopRightToast();

            }

        });

        privateLetterInner = (RelativeLayout) findViewById(R.id.private_letter_layout_in);
        // The inner letter panel is the screen width minus widthMargin pixels (not dp). For
        // example, 1080 - 100 = 980.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) privateLetterInner.getLayoutParams();
        lp.width = screenWidth - widthMargin;
        privateLetterInner.setLayoutParams(lp);

        // Both menu popups are built once here; toggleWindow later only shows or hides them.
        initmPopupWindowView();
        initDeletePopupWindowView();
        // Reads content and topicUserInfo without null checks, so it assumes loadData has already
        // filled them when playback completes.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!completionReported) {
                    UmsAgentManager.videoPlayCompleteCounts(topicId + "", content.getTopicName(), topicUserInfo.getUid() + "");
                    completionReported = true;
                }

                questionStage = 1;

                playCountPrefs.getInt("countRight1", 0);
            }
        });
        videoView.setOnExtendVideoViewCallBack(new CustomVideoView.ExtendVideoViewCallBack() {
            @Override
            public void onScaleChange(boolean isFullscreen) {

            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) {

            }

            // On each start while the topic is not yet marked played, the global and per-author
            // counters go up by one and the topic is marked played. For example, a first play of
            // topic 42 by author 7 moves "total" from 4 to 5, "7user" from 1 to 2, and sets
            // "42video" to 1. hasPlayedBefore is not set here, so a replay counts again until
            // loadIntent or showRightToast sets it.
            @Override
            public void onStart(MediaPlayer mediaPlayer) {
                int perUserCount = playCountPrefs.getInt(topicUid + "user", 0);
                int totalCount = playCountPrefs.getInt("total", 0);

                if (!hasPlayedBefore) {
                    playCountEditor.putInt("total", ++totalCount);
                    playCountEditor.putInt(topicUid + "user", ++perUserCount);
                    playCountEditor.putInt(topicId + "video", 1);
                    // commit writes synchronously, so showRightToast sees the new counts if it
                    // reads them in the same frame.
                    playCountEditor.commit();
                }

                // Like onCompletion, this dereferences content and topicUserInfo directly.
                if (!playCountReported) {
                    UmsAgentManager.videoPlayCounts(topicId + "", content.getTopicName(), topicUserInfo.getUid() + "");
                    playCountReported = true;
                }

                if (!hasPlayedBefore) {
                    isBlocked();
                }

                if ((ownTopic == false) && (isSameSex == false)) {
                    isBlocked();
                }

                // Only plays of another user's topic by a viewer of the other sex are counted
                // here.
                if ((ownTopic == false) && (isSameSex == false)) {
                    qualifiedPlays += 1;

                    if ((privateLetterText.getText().equals("勾搭")) && (questionSent == false)) {
                        isBlocked();
                    }
                }
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {

            }
        });
        loadIntent(getIntent());
        refreshDetail();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AudioServiceActivityLeak.preventLeakOf(newBase));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent==null){
            return;
        }
        // A reused activity reloads extras and fetches the new topic. The analytics flags and the
        // popups built in onCreate carry over unchanged.
        loadIntent(intent);
        refreshDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the hint popups before the window goes away; the EventBus and receiver
        // unregistering must follow super.onDestroy as paired cleanup.
        closeRightToast();
        closeLeftToast();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterIt();
    }

    private void loadIntent(Intent intent) {
        // The casts unbox into primitives, so a missing KEY_TOPIC_TOPICID, KEY_TOPIC_WIDTH,
        // KEY_TOPIC_HEIGHT or KEY_TOPIC_FROM extra throws NullPointerException. Only the uid extra
        // may be absent.
        topicId = (Long) intent.getSerializableExtra("KEY_TOPIC_TOPICID");
        topicWidth = (Integer) intent.getSerializableExtra("KEY_TOPIC_WIDTH");
        topicHeight = (Integer) intent.getSerializableExtra("KEY_TOPIC_HEIGHT");
        topicUid = intent.getSerializableExtra("KEY_TOPIC_UID")+"";
        topicFrom = (Integer) intent.getSerializableExtra("KEY_TOPIC_FROM");

        sayHelloPrefs = getSharedPreferences("sayHello", Context.MODE_PRIVATE);
        sayHelloEditor = sayHelloPrefs.edit();

        playCountPrefs = getSharedPreferences("videoPlayCount", Context.MODE_PRIVATE);
        playCountEditor = playCountPrefs.edit();

        // An already played topic skips counting in onStart, and the left hint is suppressed for
        // it.
        if (playCountPrefs.getInt(topicId + "video", 0) == 1) {
            hasPlayedBefore = true;
            leftToastShown = true;
        }
        if (playCountPrefs.getInt("frist", 0) == 1) {
            firstHintShown = true;
        }

        // Portrait media gets height = screenWidth * h / w, capped at 4/3 of the width. For
        // example, with a screen width of 1080 and a 720x1280 video, 1080 * 1280 / 720 = 1920,
        // capped to 1440. Landscape, square, or zero-sized media gets a square area screenWidth
        // tall.
        if (topicWidth<topicHeight&& topicWidth!=0 && topicHeight!=0){
            int maxLayoutHeight = screenWidth*4/3;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            lp.height = screenWidth*topicHeight/topicWidth;
            if (lp.height > maxLayoutHeight){
                lp.height=maxLayoutHeight;
            }
            videoLayout.setLayoutParams(lp);
        }else{
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            lp.height = screenWidth;
            videoLayout.setLayoutParams(lp);
        }


        // Follow state comes from the cached login data, comparing string uids against topicUid.
        if (loginUserDatas != null && loginUserDatas.getFollowingIds() != null && loginUserDatas.getFollowingIds().contains(topicUid)) {
            attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attented_red));
            isFollowing = true;
        } else {
            attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attent_red));
            isFollowing = false;
        }
    }

    // Shows the window horizontally centred, above the given view.
    private void showWindowAbove(View parent, PopupWindow window) {
        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        // The y offset is half the screen height minus the parent's height, the window's reported
        // height and 40dp. The location array is filled but not used for the placement.
        int otherViewsHeight = parent.getHeight()+ window.getHeight()+ UIUtils.dip2px(40);
        window.showAtLocation(parent,Gravity.CENTER_HORIZONTAL,0,(screenHeight/2)-otherViewsHeight);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like:
                // Liking is refused locally once the id is in likedTopics; likeSuccess adds it
                // there after the server accepts.
                if (likedTopics.contains(topicId + "")) {
                    Toast.makeText(this, "您只能点赞一次", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.likeTopicContent(topicId);
                }
                break;
            case R.id.back:
                finish();
                // Called after finish so the slide animation replaces the default exit transition.
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            case R.id.more:
               // Own topics get the delete menu; other users' topics get the block and report
               // menu.
               if( isOwnTopic()){
                   toggleWindow(v,deleteWindow);
               }
                else {
                   toggleWindow(v,moreWindow);
               }

                break;
            case R.id.cai_dan:
                // The check runs before the increment, so the first toast comes on the 7th tap.
                // That tap resets the count to 0 and then increments it to 1, so later toasts come
                // every 6th tap (the 13th, the 19th and so on).
                if (menuClickCount > 5) {
                    Toast.makeText(this, topicId + "", Toast.LENGTH_SHORT).show();
                    menuClickCount = 0;
                }
                menuClickCount++;
                break;
            case R.id.attent:
                if (isFollowing) {
                    Toast.makeText(this, "请勿重复关注。", Toast.LENGTH_SHORT).show();
                } else {
                    // Integer.parseInt throws NumberFormatException, which is not caught here,
                    // when topicUid is "null" or not numeric.
                    presenter.attent(Integer.parseInt(topicUid));
                }
                break;
            case R.id.ad_talk_button:
                UmsAgentManager.videoAdHello();
                openQuestion();
                break;
            case R.id.ad_close:
                if (adPage.getVisibility() == View.VISIBLE) {
                    // Slides the ad page upward by its own height over one second while it is set
                    // to GONE.
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
                            Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,-1.0f);
                    animation.setDuration(1000);
                    if (adPopupWindow != null&&adPopupWindow.isShowing()) {
                        adPopupWindow.dismiss();
                    }
                    adPage.setAnimation(animation);
                    adPage.setVisibility(View.GONE);
                }
                break;

            case R.id.user_img:
                if (topicUserInfo != null) {
                    // Opening the author's space finishes this activity first. On an own topic the
                    // tap only closes the left hint, and loadData also makes the avatar
                    // unclickable.
                    if(!ownTopic){
                        finish();
                        UmsAgentManager.videoDetailToHerSpace();
                        ToolsUtil.startSpaceActivity(topicUserInfo.getUid() + "",0,0,this);
                    }
                } else {
                    Toast.makeText(this, "资源文件错误", Toast.LENGTH_SHORT).show();
                }
                closeLeftToast();
                break;
            case R.id.send:
                if (radioButtonChecked != null) {
                    // Changing the label here is what makes the next tap on the bar open chat
                    // instead of the question flow.
                    privateLetterText.setText(chatPromptText);
                    privateLetterPanel.setVisibility(View.GONE);
                    Toast.makeText(this, "勾搭成功；问题:" + radioButtonChecked.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cencle:
                privateLetterPanel.setVisibility(View.GONE);
                break;
            case R.id.private_letter:
                // Disables the bar for one second to swallow rapid repeat taps. The Handler is
                // created on the main thread, so the re-enable runs there too.
                privateLetterLayout.setClickable(false);
                Handler handler = new Handler();
                Runnable re = new Runnable() {
                    @Override
                    public void run() {
                        privateLetterLayout.setClickable(true);
                    }
                };
                handler.postDelayed(re, 1000);

                UmsAgentManager.videoBottomHello();
                closeRightToast();
                if (isSameSex) {
                    Toast.makeText(this, "同性之间不能聊天", Toast.LENGTH_SHORT).show();
                }else {

                    // The label text decides the action: once it equals chatPromptText the tap
                    // opens chat; otherwise it starts the greeting questions.
                    if (privateLetterText.getText().equals(chatPromptText)) {

                        openChat();
                    } else {

                        if(topicUserInfo!=null){
                            openQuestion();
                        }
                        else {
                            Toast.makeText(this, "资源文件错误", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Shows the popup as a drop-down under the tapped view, or hides it if it is already showing.
     */
    private static void toggleWindow(View v, PopupWindow window) {
        if (window.isShowing()){
            window.dismiss();
        }else {
            window.showAsDropDown(v);
        }

    }

    private void openQuestion() {
        // Exceptions from building the fragment, for example when topicUserInfo is still null, are
        // printed and the tap has no effect.
        try {
           initQuestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshDetail() {
        // The fetch is asynchronous. The like icon is set at once from the local likedTopics list,
        // and loadData fills the rest later.
        presenter.getTopicContentDetail(topicId,topicFrom);
        if (likedTopics.contains(topicId + "")) {
            likeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_select));
        } else {
            likeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_unselect));
        }
    }
    /**
     * Only changes the follow icon; isFollowing is left as it was.
     */
    public void isGuanzhu( Boolean guanzhu) {
                if (guanzhu) {
                    attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attented_red));
                } else {
                    attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attent_red));
                }
    }

    public void loadData(TopicContentDetail topicContentDetail) {
        // The whole body sits in one try block, so an exception part-way leaves the later views
        // unfilled without any message.
        try {
            content = topicContentDetail.getContent();
            // Only the first media item is shown; a content type of 1 selects the video view, and
            // any other type shows it as an image.
            if(CollectionUtils.hasData(content.getMediaList())){
                TopicContentDetail.ContentBean.MediaListBean firstImg = (TopicContentDetail.ContentBean.MediaListBean) content.getMediaList().get(0);
                int type = content.getType();
                if(type==1&&firstImg!=null){
                    videoView.setVisibility(View.VISIBLE);
                    topicImage.setVisibility(View.INVISIBLE);
                    if(firstImg.getUrl()!=null){
                        videoView.setVideoFirstFrame(firstImg.getFirstFramePath());
                    }
                    videoView.setVideoPath(firstImg.getUrl());
                    videoUrl = firstImg.getUrl();
                    firstFramePath = firstImg.getFirstFramePath();
                    // Playback starts as soon as the data arrives, which triggers the onStart
                    // callback that updates the play counters.
                    videoView.start(true);
                }else {
                    videoView.setVisibility(View.INVISIBLE);
                    topicImage.setVisibility(View.VISIBLE);
                    ImageLoader.load(topicImage,firstImg.getUrl());
                }
            }else{
                Toast.makeText(this, "多媒体资源不正确", Toast.LENGTH_SHORT).show();
            }


            topicUserInfo = content.getTopicUserInfo();
                // isSameSex blocks chat in onClick and keeps plays out of qualifiedPlays.
                // isGirl is only ever set to true here, never back to false.
                isSameSex = userView.getSex()==topicUserInfo.getSex();

                if (userView.getSex()==1){
                    isGirl=true;
                }

            // ownTopic is set here, after the first onStart could already have read its default of
            // false.
            if (isOwnTopic()) {
                privateLetterLayout.setVisibility(View.GONE);
                attentButton.setVisibility(View.GONE);
                userImage.setClickable(false);
                likeButton.setVisibility(View.GONE);
                ownTopic = true;
            } else {
                likeButton.setVisibility(View.VISIBLE);
                attentButton.setVisibility(View.VISIBLE);
                userImage.setClickable(true);
                ownTopic = false;

            }

            // Once more than two right hints have been shown, the current author goes into the
            // first empty seen slot, unless an earlier slot already holds that uid. For example,
            // with first = 5 and second empty, author 8 goes into second, while author 5 changes
            // nothing.
            int rightCount = playCountPrefs.getInt("countRight1", 0);
            firstSeenUid = playCountPrefs.getString("fristSeePeople", "");
            secondSeenUid = playCountPrefs.getString("secondSeePeople", "");
            thirdSeenUid = playCountPrefs.getString("thirdSeePeople", "");
            if (rightCount > 2) {
                if (firstSeenUid.equals("")) {
                    playCountEditor.putString("fristSeePeople", topicUserInfo.getUid() + "");
                } else if (!firstSeenUid.equals("") && !firstSeenUid.equals(topicUserInfo.getUid() + "") && secondSeenUid.equals("")) {
                    playCountEditor.putString("secondSeePeople", topicUserInfo.getUid() + "");
                } else if (!firstSeenUid.equals("") && !firstSeenUid.equals(topicUserInfo.getUid() + "") && !secondSeenUid.equals("") && !secondSeenUid.equals(topicUserInfo.getUid() + "") && thirdSeenUid.equals("")) {
                    playCountEditor.putString("thirdSeePeople", topicUserInfo.getUid() + "");
                }
                playCountEditor.commit();
            }
            ImageLoader.loadRoundCircle(adUserImage,topicUserInfo.getUserIcon());
            adUserName.setText(topicUserInfo.getNickName());
            adUserAge.setText(topicUserInfo.getAge()+"岁");
            adUserAddress.setText(topicUserInfo.getProvince()+" "+topicUserInfo.getCity());
            ImageLoader.loadRoundCircle(userImage,topicUserInfo.getUserIcon());
            topicNameText.setText("#" + content.getTopicName() + "#");
            topicName = content.getTopicName();
            userNameText.setText(topicUserInfo.getNickName());
            contentDesc = content.getContentDesc();
            // A null description becomes empty so the HTML below does not contain the text "null".
            if(contentDesc==null){
                contentDesc = "";
            }
            // The topic name is rendered in a colored font span ahead of the description.
            userAgeText.setText(Html.fromHtml("<font color='#40a5d4'>#" + content.getTopicName() + "#</font> " + contentDesc));
            // A sex value of 0 gets the man icon; any other value gets the woman icon.
            if (topicUserInfo.getSex() == 0) {
                sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_man));
            } else {
                sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_woman));
            }
            contentTopicId = content.getTopicId();

            // The label text doubles as state. Once it equals chatPromptText, taps open chat
            // directly, and both hint popups are no longer shown (see showLeftToast and
            // showRightToast).
            if (content.getMsgprivilege() == 1) {
                privateLetterText.setText(chatPromptText);
            } else {
                privateLetterText.setText("勾搭");
            }
            if (topicUserInfo.getSex() != 0){
                UmsAgentManager.enter_video(topicUserInfo.getUid()+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isOwnTopic(){
        try{
            if(userView!=null&&topicUserInfo!=null){
                // Returns false when either side is missing or the comparison throws; the viewer
                // id string is compared with the uid converted by + "".
                return userView.getUserId().equals(topicUserInfo.getUid()+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public  void likeSuccess() {
        // Recording the id locally makes later like taps and refreshDetail show this topic as
        // liked; the LikeEvent lets other subscribers update as well.
        likedTopics.add(topicId + "");
        likeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_select));
        Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new LikeEvent(topicId));
    }

    public void attentSuccess() {
        attentButton.setImageDrawable(getResources().getDrawable(R.drawable.person_btn_attented_red));
        isFollowing=true;
        try{
            // A null or empty following list is replaced with a new list, so the uid can be added
            // and later seen by loadIntent.
            if(!CollectionUtils.hasData(loginUserDatas.getFollowingIds())){
                loginUserDatas.setFollowingIds(new ArrayList<String>());
            }
            loginUserDatas.getFollowingIds().add(topicUid);
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
            DialogUtils.closeProgressFragment();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openChat() {
        // Opens chat with the author's uid, icon and nickname, passing an empty final argument.
        IntentUtils.toChat(this, String.valueOf(topicUserInfo.getUid()),topicUserInfo.getUserIcon(),topicUserInfo.getNickName(),"");
    }

    public void initmPopupWindowView() {

        final View customView = getLayoutInflater().inflate(R.layout.popview_video_detail_more, null, false);
        moreWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside the menu
        // dismiss it.
        moreWindow.setFocusable(true);
        moreWindow.setOutsideTouchable(true);
        moreWindow.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.transparent));
        TextView black = (TextView) customView.findViewById(R.id.make_black);
        TextView report = (TextView) customView.findViewById(R.id.report);
        black.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                Toast.makeText(VideoDetailsActivity.this, "已拉黑", Toast.LENGTH_SHORT).show();
                moreWindow.dismiss();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VideoDetailsActivity.this, "已举报", Toast.LENGTH_SHORT).show();
                moreWindow.dismiss();
            }
        });

    }

    public void initDeletePopupWindowView() {
        // Reuses the more-menu layout and relabels its two items as delete and cancel.
        final View customView = getLayoutInflater().inflate(R.layout.popview_video_detail_more, null, false);
        deleteWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteWindow.setFocusable(true);
        deleteWindow.setOutsideTouchable(true);
        deleteWindow.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.transparent));
        TextView delete = (TextView) customView.findViewById(R.id.make_black);
        TextView cancle = (TextView) customView.findViewById(R.id.report);
        delete.setText("删除");
        cancle.setText("取消");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWindow.dismiss();
                // Pauses playback while the confirmation dialog is up; on confirm a progress
                // dialog shows and the delete result arrives in onDeleteTopicResponse.
                videoView.pause();
                DialogUtils.showDialogFragment("确认删除视频?", new MyDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        DialogUtils.showProgressFragment(null,getSupportFragmentManager());
                        presenter.delTopiccontentbyid(topicId);
                    }

                }, getSupportFragmentManager());
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                deleteWindow.dismiss();
            }
        });

    }

    @Override
    protected void onPause() {
        // Forwards the lifecycle to the video view before the activity pauses; onRestart forwards
        // the matching resume.
        videoView.onActivityOnPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        videoView.onActivityOnRestart();
    }

    public void initQuestion() {
        // Pauses playback and opens SayHelloFragment with the author's ids, this topic's media
        // paths and names, and the viewer's isGirl flag.
        videoView.pause();
        new SayHelloFragment.Builder().uid(topicUserInfo.getUid()).topicId(contentTopicId).contentId(topicId).firstFramePath(firstFramePath).content(topicName).videoPath(videoUrl).nickName(topicUserInfo.getNickName()).userIcon(topicUserInfo.getUserIcon()).fromTag(23).isGril(isGirl).show(this);
    }
    public void initRightToast(String Message) {

        final View customView = getLayoutInflater().inflate(R.layout.popview_video_right_toast, null, false);
        // Builds a new popup on every call and replaces the field; a tap on the bubble dismisses
        // it.
        rightToast = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightToast.setAnimationStyle(R.style.AnimationOpen);
        RelativeLayout toaster = (RelativeLayout) customView.findViewById(R.id.toast_right_layout);
        TextView message = (TextView) customView.findViewById(R.id.text);
        message.setText(Message);
        toaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightToast!=null&&rightToast.isShowing()){
                    rightToast.dismiss();
                }
            }
        });
    }
    public void initLeftToast() {
        // Built fresh on each showLeftToast; tapping the bubble runs closeLeftToast, which also
        // brings the bar back.
        final View customView = getLayoutInflater().inflate(R.layout.popview_video_left_toast, null, false);
        leftToast = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftToast.setAnimationStyle(R.style.AnimationLeft);
        RelativeLayout toaster = (RelativeLayout) customView.findViewById(R.id.toast_left_layout);
        toaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLeftToast();
            }
        });
    }

    public void showLeftToast() {
        if (!privateLetterText.getText().equals(chatPromptText)) {
            int countLeft = playCountPrefs.getInt("countLeft", 0);
            // Shows only while no greeting exists, the topic has no left hint yet, fewer than 3
            // have ever been shown (the "countLeft" preference), and the right hint is not
            // showing.
            if (!leftToastShown&&(countLeft < 3) && (rightToast==null||!rightToast.isShowing())) {
                initLeftToast();
                TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,
                        Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
                        Animation.RELATIVE_TO_SELF,1.0f);
                translateAnimation.setDuration(500);
                // Slides the greeting bar down by its own height and hides it while the hint sits
                // above the avatar; closeLeftToast plays the reverse.
                privateLetterLayout.startAnimation(translateAnimation);
                privateLetterLayout.setVisibility(View.INVISIBLE);

                showWindowBelow(userImage,leftToast);
                leftToastShown = true;
                playCountEditor.putInt("countLeft", ++countLeft);
                playCountEditor.commit();
            }
        }
    }
    // Shows the window at the given view's left edge, directly above it.
    private void showWindowBelow(View parent, PopupWindow window) {
        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        // The y offset puts the window's bottom edge at the view's top minus one more view height.
        int otherViewsHeight = parent.getHeight()+ window.getHeight();
        window.showAtLocation(parent,Gravity.NO_GRAVITY,location[0],location[1]-otherViewsHeight);
    }

    public void showRightToast() {
        if (!privateLetterText.getText().equals(chatPromptText)) {
            // At most one hint is chosen per call, trying three rules in order: A when "total"
            // reaches 5, B at 10, and C when this author's videos were played twice. All rules
            // also need fewer than 3 right hints shown in total. For example, with total = 10 and
            // A never shown, A wins; B waits for a later topic.
            int totalCount = playCountPrefs.getInt("total",0);
            int perUserCount = playCountPrefs.getInt(topicUid + "user", 0);
            int rightCount = playCountPrefs.getInt("countRight1", 0);
            int hasToastA = playCountPrefs.getInt("hasToastA", 0);
            int hasToastB = playCountPrefs.getInt("hasToastB", 0);
            int hasIsOpen = playCountPrefs.getInt(topicUid + "hasToastC", 0);

            if (!hasPlayedBefore&&(totalCount >= 5) && (rightCount < 3) && (hasToastA == 0)) {
                closeLeftToast();

                // Until "frist" is set, a non-girl viewer gets a gift prompt in place of the
                // rule's normal text. The rule's flag is still set, so its normal text is never
                // shown afterwards.
                if (!firstHintShown&&!isGirl) {
                    String firstPlayPrompt = "第一次勾搭，可获得大礼包哦";
                    initRightToast(firstPlayPrompt);
                    playCountEditor.putInt("frist",1);
                    playCountEditor.putInt("hasToastA", 1);
                } else {
                    initRightToast(onlineHintText);
                    playCountEditor.putInt("hasToastA", 1);
                }
                showWindowAbove(privateLetterLayout, rightToast);
                playCountEditor.putInt("countRight1", ++rightCount);
                playCountEditor.commit();

                hasPlayedBefore = true;
                firstHintShown = true;
            }


            else if (!hasPlayedBefore&&(totalCount >= 10) && (rightCount < 3) && (hasToastB == 0)) {
                closeLeftToast();

                if (!firstHintShown&&!isGirl) {
                    String firstPlayPrompt = "第一次勾搭，可获得大礼包哦";
                    initRightToast(firstPlayPrompt);
                    playCountEditor.putInt("frist",1);
                    playCountEditor.putInt("hasToastB", 1);
                } else {
                    initRightToast(followHintText);

                    // Inserts a local notification record with the topic author as sender and the
                    // current viewer as recipient, alongside the follow hint text.
                    NotifyCommonObj msg = new NotifyCommonObj();
                    msg.setMsgId(System.currentTimeMillis()+"");
                    msg.setId("2102");
                    msg.setHasContent(0);
                    msg.setGroup(2);
                    msg.setIsRead(0);
                    msg.setSendTime(System.currentTimeMillis()+"");
                    msg.setSendUserIcon(topicUserInfo.getUserIcon());
                    msg.setSendUserNickName(topicUserInfo.getNickName());
                    msg.setSendId(topicUserInfo.getUid()+"");
                    msg.setToUserId(userView.getUserId());
                    NotifyContract.insert(this, msg);
                    playCountEditor.putInt("hasToastB", 1);
                }
                showWindowAbove(privateLetterLayout, rightToast);
                playCountEditor.putInt("countRight1", ++rightCount);
                playCountEditor.commit();
                hasPlayedBefore = true;
                firstHintShown = true;
            }

            else if (!hasPlayedBefore&&(perUserCount >= 2) && (rightCount < 3) && (hasIsOpen == 0)) {
                closeLeftToast();

                if (!firstHintShown&&!isGirl) {
                    String firstPlayPrompt = "第一次勾搭，可获得大礼包哦";
                    initRightToast(firstPlayPrompt);
                    playCountEditor.putInt("frist",1);
                    playCountEditor.putInt(topicUid + "hasToastC", 1);
                } else {
                    initRightToast(watchHintText);
                    playCountEditor.putInt(topicUid + "hasToastC", 1);
                }
                showWindowAbove(privateLetterLayout, rightToast);
                playCountEditor.putInt("countRight1", ++rightCount);
                playCountEditor.commit();
                hasPlayedBefore = true;
                firstHintShown = true;
            } else {
                hasPlayedBefore = true;
                firstHintShown = true;
            }
        }
    }

    public void closeLeftToast() {
        // Restores the greeting bar only if the left hint was actually showing, sliding it back up
        // from one height below.
        if (leftToast != null && leftToast.isShowing()) {
            leftToast.dismiss();
            TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,
                    Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,
                    1.0f,Animation.RELATIVE_TO_SELF,0.0f);
            translateAnimation.setDuration(500);
            privateLetterLayout.startAnimation(translateAnimation);
            privateLetterLayout.setVisibility(View.VISIBLE);
        }
    }

    public void closeRightToast() {
        if (rightToast != null && rightToast.isShowing()) {
            rightToast.dismiss();
        }
    }

    /**
     * Despite its name, this dismisses the block and report menu.
     */
    public void closeTopRightToast() {
        if (moreWindow != null && moreWindow.isShowing()) {
            moreWindow.dismiss();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, ignoring key repeats, first closes the right hint, then the left hint (restoring
        // the bar); only when neither is showing does it finish with the same slide as the back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (rightToast != null && rightToast.isShowing()) {
                rightToast.dismiss();
            } else if (leftToast != null && leftToast.isShowing()) {
                leftToast.dismiss();
                TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,
                        Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,
                        1.0f,Animation.RELATIVE_TO_SELF,0.0f);
                translateAnimation.setDuration(500);
                privateLetterLayout.startAnimation(translateAnimation);
                privateLetterLayout.setVisibility(View.VISIBLE);
            } else {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    @Subscribe
    public void onSayHelloEvent(SayHelloEvent event) {
        privateLetterText.setText(chatPromptText);
        openChat();
    }

    public void registerIt() {
        Log.i(TAG, "registerIt");
        phoneStateReceiver = new BroadcastReceiverMgr();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(B_PHONE_STATE);
        // 2147483647 is Integer.MAX_VALUE, the highest possible receiver priority.
        intentFilter.setPriority(2147483647);
        registerReceiver(phoneStateReceiver, intentFilter);
    }

    public void unregisterIt() {
        Log.i(TAG, "unregisterIt");
        // Must match the registerIt call from onCreate, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(phoneStateReceiver);

    }

    public void pauseVideo() {
        // The same video-view pause that onPause uses, for callers outside the lifecycle.
        videoView.onActivityOnPause();
    }

    public void onDeleteTopicResponse(boolean isSuccess) {
        // On success, DeleteTopicEvent and RESULT_OK tell subscribers and the calling screen that
        // the topic is gone before this activity finishes.
        if(isSuccess){
            EventBus.getDefault().post(new DeleteTopicEvent());
            UIUtils.showToast("已删除");
            setResult(RESULT_OK);
            finish();
        }else {
            UIUtils.showToast("服务异常");
        }
    }
}
