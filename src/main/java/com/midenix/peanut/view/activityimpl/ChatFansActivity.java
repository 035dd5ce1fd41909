/*
 * Runs the chat screen for one conversation. The conversation comes from the inbox parcel in the
 * launching Intent. ChatFansPresenter loads the messages and hands them back through onGetMsgBack.
 * That method splits them into ordinary rows for ChatNewAdapter and special rows, and the special
 * rows decide which single panel fills binding.bottom. Content observers on MessageDao's insert
 * and update URIs re-run the presenter's refresh, so every database change flows back through
 * onGetMsgBack. Input-box callbacks pass through StategyUtils gates before they open pickers,
 * recorders or calls. The keyboard height measured by the resize listener later sizes the select
 * area.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.ChatNewAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.data.FansListProvider;
import com.midenix.peanut.databinding.ActivityChatNewBinding;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.ChatFansPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IChatNewView;
import com.midenix.peanut.view.custome.ChatInputBox;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.ResizeLayout;
import com.midenix.peanut.view.holder.ChatInputHolder;
import com.midenix.peanut.view.holder.ChatPayHolder;
import com.midenix.peanut.view.holder.ChatWaitHolder;
import com.midenix.peanut.view.holder.QAHolder;
import com.midenix.peanut.view.holder.QuestionHolder;
import com.midenix.peanut.view.holder.TemplateWordHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, as the input box's listener and as the adapter's send listener.
 * All outgoing messages end up in presenter15.
 */
public class ChatFansActivity extends BaseActivity implements View.OnClickListener, ISendMessageListner, IChatNewView, ChatInputBox.ChatInputBoxListener {
    /**
     * Same key that onCreate reads with getStringExtra("from").
     */
    public static final String FROM_KEY = "from";
    /**
     * Full list from the last onGetMsgBack, including the rows hidden from the adapter. It stays
     * null until the first callback, and showInterceptDialog and onSendMessageSuccess read it.
     */
    List<MessageBean> messages;
    private ChatNewAdapter adapter;
    ActivityChatNewBinding binding;
    MessageInboxBean inbox;
    /**
     * Created near the end of onCreate. The holder listeners and the content observer reach it
     * only when they fire later.
     */
    ChatFansPresenter presenter15;
    private QAHolder qaHolder;
    private TemplateWordHolder templateWordHolder;
    private MediaPlayUtils playUtils;
    ChatInputHolder inputHolder;
    private ChatWaitHolder waitHolder;
    private ChatPayHolder payHolder;
    private QuestionHolder questionHolder;
    /**
     * Passed to ChatUtils.parseTypeIdInFans for each outgoing text, image, audio and video type.
     */
    private String from;
    /**
     * Written by resizeListener when a shrink counts as a keyboard. It stays 0 until then, and
     * clickInputBtn uses it to size the select area.
     */
    private int keyboardHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityChatNewBinding) bindView(R.layout.activity_chat_new);
        // Supplies the user id, nickname and icon that almost every method below reads.
        inbox = getIntent().getParcelableExtra("key_inbox");
        from = getIntent().getStringExtra("from");
        inputHolder = new ChatInputHolder();
        inputHolder.setContext(this);
        // Men get a gift button whose state follows VIP status; everyone else has the gift button
        // disabled.
        if (ToolsUtil.isMan()) {
            inputHolder.getInputBox().setGiftState(ToolsUtil.isVip());
        } else {
            inputHolder.getInputBox().disableGiftBotton();
        }
        inputHolder.getInputBox().setUserId(inbox.getUserId());
        // The input panel is the first bottom view. setBottomLayout later clears binding.bottom
        // and adds back exactly one panel.
        binding.bottom.addView(inputHolder.getRootView());
        waitHolder = new ChatWaitHolder();
        payHolder = new ChatPayHolder(this, inbox.getUserId());
        qaHolder = new QAHolder();
        // Q&A sends go straight to sendMesssageImme and skip the sendMessageWithCheck path that
        // typed text uses.
        qaHolder.setListner(new ISendMessageListner() {

            @Override
            public void onSendMessage(final MessageBean qaBean) {
                new StringBuilder().append(qaBean.getClientMsgId());
                presenter15.sendMesssageImme(qaBean);
            }
        });
        this.templateWordHolder = new TemplateWordHolder();
        this.templateWordHolder.setListner(new ISendMessageListner() {
            @Override
            public void onSendMessage(MessageBean bean) {
                new StringBuilder().append(bean.getClientMsgId());
                presenter15.sendMesssageImme(bean);
            }

        });
        questionHolder = new QuestionHolder();
        // Before sending, the question panel swaps itself out. It then removes its local row by
        // client id once the presenter has the bean.
        questionHolder.setListner(new ISendMessageListner() {

            @Override
            public void onSendMessage(MessageBean bean) {
                // An empty style maps to type -1, so state 1 decides: the wait panel for pool men,
                // the input panel otherwise.
                setBottomLayout(null, null, 1, "");
                String clientMsgId = ""+bean.getClientMsgId();
                presenter15.sendMesssageImme(bean);
                MessageDao.deleteByClientId(clientMsgId);
            }

        });
        binding.navigation.setMcenterTitleVisiable(true);
        binding.navigation.setLeftBtnOnClickListener(this);
        // resizeListener measures the keyboard from layout shrinks.
        binding.root.setOnResizeListener(resizeListener);
        inputHolder.getInputBox().setListener(this);

        if (inbox != null) {
            binding.navigation.setmCenterTitle(inbox.getNickName());
        }
        // 隐藏选择区域
        binding.chatListview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (inputHolder.getInputBox().selectAreaIsShow()) {
                            inputHolder.getInputBox().showSelectArea(false);
                            inputHolder.getInputBox().closeAllSelectInput();
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            return true;
                        } else {
                            inputHolder.getInputBox().closeKeyBoard();
                            break;
                        }
                }
                return false;
            }
        });
        // Hint header with a grey background, 40dp tall, placed at list position 0.
        TextView headView = new TextView(getApplicationContext());
        headView.setText(R.string.chat_hint);
        headView.setTextColor(Color.WHITE);
        headView.setBackgroundColor(UIUtils.getColor(R.color.color_b2b2b2));
        headView.setGravity(Gravity.CENTER);
        headView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        headView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, UIUtils.dip2px(40)));
        binding.chatListview.addHeaderView(headView);

        // Spacer footer. Together with the header it makes getCount() two more than the message
        // count.
        TextView footerView = new TextView(this);
        footerView.setLayoutParams(new AbsListView.LayoutParams(UIUtils
                .dip2px(6), android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        binding.chatListview.addFooterView(footerView);


        binding.more.setVisibility(View.INVISIBLE);
        // A single observer serves both URIs: inserts match descendants (true), updates do not
        // (false). onChange tells them apart by comparing the URI.
        getContentResolver().registerContentObserver(
                MessageDao.INSERT_URI, true, messageObserver);
        getContentResolver().registerContentObserver(
                MessageDao.UPDATE_URI, false, messageObserver);
        // Needed for onOutPutVideoSuccess to receive VideoRenderEnd. onDestroy undoes it.
        EventBus.getDefault().register(this);
        playUtils = new MediaPlayUtils();
        // Final copy for the Runnable. When the inbox has no receive icon, it is looked up in
        // contacts off the main thread and stored back on the same object, which startVideoCall
        // and startCardMsg read later.
        final MessageInboxBean inboxBean = inbox;
        ThreadManager.getLongPool().execute(new Runnable() {

            @Override
            public void run() {
                if (StringUtil.isEmpty(inboxBean.getReceiveIcon())) {
                    String receiveIcon = ContactsDao.findUserIconById(inboxBean
                            .getUserId());
                    LogUtil.i(TAG, "run findUserIconById :" + receiveIcon);
                    inboxBean.setReceiveIcon(receiveIcon);
                }
            }
        });
        // getMsgs triggers onGetMsgBack, which builds the adapter and picks the bottom panel.
        presenter15 = new ChatFansPresenter(this);
        presenter15.getMsgs(inbox);
        // Stays true while this screen lives and is cleared at the end of onDestroy.
        MyApplication.isChatPage = true;
        UmsAgentManager.enter_chat(inbox.getUserId());
        // Runs once on open and again after every observer change.
        updateUnreadAndRead();
        // Off the main thread, marks the read time for this user and reloads the fans list.
        ThreadManager.getLongPool().execute(new Runnable() {

            @Override
            public void run() {
                MessageDao.updateReadTime(inbox.getUserId(), false);
                FansListProvider.getInstance().loadData(true, null);
            }
        });
    }

    /**
     * Builds a key from viewStyle, bottomState and the relation's free count, using 0 when there
     * is no relation. For example, style "503", state 0 and free count 2 give "50302". The key is
     * kept as the tag of binding.bottom, and an identical key returns early, so repeated refreshes
     * with the same state do not rebuild the panel.
     */
    final void setBottomLayout(MessageBean qaBean, MessageBean templateBean, int bottomState, String viewStyle) {
        String lastBottomInfo = (String) binding.bottom.getTag();
        String nowBottomInfo = viewStyle + bottomState +
                (presenter15.getRelation() != null ? presenter15.getRelation().getFreeCount() : 0);
        if (lastBottomInfo != null && lastBottomInfo.equals(nowBottomInfo)) {
            LogUtil.i(TAG, "setBottomLayout: 显示样式和之前的一致  不切换 " + nowBottomInfo);
            return;
        }
        // Every branch below adds exactly one view, so the bottom always ends with a single panel.
        binding.bottom.removeAllViews();
        int type;
        // "502" maps to 5. Type 5, like an unknown style (-1), has no case in the next switch, so
        // bottomState decides the panel.
        switch (viewStyle) {
            case "500":
                type = 0;
                break;
            case "501":
                type = 1;
                break;
            case "503":
                type = 2;
                break;
            case "504":
                type = 3;
                break;
            case "703":
                type = 4;
                break;
            case "502":
                type = 5;
                break;
            default:
                type = -1;
                break;


        }
        // Styles 0 and 1 show qaBean in the Q&A panel, 2 and 3 show templateBean in the template
        // panel, and 4 shows qaBean in the question panel.
        switch (type) {
            case 0:
            case 1:
                qaHolder.setData(qaBean);
                binding.bottom.addView(qaHolder.getRootView());
                break;
            case 2:
            case 3:
                templateWordHolder.setData(templateBean);
                binding.bottom.addView(this.templateWordHolder.getRootView());
                break;
            case 4:
                questionHolder.setData(qaBean);
                binding.bottom.addView(questionHolder.getRootView());
                break;
            default:
                // State 1 shows the wait panel for pool men. State 6 shows the input panel with
                // setInterceptPanel(true) when shouldIntercept holds. Every other case goes
                // through refreshBottomLayout.
                switch (bottomState) {
                    case 1:
                        if (StategyUtils.poolMan()) {
                            binding.bottom.addView(waitHolder.getRootView());
                        } else {
                            refreshBottomLayout();
                        }
                        break;
                    case 6:
                        if (shouldIntercept()) {
                            inputHolder.setInterceptPanel(true);
                            binding.bottom.addView(inputHolder.getRootView());
                        } else {
                            refreshBottomLayout();
                        }
                        break;
                    default:
                        refreshBottomLayout();
                        break;
                }
                break;
        }
        // Stored only after the panel is built, so the next call with the same key is skipped.
        binding.bottom.setTag(nowBottomInfo);
    }

    /**
     * 显示输入法和拦截提示替换
     */
    private boolean shouldIntercept() {
        // True only for pool men with no relation or no free count left. For example, a free count
        // of 0 intercepts and a free count of 3 does not.
        return StategyUtils.poolMan() &&
                (presenter15.getRelation() == null || presenter15.getRelation().getFreeCount() <= 0);
    }

    /**
     * When intercepting it passes false to setInterceptPanel, whereas state 6 passes true.
     * Otherwise it hides the intercept panel. The same input view can be re-added because
     * setBottomLayout has just removed all children.
     */
    private void refreshBottomLayout() {
        if (shouldIntercept()) {
            inputHolder.setInterceptPanel(false);
        } else {
            inputHolder.getInputBox().hideInterceptPanel();
        }
        binding.bottom.addView(inputHolder.getRootView());
    }

    @Override
    public void onClick(View v) {
        // Only the left navigation button is handled. The keyboard is closed before the activity
        // finishes.
        switch (v.getId()) {
            case R.id.navi_left_btn:
                inputHolder.getInputBox().closeKeyBoard();
                finish();
                break;
            default:
                break;
        }
    }

    @Override //ChatInputHolder回调
    public void sendMsg(String content) {
        // Typed text gets its type id from parseTypeIdInFans with MediaType.NONE and goes through
        // sendMessageWithCheck.
        MessageBean msg = new MessageBean();
        msg.setTypeId(ChatUtils.parseTypeIdInFans(MediaType.NONE,from));
        msg.setContent(content);
        presenter15.sendMessageWithCheck(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4247 matches the request code starAlbum passes to toSelectPic, and 1 is ignored. Any
        // other request code makes the presenter re-check VIP status.
        switch (requestCode) {
            case 1:
                break;
            case 4247:
                // The picker's result arrives through the static Constants.mSelectedImage, not the
                // Intent. It is copied and cleared so a later result cannot resend it, and only
                // the first path is sent.
                if (!CollectionUtils.isEmpty(Constants.mSelectedImage)){
                    ArrayList<String> list = new ArrayList<>(
                            Constants.mSelectedImage);
                    Constants.mSelectedImage.clear();
                    com.midenix.peanut.util.LogUtil.i(TAG, String.format("the pic list size is %1$s", list.size()));
                    presenter15.sendPicMsg(list.get(0),ChatUtils.parseTypeIdInFans(MediaType.IMAGE,from));
                } else {
                    com.midenix.peanut.util.LogUtil.i(TAG, "the pic list is null !!");
                }
                break;
            default:
                presenter15.checkVIP();
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickEditText() {

    }


    // 添加图片
    @Override
    public void starAlbum() {
        // When blocked, a picture-click statistic is recorded and no picker opens.
        boolean blocked = blockIfNotMeetRelation();
        if (blocked) {
            UmsAgentManager.clickPicture(UserPreference.getUserId(),
                    inbox.getUserId());
            return;
        }

        IntentUtils.toSelectPic(ChatFansActivity.this, 1,
                0, 4247);
    }

    // 说话
    @Override
    public void onRecordVoice(long recordTime, String path) {
        // The recording time is narrowed to int before it goes to the presenter.
        presenter15.sendAudio((int) recordTime, path,ChatUtils.parseTypeIdInFans(MediaType.AUDIO,from));
    }

    // 点击语音按钮
    @Override
    public boolean onClickVoice() {
        // Returns true when the voice action was blocked, after the toast and the statistic.
        boolean blocked = blockIfNotMeetRelation();
        if (blocked) {
            UmsAgentManager.clickVoice(UserPreference.getUserId(),
                    inbox.getUserId());
            return true;
        }
        return false;
    }

    @Override
    public boolean onClickExpression() {
        // Same gate as voice, but it records an expression-click statistic.
        boolean blocked = blockIfNotMeetRelation();
        if (blocked) {
            UmsAgentManager.clickExpression(UserPreference.getUserId(),
                    inbox.getUserId());
            return true;
        }
        return false;
    }

    // 点击启动摄像头
    @Override
    public void startCamera() {
        // A blocked camera records a video-click statistic. Otherwise the recorder starts with
        // "chat_tag", the tag onOutPutVideoSuccess filters on.
        boolean blocked = blockIfNotMeetRelation();
        if (blocked) {
            UmsAgentManager.clickVideo(UserPreference.getUserId(),
                    inbox.getUserId());
            return;
        }
        IntentUtils.startRecordVideoActivity(ChatFansActivity.this, "chat_tag");
    }

    // 点击视频聊天
    @Override
    public void startVideoCall() {
        // Uses blockIfPoolMan, so the relation check used by album, voice and camera does not
        // apply here.
        boolean blocked = blockIfPoolMan();
        if (blocked) {
            return;
        }
        Chat chat = new Chat();
        chat.setFrom(inbox.getUserId());
        chat.setIcon(inbox.getReceiveIcon());
        chat.setNickname(inbox.getNickName());
        ToolsUtil.startVideoCallActivityWithAction(chat,"send_video_call");
    }

    @Override
    public void startCardMsg() {
        boolean blocked = blockIfPoolMan();
        if(blocked) {
            return;
        }
        // When the "defalut_send_card" preference is true, the card is sent directly over the
        // network behind a progress dialog. Otherwise the card-picking screen opens.
        boolean isDefaultCard = SharePreferenceUtil.getBoolean("defalut_send_card", false);
        if (isDefaultCard) {
            DialogUtils.showProgressFragment("", getSupportFragmentManager());
            NetworkDataApi.sendCardMsg("", "", inbox.getUserId(),
                    new NetWorkCallBack() {
                        @Override
                        public boolean onStart(String method) {
                            return false;
                        }

                        @Override
                        public boolean onLoading(String method, long totalSize,
                                                 long currentSize, boolean isUploading) {
                            return false;
                        }

                        @Override
                        public boolean onSuccess(String method, Object result) {
                            // The local row is filled from a fresh Chat that has only from, icon
                            // and nickname set. The row is inserted as self-created with the
                            // current time, and the contact is marked shown.
                            Chat chat = new Chat();
                            chat.setFrom(inbox.getUserId());
                            chat.setIcon(inbox.getReceiveIcon());
                            chat.setNickname(inbox.getNickName());
                            MessageBean simpleMessage = new MessageBean();
                            simpleMessage.setMsgId(chat.getMsgId());
                            simpleMessage.setSendId(UserPreference.getUserId());
                            simpleMessage.setReceiveId(chat.getFrom());
                            simpleMessage.setNickName(chat.getNickname());
                            simpleMessage.setAvatar(chat.getIcon());
                            simpleMessage.setContent("我的名片");
                            simpleMessage.syncSendTime(System
                                    .currentTimeMillis());
                            simpleMessage.setTypeId("30206");
                            simpleMessage.setIsCreateByMyself(true);
                            simpleMessage.setExt(chat.getExt());
                            simpleMessage.setPic(chat.getPic());
                            MessageDao.insertMsg(simpleMessage);
                            ContactsDao.updateShow(chat.getFrom(), true, true);
                            DialogUtils.closeProgressFragment();
                            return false;
                        }

                        @Override
                        public boolean onFailure(String method, HttpException error) {
                            // The progress dialog is closed on both the success and failure paths.
                            DialogUtils.closeProgressFragment();
                            return false;
                        }
                    });
        } else {
            Chat chat = new Chat();
            chat.setFrom(inbox.getUserId());
            chat.setIcon(inbox.getReceiveIcon());
            chat.setNickname(inbox.getNickName());
            IntentUtils.startSendCardMsgAct(this, chat, inbox.getUserId());
        }
    }

    /**
     * 没有权限 就弹框
     *
     * @return true, blocked.
     */
    private boolean blockIfNotMeetRelation() {
        // Blocks only pool men who lack a meet relation with this user, and shows the vip_right
        // toast.
        if (StategyUtils.poolMan()
                && !StategyUtils.isMeetRelation(inbox.getUserId())) {
            UIUtils.showToast(R.string.vip_right);
            return true;
        }
        return false;
    }

    /**
     * Static because it reads only StategyUtils. The relation is not consulted.
     */
    private static boolean blockIfPoolMan() {
        if (StategyUtils.poolMan()) {
            UIUtils.showToast(R.string.vip_right);
            return true;
        }
        return false;
    }


    /**
     * Any non-null output posts SendMutiResourceEnd. Only outputs tagged "chat_tag" are sent, and
     * the time is integer-divided, so 12500 becomes 12.
     */
    @Subscribe
    public void onOutPutVideoSuccess(VideoRenderEnd event) {
        LogUtil.d(TAG, "onOutPutVideoSuccess: " + event);
        if (event == null || event.mVideoOutPut == null) {
            return;
        }
        EventBus.getDefault().post(new SendMutiResourceEnd());
        if ("chat_tag".equals(event.mVideoOutPut.getRequestTag())) {
            presenter15.sendVideo(event.mVideoOutPut.getImgPath(),event.mVideoOutPut.getPath(),
                    event.mVideoOutPut.getTime() / 1000L,event.mVideoOutPut
                            .getWidth(), event.mVideoOutPut.getHeight(),ChatUtils.parseTypeIdInFans(MediaType.VIDEO,from));
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open select area; the next one leaves the screen.
        if (inputHolder.getInputBox().selectAreaIsShow()) {
            inputHolder.getInputBox().showSelectArea(false);
            inputHolder.getInputBox().closeAllSelectInput();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTouchEditText() {
        // 隐藏选择界面
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputHolder.getInputBox().showSelectArea(false);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 200L);
    }

    @Override
    public void clickInputBtn(int index) {
        // Toggles between the keyboard and the select area. From the area, the keyboard opens and
        // the area is hidden 500ms later. Otherwise the area opens at the last keyboardHeight and
        // the window pans instead of resizing.
        if (inputHolder.getInputBox().selectAreaIsShow()) {
            inputHolder.getInputBox().openKeyBoard();
            // 延迟关闭选择区域
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputHolder.getInputBox().showSelectArea(false);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }, 500L);
        } else {
            inputHolder.getInputBox().showSelectArea(true);
            inputHolder.getInputBox().closeKeyBoard();
            inputHolder.getInputBox().setSelectAreaHeight(keyboardHeight);
            // 显示选择界面
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void clickGift() {
        startActivity(new Intent(this, GiftAvtivity.class));
    }

    @Override
    public void messageReport() {

    }

    public void setListShowLast(){
        // getCount() includes the header and footer, so the last index is the footer, which
        // scrolls to the very bottom.
        binding.chatListview.setSelection(binding.chatListview.getCount() - 1);
    }


    public void needToPay() {
        // The intercept dialog appears only when the stored pay status is 0.
        if (SharePreferenceUtil.getPayStatus() == 0) {//判断支付状态
            showInterceptDialog();
        }
    }

    public void derectPay() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, and clears isChatPage after it.
        EventBus.getDefault().unregister(this);
        getContentResolver().unregisterContentObserver(messageObserver);
        super.onDestroy();
        MyApplication.isChatPage = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any playing audio and updates the read state whenever the screen leaves view.
        playUtils.stopPlay();
        MessageDao.updateReadState(inbox.getUserId(), false);
    }

    /**
     * Every message becomes lastMessage, even one with an unconfigured type that is skipped.
     * Special styles stay out of the adapter list, and later ones override earlier ones. "501"
     * normalizes to "500" and "504" to "503", while "502" applies only when no style is set yet.
     * For example, [plain, 500-style, 503-style] gives style "503", the 500 row as qaData and the
     * 503 row as templateData, which selects the template panel.
     */
    public void onGetMsgBack(List<MessageBean> messages) {
        LogUtil.i(TAG, "onGetMsgBack: " + messages);
        this.messages = messages;
        List<MessageBean> normalMessages = new ArrayList<>();
        String viewStyle = "";
        int bottomState = 0;
        MessageBean qaData = null;
        MessageBean templateData = null;
        MessageBean lastMessage = null;
        MessageBean lastSecondMessage = null;
        if (CollectionUtils.hasData(messages)) {
            for (MessageBean msgBean : messages) {
                lastMessage = msgBean;
                ConfigMessage_MessageType config = ConfigMessageUtil.MessageType(msgBean.getTypeId());
                if (StringUtils.isEmpty(config.getTypeId())) {
                    LogUtil.e(TAG, msgBean.getTypeId() + " onGetMsgBack: 配置文件中无此类型 bye bye");
                    continue;
                }
                switch (config.getViewStyle()) {
                    case "500":
                    case "501":
                        //问答
                        viewStyle = "500";
                        qaData = msgBean;
                        break;
                    case "503":
                    case "504":
                        //模板文字消息
                        viewStyle = "503";
                        templateData = msgBean;
                        break;
                    case "703":
                        //问题样式
                        viewStyle = "703";
                        qaData = msgBean;
                        break;
                    case "502":
                        if (StringUtil.isEmpty(viewStyle)) {
                            viewStyle = "502";
                        }
                        break;
                    default:
                        //普通样式
                        normalMessages.add(msgBean);
                        break;
                }
            }

            // The second-to-last message is taken regardless of its type.
            if (messages.size() >= 2) {
                lastSecondMessage = messages.get(messages.size() - 2);
            }

        }
        // The adapter is built once and reused after that. Later calls only swap in the ordinary
        // rows.
        if (adapter == null) {
            adapter = new ChatNewAdapter(binding.chatListview, normalMessages, this);
            adapter.setSendMessageListener(this);
            adapter.setChatView(this);
            adapter.setPlayUtils(playUtils);
            binding.chatListview.setAdapter(adapter);
        } else {
            adapter.setData(normalMessages);
            adapter.notifyDataSetChanged();
        }

        //输入状态
        if (lastMessage != null) {
            // The title shows the typing text when the last message's type has inputState 1 and it
            // was sent less than 20000ms ago. For example, a message sent 5s ago qualifies. The
            // nickname returns after 10s.
            ConfigMessage_MessageType config = ConfigMessageUtil.MessageType(lastMessage.getTypeId());
            if (!StringUtils.isEmpty(config.getTypeId()) &&
                    config.getInputState() == 1 &&
                    System.currentTimeMillis() - lastMessage.getSendTime() < 20000L) {
                binding.navigation.setmCenterTitle("对方输入中...");
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.navigation.setmCenterTitle(inbox.getNickName());
                    }
                }, 10000L);
            }
        }
        //输入底部

        if (lastMessage != null && !StringUtil.isEmpty(ConfigMessageUtil.MessageType(lastMessage.getTypeId()).getTypeId())) {
            // bottomState 9 defers to the previous message. For example, if the last is 9 and the
            // one before is 6, state 6 is used, provided that type is configured.
            bottomState = ConfigMessageUtil.MessageType(lastMessage.getTypeId()).getBottomState();
            if (bottomState == 9 && lastSecondMessage != null) {
                ConfigMessage_MessageType config = ConfigMessageUtil.MessageType(lastSecondMessage.getTypeId());
                if (!StringUtil.isEmpty(config.getTypeId())) {
                    bottomState = config.getBottomState();
                }
            }
        }
        // Called on every refresh. The tag key inside setBottomLayout prevents needless rebuilds.
        setBottomLayout(qaData, templateData, bottomState, viewStyle);
        if (messages != null && messages.size() > 0) {
            com.midenix.peanut.util.LogUtil.i(TAG, "the msg db size is ::" + messages.size());
            setListShowLast();
        } else {
            com.midenix.peanut.util.LogUtil.i(TAG, "the msg db size is 0!!");
        }
        // Gift processing receives the full list, special rows included.
        ChatUtils.processGiftMessage(messages, this);
    }

    @Override
    public void onSendMessage(MessageBean messageBean) {
        presenter15.sendMesssageImme(messageBean);
    }

    /**
     * A Handler made in a field initializer binds to the thread building the activity, the main
     * thread, so onChange runs there. An insert resets the unread count and reloads the relation
     * before the common refresh.
     */
    private ContentObserver messageObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (MessageDao.INSERT_URI.equals(uri)) {
                ContactsDao.updateUnreadCountZero(inbox.getUserId(), true);
                presenter15.refreshRelation();
            }
            LogUtil.i(TAG, "onChange: " + uri);
            if (presenter15 != null) {
                presenter15.refresh(inbox);
                updateUnreadAndRead();
            }
        }
    };

    //统计已看消息并更新最后阅读时间
    private void updateUnreadAndRead() {
        // Counts messages after inbox's lastReadedTime and logs a looked-at statistic for each. It
        // then moves the mark to the last element's send time and saves it to contacts, all on the
        // short pool.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                ArrayList<MessageBean> msgList = MessageDao.sum(
                        UIUtils.getContentResolver(), inbox.getUserId(),
                        inbox.getLastReadedTime());
                if (msgList != null && msgList.size() > 0) {
                    com.midenix.peanut.util.LogUtil.i("statisticsLookedMsg", "the msgList size " + msgList.size());
                    for (MessageBean messageBean : msgList) {
                        if (messageBean != null)
                            UmsAgentManager.lookedMsg(messageBean.getTypeId(),
                                    messageBean.getReceiveId(),
                                    messageBean.getSendId());
                    }
                    MessageBean msg = msgList.get(msgList.size() - 1);
                    inbox.setLastReadedTime(msg.getSendTime());
                    ContactsDao.updateLastReadedTime(inbox);
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    private boolean keyboardShown = false;

    private ResizeLayout.OnResizeListener resizeListener = new ResizeLayout.OnResizeListener() {

        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {
            // Only shrinks with a known old size count. A drop larger than a third of the root
            // view height is treated as the keyboard. For example, with a 1920px root, an 800px
            // drop (more than 640) is stored and a 300px drop is ignored.
            if (oldw != 0 && oldh != 0) {// 旧尺寸为0时不处理
                if (h < oldh) {
                    keyboardHeight = oldh - h;
                    Rect rect = new Rect();
                    binding.root.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = binding.root.getRootView().getHeight();
                    if ((keyboardHeight) > (screenHeight / 3)) {
                        inputHolder.getInputBox().setSelectAreaHeight(keyboardHeight);
                        keyboardShown = true;
                    }
                }
            }
        }
    };

    /**
     * 显示会员拦截弹框
     */
    public void showInterceptDialog() {
        // When any message is a gift-man type, the dialog offers only membership. Otherwise it
        // also offers a gift option, whose cancel opens the gift panel.
        boolean isGiftTip = false;
        if (CollectionUtils.hasData(messages)) {
            for (MessageBean messageBean : messages) {
                if (ChatUtils.isGiftManMessage(messageBean.getTypeId())) {
                    isGiftTip = true;
                }
            }
        }
        if (isGiftTip) {
            DialogUtils.showInterceptDialogFragment(null, null, "会员畅聊", new MyDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    derectPay();
                }

            }, getSupportFragmentManager());
        } else {
            DialogUtils.showInterceptDialogFragment(null, "礼物试聊", "会员畅聊", new MyDialogListener() {
                @Override
                public void onCancel() {
                    openGift();
                }

                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    derectPay();
                }

            }, getSupportFragmentManager());
        }
    }

    public void onSendMessageSuccess() {
        // Flags are updated only when at least one message came from the other user and at least
        // one has isShow other than 1. It then marks both the message rows and the contact as
        // shown.
        if (CollectionUtils.hasData(messages)) {
            boolean hasMessageFromOther = false;
            for (MessageBean messageBean : messages) {
                if (!messageBean.getSendId().equals(UserPreference.getUserId())) {
                    hasMessageFromOther = true;
                    break;
                }
            }
            if (!hasMessageFromOther) {
                return;
            }
            boolean hasNotShown = false;
            for (MessageBean messageBean : messages) {
                if (messageBean.getIsShow() != 1) {
                    hasNotShown = true;
                    break;
                }
            }

            if (!hasNotShown) {
                return;
            }
            MessageDao.updateShow(inbox.getUserId(), UserPreference.getUserId(), true, false);
            ContactsDao.updateShow(inbox.getUserId(), true, false);
        }
    }

    @Override
    public void openGift() {
        // Also the gift path for the intercept dialog's cancel button.
        inputHolder.getInputBox().openGift();
    }

    public void onSendMessageCallbackBeforProcess() {
        // Clears the template panel's processing state before the presenter works on a send.
        if (templateWordHolder != null) {
            templateWordHolder.resetProcessing();
        }
    }
}
