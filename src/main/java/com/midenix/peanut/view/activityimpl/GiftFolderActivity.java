/*
 * Lists the gift-related messages received by the signed-in user, under a header that shows the
 * user's point balance and offers cash-out and a SendDynamicPop. getData starts two loads.
 * PursePresenter.loadMoney answers in getMoneySuccess. A MessageDao query runs on a background
 * pool, and its result is posted back to the UI thread either to fill the RecyclerView or to show
 * the empty page. GiftFolderAdapter creates one GiftFolderViewHolder per row. bindData2View
 * chooses the avatar, sex icon, description text and tag from each MessageBean's sender sex and
 * message view style.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.response.GetMyInvitedResp;
import com.midenix.peanut.model.response.PointResponse;
import com.midenix.peanut.presenter.PursePresenter;
import com.midenix.peanut.util.GiftFolderMapUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.PurseView;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.SendDynamicPop;

import java.util.List;

public class GiftFolderActivity extends BaseActivity implements PurseView {
    RecyclerView recyclerView;
    private GiftFolderAdapter adapter;
    private NavigationBar navigationBar;
    private PursePresenter pursePresenter;
    TextView moneyText;

    /**
     * Last balance received in getMoneySuccess, and the decimal text shown for it in moneyText.
     */
    private long point;
    private String pointText;
    private View rootView;


    private RelativeLayout header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_folder);
        pursePresenter = new PursePresenter(this);
        rootView = findViewById(R.id.root);
        header = (RelativeLayout) findViewById(R.id.header);

        // The balance header is hidden when the signed-in user's sex is 0 and stays visible for
        // any other value.
        if (MyApplication.getInstance().getUserView().getSex() == 0) {
            header.setVisibility(View.GONE);
        }


        recyclerView = (RecyclerView) findViewById(R.id.topic_recyclerview);
        // A staggered grid with a single span lays the rows out as one vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setmCenterTitle("收到的礼物");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.goto_get_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtil.startMoneyBagActivity();
            }
        });
        moneyText = (TextView) findViewById(R.id.money);

        findViewById(R.id.send_dynamic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap and stored in the field, so that onDestroy
                // can dismiss the most recent one.
                sendDynamicPop = new SendDynamicPop(GiftFolderActivity.this);
                sendDynamicPop.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });

        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Null until the send button is first tapped; afterwards it holds the last popup created.
     */
    public SendDynamicPop sendDynamicPop;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup's window does not outlive the activity.
        if (sendDynamicPop != null) {
            sendDynamicPop.dismiss();
        }
    }

    /**
     * Public and repeatable; on a reload, setData reuses the existing adapter instead of creating
     * another.
     */
    public void getData() {
        pursePresenter.loadMoney();
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. The result goes into the messages field, which is read
                // only inside the Runnable posted back to the UI thread.
                messages = MessageDao.getGiftFolderUsers();
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null and empty results are handled alike: the empty page is shown and
                        // the list is hidden.
                        if (messages != null && messages.size() > 0) {
                            findViewById(R.id.empty_page).setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            setData();
                        } else {
                            findViewById(R.id.empty_page).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    /**
     * Written by the background task in getData and handed to the adapter by setData on the UI
     * thread.
     */
    List<MessageBean> messages;

    /**
     * The first call builds the adapter around the list. Later calls give the existing adapter the
     * new list and refresh every row.
     */
    protected void setData() {
        if (adapter == null) {
            adapter = new GiftFolderAdapter(recyclerView, messages);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fillPointNum(int point) {

    }

    @Override
    public void getMoneySuccess(PointResponse resp) {
        // Zero is shown as "0", and any other value as its plain decimal text; for example, a
        // point of 1500 shows "1500".
        point = resp.getPoint();
        if (point == 0) {
            pointText = "0";
            moneyText.setText(pointText);
        } else {
            try {
                pointText = "" + point;
            } catch (Exception e) {
                ToolsUtil.showToast(this, "金额转换异常");
            }
            if (pointText != null && !pointText.equals("")) {
                moneyText.setText(pointText);
            }
        }
    }

    @Override
    public void getMyInviteSuccess(GetMyInvitedResp resp) {


    }

    /**
     * A single-page adapter: hasMore returns false and onLoadMore returns null, so no further
     * pages are offered. Row taps are handled by listeners set in the view holder rather than in
     * onItemClicked.
     */
    final class GiftFolderAdapter extends BaseRecyclerViewAdapter<MessageBean> {

        public GiftFolderAdapter(RecyclerView rv, List<MessageBean> datas) {
            super(rv, datas);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new GiftFolderViewHolder(UIUtils.inflate(R.layout.item_gift_folder, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected void onItemClicked(View view, int postion) {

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
        protected MoreViewHolder.State checkLoadMoreState(List<MessageBean> datas) {
            return super.checkLoadMoreState(datas);
        }


    }

    final class GiftFolderViewHolder extends BaseViewHolder {
        private ImageView userIcon;
        private ImageView userSex;
        private TextView userName;
        private TextView userAge;
        private TextView giftDesc;
        private TextView timeText;
        private RelativeLayout mainLayout;
        private ImageView userIconVip;
        private ImageView typeTag;


        @Override
        public void bindData2View(Object data, int position) {
            final MessageBean messageBean = (MessageBean) data;

            // A sender sex of 1 gives the woman icon and placeholder, and 0 gives the man ones.
            // Any other value depends on the signed-in user: woman when that user's sex is 0, man
            // otherwise. For example, a sender sex of 2 seen by a user of sex 1 shows the man
            // icon.
            if (messageBean.getSex() != 0) {
                if (messageBean.getSex() == 1) {
                    userSex.setImageResource(R.drawable.icon_woman);
                    ImageLoader.loadCircle(userIcon, messageBean.getPic(), R.drawable.default_head_woman_round, true);
                } else {
                    if (MyApplication.getInstance().getUserView().getSex() == 0) {
                        userSex.setImageResource(R.drawable.icon_woman);
                        ImageLoader.loadCircle(userIcon, messageBean.getPic(), R.drawable.default_head_woman_round, true);
                    } else {
                        userSex.setImageResource(R.drawable.icon_man);
                        ImageLoader.loadCircle(userIcon, messageBean.getPic(), R.drawable.default_head_man_round, true);
                    }

                }
            } else {
                userSex.setImageResource(R.drawable.icon_man);
                ImageLoader.loadCircle(userIcon, messageBean.getPic(), R.drawable.default_head_man_round, true);
            }

            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the avatar opens the sender's space, while tapping the rest of the
                    // row (mainLayout) opens a chat with the sender.
                    ToolsUtil.startSpaceActivity("" + messageBean.getSendId(), 0, 0, GiftFolderActivity.this);
                }
            });
            userName.setText(messageBean.getNickName());
            // Without an extension object the age text is not touched.
            if (messageBean.getExtObject() != null) {
                userAge.setText(messageBean.getExtObject().getFromAge() + "岁");
            }

            String content = "";
            ConfigMessage_MessageType type = messageBean.getMessageType();
            int paddingTopDip = 8;
            int paddingBottomDip = 4;
            int topPX = UIUtils.dip2px(paddingTopDip);
            int bottomPX = UIUtils.dip2px(paddingBottomDip);
            // Padding and the tag are cleared before the style switch, so a reused row starts
            // without them. The 900 and 901 branches then show the tag, and the default branch
            // adds padding.
            giftDesc.setPadding(0, 0, 0, 0);
            typeTag.setVisibility(View.GONE);

            // With no message type or no view style, content stays empty and the description is
            // blank.
            if (type != null && type.getViewStyle() != null) {
                switch (type.getViewStyle()) {
                    case "900":
                        // Style 900 appends the gift name from the extension, or shows just the
                        // prefix when there is no extension.
                        content = "送来" + (messageBean.getExtObject() != null ? messageBean.getExtObject().getGiftName() : "");
                        giftDesc.setTextColor(UIUtils.getColor(R.color.C14));
                        setTypeTag(R.drawable.letter_icon_gift);
                        break;
                    case "901":
                        content = "分享红包";
                        giftDesc.setTextColor(UIUtils.getColor(R.color.C14));
                        setTypeTag(R.drawable.letter_icon_money);
                        break;
                    default:
                        giftDesc.setTextColor(UIUtils.getColor(R.color.C3));
                        giftDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                        giftDesc.setBackgroundResource(R.drawable.gift_remind_bg);
                        // Other styles first look up a text by typeId, which must parse as an int
                        // (Integer.parseInt throws NumberFormatException otherwise). When the
                        // lookup is empty, the message content is used instead.
                        content = GiftFolderMapUtil.getGiftDescById(Integer.parseInt(messageBean.getTypeId()));
                        if (StringUtil.isEmpty(content)) {
                            content = messageBean.getContent();
                        }

                        // For these typeIds the content is cut at its first separator and the
                        // separator is re-appended: "A。B" becomes "A。", and "A" with no separator
                        // becomes "A。". This replaces the looked-up text above.
                        if (messageBean.getTypeId().equals("60507") || messageBean.getTypeId().equals("60407")) {
                            String[] results = messageBean.getContent().split("。");
                            content = results[0] + "。";
                        } else if (messageBean.getTypeId().equals("60804") || messageBean.getTypeId().equals("60904")) {
                            // The same cut, using 积分 as the separator: "X积分Y" becomes "X积分".
                            String[] results = messageBean.getContent().split("积分");
                            content = results[0] + "积分";
                        } else if (messageBean.getTypeId().equals("10090") || messageBean.getTypeId().equals("10088")) {
                            String[] results = messageBean.getContent().split("积分");
                            content = results[0] + "积分";
                        }


                        // Padding is added around the background bubble set above. The text set
                        // here is set again after the switch.
                        giftDesc.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5));
                        giftDesc.setText(content);
                        break;
                }
            }
            // Style 602 goes through the default branch above, and its content is rendered as HTML
            // instead of plain text.
            if (type != null && "602".equals(type.getViewStyle())) {
                giftDesc.setText(Html.fromHtml(content));
            } else {
                giftDesc.setText(content);
            }
            timeText.setText(TimeUtil.whatTimeNew(messageBean.getSendTime()));


            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toChat(GiftFolderActivity.this, messageBean.getSendId(), messageBean.getPic(), messageBean.getNickName(), "FLAG_GIFT_FOLDER");
                }

            });
            MessageExt messageExt = messageBean.getExtObject();
            // The VIP badge is shown only when an extension object exists with vip equal to 1. In
            // every other case it is hidden, which also clears it on a reused row.
            if (messageExt != null && messageExt.getVip() == 1) {
                userIconVip.setVisibility(View.VISIBLE);
            } else {
                userIconVip.setVisibility(View.GONE);
            }

        }

        protected GiftFolderViewHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            userSex = (ImageView) itemView.findViewById(R.id.user_sex);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userAge = (TextView) itemView.findViewById(R.id.user_age);
            giftDesc = (TextView) itemView.findViewById(R.id.gift_desc);
            timeText = (TextView) itemView.findViewById(R.id.time);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            userIconVip = (ImageView) itemView.findViewById(R.id.user_icon_vip);
            typeTag = (ImageView) itemView.findViewById(R.id.type_tag);
        }

        /**
         * Shows the tag with the given drawable as its background. The reset at the start of
         * bindData2View is what hides it again for the next row.
         */
        private void setTypeTag(int resId) {
            typeTag.setVisibility(View.VISIBLE);
            typeTag.setBackgroundResource(resId);
        }
    }
}
