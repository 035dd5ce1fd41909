/*
 * Shows the profile header of another user: name with a sex icon, age and constellation, last
 * active time, city, a square photo pager with a page counter, a follow button and, when there are
 * no photos, an invite-album button. refreshView fills photoUrls with the avatar when iconStatus
 * is 2 and creates the pager adapter. setAlums later appends album photos to that same list, so it
 * must come after refreshView. A follow tap sends a request through NetworkDataApi with a
 * FollowPresenter, whose success path updates the button, the cached following-id list of the
 * logged-in user and EventBus subscribers, and may show a reward dialog.
 */
package com.midenix.peanut.view.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.InvitePerfectInfoDao;
import com.midenix.peanut.databinding.ItemSpaceOtherHeaderBinding;
import com.midenix.peanut.event.FollowEvent;
import com.midenix.peanut.model.bean.AreaView;
import com.midenix.peanut.model.bean.FollowResponse;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ImageOneButtonPromptDialog;
import com.midenix.peanut.view.custome.Toast;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpaceOtherHeaderHolder extends BaseHolder<UserView> implements View.OnClickListener {

    ItemSpaceOtherHeaderBinding binding;

    /**
     * Mirrors the follow button state; the follow click listener reads it to skip the request when
     * already following.
     */
    private boolean isFollowing;
    /**
     * The logged-in user's data as last read by checkAttention; FollowPresenter adds or removes
     * this profile's id in its following list after a successful request.
     */
    private UserDatas userDatas;
    /**
     * The single list read by the pager adapter, the page counter, setAlums and the photo browser;
     * refreshView replaces it on every bind.
     */
    private List<String> photoUrls;
    private PhotoPagerAdapter pagerAdapter;

    BaseFragment fragment;
    UserView userView;
    /**
     * Locally stored invite record for this user, supplied through setBean; when it is null the
     * invite tap inserts a new row, otherwise it updates the existing one.
     */
    InvitePerfectInfoBean inviteInfo;

    private FollowCallback followCallback;

    public SpaceOtherHeaderHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = (ItemSpaceOtherHeaderBinding) inflate(R.layout.item_space_other_header);
        return binding.getRoot();
    }


    @Override
    public void refreshView() {
        userView = getData();
        // With null data the fields are left as they were, yet the page and follow listeners below
        // are still attached.
        if (null != userView) {
            checkAttention();
            binding.tvUserName.setText(userView.getNickName());

            // Sex 0 gets the man icon and any other value the woman icon, drawn at the end of the
            // name.
            binding.tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, userView.getSex() == 0 ? R.drawable.icon_man : R.drawable.icon_woman, 0);
            // For example, age 25 and constellation "X" render as "25岁   X座", with three spaces
            // between the two parts.
            binding.tvUserInfo.setText(userView.getAge() + "岁" + "   " + userView.getConstellation() + "座");
            binding.tvTime.setText(TimeUtil.activeTime3(userView.getActiveTime()));

            AreaView area = userView.getArea();
            if (area != null) {
                binding.tvCity.setText(area.getProvinceName() + " • " + area.getCityName());
            }

            photoUrls = new ArrayList<>();
            // The avatar becomes the first pager page only when iconStatus is 2; otherwise the
            // list starts empty and waits for setAlums.
            if (userView.getIconStatus() == 2) {
                binding.flNoData.setVisibility(View.GONE);
                photoUrls.add(userView.getUserIcon());
            }

            // The pager is sized to the screen width in both directions, giving a square photo
            // area.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtils.getScreenWidth(),
                    UIUtils.getScreenWidth());
            binding.viewpager.setLayoutParams(layoutParams);

            // Old page views are cleared before a new adapter is attached so pages from the
            // previous user do not linger.
            binding.viewpager.removeAllViews();
            pagerAdapter = new PhotoPagerAdapter();
            binding.viewpager.setAdapter(pagerAdapter);
            binding.viewpager.invalidate();
            updatePhotoIndex(0);
        }

        // Selecting a page asks a SpaceFragment host to show its guide for viewing others' photos
        // and moves the counter to that page.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //pager滑动后 显示提示界面
                if (fragment instanceof SpaceFragment) {
                    ((SpaceFragment) fragment).showLookOthersPhotosGuide();
                }
                updatePhotoIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.llAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because updateFollowState disables the button once following, this guard lets
                // the header only follow, never unfollow, so the presenter always starts with
                // wasFollowing false.
                if (!isFollowing) {
                    FollowPresenter followPresenter = new FollowPresenter(isFollowing);
                    NetworkDataApi.follow(userView.getUserId(), 0, followPresenter);
                }
            }
        });
    }

    /**
     * The counter is 1-based and shown only for two or more photos: index 0 of 3 displays "1/3";
     * with one photo or none it is hidden and cleared.
     */
    private void updatePhotoIndex(int index) {
        if (photoUrls != null) {
            if (photoUrls.size() > 1) {
                binding.tvPhotoNum.setVisibility(View.VISIBLE);
                binding.tvPhotoNum.setText(index + 1 + "/" + photoUrls.size());
            } else {
                binding.tvPhotoNum.setVisibility(View.GONE);
                binding.tvPhotoNum.setText("");
            }
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Expects refreshView to have run first, since it appends to photoUrls and notifies
     * pagerAdapter. With photos, the counter resets to page 1; with none, the no-data panel and
     * invite button appear only if the list, including any avatar, is still empty.
     */
    public void setAlums(List<GetUserPhotosResponse.PhotosBean> photos) {
        if (null != photos && photos.size() > 0) {
            binding.flNoData.setVisibility(View.GONE);
            for (GetUserPhotosResponse.PhotosBean photo : photos) {
                photoUrls.add(photo.getImagePath());
            }
            pagerAdapter.notifyDataSetChanged();
            updatePhotoIndex(0);
        } else if (photoUrls.size() <= 0){

            //用户有照片则不能进入这里

            binding.flNoData.setVisibility(View.VISIBLE);
            binding.inviteAlum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is sent as a number, so it must be numeric text or parseLong
                    // throws. The request's result is not checked; the local record written below
                    // decides the button state.
                    NetworkDataApi.invitePerfectInfo(Long.parseLong(userView.getUserId()), 1, new DefaultCallBack());
                    InvitePerfectInfoBean bean = new InvitePerfectInfoBean();
                    bean.setAlbum(true);
                    // A result greater than -1 from the DAO insert or update counts as success;
                    // only then is the cached record refreshed and the button disabled.
                    long result = inviteInfo == null ? InvitePerfectInfoDao.insertInvitePerfectInfo(userView.getUserId(), bean) : InvitePerfectInfoDao.updataType(userView.getUserId(), bean);
                    if (result > -1) {
                        if (inviteInfo == null) {
                            inviteInfo = InvitePerfectInfoDao.findInvitePerfectInfo(userView.getUserId());
                        } else {
                            inviteInfo.setAlbum(true);
                        }
                        // The styled toast is shown first, and any exception while building it
                        // falls back to a plain long toast with the same message.
                        try {
                            Toast toast = Toast.makeText(fragment.getActivity(),"邀请已发出", android.widget.Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setTextSize(18);
                            toast.setHeight(UIUtils.dip2px(53));
                            toast.setWidth(UIUtils.dip2px(250));
                            toast.setBackground(R.drawable.shape_invote_toast_bg);
                            toast.show();
                        }catch (Exception exception){
                            exception.printStackTrace();
                            ToolsUtil.showLongToast("邀请已发出");
                        }
                        binding.inviteAlum.setEnabled(false);
                        binding.inviteAlum.setBackgroundResource(R.drawable.dynamic_btn1_disable);
                    }
                }
            });
            // The button starts disabled when an album invite is already on record and no photos
            // exist, so the same invite is not sent twice across binds.
            if (inviteInfo != null && inviteInfo.isAlbum() && photoUrls.size() == 0) {
                binding.inviteAlum.setEnabled(false);
                binding.inviteAlum.setBackgroundResource(R.drawable.dynamic_btn1_disable);
            } else {
                binding.inviteAlum.setEnabled(true);
                binding.inviteAlum.setBackgroundResource(R.drawable.selector_primary_retange);
            }
        }
    }

    public void setBean(InvitePerfectInfoBean bean) {
        this.inviteInfo = bean;
    }

    public void setFollowCallback(FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    /**
     * Following is decided only from the cached following ids of the logged-in user; no login data
     * or no id list means not following.
     */
    public void checkAttention() {
        userDatas = LogInPresenter.getUserDatas();
        if (userDatas == null) {
            updateFollowState(false);
        } else if (userDatas.getFollowingIds() != null && userDatas.getFollowingIds().contains(getData().getUserId())) {
            updateFollowState(true);
        } else {
            updateFollowState(false);
        }
    }


    /**
     * Following shows the followed label and disables the button; not following shows the follow
     * label and enables it.
     */
    private void updateFollowState(boolean isAttended) {
        isFollowing = isAttended;
        if (isAttended) {
            binding.attend.setText("已关注");
            binding.attend.setEnabled(false);
        } else {
            binding.attend.setText("+关注");
            binding.attend.setEnabled(true);
        }

    }

    public interface FollowCallback {
        void onFollowSuccess(View view);
    }

    /**
     * Each page is a freshly created image view filled from photoUrls; its position is stored in
     * the view tag so a tap can open the browser at that photo.
     */
    final class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return (photoUrls != null ? photoUrls.size() : 0);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            android.widget.ImageView imageView = new android.widget.ImageView(UIUtils.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A loading placeholder is set first and Picasso replaces it with a center-cropped
            // image sized to the screen width.
            imageView.setImageResource(R.drawable.img_loading);
            PicassoUtil.loadCenterCrop(photoUrls.get(position), imageView, UIUtils.getScreenWidth());
            container.addView(imageView);
            imageView.setTag(position);
            imageView.setOnClickListener(this);
            return imageView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            // The tag set in instantiateItem gives the tapped page index used as the browser's
            // start position.
            int position = (int) v.getTag();

            if (fragment != null && photoUrls != null) {
                // These are model beans holding only a large-photo URL, not widget image views;
                // all of photoUrls is passed so the browser can page through every photo.
                ArrayList<ImageView> imageViews = new ArrayList<>();
                for (String photoUrl : photoUrls) {
                    ImageView iv = new ImageView();
                    iv.setBigPhotoUrl(photoUrl);
                    imageViews.add(iv);
                }
                fragment.startActivity(IntentUtils.getBrowserIntent(imageViews, "from_dynamic", position));
            }
        }
    }

    /**
     * Handles the follow request's result; wasFollowing is the state before the request and picks
     * the toast wording, the new button state and whether the id is added to or removed from the
     * cached list.
     */
    final class FollowPresenter extends Presenter {

        private boolean wasFollowing;

        public FollowPresenter(boolean wasFollowing) {
            this.wasFollowing = wasFollowing;
        }

        @Override
        public boolean onSuccess(String tag, BaseResponse callBackData) {
            DialogUtils.closeProgressFragment();
            // When the base presenter reports the response as handled, nothing here runs after the
            // progress dialog is closed.
            if (super.onSuccess(tag, callBackData)) {
                return true;
            }
            // Only a successful FollowResponse counts; any other response type or failure flag
            // shows the failure toast.
            if (callBackData != null && callBackData instanceof FollowResponse && callBackData.isSuccessful()) {
                final FollowResponse response = (FollowResponse) callBackData;
                UIUtils.showToast(wasFollowing ? ("取消" + ToolsUtil.followText() + "成功") : ToolsUtil.followText() + "成功");
                updateFollowState(!wasFollowing);

                // After a follow the id is added to the cached list, which is created first if
                // null or empty, and when ToolsUtil.isMan is true a follow message is also added
                // to chat; after an unfollow the id is removed.
                if (!wasFollowing) {
                    if (null != userDatas) {
                        if (CollectionUtils.isEmpty(userDatas.getFollowingIds())) {
                            userDatas.setFollowingIds(new ArrayList<String>());
                        }
                        userDatas.getFollowingIds().add(getData().getUserId());
                    }

                    if (ToolsUtil.isMan())
                        ChatUtils.insertFollowMsg("" + getData().getUserId(), getData().getUserIcon(), getData().getUserIcon());
                } else {
                    if (userDatas != null && CollectionUtils.hasData(userDatas.getFollowingIds())) {
                        userDatas.getFollowingIds().remove(getData().getUserId());
                    }
                }

                // Subscribers get the pre-request state and the user id, so they must invert
                // wasFollowing to know the new state.
                EventBus.getDefault().post(new FollowEvent(wasFollowing, getData().getUserId()));

                if (followCallback != null) {
                    followCallback.onFollowSuccess(binding.attend);
                }

                LogUtil.i("followFeedback", "money " + response.money + "isOnline = " + response.isOnline);

                // A positive money value is saved through LogInPresenter.setBeibi and announced in
                // a dialog; isOnline 1 labels the button for greeting, while any other value swaps
                // in the new-user reward prompt.
                if (response.money > 0) {
                    final int isOnline = response.isOnline;
                    LogInPresenter.setBeibi(response.money);

                    final ImageOneButtonPromptDialog dialog = ImageOneButtonPromptDialog.newInstance();
                    Spanned bodyHtml = Html.fromHtml("<font color= '#2e2e2e'>获得</font>" +
                            "<font color= '#ff6138'>" + response.money + "</font>" +
                            "<font color= '#2e2e2e'>诚意金</font>");
                    Spanned promptHtml = Html.fromHtml("<font color= '#2e2e2e'>包含诚意金的</font>" +
                            "<font color= '#2e2e2e'><b>礼物招呼，</b></font>" +
                            "<font color= '#2e2e2e'>更易获得对方的<br />回复</font>");
                    dialog.setImg(R.drawable.pop_pic_bg1);
                    if (isOnline == 1) {
                        dialog.setBtnConfirmText("打招呼");
                    } else {
                        dialog.setBtnConfirmText("确定");
                        promptHtml = Html.fromHtml("<font color= '#2e2e2e'><b>新用户福利：</b></font>" +
                                "<font color= '#2e2e2e'>注册前2天每日" + ToolsUtil.followText() + "3名<br />" +
                                "用户就可获得免费诚意金奖励</font>");
                    }
                    dialog.setContent(bodyHtml);
                    dialog.setPrompt(promptHtml);

                    dialog.setListener(new CommonDialogListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                        public void onConfirm(DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onCancel(DialogFragment dialogFragment) {

                        }
                    });
                    // The dialog is shown only while the fragment is attached to an activity,
                    // since it needs that activity's fragment manager.
                    if (fragment.getActivity() != null) {
                        dialog.show(fragment.getActivity().getSupportFragmentManager(), "");
                    }
                }

            } else {
                UIUtils.showToast(wasFollowing ? ("取消" + ToolsUtil.followText() + "失败") : ToolsUtil.followText() + "失败");
            }
            // Returns true on every path past the base check, so callers see the response as
            // handled whether or not the follow succeeded.
            return true;
        }

        @Override
        public boolean onFailure(String tag, HttpException error) {
            DialogUtils.closeProgressFragment();
            UIUtils.showToast(wasFollowing ? ("取消" + ToolsUtil.followText() + "失败") : ToolsUtil.followText() + "失败");
            return true;
        }
    }

}
