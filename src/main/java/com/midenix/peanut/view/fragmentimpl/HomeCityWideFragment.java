/*
 * Shows nearby users in a three-column staggered grid, fed by HomeCityWideModel, which calls back
 * onGetTheCityWideSuccess or onGetTheCityWideFailure. load starts the first fetch, and
 * onLoadFinish hands that result to the loading base class. createLoadedView builds the list from
 * the stored cityUsersResponse field, not from its data argument. Later pages come through the
 * adapter's onLoadMore, which calls the model directly. Pull-to-refresh, StickAnimEvent actions
 * and loadPopularStick all reset page to 1 and set refreshing, so the next success replaces the
 * list. Follow state lives in a shared UserDatas following-id list, which follow callbacks and
 * FollowEvent update and each view holder reads when it binds.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.FCityWideBinding;
import com.midenix.peanut.databinding.ItemCityWideHomeBinding;
import com.midenix.peanut.event.FollowEvent;
import com.midenix.peanut.event.StickAnimEvent;
import com.midenix.peanut.model.bean.FollowResponse;
import com.midenix.peanut.model.bean.RecommendUserView;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetTheCityUsersResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.activityimpl.CityWideSearchActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ImageOneButtonPromptDialog;
import com.midenix.peanut.view.holder.TopUsersHolder;
import com.midenix.peanut.view.widget.RecommendHomeFeed;
import com.midenix.peanut.viewModel.HomeCityWideModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the SwipeRefreshLayout listener itself, so onRefresh below is the pull-down handler.
 */
public class HomeCityWideFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FCityWideBinding binding;
    StaggeredGridLayoutManager layoutManager;
    private CityWideAdapter adapter;
    private HomeCityWideModel model;
    /**
     * 用户列表
     */
    private List<RecommendUserView> userList;
    private int itemSpacing;
    private HomeFragment2View fragment2View;
    /**
     * Next page to request: reset to 1 before every full reload and advanced after each successful
     * page, so onLoadMore continues from 2 after the first load.
     */
    private int page = 1;
    /**
     * 是否正在刷新
     */
    boolean refreshing;
    /**
     * Latest response from the model; the adapter's hasMore, checkLoadMoreState and onLoadMore all
     * read it, and onLoadMore also replaces it.
     */
    GetTheCityUsersResponse cityUsersResponse;
    /**
     * Filled lazily by ensureUserDatas; it stays null if the presenter has none, so every reader
     * checks for null.
     */
    private UserDatas userDatas;
    /**
     * Cached once in createLoadedView and compared against each bound user's sex.
     */
    private int mySex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both event handlers below work for the
        // fragment's whole life, even before the list view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void load() {
        // The second argument is 0 for a normal load; loadPopularStick passes 1.
        model = new HomeCityWideModel(this);
        page = 1;
        model.getTheCityUsers(page, 0);
    }

    @Override
    protected View createLoadedView(Object data) {
        binding = (FCityWideBinding) inflate(R.layout.f_city_wide);
        ensureUserDatas();

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recommendLayout.setContext(getActivity());
        binding.recommendLayout.setHeaderVisible(true);
        // fragment2View is used here without a check, so setFragment2View must be called before
        // the loaded view is built.
        binding.recommendLayout.setPagerGalleryViewPager(fragment2View.getViewPager());
        binding.recommendLayout.setPagerGallerySwipeRefreshLayout(binding.swipeRefreshLayout);
        new RecommendHomeFeed(getActivity(), binding.recommendLayout);

        // 三列瀑布流布局
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the listener below calls invalidateSpanAssignments on every
        // scroll state change, which makes the grid reassign columns and repack items.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });

        userList = new ArrayList<>();
        // Relies on onGetTheCityWideSuccess having stored cityUsersResponse before the loaded view
        // is created.
        if (cityUsersResponse.hasData()) {
            userList.addAll(cityUsersResponse.getUserList());
        }
        // Later refreshes clear and refill userList in place and then notify the adapter, so this
        // list object stays the adapter's data.
        adapter = new CityWideAdapter(binding.recyclerView, userList);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Forwards the vertical scroll delta so the host view can react to list scrolling.
                if (fragment2View != null) {
                    fragment2View.onScrollChange(dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Each scroll state change posts its own task that hides the host's tips 3 seconds
                // later. The null check covers a fragment that has been detached by then, and the
                // cast assumes the host is a HomeActivity.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        HomeActivity activity = (HomeActivity) getActivity();
                        if(activity != null){
                            activity.hideDynamicTips();
                        }
                    }
                }, 3000);
            }
        });

        // Spreads the width left after 276dp over 8 gaps; for example, a 1080px screen at density
        // 3 leaves 1080 - 828 = 252px, giving 31px.
        itemSpacing = (UIUtils.getScreenWidth() - UIUtils.dip2px(276)) / 8;
        // 边距
        binding.recyclerView.setPadding(0, 0, 0, 0);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mySex = MyApplication.getInstance().getUserView().getSex();

        binding.citySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.openSearchConditionPage();
                startActivity(new Intent(getActivity(), CityWideSearchActivity.class));
            }
        });
        return binding.getRoot();
    }

    /**
     * True only when the response has data and a non-empty popularity list.
     * onGetTheCityWideSuccess nulls that list for users whose sex is not 1, so for them this is
     * always false.
     */
    public boolean hasPopularityUsers(GetTheCityUsersResponse cityUsersResponse) {
        return cityUsersResponse.hasData()
                && cityUsersResponse.getPopularityList() != null
                && cityUsersResponse.getPopularityList().size() > 0;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Setting refreshing makes the next success take the replace-the-list branch instead of
        // onLoadFinish.
        refreshing = true;
        page = 1;
        model.getTheCityUsers(page, 0);
    }


    /**
     * 用程序启动下拉刷新组件
     */
    public void startRefreshUI() {
        // Does nothing if the binding is not built yet or the spinner is already showing. Posting
        // defers the setRefreshing call to the view's message queue.
        if (binding != null && binding.swipeRefreshLayout != null && !binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    public void onGetTheCityWideSuccess(GetTheCityUsersResponse cityUsersResponse) {
        this.cityUsersResponse = cityUsersResponse;
        // The popularity list is kept only when the current user's sex is 1.
        if (MyApplication.getInstance().getUserView().getSex() != 1) {
            cityUsersResponse.setPopularityList(null);
        }

        // 下拉刷新
        if (refreshing) {
            refreshing = false;
            if (binding != null && binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            if (cityUsersResponse.getUserList().size() > 0) {
                boolean isExit = false;
                List<RecommendUserView> users = cityUsersResponse.getUserList();
                // Outside stick mode, a single user with the current user's own sex rejects the
                // whole refresh. The early return also skips page++ and the pending stick check
                // below, so page stays 1.
                if (!popularStick) {
                    int sex = MyApplication.getInstance().getUserView().getSex();
                    for (RecommendUserView userView : users) {
                        if (userView.getSex() == sex) {
                            com.dalmerel.common.utils.LogUtil.i("checkSameSex", "在置顶技术后返回的同性数据拒绝");
                            isExit = true;
                            break;
                        }
                    }
                }

                if (isExit)
                    return;

                if (userList == null) {
                    userList = new ArrayList<>();
                } else {
                    userList.clear();
                }
                userList.addAll(cityUsersResponse.getUserList());
                adapter.notifyDataSetChanged();
                // Set by loadPopularStick: after a stick reload the list jumps near its end, for
                // example to position 27 of 30 users, and action 5 is posted. This fragment's own
                // StickAnimEvent handler has no case for 5.
                if(pendingScrollToEnd){
                    pendingScrollToEnd = false;
                    binding.recyclerView.scrollToPosition(userList.size() - 3);
                    EventBus.getDefault().post(new StickAnimEvent(5));
                }else {
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        } else {
            onLoadFinish(cityUsersResponse);
        }
        // Reached by the first load and by refreshes that were not rejected, so paging then
        // continues from page 2.
        page++;
        // The global flag is cleared before loadPopularStick runs, so the reload it starts does
        // not start another one when it succeeds.
        if(Constants.isPopularStick){
            Constants.isPopularStick = false;
            loadPopularStick();
        }
    }

    public void onGetTheCityWideFailure() {
        // Only the very first load, page 1 and not a refresh, falls through to the loading
        // fragment's failure state. Later failures show a toast; a refresh also stops its spinner.
        if (refreshing || page != 1) {
            if (refreshing) {
                refreshing = false;
                if (binding != null && binding.swipeRefreshLayout != null) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
            UIUtils.showToast("响应异常");
        } else {
            onLoadFinish(null);
        }
    }

    /**
     * Stores the id as a string, matching the userId + "" form that bindData2View uses when it
     * checks contains.
     */
    public void onFollowSuccess(long id) {
        ensureUserDatas();
        if (userDatas != null) {
            // isEmpty covers both a null list and an empty one, and either is replaced with a
            // fresh mutable list before the add.
            if (CollectionUtils.isEmpty(userDatas.getFollowingIds())) {
                userDatas.setFollowingIds(new ArrayList<String>());
            }
            userDatas.getFollowingIds().add(String.valueOf(id));
        }
        UIUtils.showToast(ToolsUtil.followText() + "成功");
    }

    private void ensureUserDatas() {
        if (userDatas == null) {
            userDatas = LogInPresenter.getUserDatas();
        }
    }

    public void onFollowFailure() {
        UIUtils.showToast(ToolsUtil.followText() + "失败");
    }

    public void onSendZhaohuSuccess() {
        UIUtils.showToast("打招呼成功");
    }

    public void onSendZhaohuFailure() {
        UIUtils.showToast("打招呼失败");
    }

    /**
     * Adds the event's user id to the following ids when isFollow() is false and removes it when
     * true, then rebinds every item so each follow button shows the new state.
     */
    @Subscribe
    public void onEventMainThread(FollowEvent event) {
        ensureUserDatas();
        // 关注
        if (!event.isFollow()) {
            if (userDatas != null) {
                if (CollectionUtils.isEmpty(userDatas.getFollowingIds())) {
                    userDatas.setFollowingIds(new ArrayList<String>());
                }
                userDatas.getFollowingIds().add(event.getUserId());
            }
        }
        // 取消关注
        else {
            if (userDatas != null && CollectionUtils.hasData(userDatas.getFollowingIds())) {
                // remove(Object) matches by String equals, so only an exact id string is removed,
                // and only its first occurrence.
                userDatas.getFollowingIds().remove(event.getUserId());
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be set before createLoadedView. The scroll listener checks it for null, but other uses
     * here do not.
     */
    public void setFragment2View(HomeFragment2View fragment2View) {
        this.fragment2View = fragment2View;
    }

    /**
     * Action 1 starts a stick reload, 2 inserts the current user, 3 reloads everything, and 4
     * scrolls to the top; any other action is ignored.
     */
    @Subscribe
    public void onEventMainThread(StickAnimEvent event) {
        switch (event.getAction()) {
            case 1:
                loadPopularStick();
                fragment2View.onStartStick(event.getAction());
                break;
            case 2://添加到同城列表
                // Builds a list entry for the current user. Integer.parseInt requires the user id
                // to be a numeric string.
                RecommendUserView myDb = new RecommendUserView();
                UserView user = MyApplication.getInstance().getUserView();
                String userId = user.getUserId();
                if(user != null){
                    myDb.setSex(user.getSex());
                    myDb.setNickName(user.getNickName());
                    myDb.setUserIcon(user.getUserIcon());
                    myDb.setUserId(Integer.parseInt(userId));
                    myDb.setActiveTime(System.currentTimeMillis());
                }
                // Drops any entry already in the list for the current user, comparing ids as
                // strings, so the inserted entry is not duplicated.
                Iterator<RecommendUserView> userIterator = userList.iterator();
                while (userIterator.hasNext()) {
                    if(userId.equals(userIterator.next().getUserId()+"")){
                        userIterator.remove();
                    }
                }
                boolean isMale = MyApplication.getInstance().getUserView().getSex() == 1;
                if (isMale) {
                    Iterator<RecommendUserView> popularIterator = popularUsers.iterator();
                    while (popularIterator.hasNext()) {
                        if(userId.equals(popularIterator.next().getUserId()+"")){
                            popularIterator.remove();
                        }
                    }
                    // After the user's own entry is removed, a list of more than two loses its
                    // last item before the user goes in front. For example, three entries become
                    // two, then three again with the user first.
                    if(popularUsers.size()>2){
                        popularUsers.remove(popularUsers.size()-1);
                    }
                    popularUsers.add(0,myDb);
                    // The top strip is redrawn only when a holder has been set.
                    if(topUsersHolder != null){
                        topUsersHolder.setData(popularUsers);
                    }
                } else {
                    // Users other than sex 1 are put at the head of the main list instead. The
                    // whole list is refreshed.
                    userList.add(0, myDb);
                    adapter.notifyDataSetChanged();
                }
                binding.recyclerView.scrollToPosition(0);
                break;
            case 3://重新加载列表
                // Clearing popularStick turns the same-sex check back on for this reload.
                // refreshing makes the result replace the list, and the host is asked to refetch
                // the popularity data too.
                popularStick = false;
                refreshing = true;
                page = 1;
                model.getTheCityUsers(page, 0);
                fragment2View.getViewMyPopularity();
                break;
            case 4://scroll to top
                binding.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Set by loadPopularStick and consumed by the next refresh success, which then scrolls near
     * the end instead of to the top.
     */
    private boolean pendingScrollToEnd;
    private TopUsersHolder topUsersHolder;
    List<RecommendUserView> popularUsers = new ArrayList<>();
    /**
     * While true, refresh results skip the same-sex check; case 3 of the event handler turns it
     * off again.
     */
    private boolean popularStick = false;

    /**
     * 置顶刷新数据
     */
    private void loadPopularStick() {
        // These three flags make the result take the refresh branch, skip the same-sex check and
        // scroll near the end; the model is asked with a second argument of 1.
        popularStick = true;
        refreshing = true;
        pendingScrollToEnd = true;
        page = 1;
        model.getTheCityUsers(page, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            try {
                HomeActivity.cityFraghadShow = true;
                SharePreferenceUtil.saveShowedCityFrag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 同城
     */
    final class CityWideAdapter extends BaseRecyclerViewAdapter<RecommendUserView> {

        public CityWideAdapter(RecyclerView recyclerView, List<RecommendUserView> list) {
            super(recyclerView, list);
        }

        @Override
        public void setData(List<RecommendUserView> userList) {
            super.setData(userList);
        }
        @Override
        protected boolean hasMore() {
            // Reports no more pages until a first response exists; after that it follows the
            // latest response's hasData.
            return cityUsersResponse == null ? false:cityUsersResponse.hasData();
        }

        @Override
        protected List<RecommendUserView> onLoadMore() {
            // Calls the model directly with the previous response's commTime and keeps the result,
            // so hasMore and checkLoadMoreState see the newest page. page advances only when data
            // came back; otherwise this returns null.
            cityUsersResponse = model.getTheCityUsersImme(page, cityUsersResponse.getCommTime());
            List<RecommendUserView> users = null;
            if (cityUsersResponse != null && cityUsersResponse.hasData()) {
                page++;
                users = cityUsersResponse.getUserList();
            }
            return users;
        }

        @Override
        protected void onItemClicked(View itemView, int position) {
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new CityWideViewHolder(UIUtils.inflate(R.layout.item_city_wide_home, parent));
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<RecommendUserView> data) {
            // Uses the latest response when there is one and falls back to the base adapter's rule
            // when there is none.
            if(cityUsersResponse != null){
                return cityUsersResponse.hasData() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            }else{
                return super.checkLoadMoreState(data);
            }
        }
    }

    /**
     * 同城viewHodler
     */
    final class CityWideViewHolder extends BaseViewHolder {

        private final ItemCityWideHomeBinding binding;

        protected CityWideViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bindData2View(Object item, int position) {
            final RecommendUserView userView = (RecommendUserView) item;
            if (userView == null){
                return;
            }

            ViewGroup.LayoutParams params = binding.rootView.getLayoutParams();
            // Items at adapter positions 0 and 2 get a visible spacer and 205dp height; all others
            // hide it and use 161dp. The value is set on every bind because recycled views keep
            // the old one.
            if(position == 0 || position == 2){
                binding.space.setVisibility(View.VISIBLE);
                params.height = UIUtils.dip2px(205);
            }else{
                binding.space.setVisibility(View.GONE);
                params.height = UIUtils.dip2px(161);
            }
            binding.rootView.setLayoutParams(params);

            if (binding != null) {
                ImageLoader.loadCircle(binding.ivUserAvatar,userView.getUserIcon(),R.drawable.default_icon,true);
                binding.tvUserName.setText(userView.getNickName());
                // Followed means the string form of the user id is in the shared following ids; a
                // null UserDatas or list counts as not followed.
                if (userDatas != null && userDatas.getFollowingIds() != null && userDatas.getFollowingIds().contains(userView.getUserId() + "")) {
                    setFollowState(false);
                } else {
                    setFollowState(true);
                }

                binding.flFollow.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the global follow source to 3 before the request. Disabling the
                        // button blocks repeat taps until a callback sets the follow state again.
                        Constants.SOURCE_TO_ATTENT = 3;
                        ((FrameLayout) v).setEnabled(false);
                        NetworkDataApi.follow(userView.getUserId()+"", 0, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String requestCode, Object object) {
                                setFollowState(false);
                                onFollowSuccess(userView.getUserId());
                                if (object instanceof FollowResponse) {
                                    FollowResponse response = (FollowResponse) object;
                                    LogUtil.i("followFeedback", "money " + response.money + "isOnline = " + response.isOnline);
                                    int beibi = response.money;
                                    // A positive money value is stored through setBeibi and shown
                                    // in a reward dialog; zero or less shows nothing.
                                    if (beibi > 0) {
                                        LogInPresenter.setBeibi(beibi);
                                        ImageOneButtonPromptDialog dialog = ImageOneButtonPromptDialog.newInstance();
                                        Spanned content = Html.fromHtml("<font color= '#2e2e2e'>获得</font><font color= '#ff6138'>" + beibi + "</font><font color= '#2e2e2e'>诚意金</font>");
                                        Spanned prompt = Html.fromHtml("<font color= '#2e2e2e'><b>新用户福利：</b></font><font color= '#2e2e2e'>注册前2天每日" + ToolsUtil.followText() + "3名<br />用户就可获得免费诚意金奖励</font>");
                                        dialog.setImg(R.drawable.pop_pic_bg1);
                                        dialog.setBtnConfirmText("确定");
                                        dialog.setContent(content);
                                        dialog.setPrompt(prompt);
                                        dialog.setListener(new CommonDialogListener() {
                                            @Override
                                            public void onConfirm(DialogFragment dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onCancel(DialogFragment dialog) {

                                            }
                                        });
                                        // The dialog is shown only while the fragment still has an
                                        // activity.
                                        if (getActivity() != null) {
                                            dialog.show(getActivity().getSupportFragmentManager(), "");
                                        }
                                    }
                                }
                                if (ToolsUtil.isMan()) {
                                    ChatUtils.insertFollowMsg(userView.getUserId() + "", userView.getUserIcon(), userView.getUserIcon());
                                }
                                return super.onSuccess(requestCode, object);
                            }

                            @Override
                            public boolean onFailure(String requestCode, HttpException error) {
                                // On failure the button goes back to the can-follow state, so the
                                // user can retry.
                                setFollowState(true);
                                onFollowFailure();
                                return super.onFailure(requestCode, error);
                            }
                        });
                    }
                });
                binding.activeTime.setText(TimeUtil.activeTime3(userView.getActiveTime()));
                binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToolsUtil.startSpaceActivity("" + userView.getUserId(), 0, 3, getActivity());
                    }
                });
            }

            // 同性禁止点击
            if (mySex == userView.getSex()) {
                binding.flFollow.setClickable(false);
                binding.flFollow.setEnabled(false);
                binding.btnSayHello.setText(ToolsUtil.followText());
                binding.btnSayHello.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced,0,0,0);
                binding.btnSayHello.setTextColor(UIUtils.getColor(R.color.C6));
                binding.flFollow.setBackgroundResource(R.drawable.home_btn1_disabled);
            } else {
                binding.ivUserAvatar.setClickable(true);
            }

            // Only one badge is shown, picked in this order: video, then getSongLidf() == 1, then
            // WeChat; with none of them the badge is hidden.
            if (userView.isvideoCertify()) {  // 是否视频认证
                binding.ivVideoMark.setVisibility(View.VISIBLE);
                binding.ivVideoMark.setImageResource(R.drawable.icon_vedio);
            } else if (userView.getSongLidf() == 1) {
                binding.ivVideoMark.setVisibility(View.VISIBLE);
                binding.ivVideoMark.setImageResource(R.drawable.icon_generous);
            } else if (userView.isWeixin()) { // 是否微信认证
                binding.ivVideoMark.setVisibility(View.VISIBLE);
                binding.ivVideoMark.setImageResource(R.drawable.icon_wechat);
            } else {
                binding.ivVideoMark.setVisibility(View.GONE);
            }
        }

        // 是否开启关注
        final void setFollowState(boolean canFollow) {
            if (canFollow) {
                binding.flFollow.setEnabled(true);
                binding.btnSayHello.setText(ToolsUtil.followText());
                binding.btnSayHello.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced_add,0,0,0);
                binding.btnSayHello.setTextColor(UIUtils.getColor(R.color.C5));
                binding.flFollow.setBackgroundResource(R.drawable.selector_the_city_follow);
            } else {
                binding.flFollow.setEnabled(false);
                binding.btnSayHello.setText("已" + ToolsUtil.followText());
                binding.btnSayHello.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced,0,0,0);
                binding.btnSayHello.setTextColor(UIUtils.getColor(R.color.C6));
                binding.flFollow.setBackgroundResource(R.drawable.home_btn1_disabled);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void enterFirstUserSpace() {
        // Opens the first listed user's space page; an empty or null list does nothing.
        if (!CollectionUtils.isEmpty(userList)) {
            RecommendUserView user = userList.get(0);
            ToolsUtil.startSpaceActivity(user.getUserId() + "", 0, 3, getActivity());
        }
    }
}
