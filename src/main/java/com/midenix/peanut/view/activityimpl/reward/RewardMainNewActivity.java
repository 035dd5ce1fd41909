/*
 * Shows a pull-to-refresh list of reward orders and lets the user start a new one. onCreate wires
 * the views, registers a ContentObserver and asks RewardMainPresenter for the list. The presenter
 * answers through loadRewardList, which stores the response and its orders; setData then builds or
 * refreshes OrderAdapter and may add a header. OrderViewHolder styles each row by order status and
 * fills a nested ImageListAdapter with icon URLs. The publish button may request themes through
 * the presenter, which replies through loadTheme and opens the theme selection screen.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ARewardMainNewBinding;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.model.response.reward.RewardMainlistResponse;
import com.midenix.peanut.presenter.reward.RewardMainPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.RewardThemeUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.holder.reward.RewardMainHeadHolder;
import com.midenix.peanut.view.reward.IRewardMainView;

import java.util.ArrayList;
import java.util.List;

public class RewardMainNewActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        IRewardMainView {

    /**
     * Assigned in onCreate from bindView, so every view access below, including setData and
     * loadRewardList, relies on onCreate having run first.
     */
    private ARewardMainNewBinding binding;
    private RewardMainPresenter presenter;

    /**
     * Last list delivered by loadRewardList, null until the first response; setData stamps an
     * endTime on each element and hands this same list object to the adapter.
     */
    private List<ManOrderView> orders;

    /**
     * Both keys are appended to the current user id to form SharePreferenceUtil keys: the
     * WEIGUAN_MSG key holds dialog text, and the WEIGUAN_WINDOW_SHOW key holds a flag that stops
     * setData from showing that text when true.
     */
    public final static String WEIGUAN_MSG = "weiguan_msg";
    public final static String WEIGUAN_WINDOW_SHOW = "window_show";

    /**
     * The observer registered in onCreate watches AUTHORITY_URI_WEIGUAN, which is built from this
     * authority plus a fixed path, with notifyForDescendants false, so changes notified on child
     * URIs of it do not reach the observer.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities()
            + ".Reward.Provider";
    public static final Uri AUTHORITY_URI_BASE = Uri
            .parse("content://" + AUTHORITY);
    public static final Uri AUTHORITY_URI_WEIGUAN = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/weiguan_reward");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ARewardMainNewBinding) bindView(R.layout.a_reward_main_new);
        // The observer field is set by its initializer during construction, so it is non-null
        // here; the matching unregister is in onDestroy.
        UIUtils.getContentResolver().registerContentObserver(
                AUTHORITY_URI_WEIGUAN, false, weiguanObserver);
        // The test image shows only when getFreeTime is nonzero; onResume repeats this check so
        // the image follows changes made while another screen was open.
        if (MyApplication.getInstance().getFreeTime() == 0) {
            binding.testIv.setVisibility(View.GONE);
        } else {
            binding.testIv.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rewardList.setLayoutManager(layoutManager);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.btnPublish.setOnClickListener(this);
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardMainNewActivity.this.finish();
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startMySendGiftRewardActivity(RewardMainNewActivity.this);
            }
        });

        binding.rewardList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The presenter gets this activity as its IRewardMainView and calls back into
        // loadRewardList and loadTheme.
        presenter = new RewardMainPresenter(this);

        // The progress dialog opened here is closed in loadRewardList once the first list arrives.
        DialogUtils.showProgressFragment("",
                getSupportFragmentManager());
        // Same request that onRefresh issues, so the first load and a pull-to-refresh share one
        // result path through loadRewardList.
        presenter.getHiGirlingV2();
    }

    /**
     * 发布按钮的进入动画
     */
    public void enterAnim() {
        // The float constructor uses absolute pixel deltas, so the button starts 200 px right of
        // its place and slides back over 500 ms; setFillAfter keeps it at the end position, and it
        // is made clickable only when the slide starts.
        TranslateAnimation animationScaleToAlone = new TranslateAnimation(
                200.0f, 0.0f, 0.0f, 0.0f);
        animationScaleToAlone.setDuration(500);
        animationScaleToAlone.setFillAfter(true);
        binding.btnPublish.startAnimation(animationScaleToAlone);
        binding.btnPublish.setClickable(true);
    }

    /**
     * The Handler is created when the activity is constructed, so onChange runs on that thread's
     * looper; the dialog shows only while the activity is in the foreground, with the text stored
     * under the user id plus WEIGUAN_MSG.
     */
    private ContentObserver weiguanObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("weiguanObserver", "weiguanObserver");
            if (ToolsUtil.isForeground(RewardMainNewActivity.this)) {
                String title = SharePreferenceUtil.getString(MyApplication
                                .getInstance().getUserView().getUserId()
                                + WEIGUAN_MSG,
                        "");
                DialogUtils.showNoBtnDialogFragment(title,
                        getSupportFragmentManager());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getFreeTime() == 0) {
            binding.testIv.setVisibility(View.GONE);
        } else {
            binding.testIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate, so the
        // content resolver stops holding an observer that refers to a finished activity.
        UIUtils.getContentResolver().unregisterContentObserver(weiguanObserver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is turned off in loadRewardList once this request returns.
        presenter.getHiGirlingV2();
    }

    /**
     * Created lazily by setData on the first non-empty list and null until then; onItemClicked
     * reads this outer field to check for a header.
     */
    private OrderAdapter adapter;

    /**
     * Row holder for one ManOrderView; a recycled holder is rebound with another order, so each
     * status branch resets colours, visibility and grid size itself.
     */
    final class OrderViewHolder extends BaseViewHolder {
        private ImageView stateImage;
        private ImageView giftImage;
        private ImageView avatarImage;
        private TextView themeText;
        private TextView priceText;
        private RecyclerView gridView;
        private TextView stateText;
        private TextView countText, priceHintText, themeHintText, tipText;

        protected OrderViewHolder(View itemView) {
            super(itemView);
            stateImage = (ImageView) itemView.findViewById(R.id.state_iv);
            giftImage = (ImageView) itemView.findViewById(R.id.gift_iv);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatar_iv);
            themeText = (TextView) itemView.findViewById(R.id.theme_txt);
            priceText = (TextView) itemView.findViewById(R.id.price_txt);
            gridView = (RecyclerView) itemView.findViewById(R.id.yl_grid);
            stateText = (TextView) itemView.findViewById(R.id.state_tv);
            countText = (TextView) itemView.findViewById(R.id.count_tv);
            priceHintText = (TextView) itemView.findViewById(R.id.price_hint_tv);
            themeHintText = (TextView) itemView.findViewById(R.id.theme_hint_tv);
            tipText = (TextView) itemView.findViewById(R.id.shangzhu_tv);
        }

        @Override
        public void bindData2View(Object data, final int index) {
            final ManOrderView order = (ManOrderView) data;

            // Only status 0, in progress, and status 1, ended, are styled; any other value skips
            // the switch and only the gift, avatar, theme and price set after it are updated,
            // keeping whatever styling the recycled view had.
            switch (order.getStatus()) {
                case 0:// 正在进行中
                    stateImage.setImageResource(R.drawable.reward_process_label);
                    avatarImage.setBackgroundResource(R.drawable.reward_main_item_iv_bg1);
                    priceText.setTextColor(getResources().getColor(R.color.C1));
                    priceHintText.setTextColor(getResources().getColor(R.color.C2));
                    themeText.setTextColor(getResources().getColor(R.color.C1));
                    themeHintText.setTextColor(getResources().getColor(R.color.C2));
                    countText.setTextColor(getResources().getColor(R.color.C2));
                    tipText.setTextColor(getResources().getColor(R.color.C13));
                    stateText.setVisibility(View.VISIBLE);
                    // With a null or empty icon list both the grid and the label are hidden but
                    // keep their space, because INVISIBLE is used rather than GONE.
                    if (order.getHiGirlingIconList() == null || order.getHiGirlingIconList().size() == 0) {
                        gridView.setVisibility(View.INVISIBLE);
                        stateText.setVisibility(View.INVISIBLE);
                    } else {
                        stateText.setText("正在参与");
                        gridView.setVisibility(View.VISIBLE);
                        stateText.setVisibility(View.VISIBLE);
                        // The grid size follows the icon count at 25 dp height: one icon uses one
                        // column, 25 dp wide; two icons use two columns, 60 dp wide; three or more
                        // use two columns, 95 dp wide.
                        if (order.getHiGirlingIconList().size() == 1) {
                            gridView.setLayoutManager(new GridLayoutManager(RewardMainNewActivity.this, 1));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                            layoutParams.height = UIUtils.dip2px(25);
                            layoutParams.width = UIUtils.dip2px(25);
                            gridView.setLayoutParams(layoutParams);
                        } else if (order.getHiGirlingIconList().size() == 2) {
                            gridView.setLayoutManager(new GridLayoutManager(RewardMainNewActivity.this, 2));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                            layoutParams.height = UIUtils.dip2px(25);
                            layoutParams.width = UIUtils.dip2px(60);
                            gridView.setLayoutParams(layoutParams);
                        } else if (order.getHiGirlingIconList().size() >= 3) {
                            gridView.setLayoutManager(new GridLayoutManager(RewardMainNewActivity.this, 2));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                            layoutParams.height = UIUtils.dip2px(25);
                            layoutParams.width = UIUtils.dip2px(95);
                            gridView.setLayoutParams(layoutParams);
                        }
                        // A fresh adapter is made on every bind, and imageUrls is assigned after
                        // setAdapter, so notifyDataSetChanged is what makes the grid read the
                        // list.
                        ImageListAdapter adapter = new ImageListAdapter();
                        gridView.setAdapter(adapter);
                        adapter.imageUrls = order.getHiGirlingIconList();
                        adapter.notifyDataSetChanged();
                    }
                    // Clamps the shown count to the limit and writes it back into the order, e.g.
                    // count 7 with limit 5 becomes 5 and reads 5/5; onItemClicked later sees this
                    // clamped count.
                    if (order.count >= order.getCountLimit()) {
                        order.count = Integer.parseInt(order.getCountLimit() + "");
                    }
                    // The span colours only the digits of count: for 5/10 the span covers index 0
                    // up to the length of the string 5, which is 1.
                    SpannableString countSpan = new SpannableString(order.count + "/" + order.getCountLimit() + "人参与");
                    countSpan.setSpan(new
                                    ForegroundColorSpan(Color.parseColor("#ff6138")),
                            0, String.valueOf(order.count).length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    countText.setText(countSpan);

                    break;
                case 1:// 已经结束，包括打赏跟没有打赏
                    stateImage.setImageResource(R.drawable.reward_over_label);
                    avatarImage.setBackgroundResource(R.drawable.reward_main_item_iv_bg2);
                    priceText.setTextColor(getResources().getColor(R.color.C3));
                    priceHintText.setTextColor(getResources().getColor(R.color.C3));
                    themeText.setTextColor(getResources().getColor(R.color.C3));
                    themeHintText.setTextColor(getResources().getColor(R.color.C3));
                    countText.setTextColor(getResources().getColor(R.color.C3));
                    tipText.setTextColor(getResources().getColor(R.color.C3));
                    // A null WeiGuanCount fails the null check and falls to the else branch; only
                    // an exact 0 shows the single reward icon in a one-column, 25 by 25 dp grid.
                    if (order.getWeiGuanCount() != null && order.getWeiGuanCount() == 0) {
                        stateText.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        stateText.setText("获得赏主打赏");
                        gridView.setLayoutManager(new GridLayoutManager(RewardMainNewActivity.this, 1));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                        layoutParams.height = UIUtils.dip2px(25);
                        layoutParams.width = UIUtils.dip2px(25);
                        gridView.setLayoutParams(layoutParams);
                        ImageListAdapter adapter = new ImageListAdapter();
                        gridView.setAdapter(adapter);
                        List<String> images = new ArrayList<>();
                        images.add(order.getRewardIcon());
                        adapter.imageUrls = images;
                        adapter.notifyDataSetChanged();
                    } else {
                        stateText.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        stateText.setText(order.getWeiGuanCount() + "人围观过");
                    }
                    // Ended rows show the raw count with no clamp and no coloured span, in the C3
                    // colour set above.
                    countText.setText(order.count + "/" + order.getCountLimit() + "人参与");
                    break;
            }

            // Runs for every status, including values the switch does not handle.
            ImageLoader.load(giftImage, order.giftImg);
            ImageLoader.loadCircle(avatarImage, order.getUserIcon());

            // A null or empty contentName clears the text, so a recycled row does not keep the
            // previous order's theme.
            themeText.setText(TextUtils.isEmpty(order.contentName) ? "" : order.contentName);
            priceText.setText(order.getPrice() + "诚意金");
        }
    }

    /**
     * Shows circular icons for a list of URLs; imageUrls is package-private and set by the holder
     * after construction, and getItemCount returns 0 while it is null or empty.
     */
    final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<String> imageUrls;

        final class ImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.user_icon);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageViewHolder viewHolder = (ImageViewHolder) holder;
            ImageLoader.loadCircle(viewHolder.imageView, imageUrls.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell inflates the icon layout against the parent and loads a URL by position in
            // onBindViewHolder.
            return new ImageViewHolder(UIUtils.inflate(R.layout.item_reward_list_yl_image, parent));
        }

        @Override
        public int getItemCount() {
            return (imageUrls == null || imageUrls.size() == 0) ? 0 : imageUrls.size();
        }
    }

    /**
     * List adapter for orders; hasMore returns false and onLoadMore returns null, so only the list
     * handed in through the constructor or setData is ever shown.
     */
    final class OrderAdapter extends BaseRecyclerViewAdapter<ManOrderView> {
        public OrderAdapter(RecyclerView recyclerView, List<ManOrderView> data) {
            super(recyclerView, data);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new OrderViewHolder(UIUtils.inflate(R.layout.item_reward_main, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public void setData(List<ManOrderView> datas) {
            super.setData(datas);
        }

        @Override
        protected void onItemClicked(View view, int position) {
            final ManOrderView order;
            // When a header holder is set, the row position is shifted back by 2 to index the
            // data, e.g. position 5 maps to order 3; otherwise the position is used directly.
            if (adapter.getHeaViewHolder() != null) {
                order = getData().get(position - 2);
            } else {
                order = getData().get(position);
            }
            // Opens the reward list only for the current user's own orders with a nonzero count;
            // the user id is compared as strings, and the time passed is endTime minus now, which
            // goes negative once the end time has passed.
            if (order.count != 0 && String.valueOf(order.userid).equals(MyApplication.getInstance().getUserView().getUserId())) {
                IntentUtils.startGetRewardListActivity(RewardMainNewActivity.this,
                        order.guid,
                        order.endTime - System.currentTimeMillis(),
                        order.toUserName);
            }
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
        protected MoreViewHolder.State checkLoadMoreState(List<ManOrderView> result) {
            return super.checkLoadMoreState(result);
        }
    }

    /**
     * Turns the latest orders into list rows, adds a header when the response has weiguan data,
     * then may show the stored weiguan message.
     */
    protected void setData() {
        if (orders != null && orders.size() > 0) {
            for (ManOrderView order : orders) {
                // Converts the relative timeRemaining into an absolute end time when the data
                // arrives, e.g. 60000 ms remaining at time T gives T+60000, and a click 20 s later
                // passes 40000 ms.
                order.endTime = order.timeRemaining + System.currentTimeMillis();
            }

            // The first non-empty list creates and attaches the adapter; later lists replace its
            // data on the same adapter.
            if (adapter == null) {
                adapter = new OrderAdapter(binding.rewardList, orders);
                binding.rewardList.setAdapter(adapter);
            } else {
                adapter.setData(orders);
                adapter.notifyDataSetChanged();
            }

            // A new header view is built from the weiguan data on each call that carries it; its
            // bindData2View is empty because holder.setData has already filled the view.
            if (response != null && response.getWeiguan() != null) {
                RewardMainHeadHolder holder = new RewardMainHeadHolder(this);
                holder.setData(response.getWeiguan());
                adapter.setHeaderHolder(new BaseViewHolder(holder.getRootView()) {
                    @Override
                    public void bindData2View(Object data, int position) {

                    }
                });
            }
        } else if (adapter != null) {
            // An empty or null list clears rows only if an adapter exists; before the first
            // non-empty list nothing is attached, so the list stays blank.
            adapter.setData(orders != null ? orders : new ArrayList<ManOrderView>());
            adapter.notifyDataSetChanged();
        }
        // While the flag stored under the user id plus WEIGUAN_WINDOW_SHOW is false, which is also
        // its default, every setData call, including refreshes, shows the stored message if it is
        // non-empty.
        if (!SharePreferenceUtil.getBoolean(MyApplication.getInstance()
                .getUserView().getUserId()
                + WEIGUAN_WINDOW_SHOW, false)) {
            String title = SharePreferenceUtil.getString(MyApplication
                            .getInstance().getUserView().getUserId()
                            + WEIGUAN_MSG,
                    "");
            if (!TextUtils.isEmpty(title)) {
                DialogUtils.showNoBtnDialogFragment(title,
                        getSupportFragmentManager());
            }
        }
    }

    /**
     * Latest presenter response, kept so setData can read its weiguan data for the header.
     */
    private RewardMainlistResponse response;

    /**
     * The response's content becomes orders before setData runs; the spinner reset is posted to
     * the layout's queue, and the progress dialog from onCreate is closed last.
     */
    @Override
    public void loadRewardList(RewardMainlistResponse response) {
        this.response = response;
        orders = response.getContent();
        setData();
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        DialogUtils.closeProgressFragment();
    }

    @Override
    public void onClick(View v) {
        // Only the publish button is handled here; the back and right buttons have their own
        // listeners set in onCreate.
        switch (v.getId()) {
            case R.id.btn_publish:
                // The analytics events get 1 when getFreeTime is 0 and 2 otherwise.
                if (MyApplication.getInstance().getFreeTime() == 0) {
                    UmsAgentManager.clickTeaseNow("1");
                    UmsAgentManager.clickTeaseNow2("1");
                } else {
                    UmsAgentManager.clickTeaseNow("2");
                    UmsAgentManager.clickTeaseNow2("2");
                }
                // VIP users always fetch themes; non-VIP users fetch themes only while getFreeTime
                // is nonzero, and otherwise see a dialog whose confirm opens the VIP payment
                // screen with 11 and the user id.
                if (ToolsUtil.isVip()) {
                    presenter.getRewardTheme();
                } else {
                    if (MyApplication.getInstance().getFreeTime() == 0) {
                        DialogUtils.showTwoBtnDialogFragmentNew("", "开通会员可以无限次订制哦！", "开通会员", new MyDialogListener() {
                                    @Override
                                    public void onConfirm(DialogFragment df) {
                                        IntentUtils.startPayVIPActivity(
                                                RewardMainNewActivity.this, 11, null,
                                                "" + MyApplication.getInstance().getUserView()
                                                        .getUserId());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                },
                                getSupportFragmentManager());

                    } else {
                        presenter.getRewardTheme();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadTheme(List<RewardTheme> content) {
        if (MyApplication.getInstance().getFreeTime() == 0) {
            UmsAgentManager.createTeaseTheme("1");
        } else {
            UmsAgentManager.createTeaseTheme("2");
        }
        RewardThemeUtil.setData(content);
        startActivity(new Intent(RewardMainNewActivity.this,
                RewardThemeSelectActivity.class));
    }
}
