/*
 * Shows a grid of suggested users from the loginGuide request, lets the user check some of them,
 * and batch-follows them. onCreate sends the request with the stored last-login time, then saves
 * the new one. onSuccess keeps only the first showNum users in `users`, which is also the
 * adapter's data list. Check state lives on each FollowUserView, so the per-row listener, the
 * select-all toggle and the follow button all read and write the same objects. On submit, the
 * checked users plus every user past showNum are sent to batchFollow, and onSuccess records the
 * result.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ActivityTodayFateBinding;
import com.midenix.peanut.databinding.ItemTodayFateUserBinding;
import com.midenix.peanut.model.response.FollowUserView;
import com.midenix.peanut.model.response.GetTodayFateUsersResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TodayFateActivity extends BaseActivity implements View.OnClickListener, NetWorkCallBack {
    ActivityTodayFateBinding binding;
    /**
     * The displayed subset, at most showNum entries. This same list is handed to TodayFateAdapter,
     * so changes to check state here show up after notifyDataSetChanged.
     */
    List<FollowUserView> users;
    Long lastLoginTime = 0L;
    int showNum = 0;
    /**
     * Kept for the adapter's onLoadMore and checkLoadMoreState, which read it after the response
     * arrives.
     */
    GetTodayFateUsersResponse todayFateResponse;
    /**
     * Built in onClick and read again in onSuccess when the batchFollow reply arrives, so these
     * must stay fields, not locals.
     */
    List<Long> selectedIds;
    List<FollowUserView> selectedUsers;

    private int itemSize;
    private TodayFateAdapter adapter;
    /**
     * The full server list. Entries from index showNum onward are never shown, but they are added
     * to every follow request.
     */
    private List<FollowUserView> allUsers;
    private int page = 1;
    Drawable selectDrawable;
    Drawable unselectDrawable;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastLoginTime = SharePreferenceUtil.getLastFirstLoginTime(MyApplication.getInstance().getUserView().getUserId());
        selectDrawable = getResources().getDrawable(R.drawable.check_box_select);
        unselectDrawable = getResources().getDrawable(R.drawable.check_box_unselect);
        // Three columns with 28 dp of spacing each. For example, if 84 dp is 252 px on a 1080 px
        // wide screen, each cell is (1080 - 252) / 3 = 276 px square.
        itemSize = (UIUtils.getScreenWidth()-UIUtils.dip2px(28*3))/3;
        binding = (ActivityTodayFateBinding) bindView(R.layout.activity_today_fate);
        binding.navigation.setLeftBtnOnClickListener(this);
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(UIUtils.getContext(), 3, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.btnAttent.setOnClickListener(this);
        binding.tvAttentAll.setOnClickListener(this);
        // The tag is the select-all state that updateAttentAll reads and flips. It must be set
        // here because that method unboxes it without a null check.
        binding.tvAttentAll.setTag(true);
        users = new ArrayList<>();
        // Sex 0 picks the man tips string; any other value picks the girl tips string.
        boolean isman = MyApplication.getInstance().getUser_2().getSex() == 0 ? true : false;
        binding.tvFateTips.setText(isman ? getResources().getString(R.string.today_fate_tips_man) : getResources().getString(R.string.today_fate_tips_girl));

        NetworkDataApi.loginGuide(lastLoginTime, this);
        //保存本次登录时间
        SharePreferenceUtil.saveLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId());
    }



    @Override protected void onDestroy() {
        if(ToolsUtil.isMan()){
            Intent intent = new Intent(TodayFateActivity.this, SignActivity.class);
            startActivity(intent);

            SharePreferenceUtil.saveBoolean("isFristToHome" + TimeUtil.getRoughDate() + UserPreference.getUserId(), true);
            SharePreferenceUtil.saveBoolean("hasVisitedSign" + UserPreference.getUserId(),true);
        }
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_attent:
                // Both lists are rebuilt on every tap, so a second tap does not carry over earlier
                // selections.
                selectedIds = new ArrayList<>();
                selectedUsers = new ArrayList<>();
                for (FollowUserView people : users) {
                    if (people.isChecked()) {
                        selectedIds.add(people.getUserId());
                        selectedUsers.add(people);
                    }
                }
                // Shows a toast and stops when no displayed user is checked. The hidden users
                // below are added only when at least one visible user is chosen.
                if (selectedIds.size() <= 0) {
                    UIUtils.showToast("请选择需要" + ToolsUtil.followText() + "的人");
                    return;
                }
                // Appends the hidden tail of allUsers. For example, with 12 users and showNum 9,
                // indices 9 to 11 are always followed along with the checked ones.
                if (allUsers != null && allUsers.size() > showNum) {
                    for (int i = showNum; i < allUsers.size(); i++) {
                        selectedIds.add(allUsers.get(i).getUserId());
                        selectedUsers.add(allUsers.get(i));

                    }
                }
                if (selectedIds.size() > 0) {
                    DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    NetworkDataApi.batchFollow(selectedIds, this);
                } else {
                    UIUtils.showToast("请选择需要"+ToolsUtil.followText()+"的人");
                }
                // Runs right after the request is queued, not on its reply.
                finish();
                break;
            case R.id.tv_attent_all:
                updateAttentAll(v);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the view's Boolean tag. When the tag is true, every user is unchecked, the follow
     * button gets the disabled background and the select drawable is shown. When it is false,
     * every user is checked, the button gets the selector background and the unselect drawable is
     * shown. Either way the tag is flipped afterwards.
     */
    private void updateAttentAll(View v) {
        Boolean isAllCheck = (Boolean) v.getTag();
        binding.btnAttent.setText(ToolsUtil.followText());
        if (isAllCheck) {
            binding.btnAttent.setBackgroundResource(R.drawable.like_btn1_disable);
            // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set
            // to the drawable's intrinsic minimum size first.
            selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
            binding.tvAttentAll.setCompoundDrawables(selectDrawable, null, null, null);
        } else {
            binding.btnAttent.setBackgroundResource(R.drawable.selector_like_btn1);
            unselectDrawable.setBounds(0, 0, unselectDrawable.getMinimumWidth(), unselectDrawable.getMinimumHeight());
            binding.tvAttentAll.setCompoundDrawables(unselectDrawable, null, null, null);
        }
        binding.tvAttentAll.setTag(!isAllCheck);
        for (FollowUserView people : users) people.setChecked(!isAllCheck);
        // Null until the loginGuide reply builds the adapter, so a tap before then only changes
        // the flags.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override public boolean onStart(String requestUriString) {
        return false;
    }

    @Override public boolean onSuccess(String requestUriString, Object returnObj) {
        DialogUtils.closeProgressFragment();
        // Branches on which request replied. The follow branch relies on selectedIds and
        // selectedUsers built in onClick.
        if (requestUriString == "/user/batchFollow.gg") {
            for (Long id : selectedIds) {
                LogInPresenter.addFollowId(String.valueOf(id));
            }
            if (this.selectedUsers != null && this.selectedUsers.size() > 0) {
                // Inserts one chat follow message per followed user on a separate thread, reading
                // the selectedUsers field.
                new Thread(new Runnable() {
                    @Override public void run() {
                        for (FollowUserView people : selectedUsers) {
                            ChatUtils.insertFollowMsg(people.getUserId()+"",people.getIcon(),people.getIcon());
                        }
                    }
                }).start();
            }
            UIUtils.showToast(ToolsUtil.followText() + "成功");
        } else if (requestUriString == "/user/loginGuide.gg" && returnObj instanceof GetTodayFateUsersResponse) {
            GetTodayFateUsersResponse fateResponse = (GetTodayFateUsersResponse) returnObj;
            this.todayFateResponse = fateResponse;
            // showNum caps how many users go into `users`. The loop stops at whichever is smaller,
            // showNum or the list size.
            showNum = fateResponse.getShowNum();
            // An empty or null list leaves the adapter unset, so the grid stays empty.
            if(fateResponse.getList() != null && fateResponse.getList().size() > 0){
                allUsers = fateResponse.getList();
                for (int i = 0; i < showNum && i < allUsers.size(); i++) {
                    users.add(fateResponse.getList().get(i));
                }
                adapter = new TodayFateAdapter(binding.recyclerView, users);
                binding.recyclerView.setAdapter(adapter);
            }
        }
        return false;
    }

    @Override public boolean onFailure(String requestUriString, HttpException error) {
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override public boolean onLoading(String requestUriString, long count, long current, boolean isUploading) {
        return false;
    }

    final class TodayFateAdapter extends BaseRecyclerViewAdapter<FollowUserView> {

        public TodayFateAdapter(RecyclerView recyclerView, List<FollowUserView> data) {
            super(recyclerView, data);
        }

        @Override public final void setData(List<FollowUserView> users) {
            super.setData(users);
        }

        @Override protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new UserViewHolder(UIUtils.inflate(R.layout.item_today_fate_user, parent));
        }

        @Override protected final void onItemClicked(View v, int position) {
        }

        /**
         * Returns false, so the base adapter is told there is nothing more to load. onLoadMore
         * below only raises page and returns the whole stored list when the response reports data.
         */
        @Override protected final boolean hasMore() {
            return false;
        }

        @Override protected final List onLoadMore() {
            List data = null;
            if (todayFateResponse != null && todayFateResponse.hasData()) {
                page++;
                data = todayFateResponse.getList();
            }
            return data;
        }

        @Override protected final MoreViewHolder.State checkLoadMoreState(List<FollowUserView> reponseData) {
            if (todayFateResponse != null) {
                // Falls back to the base adapter's rule only before any response has been stored.
                return todayFateResponse.hasData() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            }
            return super.checkLoadMoreState(reponseData);
        }
    }

    final class UserViewHolder extends BaseViewHolder {
        final ItemTodayFateUserBinding binding;

        protected UserViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        @Override public final void bindData2View(Object data, int position) {
            final FollowUserView view = (FollowUserView) data;
            if (view != null) {
                // Only the first four positions show the gift overlay, and only when the current
                // user's sex is 1.
                if (position <4 &&(MyApplication.getInstance().getUser_2().getSex() == 1)){
                    binding.imgGiftOverlay.setVisibility(View.VISIBLE);
                }else{
                    binding.imgGiftOverlay.setVisibility(View.GONE);
                }

                // Video takes precedence over the bonafide label. INVISIBLE, not GONE, keeps the
                // label's space in the layout.
                if (view.isVideo()) {
                    binding.imgState.setVisibility(View.VISIBLE);
                    binding.imgState.setImageResource(R.drawable.lot_label_video);
                } else if (view.isHonr()) {
                    binding.imgState.setVisibility(View.VISIBLE);
                    binding.imgState.setImageResource(R.drawable.lot_label_bonafide);
                } else {
                    binding.imgState.setVisibility(View.INVISIBLE);
                }


                if(binding != null){
                    // Forces each cell to the square size computed in onCreate.
                    ViewGroup.LayoutParams params = binding.itemContainer.getLayoutParams();
                    params.width = itemSize;
                    params.height = itemSize;
                    binding.itemContainer.setLayoutParams(params);
                }
                // The placeholder avatar is the opposite sex of the current user.
                if (ToolsUtil.isMan()) {
                    ImageLoader.loadCircle(binding.ivUserAvatar, view.getIcon(), R.drawable.defaulthicon_female, true);
                } else {
                    ImageLoader.loadCircle(binding.ivUserAvatar, view.getIcon(), R.drawable.defaulthicon_male, true);
                }
                if (view.isChecked()) {
                    // The overlay's tag mirrors the user's checked state. It is set on every bind
                    // so that the click listener below never sees a stale or null tag from a
                    // recycled row.
                    binding.ivUserAvatarOver.setTag(true);
                    binding.ivUserAvatarOver.setBackgroundResource(R.drawable.today_fate_shape);
                    binding.ivUserAvatarSelect.setVisibility(View.VISIBLE);

                }else {
                    binding.ivUserAvatarOver.setTag(false);
                    binding.ivUserAvatarOver.setBackgroundResource(R.drawable.transparent);
                    binding.ivUserAvatarSelect.setVisibility(View.GONE);
                }
                binding.ivUserAvatarOver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean tag = (Boolean) binding.ivUserAvatarOver.getTag();
                        // A null or false tag means the row is unchecked, so the tap checks it.
                        // Otherwise the tap unchecks it.
                        if(binding.ivUserAvatarOver.getTag() == null || !tag){
                            binding.ivUserAvatarOver.setBackgroundResource(R.drawable.today_fate_shape);
                            view.setChecked(true);
                            TodayFateActivity.this.binding.btnAttent.setBackgroundResource(R.drawable.selector_like_btn1);
                            binding.ivUserAvatarSelect.setVisibility(View.VISIBLE);
                        }else{
                            binding.ivUserAvatarOver.setBackgroundResource(R.drawable.transparent);
                            binding.ivUserAvatarSelect.setVisibility(View.GONE);
                            view.setChecked(false);
                        }

                        // After the loop this is true only if every displayed user is checked. The
                        // next line inverts it, so the select drawable appears when at least one
                        // user is unchecked, matching how updateAttentAll pairs the drawable with
                        // the unchecked state.
                        boolean isAllSelect = true;
                        for (FollowUserView user : users) {
                            isAllSelect = !user.isChecked() ? false : isAllSelect;
                        }
                            isAllSelect = !isAllSelect;
                        if (isAllSelect) {
                            selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
                            TodayFateActivity.this.binding.tvAttentAll.setCompoundDrawables(selectDrawable, null, null, null);
                        } else {
                            unselectDrawable.setBounds(0, 0, unselectDrawable.getMinimumWidth(), unselectDrawable.getMinimumHeight());
                            TodayFateActivity.this.binding.tvAttentAll.setCompoundDrawables(unselectDrawable, null, null, null);
                        }

                        // The follow button gets the enabled background if any displayed user is
                        // checked, and the disabled background otherwise.
                        boolean hasUserChecked = false;
                        for (FollowUserView user : users) {
                            hasUserChecked =  user.isChecked() ? true : hasUserChecked;

                        }
                        if(hasUserChecked){
                            TodayFateActivity.this.binding.btnAttent.setBackgroundResource(R.drawable.selector_like_btn1);
                        }else{
                            TodayFateActivity.this.binding.btnAttent.setBackgroundResource(R.drawable.like_btn1_disable);
                        }
                        // v is the overlay itself, so this flips the tag set in bind for the next
                        // tap.
                        v.setTag(tag ? false : true);
                    }
                });


            }
        }
    }
}
