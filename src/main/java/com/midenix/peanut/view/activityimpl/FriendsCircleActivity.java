/*
 * Lets the user bind a verification code got from a public account. The texts, images and
 * long-press behaviour come from one of two variants chosen by ToolsUtil.isMan(). onCreate builds
 * the chosen variant, a styled follow label, and a code field that enables the confirm button.
 * Confirm shows a progress dialog and passes the code to FriendsCirclePresenter, and the
 * bindPtwcSuccess and bindPtwcFailure callbacks of FriendsCircleView each close that dialog. The
 * share button sends the variant's QR drawable to the WeChat moments target through UmengPlatform.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.PopupMenu;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.event.RefreshUserDataEvent;
import com.midenix.peanut.presenter.FriendsCirclePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.FileUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.FriendsCircleView;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.UmengPlatform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class FriendsCircleActivity extends BaseActivity implements View.OnClickListener, FriendsCircleView {

    private TextView notifyTextView;
    private EditText codeEditText;
    private FriendsCirclePresenter presenter;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_circle);
        presenter = new FriendsCirclePresenter(this);
        // Set in both branches and styled below. Each text begins with the same heading, a line
        // break and an account name.
        String follow;
        // Only this variant shows the follow-button row. Only the other variant can save its QR
        // image by long press.
        if (ToolsUtil.isMan()) {
            ((NavigationBar)findViewById(R.id.navigation)).setmCenterTitle("一键领取诚意金");
            ((ImageView)findViewById(R.id.iv_notify)).setImageResource(R.drawable.get_word_bg);
            ((ImageView)findViewById(R.id.iv_qr_code)).setImageResource(R.drawable.pt_qr_male);
            findViewById(R.id.ll_btn_follow).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_explain)).setText("提示：微信添加好友-搜索公众号“爱拍拖”，点击关注即可");
            follow = "官方微信公众号：\n爱拍拖\n关注后即可领取诚意金";
        } else {
            ((NavigationBar)findViewById(R.id.navigation)).setmCenterTitle("绑定微信邀请");
            ((ImageView)findViewById(R.id.iv_notify)).setImageResource(R.drawable.get_word_bg1);
            ((ImageView)findViewById(R.id.iv_qr_code)).setImageResource(R.drawable.pt_qr_female);
            ((TextView)findViewById(R.id.tv_explain)).setText("提示：微信添加好友-搜索公众号“有缘拍拖”，点击关注即可");
            findViewById(R.id.iv_qr_code).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The popup holds a single entry with id 1, which the menu listener checks.
                    PopupMenu popupMenu = new PopupMenu(FriendsCircleActivity.this, view);
                    popupMenu.getMenu().add(0,1,0,"保存到本地");
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            if (menuItem.getItemId() == 1) {
                                // The image is decoded from the drawable resource itself, not
                                // taken from the ImageView.
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pt_qr_female);
                                // The file name is fixed, so each save overwrites the previous
                                // qr_code.jpg in the download directory.
                                File file = new File(FileUtils.getDownloadDir(), "qr_code.jpg");
                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(file);
                                    // Quality 100 is the highest JPEG setting. The toast shows
                                    // only if compress and flush return without an IOException.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    ToolsUtil.showLongToast("已保存");
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    // fos stays null when the file could not be opened, so close
                                    // runs only on a stream that was opened.
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                try {
                                    // This runs even when writing failed. A missing file makes
                                    // insertImage throw FileNotFoundException, which is only
                                    // logged.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "qr_code.jpg", null);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Asks the media scanner to look at the download directory, so
                                // gallery apps pick up the new file.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + FileUtils.getDownloadDir())));
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                    return false;
                }
            });
            follow = "官方微信公众号：\n有缘拍拖";
        }
        // The spans run from 0 to one past the first 拖. In the isMan() text that character sits at
        // index 11, so the end is 12. In the other text it sits at index 12, so the end is 13.
        // That leading part is drawn at 18 dip and bold, and the rest keeps the view's style.
        SpannableString spannableString = new SpannableString(follow);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, follow
                .indexOf("拖")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, follow
                .indexOf("拖")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)findViewById(R.id.tv_follow)).setText(spannableString);

        confirmButton = (Button)findViewById(R.id.btn_confirm);
        notifyTextView = (TextView)findViewById(R.id.tv_identifying_notify);
        codeEditText = (EditText)findViewById(R.id.et_identifying_code);

        ((NavigationBar)findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        findViewById(R.id.iv_qr_code).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Confirm is enabled exactly while the field holds text.
        codeEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(String.valueOf(s))) {
                    setBtnConfirmEnabled(false);
                } else {
                    setBtnConfirmEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_confirm:
                String vcode = codeEditText.getText().toString();
                // An empty code only shows a toast, and nothing is sent.
                if (!StringUtils.isEmpty(vcode)) {
                    DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    presenter.bindPtwc(vcode);
                } else {
                    ToolsUtil.showLongToast("验证码不能为空");
                }
                // Confirm is disabled in both cases, so it cannot be tapped again while a request
                // is pending. bindPtwcFailure turns it back on, and so does typing.
                setBtnConfirmEnabled(false);
                break;
            case R.id.btn_share:
                // Shares the same QR drawable this variant displays. The listener ignores every
                // share outcome.
                int resId = (ToolsUtil.isMan()) ? R.drawable.pt_qr_male : R.drawable.pt_qr_female;
                UmengPlatform.sharePhoto(SHARE_MEDIA.WEIXIN_CIRCLE, this, resId, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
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
     * Shows a toast for the variant and posts RefreshUserDataEvent(3) on the default EventBus. It
     * then closes the progress dialog and finishes with result code 4439 for the caller.
     */
    @Override
    public void bindPtwcSuccess() {
        if (ToolsUtil.isMan()) {
            ToolsUtil.showLongToast("完成关注，诚意金已赠送");
        } else {
            ToolsUtil.showLongToast("绑定成功，请再次点击微信提现");
        }
        EventBus.getDefault().post(new RefreshUserDataEvent(3));
        DialogUtils.closeProgressFragment();
        setResult(4439);
        finish();
    }

    @Override
    public void bindPtwcFailure(BaseResponse response) {
        DialogUtils.closeProgressFragment();
        // A null response skips both code checks and ends in the generic handling below.
        if (null != response) {
            // Error -87 closes the screen with a toast. Error -86 keeps it open, re-enables
            // confirm and marks the code as wrong in colour C14. Any other code, or a null
            // response, ends like -86 but with a different toast.
            if (response.getErrorCode() == -87) {
                ToolsUtil.showLongToast("已绑定过公众号");
                finish();
                return;
            } else if (response.getErrorCode() == -86) {
                setBtnConfirmEnabled(true);
                ToolsUtil.showLongToast("绑定公众号失败");
                notifyTextView.setText("验证码错误，请重新填写");
                notifyTextView.setTextColor(UIUtils.getColor(R.color.C14));
                return;
            }
        }
        setBtnConfirmEnabled(true);
        ToolsUtil.showLongToast("绑定验证码失败");
        notifyTextView.setText("验证码错误，请重新填写");
        notifyTextView.setTextColor(UIUtils.getColor(R.color.C14));
    }

    /**
     * Keeps the enabled state and the text colour matched: C7 when enabled, C6 when disabled.
     * Callers therefore never set the colour themselves.
     */
    public void setBtnConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        if (enabled) {
            confirmButton.setTextColor(UIUtils.getColor(R.color.C7));
        } else {
            confirmButton.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }
}
