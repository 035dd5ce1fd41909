/*
 * Shows the signed-in user's invited friends and the reward points earned from them, and lets the
 * user send an invite code through WeChat or QQ. onCreate binds the views and asks
 * GirlFriendsPresenter for data; loadListData takes the returned GirlFriendsResponse, fills the
 * header, the promotion countdown and the unread-message ticker, and calls setData to choose
 * between the friend list and the empty-invite layout. Each row's reward button calls back into
 * the presenter to claim a reward. The messages list and the messagesShown flag link the row
 * clicks, the ticker adapter and later data loads.
 */
package com.midenix.peanut.view.activityimpl.virus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.GirlFriendsMessageContacts;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.response.GirlFriendsListResponse;
import com.midenix.peanut.model.response.GirlFriendsResponse;
import com.midenix.peanut.presenter.reward.GirlFriendsPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.LimitScrollerView;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.countdown.CountdownView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.MediaType;
import com.selritia.UmengPlatform;

import java.util.ArrayList;
import java.util.List;

public class GirlFriendsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Prefix of the shared invite link; the share handlers append the displayed invite code and
     * then "&type=" with the user category.
     */
    private static final String INVITE_SUCESS_URL = "http://share.example/invite/index.html?invitation=";

    GirlFriendsPresenter presenter;

    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private GirlFriendsAdapter adapter;
    private TextView allMessageText;
    private TextView seeButton;

    private NavigationBar navigationBar;
    private ImageView rankButton;
    private ImageView helpButton;

    private TextView moneyText;
    private TextView promotionText;
    private TextView confidanteCountText;

    private RelativeLayout mainLayout;
    private RelativeLayout bottomLayout;

    private LimitScrollerView scrollerView;

    private LinearLayout promotionLayout;
    private CountdownView countdownView;

    private LinearLayout wechatLayout;
    private LinearLayout qqLayout;

    private TextView emptyMsgText;

    /**
     * The same list object is handed to scrollAdapter, so clearing and refilling it here changes
     * what the ticker shows.
     */
    private List<String> messages = new ArrayList<>();
    private MessageScrollAdapter scrollAdapter;
    private List<GirlFriendsResponse.MyConfidanteBean> confidantes;

    /**
     * Set only when a response reports more than zero friends, so it stays null until then and
     * otherwise keeps the last such list.
     */
    private List<GirlFriendsListResponse> girlFriendList;
    private GirlFriendsResponse response;
    /**
     * While false, each loadListData reloads the unread-message ticker; only a reward-claim click
     * in a row sets it to true, and nothing here sets it back.
     */
    boolean messagesShown;
    /**
     * Assigned at the end of onCreate; the clipboard long-press handler and
     * MessageScrollAdapter.getView read it.
     */
    Context context;

    RelativeLayout invitePinLayout;
    TextView inviteCodeText;

    /**
     * Binds every view and listener, then starts the first data request; the result later arrives
     * through loadListData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girlfriends);

        allMessageText = (TextView) findViewById(R.id.all_message);
        allMessageText.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.topic_recyclerview);
        // A staggered grid with one span works as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);


        navigationBar = (NavigationBar) findViewById(R.id.navigation);

        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moneyText = (TextView) findViewById(R.id.money);
        rankButton = (ImageView) findViewById(R.id.nav_right_iv2);
        rankButton.setOnClickListener(this);

        scrollerView = (LimitScrollerView) findViewById(R.id.limitScroll);

        scrollAdapter = new MessageScrollAdapter();
        scrollerView.setDataAdapter(scrollAdapter);
        countdownView = (CountdownView) findViewById(R.id.bottom_layout_text2);
        promotionText = (TextView) findViewById(R.id.bottom_layout_text1);
        promotionLayout = (LinearLayout) findViewById(R.id.bottom_layout_text2_layout);

        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        invitePinLayout = (RelativeLayout) findViewById(R.id.invite_pin_layout);
        inviteCodeText = (TextView) findViewById(R.id.invite_text2);

        findViewById(R.id.invite_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.clickInviteLadybro();
                invitePinLayout.setVisibility(View.VISIBLE);
                // Shows the numeric user id in base 26, so an id of 12345 becomes "i6l" (18·676 +
                // 6·26 + 21); an id that is not a number throws NumberFormatException.
                inviteCodeText.setText(Long.toString(Long.parseLong(MyApplication.getInstance().getUserView().getUserId()), 26));

            }
        });

        // Same action as the invite button above, for the button in the empty layout shown when
        // the user has no friends yet.
        findViewById(R.id.empty_invite_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.clickInviteLadybro();
                invitePinLayout.setVisibility(View.VISIBLE);
                inviteCodeText.setText(Long.toString(Long.parseLong(MyApplication.getInstance().getUserView().getUserId()), 26));
            }
        });

        invitePinLayout.setOnClickListener(this);

        // A long press copies the trimmed invite code to the clipboard and shows a toast;
        // returning false reports the long click as not consumed.
        inviteCodeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(inviteCodeText.getText().toString().trim());
                UIUtils.showToast("已复制到粘贴板");
                return false;
            }
        });

        //右上角说明
        helpButton = (ImageView) findViewById(R.id.nav_right_iv);
        helpButton.setOnClickListener(this);
        wechatLayout = (LinearLayout) findViewById(R.id.wechat);
        wechatLayout.setOnClickListener(this);
        qqLayout = (LinearLayout) findViewById(R.id.qq);
        qqLayout.setOnClickListener(this);

        confidanteCountText = (TextView) findViewById(R.id.bottom_layout_text3);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        emptyMsgText = (TextView) findViewById(R.id.empty_msg);
        seeButton = (TextView) findViewById(R.id.see);
        seeButton.setOnClickListener(this);

        presenter = new GirlFriendsPresenter(this);

        messagesShown = false;
        // The request starts before context is assigned two lines below.
        presenter.getMyConfidante();

        context = this;


    }

    /**
     * One handler for every view registered with this activity, picked by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.nav_right_iv://说明
                DialogUtils.showVirusText("", "", new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, getSupportFragmentManager());
                break;
            case R.id.nav_right_iv2:// rank
                startActivity(new Intent(this, GirlFriendRankActivity.class));
                break;
            case R.id.all_message:
                IntentUtils.startGirlFriendsNotifysActivity(this);
                break;
            case R.id.see://查看我的闺蜜
                Intent intent = new Intent(this, SeeGirlFriendsActivity.class);
                // The cast lets the list be passed as a parcelable ArrayList extra, so its
                // elements must be Parcelable; the list is only set once a response reports at
                // least one friend.
                intent.putParcelableArrayListExtra("girlfriendlist", (ArrayList) girlFriendList);
                startActivity(intent);
                break;
            case R.id.invite_pin_layout://关闭邀请的矩阵
                // Tapping the invite overlay hides it again.
                v.setVisibility(View.GONE);
                break;
            case R.id.wechat://发送邀请

                // This flag is set only on the WeChat path; the QQ branch leaves it unchanged.
                UmengPlatform.isWeChatShare = true;
                // The link carries whatever inviteCodeText shows at that moment, which is the
                // base-26 code written there by the invite buttons.
                UmengPlatform.shareCustom(SHARE_MEDIA.WEIXIN, this, "送你一个福利", "一般人我不告诉她，这个app里好多高富帅，都是真实的！赶紧下载去拿下他们吧！", INVITE_SUCESS_URL + inviteCodeText.getText().toString().trim() + "&type=" + ToolsUtil.getUserCategoryType(), "http://share.example/invite/images/logo.png", null, MediaType.URL, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtil.e("sharetest", "微信分享回调" + System.currentTimeMillis());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.qq:
                // Same share payload as the WeChat branch, sent to QQ, with only a log line in the
                // result callback.
                UmengPlatform.shareCustom(SHARE_MEDIA.QQ, this, "送你一个福利", "一般人我不告诉她，这个app里好多高富帅，都是真实的！赶紧下载去拿下他们吧！", INVITE_SUCESS_URL + inviteCodeText.getText().toString().trim() + "&type=" + ToolsUtil.getUserCategoryType(), "http://share.example/invite/images/logo.png", null, MediaType.URL, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtil.e("sharetest", "qq分享回调" + System.currentTimeMillis());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
        }
    }

    /**
     * Passes activity results on to the share SDK so it can finish share requests that return
     * through this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles a friends response; when the status is anything other than 1, no view changes. The
     * response is stored first because setData reads its friend count.
     */
    public void loadListData(GirlFriendsResponse data) {
        this.response = data;

        if (data.getStatus() == 1) {
            confidantes = data.getMyConfidante();


            // The amount is cast to float before concatenation, so an amount of 12 shows as "12.0"
            // followed by the points label.
            moneyText.setText((float) data.getConfidanteAmount() + "积分");

            setData();
            // Reads the unread chats stored on the device and shows their texts in the scrolling
            // ticker; when there are none, an empty-message label replaces the ticker.
            if (!messagesShown) {
                //查看未读的消息
                List<Chat> list = GirlFriendsMessageContacts.findAllNoReaded(this);
                if (list != null && list.size() > 0) {
                    // Cleared before refilling so a repeat load does not duplicate entries in the
                    // ticker's shared list.
                    messages.clear();
                    for (Chat msg : list) {
                        messages.add(msg.getMsg());
                    }
                    scrollAdapter.setData(messages);
                    scrollerView.startScroll();
                    emptyMsgText.setVisibility(View.GONE);
                    scrollerView.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.VISIBLE);

                } else {
                    emptyMsgText.setVisibility(View.VISIBLE);
                    scrollerView.setVisibility(View.GONE);
                }
            }
            // The countdown and promotion text appear only for a positive remaining time, which is
            // passed to CountdownView.start as it arrives.
            if (data.getPromotionRemainTime() > 0) {
                promotionText.setVisibility(View.VISIBLE);
                promotionText.setText(data.getPromotionContent());
                countdownView.start(data.getPromotionRemainTime());
                promotionLayout.setVisibility(View.VISIBLE);
            } else {
                promotionText.setVisibility(View.GONE);
                promotionLayout.setVisibility(View.GONE);
            }
            confidanteCountText.setText("我的闺蜜" + data.getConfidanteCount() + "人");
            // The view-friends button and its list are shown only when the count is above zero.
            if (data.getConfidanteCount() > 0) {
                girlFriendList = data.getMyList();
                seeButton.setVisibility(View.VISIBLE);

            } else {
                seeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of three layouts: a friend list when confidantes has entries; a full empty-invite
     * screen when the list is empty and the count is 0; otherwise the main and bottom areas with
     * the list hidden. It needs response to be set first, which loadListData does.
     */
    protected void setData() {

        if (confidantes != null && confidantes.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.VISIBLE);

            // The adapter is created once and then refilled with the new list, so later loads keep
            // the same adapter on the RecyclerView.
            if (adapter == null) {
                adapter = new GirlFriendsAdapter(recyclerView, confidantes);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(confidantes);
                adapter.notifyDataSetChanged();
            }

        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            recyclerView.setVisibility(View.INVISIBLE);
            if (response.getConfidanteCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);

                helpButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            } else {
                mainLayout.setVisibility(View.VISIBLE);
                helpButton.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests the friend data again; the result flows through loadListData, and messagesShown is
     * not reset here.
     */
    public void refreshAll() {
        presenter.getMyConfidante();

    }


    /**
     * Binds each friend to a GirlFriendViewHolder; hasMore, onLoadMore and checkLoadMoreState turn
     * off paging, so the list is exactly what one response holds.
     */
    final class GirlFriendsAdapter extends BaseRecyclerViewAdapter<GirlFriendsResponse.MyConfidanteBean> {
        public GirlFriendsAdapter(RecyclerView mRecyclerView, List<GirlFriendsResponse.MyConfidanteBean> datas) {
            super(mRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new GirlFriendViewHolder(UIUtils.inflate(R.layout.item_girlfriend, parent));
        }

        @Override
        protected boolean hasMore() {
            return false;
        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<GirlFriendsResponse.MyConfidanteBean> data) {
            return MoreViewHolder.State.NO_MORE;
        }

        @Override
        protected void onItemClicked(View v, int position) {
        }
    }


    /**
     * One friend row: avatar, short name, four progress marks and a reward button labelled by
     * redBagText.
     */
    final class GirlFriendViewHolder extends BaseViewHolder {

        private ImageView icon;
        private TextView nameText;
        private ImageView status1;
        private ImageView status2;
        private ImageView status3;
        private ImageView status4;
        private ImageView status5;
        private TextView redBagText;

        /**
         * Refreshes all row views from the friend at this position, so a reused row shows the new
         * friend.
         */
        @Override
        public void bindData2View(Object data, int position) {
            final GirlFriendsResponse.MyConfidanteBean bean = (GirlFriendsResponse.MyConfidanteBean) data;

            // Nicknames longer than three characters are cut to three plus an ellipsis, so a
            // nickname of nine characters shows as its first three followed by "..."; a
            // three-character name shows whole.
            if (bean.getConfidanteNickName().length() > 3) {
                nameText.setText(bean.getConfidanteNickName().substring(0, 3) + "...");

            } else {
                nameText.setText(bean.getConfidanteNickName());
            }
            ImageLoader.loadCircle(icon, bean.getConfidanteIcon(), R.drawable.default_usericon, true);
            // The stage number gives how many of the four marks show a pass icon. Only stage 4
            // switches the reward icon to its pressed image and shows the claim label in orange; a
            // stage outside 1–4 leaves the icons and label as last bound.
            switch (bean.getCurStage()) {
                case 1:
                    status1.setImageResource(R.drawable.ico_pass);
                    status2.setImageResource(R.drawable.circle_c3);
                    status3.setImageResource(R.drawable.circle_c3);
                    status4.setImageResource(R.drawable.circle_c3);
                    status5.setImageResource(R.drawable.ico_red_unpress);
                    redBagText.setText("拉新红包");
                    redBagText.setTextColor(Color.parseColor("#2e2e2e"));
                    break;
                case 2:
                    status1.setImageResource(R.drawable.ico_pass);
                    status2.setImageResource(R.drawable.ico_pass);
                    status3.setImageResource(R.drawable.circle_c3);
                    status4.setImageResource(R.drawable.circle_c3);
                    status5.setImageResource(R.drawable.ico_red_unpress);
                    redBagText.setText("拉新红包");
                    redBagText.setTextColor(Color.parseColor("#2e2e2e"));
                    break;
                case 3:
                    status1.setImageResource(R.drawable.ico_pass);
                    status2.setImageResource(R.drawable.ico_pass);
                    status3.setImageResource(R.drawable.ico_pass);
                    status4.setImageResource(R.drawable.circle_c3);
                    status5.setImageResource(R.drawable.ico_red_unpress);
                    redBagText.setText("拉新红包");
                    redBagText.setTextColor(Color.parseColor("#2e2e2e"));
                    break;
                case 4:
                    status1.setImageResource(R.drawable.ico_pass);
                    status2.setImageResource(R.drawable.ico_pass);
                    status3.setImageResource(R.drawable.ico_pass);
                    status4.setImageResource(R.drawable.ico_pass);
                    status5.setImageResource(R.drawable.ico_red_press);
                    redBagText.setText("点击领取");
                    redBagText.setTextColor(Color.parseColor("#ff6138"));
                    break;
            }
            // The listener is set on every row at every stage, and it keeps a final reference to
            // this row's bean so the click claims for the right friend.
            status5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting this before the claim stops later loads from rebuilding the unread
                    // ticker.
                    messagesShown = true;
                    presenter.takeInvitationRecord("" + bean.getConfidanteUserId());
                }
            });
        }

        /**
         * Looks up the row's child views once so bindData2View can reuse them.
         */
        protected GirlFriendViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.user_icon);
            nameText = (TextView) itemView.findViewById(R.id.user_name);
            status1 = (ImageView) itemView.findViewById(R.id.virus_status1);
            status2 = (ImageView) itemView.findViewById(R.id.virus_status2);
            status3 = (ImageView) itemView.findViewById(R.id.virus_status3);
            status4 = (ImageView) itemView.findViewById(R.id.virus_status4);
            status5 = (ImageView) itemView.findViewById(R.id.virus_status5);
            redBagText = (TextView) itemView.findViewById(R.id.text_red_bag);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


        // Stops the ticker's scrolling once the activity is destroyed.
        scrollerView.cancel();
    }


    /**
     * Feeds message strings to LimitScrollerView. It holds a reference to the list given to
     * setData, not a copy.
     */
    final class MessageScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

        List<String> messages;

        public void setData(List<String> messages) {
            this.messages = messages;
        }

        /**
         * A null list counts as zero messages, so the ticker can ask for a count before any data
         * arrives.
         */
        @Override
        public int getCount() {
            ///没有消息的时候会显示空白的
            return messages == null ? 0 : messages.size();
        }

        /**
         * Each call inflates a fresh item view with no parent and renders the message as HTML;
         * null is returned while context is not yet set.
         */
        @Override
        public View getView(int position) {
            if (context != null) {
                if (LayoutInflater.from(context) != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.girlfriends_scoll_item, null, false);
                    ((TextView) view.findViewById(R.id.tv_text)).setText(Html.fromHtml(messages.get(position)));
                    return view;
                }
            }
            return null;
        }

    }
}
