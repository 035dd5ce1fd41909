/*
 * Shows the user's wallet: the balance, a withdrawal entry through WeChat, a red dot for new
 * exchange records and a paged list of invited users with what each earned. onCreate registers
 * with EventBus (onDestroy unregisters), then asks PursePresenter for the balance and page 1 of
 * invites. Results come back through the PurseView methods, which fill the views and store
 * currentMoney, isPtwx and invitedResponse. A guide layer is shown once per user, and
 * onWindowFocusChanged sizes its spacers from measured positions. Withdrawal results return
 * through onActivityResult, which reloads the balance, and leaving the screen returns currentPoint
 * to the caller.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemAllyLayoutBinding;
import com.midenix.peanut.event.PursePointEvent;
import com.midenix.peanut.model.bean.UserInvite;
import com.midenix.peanut.model.response.GetMyInvitedResp;
import com.midenix.peanut.model.response.PointResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.PursePresenter;
import com.midenix.peanut.util.AmountUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.PurseView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurseActivity extends BaseActivity implements View.OnClickListener, PurseView {
    private TextView makeMoneyView;
    private LinearLayout alipayItem;
    private LinearLayout wxItem;
    private LinearLayout phoneItem;
    private TextView howToMakeMoneyView;
    private TextView exchangeRecordView;
    private TextView exchangeRecordView2;
    private TextView balanceNumView;
    private NavigationBar navigationBar;
    private LinearLayout addAllyView;
    private LinearLayout layerView;
    private View exchangePointView;

    private String moneyText;
    /**
     * Balance from the last getMoneySuccess; passed as currentMoney to CashActivity2.
     */
    public long currentMoney;
    /**
     * Static, so it is shared by every instance and keeps its last value after the screen closes;
     * -1 until fillPointNum sets a value.
     */
    public static int currentPoint = -1;
    /**
     * Set from the balance response; 1 sends the WeChat item straight to CashActivity2, and any
     * other value goes to the binding branch.
     */
    private int isPtwx;

    private RecyclerView allyListView;
    private AllyAdapter allyAdapter;
    /**
     * Read once in onCreate and never updated, so it stays false for the whole first visit even
     * after the preference is written; the spacer sizing therefore applies throughout that visit.
     */
    private boolean layerShowed = false;
    /**
     * Latest page response; hasMore and checkLoadMoreState read it, and onLoadMore replaces it
     * with each new page.
     */
    private GetMyInvitedResp invitedResponse;
    private List<UserInvite> invites;
    /**
     * 1-based page number for the invite list, advanced by onLoadMore.
     */
    int pageIndex = 1;
    private PursePresenter presenter;

    private View balanceView;// 余额布局
    private View wxView;// 微信布局
    private RelativeLayout balanceMessageLayout;// 余额布局
    private View emptyHeight1;
    private View emptyHeight2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purse);
        EventBus.getDefault().register(this);
        presenter = new PursePresenter(this);
        // 埋点：打开赚钱界面次数
        UmsAgentManager.pagePurse();
        // The flag is stored per user by prefixing the user id to the key, so each account on the
        // device sees the guide layer once.
        layerShowed = SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + "IS_SHOWED_PURSE_LAYER", false);

        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        balanceNumView = (TextView) findViewById(R.id.tv_balance_num);
        makeMoneyView = (TextView) findViewById(R.id.tv_make_money);
        alipayItem = (LinearLayout) findViewById(R.id.item_purse_alipay);
        wxItem = (LinearLayout) findViewById(R.id.item_purse_wx);
        phoneItem = (LinearLayout) findViewById(R.id.item_purse_phone);
        howToMakeMoneyView = (TextView) findViewById(R.id.how_to_make_money);
        exchangeRecordView = (TextView) findViewById(R.id.tv_exchange_money_record);
        exchangeRecordView2 = (TextView) findViewById(R.id.tv_exchange_money_record2);
        addAllyView = (LinearLayout) findViewById(R.id.tv_add_ally);
        layerView = (LinearLayout) findViewById(R.id.ll_layer);

        navigationBar.setLeftBtnOnClickListener(view -> finishWithResult());

        allyListView = (RecyclerView) findViewById(R.id.rcv_ally);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(this);
        allyListView.setLayoutManager(llm);

        layerView.setOnClickListener(this);
        exchangePointView = findViewById(R.id.exchange_money_point);
        // The red dot on the exchange-record entry is also a per-user flag; a PursePointEvent with
        // tag 1 sets it, and opening the record clears it.
        setExchangePointVisible(SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_POINT", false));

        if (!layerShowed) {
            // The flag is saved before the layer is shown, so closing the screen without
            // dismissing the layer still marks it as seen.
            SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + "IS_SHOWED_PURSE_LAYER", true);
            layerView.setVisibility(View.VISIBLE);
            // These views are looked up only on the first visit, where onWindowFocusChanged needs
            // them.
            emptyHeight1 = findViewById(R.id.empty_height1);
            emptyHeight2 = findViewById(R.id.empty_height2);
            balanceView = findViewById(R.id.balance_view);
            wxView = findViewById(R.id.wx_view);
            balanceMessageLayout = (RelativeLayout) findViewById(R.id.rl_balance_message);
        }

        navigationBar.setOnClickListener(this);

        makeMoneyView.setOnClickListener(this);
        alipayItem.setOnClickListener(this);
        wxItem.setOnClickListener(this);
        phoneItem.setOnClickListener(this);

        howToMakeMoneyView.setOnClickListener(this);
        exchangeRecordView.setOnClickListener(this);
        exchangeRecordView2.setOnClickListener(this);
        addAllyView.setOnClickListener(this);

        // Both requests complete through the PurseView callbacks below.
        presenter.loadMoney();
        presenter.loadAlly(pageIndex);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Sizing waits for window focus because getTop and getHeight are only meaningful after
        // layout. Spacer 1 ends a third of the balance view above the message layout's top, plus
        // 8dp: with a top of 300px and a balance height of 240px it is 300 − 80 = 220px plus 8dp
        // in pixels.
        if (hasFocus && !layerShowed) {
            int fromLayerToTopMax = balanceMessageLayout.getTop() - balanceView.getHeight() / 3;
            LinearLayout.LayoutParams laParams1 = (LinearLayout.LayoutParams) emptyHeight1.getLayoutParams();
            laParams1.height = fromLayerToTopMax + UIUtils.dip2px(8);
            emptyHeight1.setLayoutParams(laParams1);

            LinearLayout.LayoutParams laParams2 = (LinearLayout.LayoutParams) emptyHeight2.getLayoutParams();
            // Spacer 2 takes the space left above the WeChat item after spacer 1, the whole
            // balance view and half the WeChat view's height.
            laParams2.height = wxItem.getTop() - laParams1.height - balanceView.getHeight() - wxView.getHeight() / 2;
            emptyHeight2.setLayoutParams(laParams2);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Result code 4390 returns currentPoint, which is -1 if no point value was ever filled.
     */
    final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("currentPoint", currentPoint);
        setResult(4390, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back goes through finishWithResult so the caller gets the point value either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both record entries behave alike: the red dot is cleared for this user, and
            // PursePointEvent(0) is posted only when the separate exchange-money flag is also off.
            // This screen's own handler reacts only to tag 1, so it ignores that event.
            case R.id.tv_exchange_money_record2:
            case R.id.tv_exchange_money_record:
                if (exchangePointView.getVisibility() == View.VISIBLE) {
                    SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_POINT", false);
                    setExchangePointVisible(false);
                    if (!SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_MONEY", false)) {
                        EventBus.getDefault().post(new PursePointEvent(0));
                    }
                }
                startActivity(new Intent(PurseActivity.this, PointOrderActivity.class));
                break;
            case R.id.how_to_make_money:
                DialogUtils.showImageTextDialogNew(null, getSupportFragmentManager(), this);
                break;
            case R.id.item_purse_wx:
                /********************* 2、以下是微信提现 ************************/
                if (isPtwx == 1) {
                    Intent intent = new Intent(this, CashActivity2.class);
                    intent.putExtra("currentMoney", currentMoney);
                    startActivityForResult(intent, 4440);
                } else {
                    UmsAgentManager.pageBindWeChat(); // 埋点=进入绑定微信界面
                    if (!ToolsUtil.isMan()) {
                        Intent intent = new Intent(this, FriendsCircleFemaleActivity.class);
                        startActivityForResult(intent, 4438);
                    }
                }
                break;
            case R.id.tv_add_ally:
                startActivity(new Intent(this, AllyGuideActivity.class));
                break;
            // Tapping the guide layer hides it; INVISIBLE keeps its space in the layout.
            case R.id.ll_layer:
                layerView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void fillPointNum(int point) {
        this.currentPoint = point;
        // -1 leaves the text unchanged; any other value is shown divided by 100, e.g. 1234 becomes
        // "¥12.34".
        if (point != -1) {
            balanceNumView.setText("¥" + point / 100f);
        }
    }

    @Override
    public void getMoneySuccess(PointResponse response) {
        // The response's point value becomes the balance later passed to withdrawal, and isPtwx
        // chooses the WeChat branch in onClick.
        this.currentMoney = response.getPoint();
        this.isPtwx = response.getIsPtwx();
        // A zero balance sets moneyText to "0" and shows it as the balance text. If the
        // conversion throws, a toast is shown, and the previous moneyText (null on first load)
        // decides whether the text changes.
        if (currentMoney == 0) {
            moneyText = "0";
            balanceNumView.setText("¥" + moneyText);
        } else {
            try {
                moneyText = AmountUtils.changeF2Y(currentMoney);
            } catch (Exception e) {
                ToolsUtil.showToast(this, "金额转换异常");
            }
            if (moneyText != null && !moneyText.equals("")) {
                balanceNumView.setText("¥" + moneyText);
            }
        }
    }

    @Override
    public void getMyInviteSuccess(GetMyInvitedResp result) {
        invitedResponse = result;
        invites = invitedResponse.getList();
        // The first response creates and attaches the adapter; later responses replace its data
        // and redraw, with invites holding the latest list.
        if (allyAdapter == null) {
            allyAdapter = new AllyAdapter(allyListView, invites);
            allyListView.setAdapter(allyAdapter);
        } else {
            allyAdapter.setData(invites);
            allyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 4438 came from FriendsCircleFemaleActivity; a 4439 result moves straight on to
        // CashActivity2. Request 4440 came from CashActivity2. Both cases reload the balance.
        if (requestCode == 4438 && resultCode == 4439) {
            Intent intent = new Intent(this, CashActivity2.class);
            // The stored currentMoney is passed before loadMoney refreshes it.
            intent.putExtra("currentMoney", currentMoney);
            startActivityForResult(intent, 4440);
            presenter.loadMoney();
        } else if (requestCode == 4440 && resultCode == 4441) {
            presenter.loadMoney();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the data binding for one invite row, created from the inflated item view.
     */
    final class AllyViewHolder extends BaseViewHolder {
        ItemAllyLayoutBinding binding;

        @Override
        public void bindData2View(Object data, int position) {
            UserInvite invite = (UserInvite) data;
            ImageLoader.loadCircle(binding.imgUserIcon, invite.getBeInvitedUserIcon(), R.drawable.default_icon, true);
            // Both point values are divided by 100 for display, e.g. 250 shows as "¥ 2.5"; the
            // award gets a leading space instead of the currency sign.
            float income = (float) (invite.getPoint() / 100.0);
            float award = (float) (invite.getExchangePoint() / 100.0);
            binding.tvIncome.setText("¥ " + income);
            binding.tvAward.setText(" " + award);
        }

        protected AllyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * These overrides answer the base adapter's paging questions from the activity's
     * invitedResponse and pageIndex.
     */
    final class AllyAdapter extends BaseRecyclerViewAdapter<UserInvite> {

        public AllyAdapter(RecyclerView recyclerView, List<UserInvite> data) {
            super(recyclerView, data);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int position, ViewGroup parent) {
            return new AllyViewHolder(UIUtils.inflate(R.layout.item_ally_layout, parent));
        }

        @Override
        protected boolean hasMore() {
            // No response yet means no more pages.
            return invitedResponse != null ? invitedResponse.isHasNext() : false;
        }

        @Override
        protected List onLoadMore() {
            // The next page is fetched directly and becomes the new invitedResponse, so hasMore
            // and checkLoadMoreState follow the page just loaded; an unsuccessful or null response
            // returns null.
            pageIndex++;
            invitedResponse = NetworkDataApi.getMyInvitedImme(pageIndex);
            if (invitedResponse != null && invitedResponse.isSuccessful()) {
                return invitedResponse.getList();
            }

            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<UserInvite> loadedData) {
            // A null response, as left by a fetch that returned nothing, falls back to the base
            // adapter's state.
            if (invitedResponse != null) {
                return invitedResponse.isHasNext() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            }

            return super.checkLoadMoreState(loadedData);
        }
    }


    private void setExchangePointVisible(boolean visible) {
        // GONE also removes the dot's space from the layout.
        if (visible) {
            exchangePointView.setVisibility(View.VISIBLE);
        } else {
            exchangePointView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(PursePointEvent event) {
        if (event.getTag() == 1) {
            setExchangePointVisible(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate so the bus drops its reference to this
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
