package com.midenix.peanut.questions;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.custome.PayMeetDialog;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * Letter mailbox screen. Men have to wait out a countdown or pay before sending again; for other
 * users the countdown and tip are hidden and sending is never gated.
 */
public class LoverLetterFragmentReplace extends BaseFragment implements View.OnClickListener,IPostcardFragment{

    public static final int REQUESTCODE=1;

    public static final String HASLETTER="hasLetter";

    public static final String MARK_KEY = "mark_key";

    public static final int MARK_DEFUALT = 0;

    public static final int MARK_READ = 1; //已读

    private Button sendButton;

    private ImageView mailboxImage;

    private int todayGroupMsgCount = -1;

    private ReceivePostcardPresenter presenter;

    private TextView loadText;

    private NavigationBar navigationBar;

    private RelativeLayout timeLayout;

    private TextView timeText,myPostcardText,letterCountText;

    private RelativeLayout mailboxLayout;

    private ImageView sendTipImage;
    private LinearLayout controlLayout;

    private boolean countingDown;

    private int letterState=-1;

    private InitLoveLetterResponse initResponse;

    private String messageId;
    private int unreadCount;
    
    private boolean skipRefresh=false;

    private int infiniteMode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both URIs feed one observer, and the single unregister in onDestroy removes it from
        // both. notifyForDescendants is true, so onChange also filters on the exact URI.
        getActivity().getContentResolver().registerContentObserver(ReceiveLetterDao.URI_INSERT_ONE_LETTER,true,letterObserver);
        getActivity().getContentResolver().registerContentObserver(ReceiveLetterDao.URI_UPDATE_ISREAD_LETTER,true,letterObserver);
    }

    /**
     * Built on UIUtils.getHandler(), so onChange runs on that handler's thread before the badge
     * views are touched.
     */
    private ContentObserver letterObserver = new ContentObserver(UIUtils.getHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (uri.equals(ReceiveLetterDao.URI_INSERT_ONE_LETTER) || uri.equals(ReceiveLetterDao.URI_UPDATE_ISREAD_LETTER)) {
                unreadCount = ReceiveLetterDao.queryAllNotReadLetters();
                updateUnreadCount(unreadCount);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter=new ReceivePostcardPresenter(this);
        Bundle bundle=getArguments();
        // Arguments must be set, or getInt is called on null. LoverLetterReceiveActivity passes
        // only MARK_KEY, so the badge starts at 0 there.
        unreadCount=bundle.getInt("init_count",0);
        return inflater.inflate(R.layout.loverletter_fragment_replace_1,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView=getView();
        if(rootView!=null){
            sendButton = (Button) rootView.findViewById(R.id.send_postcard);
            mailboxImage = (ImageView) rootView.findViewById(R.id.mailbox_frame_letters);
            loadText=(TextView)rootView.findViewById(R.id.postcard_load_text);
            navigationBar = (NavigationBar) rootView.findViewById(R.id.postcard_lover_navigation);
            timeLayout=(RelativeLayout)rootView.findViewById(R.id.postcard_time_layout);
            timeText=(TextView)rootView.findViewById(R.id.postcard_time);
            myPostcardText=(TextView)rootView.findViewById(R.id.mypostcard_text);
            letterCountText=(TextView)rootView.findViewById(R.id.letter_lover_text);
            mailboxLayout=(RelativeLayout)rootView.findViewById(R.id.mailbox_frame_layout);
            sendTipImage=(ImageView)rootView.findViewById(R.id.question_send_tip);
            controlLayout=(LinearLayout)rootView.findViewById(R.id.postcard_control_btn);
            // Without the countdown row and tip, the button bar is lifted to a 60dp bottom margin.
            if (!ToolsUtil.isMan()) {
                timeLayout.setVisibility(View.GONE);
                sendTipImage.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
                layoutParams.bottomMargin = UIUtils.dip2px(60);
                controlLayout.setLayoutParams(layoutParams);
            }
        }
        sendButton.setOnClickListener(this);
        mailboxImage.setOnClickListener(this);
        navigationBar.setLeftBtnOnClickListener(this);
        myPostcardText.setOnClickListener(this);


    }

    @Override
    public void onStart() {
        super.onStart();
        // One-shot flag set after a postcard is picked (request 11), so the next onStart leaves
        // the badge alone once and then clears it.
        if (!skipRefresh) {
            updateUnreadCount(unreadCount);
        } else {
            skipRefresh = false;
        }
        // QUESTION_DOT_COUNT > 0 shows the speed-up tip. At -1 with no timer running, the
        // remaining time is fetched again through presenter.loadTime; countingDown stops a second
        // timer from starting.
        if (ToolsUtil.isMan()) {
            if (Constants.QUESTION_DOT_COUNT > 0) {
                sendTipImage.setVisibility(View.VISIBLE);//显示加速按钮
            } else if (Constants.QUESTION_DOT_COUNT == -1 && !countingDown) {
                sendTipImage.setVisibility(View.GONE);
                presenter.loadTime();
            } else {
                sendTipImage.setVisibility(View.GONE);
            }
        }
        // This runs after the refresh above, so for A/B users the question count replaces the
        // unread-letter count.
        if (ToolsUtil.isAorB()) {
            int Question_Count = QuestionUtil.Question_Count;
            updateUnreadCount(Question_Count);
        }
    }

    private void updateUnreadCount(int unreadCount) {
        // The observer can fire before onActivityCreated has found the views.
        if (letterCountText == null) {
            return;
        }
        // Zero or negative hides the badge instead of showing "0".
        if (unreadCount > 0) {
            letterCountText.setText(String.valueOf(unreadCount));
            letterCountText.setVisibility(View.VISIBLE);
        } else {
            letterCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getContentResolver().unregisterContentObserver(letterObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 comes only from the mailbox path of openPostcardList. messageId is kept so
        // startPostcardActivity can pass it on as "messageIds".
        if (requestCode == 11) {
            if (null != data) {
                ReceivePostcard receivePostcard = (ReceivePostcard) data.getExtras().getSerializable("back_data");
                if (receivePostcard != null) {
                    messageId = receivePostcard.msgId;
                    presenter.getLoverLetter(receivePostcard);
                    skipRefresh=true;
                }
            }
        }else if(requestCode == 64){
            if(null != data) {
                Intent intent = new Intent();
                int type = data.getIntExtra("type", 0);
                intent.putExtra("type", type);
                getActivity().setResult(-1, intent);
                finish();
            }
        }
    }

    /**
     * 开始回信
     */
    @Override
    public void startPostcardActivity(GroupMessageBean response) {
        Intent postcardIntent = new Intent(getActivity(), ReceiverPostcardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("letterResponse", response);
        bundle.putInt("request_mode", 1);
        // "messageIds" is only sent once a postcard has been picked through request 11.
        if(!StringUtils.isEmpty(messageId)){
            bundle.putString("messageIds",messageId);
        }
        bundle.putBoolean("is_reply", true);
        postcardIntent.putExtras(bundle);
        startActivityForResult(postcardIntent, 1);
    }

    /**
     * 显示加速倒计时
     */
    public void showTimeLayout(final long time) {
        sendTipImage.setVisibility(View.GONE);

        timeLayout.setVisibility(View.VISIBLE);
        if (time >= 0) {
            countingDown = true;
            CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeText.setText(TimeUtil.getCountDownTimeReplace(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Only the tip is shown again; the time row stays visible with "00:00:00".
                    // QUESTION_DOT_COUNT = 1 lets the next send go through without paying.
                    hideTimeLayout();
                    countingDown = false;
                    timeText.setText("00:00:00");
                    Constants.QUESTION_DOT_COUNT = 1;
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 关闭加速倒计时
     */
    public void hideTimeLayout() {
        //显示加速按钮
        sendTipImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStartLayout(int startId, long time, boolean isTest) {
        // A positive remaining time locks sending (-1) and starts the countdown. Zero or less
        // allows sending right away.
        if (time > 0) {
            Constants.QUESTION_DOT_COUNT = -1;
            showTimeLayout(time);
        } else {
           Constants.QUESTION_DOT_COUNT=1;
            //显示加速按钮
            sendTipImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.send_postcard:
                onSendClicked();
                break;
            case R.id.mailbox_frame_letters:
                openPostcardList(1, true);
                break;
            case R.id.mypostcard_text:
                openPostcardList(2, false);
                break;
        }
    }

    private void openPostcardList(int requestMode, boolean needPostcard) {
        // For A/B users the mailbox opens FemaleQuestionActivity (result 64) instead of the
        // postcard list. needPostcard decides whether a result (11) is expected back.
        if (requestMode == 1 && ToolsUtil.isAorB()) {
            startActivityForResult(new Intent(getActivity(), FemaleQuestionActivity.class), 64);
        } else {
            Intent intent = new Intent(getActivity(), MyPostcardActivity.class);
            intent.putExtra("request_mode", requestMode);
            if (needPostcard)
                startActivityForResult(intent, 11);
            else
                startActivity(intent);
        }
    }

    @Override
    public void hasLetter(int state, InitLoveLetterResponse initResponse) {
        this.letterState=state;
        this.initResponse=initResponse;
    }

    @Override
    public void infiniteMeetSuccess(final int gold, final int myGold) {
        if (infiniteMode == 0) {
            PayMeetDialog instance = PayMeetDialog.getInstance();
            instance.setContent("倒计时结束会有免费机会\n消耗" + gold + "诚意金可加速解锁");
            instance.setBei(myGold);
            instance.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gold > myGold) {
                        IntentUtils.startPayH5Activity(getActivity(), 1, null, null);
                    } else {
                        infiniteMode = 1;
                        presenter.infiniteGroup(infiniteMode);
                        DialogUtils.showProgressFragment("", getFragmentManager());
                    }
                }
            });
            instance.show(getFragmentManager(), null);
            DialogUtils.closeProgressFragment();
        } else if (infiniteMode == 1) {
            DialogUtils.closeProgressFragment();
             startActivityForResult(new Intent(getActivity(),SendPostcardActivity.class),101);
        }
    }

    /**
     * 写信事件
     */
    private void onSendClicked() {
        // At QUESTION_DOT_COUNT 0 the user can still send; only a negative value (-1, locked) goes
        // into the pay flow, which starts again at mode 0.
        if (!ToolsUtil.isMan()) {
            openSendPostcard();
        }else if(Constants.QUESTION_DOT_COUNT>=0){
            openSendPostcard();
            Constants.QUESTION_DOT_COUNT=0;
        }else {
            infiniteMode = 0;
            presenter.infiniteGroup(infiniteMode);
            DialogUtils.showProgressFragment("", getFragmentManager());
        }
    }

    private void openSendPostcard() {
        UmsAgentManager.clientQunQuestions();
        startActivityForResult(new Intent(getActivity(),SendPostcardActivity.class),101);
    }
    @Override
    public void hideBtn() {
        sendButton.setVisibility(View.INVISIBLE);
        mailboxImage.setVisibility(View.INVISIBLE);
        loadText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadMessage(String message, boolean clickable) {
        // Text only changes while the loading label is showing, between hideBtn and showBtn.
        if(loadText!=null&&loadText.getVisibility()==View.VISIBLE){
            loadText.setText(message);
            loadText.setClickable(clickable);
        }
    }

    @Override
    public void loadFinish() {
        finish();
    }

    @Override
    public void showTodayGroupMsg(int todayGroupMsgCount) {
        this.todayGroupMsgCount = todayGroupMsgCount;
        // Both branches unlock sending; only a zero count closes the progress dialog here. The
        // call below then takes the open-send-screen path, because the count is now 1.
        if (todayGroupMsgCount == 0) {
            Constants.QUESTION_DOT_COUNT = 1;
            DialogUtils.closeProgressFragment();
        } else {
            Constants.QUESTION_DOT_COUNT = 1;
        }
        onSendClicked();
    }

    @Override
    public void showBtn() {
        sendButton.setVisibility(View.VISIBLE);
        mailboxImage.setVisibility(View.VISIBLE);
        loadText.setVisibility(View.GONE);
        // This only sets the text, not visibility; the badge keeps the visibility last set by
        // updateUnreadCount.
        if (unreadCount > 0) {
            letterCountText.setText("" + unreadCount);
        }
    }
}
