/*
 * Shows the viewed user's interests on their space page. If the user has no interests, it shows an
 * empty state, with an invite button unless an invitation was already recorded in perfectInfo.
 * Otherwise it shows a horizontal list whose taps open a shared SpaceInterestSayhiDialog to greet
 * the user about a chosen interest. The dialog reports success to both the external callback and
 * this holder. The holder then marks the user as greeted so that later taps do nothing.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.SpaceInterestSayhiAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemSpaceHerInterestBinding;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.SpaceInterestSayhiDialog;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

public class SpaceHerIntersetHolder extends BaseHolder<UserView> implements SpaceInterestSayhiDialog.InterestSayhiCallback {
    ItemSpaceHerInterestBinding binding;
    BaseFragment fragment;
    InvitePerfectInfoBean perfectInfo;
    private UserView userView;
    private SpaceInterestSayhiDialog.InterestSayhiCallback callback;
    /**
     * True once the user has been greeted by interest or messaging is already allowed; it blocks
     * opening the dialog again.
     */
    private boolean sayhiDone = false;

    public SpaceHerIntersetHolder(BaseFragment fragment, InvitePerfectInfoBean perfectInfo) {
        this.fragment = fragment;
        this.perfectInfo = perfectInfo;
    }

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_space_her_interest);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        userView = getData();
        if(userView != null){
            if(CollectionUtils.isEmpty(userView.getInterests())){
                // A missing perfectInfo counts as not yet invited, so the invite button is
                // offered.
                boolean isInviteInterestAdd = perfectInfo != null ? perfectInfo.isInterestAdd() : false;
                binding.llInterests.setVisibility(View.GONE);
                binding.llNoData.setVisibility(View.VISIBLE);
                if(!isInviteInterestAdd){
                    binding.tvInviteInterest.setText("邀请添加");
                    binding.tvInviteInterest.setTextColor(UIUtils.getColor(R.color.C14));
                    binding.tvInviteInterest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Any exception from parsing the user id or sending is caught and
                                // printed. The lines after it still record the invite and switch
                                // the button to its invited state.
                                NetworkDataApi.sendInviteLetter(2206076, Long.parseLong(userView.getUserId()), new DefaultCallBack());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (fragment instanceof SpaceFragment) {
                                ((SpaceFragment) fragment).insertOrUpdateDao(2206076, true);
                            }
                            binding.tvInviteInterest.setText("已邀请");
                            binding.tvInviteInterest.setTextColor(UIUtils.getColor(R.color.C6));
                            // Disabling the button stops repeat invites until the view is rebuilt.
                            binding.tvInviteInterest.setEnabled(false);
                        }
                    });
                }
            }else{
                // Recomputed on every refresh from the user's hail and message-privilege flags, so
                // it matches the latest data.
                sayhiDone = userView.getIsInterestHail() == 1 || userView.getMsgPrivilege() == 1;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recycler.setLayoutManager(linearLayoutManager);
                SpaceInterestSayhiAdapter adapter = new SpaceInterestSayhiAdapter(userView.getInterests());
                adapter.setOnItemClickListener(new SpaceInterestSayhiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(SpaceInterestSayhiAdapter.MyViewHolder viewHolder){

                        // Taps do nothing once the user has been greeted, or when the viewed user
                        // has the same sex as the current user.
                        if(sayhiDone || userView.getSex() == MyApplication.getInstance().getUserView().getSex())
                            return;
                        // getInstance returns a shared dialog, so all of its settings are applied
                        // again before every show.
                        SpaceInterestSayhiDialog interestSayhiDialog = SpaceInterestSayhiDialog.getInstance();
                        interestSayhiDialog.setInterests(userView.getInterests());
                        interestSayhiDialog.setUserView(userView);
                        interestSayhiDialog.setActivity((BaseActivity) fragment.getActivity());
                        interestSayhiDialog.setSelectBean(viewHolder.bean);
                        // The external callback is added first and this holder second; the
                        // holder's sayhiSuccessCallback updates the local state.
                        interestSayhiDialog.addCallback(callback);
                        // fromPage must be set through setFromPage before a tap, because it is
                        // passed to the dialog at that point.
                        interestSayhiDialog.setFromPage(fromPage);
                        interestSayhiDialog.addCallback(SpaceHerIntersetHolder.this);
                        interestSayhiDialog.show(fragment.getActivity().getSupportFragmentManager(),null);

                    }
                });
                binding.recycler.setAdapter(adapter);
            }
        }
    }

    /**
     * Optional listener passed on to the dialog with each show; it must be set before the list is
     * tapped.
     */
    public void setCallback(SpaceInterestSayhiDialog.InterestSayhiCallback callback){
        this.callback = callback;
    }

    private int fromPage;
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    /**
     * Sets the hail flag on the shared UserView and sets sayhiDone, so both the open list and any
     * later refresh refuse further greetings.
     */
    @Override
    public void sayhiSuccessCallback(int msgId, boolean isLimitPop) {
        userView.setIsInterestHail(1);
        sayhiDone = true;
    }
}
