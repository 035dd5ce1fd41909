/*
 * Lets the user pick a wish gift and ask their fans for it, in one of two modes read from the
 * KEY_FLAG extra. Mode 8214 shows a four-column grid of wish gifts to choose from. Mode 8215 shows
 * the fan list in a three-column grid with a send button. The gift list comes from
 * GiftListProvider and the fan list from SelectWishGiftPresenter, whose SelectWishGiftView
 * callbacks drive the rest of the flow. Changing the gift calls updateUserWishGift before any ask,
 * and asking goes through requestWishGift to askForGift. A per-user timestamp in shared
 * preferences limits asking to once per rough date.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.response.AskForGiftResponse;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.presenter.SelectWishGiftPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.DividerGridItemDecoration;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.SelectWishGiftView;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ImageOneButtonDialog;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectWishGiftActivity extends BaseActivity implements SelectWishGiftView, View.OnClickListener {

    /**
     * Computed once in onCreate by comparing the stored ask time's rough date with today's. It is
     * not recomputed after a successful ask, because the screen finishes then anyway.
     */
    private boolean askedToday;

    /**
     * In mode 8214 gifts is created before the adapter, so the adapter and the gift callback share
     * one list. In mode 8215 there is no gift adapter, and the callback creates the list lazily.
     */
    WishGiftAdapter giftAdapter;
    List<SelectableGift> gifts;

    /**
     * selectedGift is the single item whose selected flag is true. wishGiftId is the user's saved
     * gift id, where 0 means none. wishGiftId changes only in onUpdateUserWishGiftSuccess.
     */
    SelectableGift selectedGift;
    long wishGiftId;

    private int mode;

    /**
     * Stays null until onGetMyFansListSuccess; requestWishGift treats null the same as an empty
     * list.
     */
    private List<FollowersResponse.FollowersBean.FollowUserViewBean> fans;

    private SelectWishGiftPresenter presenter;
    /**
     * Set when confirm in mode 8214 must first save a changed gift. onUpdateUserWishGiftSuccess
     * then goes on to ask fans instead of closing. Both update callbacks clear it.
     */
    private boolean askAfterUpdate = false;

    private NavigationBar navigationBar;
    private RecyclerView recycler;
    private TextView saveInfo;
    private TextView fansCount;

    TextView wishGiftName;
    ImageView wishGiftImage;
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wish_gift);

        presenter = new SelectWishGiftPresenter(this);

        mode = getIntent().getIntExtra("KEY_FLAG", 0);
        // The key is the user id with "USER_WISHGIFT_TIME" appended; for user id 123 it becomes
        // "123USER_WISHGIFT_TIME". onAskForGiftSuccess and onAskForGiftFailure write the same key.
        String rough = TimeUtil.getRoughDate(SharePreferenceUtil.getLong(MyApplication.getInstance().getUserView().getUserId() + "USER_WISHGIFT_TIME"));
        String roughCurrent = TimeUtil.getRoughDate();
        askedToday = roughCurrent.equals(rough);
        saveInfo = (TextView) findViewById(R.id.save_info);
        wishGiftName = (TextView) findViewById(R.id.tv_wish_gift);
        wishGiftImage = (ImageView) findViewById(R.id.iv_wish_gift);
        fansCount = (TextView) findViewById(R.id.tv_fans);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);

        // The gift list and adapter are built here so the asynchronous gift callback can fill the
        // list and notify the adapter.
        if (mode == 8214) {
            gifts = new ArrayList<>();
            giftAdapter = new WishGiftAdapter(recycler, gifts);
            recycler.setLayoutManager(new GridLayoutManager(this, 4));
            recycler.setAdapter(giftAdapter);
            recycler.addItemDecoration(new DividerGridItemDecoration(this, UIUtils.dip2px(1), UIUtils.dip2px(1)));
            recycler.setBackgroundColor(UIUtils.getColor(R.color.color_d8d8d8));

            confirmButton.setText("向粉丝索要礼物");
            navigationBar.setmCenterTitle("选礼物");
        } else if (mode == 8215) {
            recycler.setLayoutManager(new GridLayoutManager(this, 3));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
            params.setMargins(UIUtils.dip2px(25), 0, UIUtils.dip2px(25), 0);
            recycler.setLayoutParams(params);
            confirmButton.setClickable(false);
            fansCount.setVisibility(View.VISIBLE);

            saveInfo.setVisibility(View.GONE);
            confirmButton.setText("发送");
            navigationBar.setmCenterTitle("我的礼物请求");
        }

        // Must be read before the gift list arrives, because the callback uses it to preselect the
        // saved gift.
        wishGiftId = MyApplication.getInstance().getUserView().getWishGift();

        // Wraps each gift except guid 42 as an unselected SelectableGift and appends it. If
        // wishGiftId is non-zero, it then marks the matching entry and shows its name and image in
        // the header. If nothing matches, selectedGift stays null. With no saved gift (0) the
        // confirm button is hidden.
        GiftListProvider.getInstance().getWishGiftList(new GiftListProvider.CallBack() {
            @Override
            public void onCallback(List<Gift> giftGroups) {
                // In mode 8215 the list has not been created yet.
                if (gifts == null) {
                    gifts = new ArrayList<>();
                }
                for (Gift gift : giftGroups) {
                    if (gift.getGuid() != 42) {
                        SelectableGift selectableGift = new SelectableGift();
                        selectableGift.gift = gift;
                        selectableGift.selected = false;
                        gifts.add(selectableGift);
                    }
                }

                // giftAdapter exists only in mode 8214.
                if (giftAdapter != null) {
                    giftAdapter.notifyDataSetChanged();
                }

                if (wishGiftId != 0) {
                    for (SelectableGift selectableGift : gifts) {
                        if (selectableGift.gift.getGuid() == wishGiftId) {
                            selectedGift = selectableGift;
                            selectedGift.selected = true;
                            wishGiftName.setText(selectedGift.gift.getGiftName());
                            ImageLoader.load(wishGiftImage, selectedGift.gift.getGiftImg(), R.drawable.present_default);
                            break;
                        }
                    }
                } else {
                    confirmButton.setVisibility(View.GONE);
                }
            }

            @Override
            @Nullable
            public String tag() {
                return "SelectWishGiftActivity";
            }

            @Override
            @Nullable
            public int type() {
                return 1;
            }

            @Override
            public void setPid(String pid) {

            }
        });

        navigationBar.setLeftBtnOnClickListener(this);
        saveInfo.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // setOnClickListener above makes the view clickable again, so mode 8215 has to disable it
        // once more until fans arrive.
        if (mode == 8215) {
            confirmButton.setClickable(false);
        }
        // Fans are loaded in both modes; mode 8214 needs them when requestWishGift runs.
        presenter.getMyFansList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If the selected gift differs from the saved one, it is saved with a progress dialog.
            // askAfterUpdate stays false, so success opens the mode 8215 screen and finishes. If
            // the gift is unchanged, the screen simply closes.
            case R.id.save_info:
                if (selectedGift != null) {
                    if (wishGiftId != selectedGift.gift.getGuid()) {
                        presenter.updateUserWishGift(selectedGift.gift.getGuid());
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    } else {
                        finish();
                    }
                } else {
                    ToolsUtil.showLongToast("请选择您的心愿礼物");
                }
                break;
            case R.id.btn_confirm:
                // Mode 8215 asks for the already saved wishGiftId. The once-a-day check runs
                // before any progress dialog is shown.
                if (mode == 8215) {
                    if (askedToday) {
                        ToolsUtil.showLongToast("每天仅能向粉丝索要1次礼物");
                        break;
                    }
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    requestWishGift();
                } else if (mode == 8214) {
                    // A changed gift is saved first, and the daily check then happens in
                    // onUpdateUserWishGiftSuccess. An unchanged gift is checked and asked for at
                    // once.
                    if (selectedGift != null) {
                        if (wishGiftId != selectedGift.gift.getGuid()) {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            askAfterUpdate = true;
                            presenter.updateUserWishGift(selectedGift.gift.getGuid());
                        } else {
                            if (askedToday) {
                                ToolsUtil.showLongToast("每天仅能向粉丝索要1次礼物");
                                break;
                            }
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            requestWishGift();
                        }
                    } else {
                        ToolsUtil.showLongToast("请选择您的心愿礼物");
                    }
                }
                break;
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Pairs a gift with the selection flag that the grid cell reads when binding.
     */
    final class SelectableGift {
        Gift gift;
        boolean selected;
    }

    final class WishGiftAdapter extends BaseRecyclerViewAdapter<SelectableGift> {

        public WishGiftAdapter(RecyclerView recyclerView, List<SelectableGift> items) {
            super(recyclerView, items);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int type, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_wish_gift, parent);
            return new WishGiftViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Reads the activity's gifts field, which in mode 8214 is the same list passed in as
            // items.
            return gifts == null ? 0 : gifts.size();
        }

        /**
         * Keeps a single selection: it clears the previous flag, marks the clicked item, updates
         * the header, then redraws every row so the old check icon disappears. Clicking the
         * selected item again leaves it selected.
         */
        @Override
        protected void onItemClicked(View view, int position) {
            super.onItemClicked(view, position);
            if (selectedGift != null) selectedGift.selected = false;
            selectedGift = gifts.get(position);
            selectedGift.selected = true;
            wishGiftName.setText(selectedGift.gift.getGiftName());
            ImageLoader.load(wishGiftImage, selectedGift.gift.getGiftImg(), R.drawable.present_default);
            notifyDataSetChanged();
        }
    }

    /**
     * Binds one grid cell; the check icon is visible only when the item's selected flag is true.
     */
    final class WishGiftViewHolder extends BaseViewHolder {

        private ImageView checkedIcon;
        private ImageView giftPic;
        private TextView giftName;

        protected WishGiftViewHolder(View itemView) {
            super(itemView);
            checkedIcon = (ImageView) itemView.findViewById(R.id.iv_choosed);
            giftPic = (ImageView) itemView.findViewById(R.id.iv_gift_pic);
            giftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
        }

        @Override
        public void bindData2View(Object data, int position) {
            SelectableGift item = (SelectableGift) data;
            ImageLoader.load(giftPic, item.gift.getGiftImg(), R.drawable.present_default);
            giftName.setText(item.gift.getGiftName());

            if (item.selected) {
                checkedIcon.setVisibility(View.VISIBLE);
            } else {
                checkedIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts each fan's user id with Long.valueOf and keeps the list order; an empty input gives
     * an empty list.
     */
    private static List<Long> toUserIds(List<FollowersResponse.FollowersBean.FollowUserViewBean> fans) {
        List<Long> ids = new ArrayList<>();
        for (FollowersResponse.FollowersBean.FollowUserViewBean fan : fans) {
            ids.add(Long.valueOf(fan.getUserId()));
        }
        return ids;
    }

    /**
     * Stores the new id on the user view and in wishGiftId, and sets result 4451 for the caller.
     * On the ask-after-update path the progress dialog stays open while requestWishGift runs, and
     * it is closed later by that path or its callbacks. Otherwise the mode 8215 screen opens
     * unless the user already asked today, and this screen finishes.
     */
    @Override
    public void onUpdateUserWishGiftSuccess() {
        MyApplication.getInstance().getUserView().setWishGift(selectedGift.gift.getGuid());
        wishGiftId = selectedGift.gift.getGuid();
        setResult(4451);
        ToolsUtil.showLongToast("修改心愿礼物成功");
        if (askAfterUpdate) {
            askAfterUpdate = false;
            if (askedToday) {
                ToolsUtil.showLongToast("每天仅能向粉丝索要1次礼物");
                DialogUtils.closeProgressFragment();
            } else {
                requestWishGift();
            }
        } else {
            DialogUtils.closeProgressFragment();
            if (!askedToday) IntentUtils.startWishGist(this, 8215);
            finish();
        }
    }

    /**
     * Callers have already shown the progress dialog. With at least one fan, all fan ids go to
     * askForGift together with wishGiftId. With none, no request is made, so the progress dialog
     * is closed here, and the no-fans dialog's confirm button finishes the screen.
     */
    private void requestWishGift() {
        if (fans != null && fans.size() > 0) {
            presenter.askForGift(toUserIds(fans), wishGiftId);
        } else {
            final ImageOneButtonDialog imageOneButtonDialog = ImageOneButtonDialog.newInstance();
            imageOneButtonDialog.setImg(R.drawable.pop_pic_bg6);
            imageOneButtonDialog.setContent("好尴尬啊，竟然一个粉丝都没有~~赶快完善形象，吸引更多异性！");
            imageOneButtonDialog.setBtnConfirmText("完善我的空间");
            imageOneButtonDialog.setListener(new CommonDialogListener() {
                @Override
                public void onCancel(DialogFragment dialog) {

                }

                @Override
                public void onConfirm(DialogFragment dialog) {
                    SelectWishGiftActivity.this.finish();
                }
            });
            imageOneButtonDialog.show(getSupportFragmentManager(), "");
            DialogUtils.closeProgressFragment();
        }
    }

    @Override
    public void onUpdateUserWishGiftFailure() {
        askAfterUpdate = false;
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("修改心愿礼物失败");
    }

    /**
     * Copies into a fresh list, and null data gives an empty list. Only mode 8215 shows the count,
     * enables confirm and swaps in the fan adapter.
     */
    @Override
    public void onGetMyFansListSuccess(List<FollowersResponse.FollowersBean.FollowUserViewBean> data) {
        fans = new ArrayList<>();
        if (data != null) {
            fans.addAll(data);
        }
        if (mode == 8215) {
            fansCount.setText("共" + fans.size() + "个粉丝");
            confirmButton.setClickable(true);
            recycler.setAdapter(new FansAdapter(recycler, fans));
        }
    }

    final class FansAdapter extends BaseRecyclerViewAdapter<FollowersResponse.FollowersBean.FollowUserViewBean> {

        public FansAdapter(RecyclerView recyclerView, List<FollowersResponse.FollowersBean.FollowUserViewBean> items) {
            super(recyclerView, items);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int type, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_fans, parent);
            return new FansViewHolder(view);
        }
    }

    final class FansViewHolder extends BaseViewHolder {

        private ImageView avatar;
        private TextView nameText;

        protected FansViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_fans_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_fans_name);
        }

        @Override
        public void bindData2View(Object data, int position) {
            FollowersResponse.FollowersBean.FollowUserViewBean item = (FollowersResponse.FollowersBean.FollowUserViewBean) data;
            ImageLoader.loadCircle(avatar, item.getIcon());
            nameText.setText(item.getNickName());
        }
    }

    /**
     * Without the fan list neither mode can ask, so the screen closes.
     */
    @Override
    public void onGetMyFansListFailure() {
        ToolsUtil.showLongToast("获取粉丝列表失败");
        finish();
    }

    /**
     * The fan ids and chat values are captured as finals before the thread starts. Each fan gets a
     * locally stored outgoing message with type "10001", written off the UI thread. The ask time
     * is saved whether or not a chat came back.
     */
    @Override
    public void onAskForGiftSuccess(AskForGiftResponse response) {
        final List<Long> list = toUserIds(fans);

        final Chat chat = response.getChat();
        if (list.size() != 0 && chat != null) {

            final String userId = UserPreference.getUserId();
            final String msg = chat.getMsg();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (Long to : list) {
                        MessageBean messageBean = new MessageBean();
                        // Each recipient needs its own message id, so a new UUID is made inside
                        // the loop.
                        messageBean.setMsgId(UUID.randomUUID() + "");
                        messageBean.setSendId(userId);
                        messageBean.setReceiveId(String.valueOf(to));
                        messageBean.setContent(msg);
                        messageBean.syncSendTime(System.currentTimeMillis());
                        messageBean.setTypeId("10001");
                        messageBean.setIsCreateByMyself(true);
                        MessageDao.insertMsg(messageBean, false, false);
                    }
                }
            }).start();
        }

        DialogUtils.closeProgressFragment();
        SharePreferenceUtil.saveLong(MyApplication.getInstance().getUserView().getUserId() + "USER_WISHGIFT_TIME", System.currentTimeMillis());
        ToolsUtil.showLongToast("索要礼物成功");
        finish();
    }

    /**
     * Error code -1901 saves the ask time just as a success does, so the next opening sees
     * askedToday as true. Any other error only shows the server's message. The screen finishes in
     * every case.
     */
    @Override
    public void onAskForGiftFailure(BaseResponse response) {
        DialogUtils.closeProgressFragment();
        if (response != null) {
            if (response.getErrorCode() == -1901) {
                SharePreferenceUtil.saveLong(MyApplication.getInstance().getUserView().getUserId() + "USER_WISHGIFT_TIME", System.currentTimeMillis());
            }
            ToolsUtil.showLongToast(response.getErrorMsg());
        } else {
            ToolsUtil.showLongToast("索要礼物失败");
        }
        finish();
    }
}
