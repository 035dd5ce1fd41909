/*
 * Shows one order whose content can be paid for and looked at. On create it requests the page
 * data, then fills in the price, the theme and a media area that is audio, video or image
 * depending on the order type. While the content is locked (status 0) the media is blurred and
 * covered by a button, and once it is paid (status 1) the look button is disabled. Both network
 * replies, the page load and the look payment, arrive in onSuccess, told apart by request path,
 * and both use the weiGuanResponse kept from the first reply. tryLook gates the payment on
 * membership and balance, and the pause and destroy callbacks stop or free the media holders.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ARewardLookersBinding;
import com.midenix.peanut.model.response.reward.WeiGuanResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.holder.reward.RewardLookersAudioHolder;
import com.midenix.peanut.view.holder.reward.RewardLookersVideoHolder;
import com.midenix.peanut.view.widget.blurdialog.blur.Blurry;

public class RewardLookersActivity extends BaseActivity implements View.OnClickListener, NetWorkCallBack {
    ARewardLookersBinding binding;
    private RewardLookersVideoHolder videoHolder;
    private RewardLookersAudioHolder audioHolder;
    /**
     * Page response from the first request. Both the payment reply and tryLook read it, so both
     * need the page load to have succeeded first.
     */
    private WeiGuanResponse weiGuanResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ARewardLookersBinding) bindView(R.layout.a_reward_lookers);
        // Dims the window behind this one by getDimAmount(), which a subclass can change.
        getWindow().setDimAmount(getDimAmount());
        // The progress dialog opened here is closed in onSuccess once the page response arrives,
        // or in onFailure.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        // The reply comes back through onSuccess or onFailure of this activity.
        NetworkDataApi.getWeiGuanPage(this);

        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.lookerBtn.setOnClickListener(this);
    }

    /**
     * Protected so a subclass can return another dim level; here it is 0.2 of full dim.
     */
    protected float getDimAmount() {
        return 0.2f;
    }


    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long count, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object object) {
        // Page reply: fills the screen. The progress dialog from onCreate is closed at the end of
        // this branch whether or not an order view came back.
        if (url.equals("/plugin/hiGirl/getWeiGuanPage.gg")) {
            weiGuanResponse = (WeiGuanResponse) object;
            // With no order view the screen stays empty and only the dialog is closed.
            if (weiGuanResponse.getContent().getManOrderView() != null) {

                // Price followed by a label, where the span colours only the digits. A price of 50
                // gives "50诚意金" with indices 0 to 2 coloured.
                SpannableString spannableString = new SpannableString(weiGuanResponse.getContent().getManOrderView()
                        .getPrice() + "诚意金");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), 0, String.valueOf
                                (weiGuanResponse
                                        .getContent().getManOrderView().getPrice()).length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.priceTv.setText(spannableString);
                binding.priceTxt.setText(weiGuanResponse.getContent().getWeiguanPrice() + "诚意金围观");
                binding.themeTv.setText("" + weiGuanResponse.getContent().getManOrderView().contentName);
                //重要:处理已经有人围观过了
                if (weiGuanResponse.getContent().getStatus() == 1) {
                    // Already paid: the look button stops taking clicks and shows its disabled
                    // background.
                    binding.lookerBtn.setClickable(false);
                    binding.lookerBtn.setBackgroundResource(R.drawable.ho_btn1_disabled);
                }
                // The type picks the holder. Types 3 and 1 put an audio or video holder at index 0
                // of the container and hide the image view, while type 2 uses the image views
                // instead.
                switch (weiGuanResponse.getContent().getManOrderView().getType()) {
                    // 音频
                    case 3:
                        binding.frameAudioVideoContainer.setVisibility(View.VISIBLE);
                        binding.imgPhoto.setVisibility(View.GONE);
                        audioHolder = new RewardLookersAudioHolder();
                        audioHolder.setUserIcon(weiGuanResponse.getContent().getManOrderView().tousericon);
                        audioHolder.setData(weiGuanResponse.getContent().getManOrderView().getAudio());
                        binding.frameAudioVideoContainer.addView(audioHolder.getRootView(), 0);
                        // Locked content: the forbid button covers it and the container gets
                        // blurred.
                        if (weiGuanResponse.getContent().getStatus() == 0) {
                            binding.forbidBtn.setVisibility(View.VISIBLE);
                            binding.forbidBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The cover button acts only for non-members, where tryLook
                                    // shows the membership dialog; for members a tap here does
                                    // nothing.
                                    if (!ToolsUtil.isVip()) {
                                        tryLook();
                                    }
                                }
                            });
                            // Blurs the container 800 ms later, over the holder view added just
                            // above.
                            UIUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Blurry.with(RewardLookersActivity.this).radius(25).sampling(2).onto
                                            (binding.frameAudioVideoContainer);
                                }
                            }, 800);
                        } else {
                            binding.forbidBtn.setVisibility(View.GONE);
                        }
                        break;
                    // 视频
                    case 1:
                        binding.frameAudioVideoContainer.setVisibility(View.VISIBLE);
                        binding.imgPhoto.setVisibility(View.GONE);
                        videoHolder = new RewardLookersVideoHolder(this);
                        videoHolder.setData(weiGuanResponse.getContent().getManOrderView().getVideo());
                        binding.frameAudioVideoContainer.addView(videoHolder.getRootView(), 0);

                        // Same locking as in the audio case.
                        if (weiGuanResponse.getContent().getStatus() == 0) {
                            binding.forbidBtn.setVisibility(View.VISIBLE);
                            binding.forbidBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ToolsUtil.isVip()) {
                                        tryLook();
                                    }
                                }
                            });
                            UIUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Blurry.with(RewardLookersActivity.this).radius(25).sampling(2).onto
                                            (binding.frameAudioVideoContainer);
                                }
                            }, 800);
                        } else {
                            binding.forbidBtn.setVisibility(View.GONE);
                        }
                        break;

                    // 图片
                    case 2:
                        // The cover button is hidden first and shown again only when the content
                        // is locked.
                        binding.forbidBtn.setVisibility(View.GONE);
                        binding.frameAudioVideoContainer.setVisibility(View.GONE);
                        binding.imgPhoto.setVisibility(View.VISIBLE);
                        if (weiGuanResponse.getContent().getStatus() == 0) {
                            // A locked image is loaded into the blurring image view, not into
                            // realPhotoIv.
                            binding.imgPhoto.setToBlur(true);
                            binding.forbidBtn.setVisibility(View.VISIBLE);
                            binding.forbidBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ToolsUtil.isVip()) {
                                        tryLook();
                                    }
                                }
                            });
                            PicassoUtil.load(weiGuanResponse.getContent().getManOrderView().getImgUrl(), binding
                                    .imgPhoto);
                        } else {
                            // Already paid: the blurring view is hidden and the clear image shows
                            // in realPhotoIv.
                            binding.imgPhoto.setVisibility(View.GONE);
                            binding.realPhotoIv.setVisibility(View.VISIBLE);
                            PicassoUtil.load(weiGuanResponse.getContent().getManOrderView().getImgUrl(), binding
                                    .realPhotoIv);
                        }
                        break;
                }
            }
            DialogUtils.closeProgressFragment();
        } else if (url.equals("/plugin/hiGirl/weiGuanPay.gg")) {
            switch (weiGuanResponse.getContent().getManOrderView().getType()) {
                case 3:
                    binding.forbidBtn.setVisibility(View.GONE);
                    // Removes the blur that the delayed Blurry call put on the audio or video
                    // container.
                    Blurry.delete(binding.frameAudioVideoContainer);
                    break;
                case 1:
                    binding.forbidBtn.setVisibility(View.GONE);
                    Blurry.delete(binding.frameAudioVideoContainer);
                    break;
                case 2:

                    // Image: swaps to the unblurred view and loads the image into it.
                    binding.frameAudioVideoContainer.setVisibility(View.GONE);
                    binding.imgPhoto.setVisibility(View.GONE);
                    binding.forbidBtn.setVisibility(View.GONE);
                    binding.realPhotoIv.setVisibility(View.VISIBLE);
                    PicassoUtil.load(weiGuanResponse.getContent().getManOrderView().getImgUrl(), binding.realPhotoIv);

                    break;
            }
            // After payment the look button is disabled just as for status 1 on load, and with the
            // cover button hidden nothing on this screen can start another payment.
            binding.lookerBtn.setClickable(false);
            binding.lookerBtn.setBackgroundResource(R.drawable.ho_btn1_disabled);
            DialogUtils.closeProgressFragment();
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Closes the progress dialog for either request, leaving the screen as it was.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 音频和视频播放用
     */
    @Override
    public void onPause() {
        // Stops playback when the screen leaves the foreground. Each holder exists only for its
        // own media type, hence the null checks.
        if (videoHolder != null) {
            videoHolder.pauseVideo();
        }
        if (audioHolder != null) {
            audioHolder.pausePlay();
        }
        super.onPause();
    }

    /**
     * 音频用
     */
    @Override
    protected void onDestroy() {
        // Frees the audio holder, which is created only for type 3.
        if (audioHolder != null) {
            audioHolder.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.looker_btn:
                tryLook();
                break;
        }
    }

    /**
     * Non-members get the membership dialog, and members pay only when their balance covers the
     * look price. A price of 10 with a balance of 10 pays, while a balance of 9 shows the recharge
     * dialog.
     */
    final void tryLook() {
        if (ToolsUtil.isVip()) {

            // Reads the current user's base info directly, so it needs a logged-in user whose base
            // info is present.
            if (weiGuanResponse.getContent().getWeiguanPrice() > LogInPresenter.getUserDatas().getBaseInfo()
                    .getBeibi()) {
                showGoToPay();
            } else {
                // Shows the progress dialog first, then sends the payment request 500 ms later
                // with the order's guid as a string. Its reply is handled in the weiGuanPay branch
                // of onSuccess.
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NetworkDataApi.weiGuanPay(weiGuanResponse.getContent().getManOrderView().guid +
                                "", RewardLookersActivity.this);
                    }
                }, 500);
            }
        } else {

            // Confirm opens the VIP purchase page for the current user with request value 11;
            // cancel does nothing.
            DialogUtils.showTwoBtnDialogFragmentNew("", "开通会员可围观更多精彩内容！", "开通会员", new
                    MyDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            IntentUtils.startPayVIPActivity(RewardLookersActivity.this, 11, null, "" + MyApplication
                                    .getInstance().getUserView().getUserId());
                        }
                    }, getSupportFragmentManager());
        }
    }

    /**
     * Confirm opens the recharge page through startPayH5 and closes the dialog, while cancel only
     * closes it.
     */
    public void showGoToPay() {
        DialogUtils.showImageTwoButtonDialog("诚意金不足,请充值", R.drawable.pop_pic_bg1, new CommonDialogListener() {

                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        startPayH5();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                }, getSupportFragmentManager
                        ());
    }

    /**
     * Opens the recharge page with request value 5 and the current user's id as a string.
     */
    public void startPayH5() {
        IntentUtils.startPayH5Activity(RewardLookersActivity.this, 5, null, "" + MyApplication.getInstance()
                .getUserView().getUserId());
    }

}
