/*
 * Shows the user's five quick-reply messages for editing and sends back only the ones that
 * changed. onCreate attaches one shared text watcher to all five fields, shows a progress dialog
 * and requests the current replies; onSuccess tells the two requests apart by URL. After the load
 * it fills the fields, remembers each loaded text as the baseline, locks fields whose status is 0,
 * and folds every status into one review label on the commit button. The watcher compares the
 * fields with those baselines to turn submission on or off. A commit sends one MsgBean per changed
 * slot, and a successful save closes the screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivityHongbaoReplyBinding;
import com.midenix.peanut.model.response.GetQuickReplyResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HongbaoReplyActivity extends BaseActivity implements NetWorkCallBack<BaseResponse>, SoftInputResizeRelativeLayout.SoftinputReceiver.OnSoftStateListener {

    ActivityHongbaoReplyBinding binding;
    /**
     * Holds the last successful load response, and the commit handler reads the message ids from
     * it. If the load never succeeded it stays null, and every changed slot is then sent with an
     * empty id.
     */
    GetQuickReplyResponse quickReply;
    /**
     * Only contentWatcher writes this flag, so the commit click does nothing until a field edit
     * has passed the watcher's checks.
     */
    boolean commitEnabled = false;

    /**
     * Any edit in any of the five fields re-checks all five fields together. That leads to three
     * outcomes: nothing changed, changed and complete, or changed with a blank field.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Every trimmed field still equals its loaded text, so the button gets the disabled
            // style. For example, if field 1 was loaded as "hi" and the user adds a letter and
            // then deletes it, equality returns and submission turns off again.
            if (originalContent1.equals(binding.etSmartContent1.getText().toString().trim()) &&
                    originalContent2.equals(binding.etSmartContent2.getText().toString().trim()) &&
                    originalContent3.equals(binding.etSmartContent3.getText().toString().trim()) &&
                    originalContent4.equals(binding.etSmartContent4.getText().toString().trim()) &&
                    originalContent5.equals(binding.etSmartContent5.getText().toString().trim())) {
                binding.btnSmartSettingCommit.setBackgroundColor(UIUtils.getColor(R.color.C11));
                binding.btnSmartSettingCommit.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S8));
                binding.btnSmartSettingCommit.setTextColor(UIUtils.getColor(R.color.C3));
                commitEnabled = false;
            } else if (!TextUtils.isEmpty(binding.etSmartContent1.getText().toString().trim()) &&
                    !TextUtils.isEmpty(binding.etSmartContent2.getText().toString().trim()) &&
                    !TextUtils.isEmpty(binding.etSmartContent3.getText().toString().trim()) &&
                    !TextUtils.isEmpty(binding.etSmartContent4.getText().toString().trim()) &&
                    !TextUtils.isEmpty(binding.etSmartContent5.getText().toString().trim())) {
                // This branch runs only when at least one field differs and none is blank after
                // trimming. It switches to the enabled style and replaces any review label with
                // the commit text.
                binding.btnSmartSettingCommit.setBackgroundColor(UIUtils.getColor(R.color.C13));
                binding.btnSmartSettingCommit.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S8));
                binding.btnSmartSettingCommit.setTextColor(UIUtils.getColor(R.color.C5));
                binding.btnSmartSettingCommit.setText(R.string.commit);
                commitEnabled = true;
            } else {
                // Some field changed but at least one field is blank, and a field holding only
                // spaces counts as blank. Submission stays off, and the button label is left as it
                // was.
                binding.btnSmartSettingCommit.setBackgroundColor(UIUtils.getColor(R.color.C11));
                binding.btnSmartSettingCommit.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S8));
                binding.btnSmartSettingCommit.setTextColor(UIUtils.getColor(R.color.C3));
                commitEnabled = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * These hold the per-slot text as loaded, or "" when a slot came back without a message. Both
     * the watcher and the commit handler measure changes against them.
     */
    String originalContent1 = "";
    String originalContent2 = "";
    String originalContent3 = "";
    String originalContent4 = "";
    String originalContent5 = "";
    /**
     * A value of -1 means no message status has been folded in yet. updateReviewStatus raises it,
     * and onSuccess maps the final value to the button label.
     */
    int reviewStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityHongbaoReplyBinding) bindView(R.layout.activity_hongbao_reply);
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.etSmartContent1.addTextChangedListener(contentWatcher);
        binding.etSmartContent2.addTextChangedListener(contentWatcher);
        binding.etSmartContent3.addTextChangedListener(contentWatcher);
        binding.etSmartContent4.addTextChangedListener(contentWatcher);
        binding.etSmartContent5.addTextChangedListener(contentWatcher);

        binding.btnSmartSettingCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitEnabled) {
                    // Both onSuccess and onFailure close this dialog, so it goes away whichever
                    // way the save request ends.
                    DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    String content1 = binding.etSmartContent1.getText().toString().trim();
                    String content2 = binding.etSmartContent2.getText().toString().trim();
                    String content3 = binding.etSmartContent3.getText().toString().trim();
                    String content4 = binding.etSmartContent4.getText().toString().trim();
                    String content5 = binding.etSmartContent5.getText().toString().trim();
                    // The list holds only the slots whose trimmed text differs from the loaded
                    // text. For example, editing only field 3 sends a list of one MsgBean that
                    // carries msg3's id and the new text.
                    List<GetQuickReplyResponse.MsgBean> msgBeans = new ArrayList<>();
                    if (!content1.equals(originalContent1)) {
                        // The id is empty when this slot had no message on the server, and each
                        // bean is sent with 0 as its third value.
                        String msgId = quickReply != null && quickReply.getMsg1() != null ? quickReply.getMsg1().getMsgId() : "";
                        msgBeans.add(new GetQuickReplyResponse.MsgBean(msgId, content1, 0));
                    }
                    if (!content2.equals(originalContent2)) {
                        String msgId = quickReply != null && quickReply.getMsg2() != null ? quickReply.getMsg2().getMsgId() : "";
                        msgBeans.add(new GetQuickReplyResponse.MsgBean(msgId, content2, 0));
                    }
                    if (!content3.equals(originalContent3)) {
                        String msgId = quickReply != null && quickReply.getMsg3() != null ? quickReply.getMsg3().getMsgId() : "";
                        msgBeans.add(new GetQuickReplyResponse.MsgBean(msgId, content3, 0));
                    }
                    if (!content4.equals(originalContent4)) {
                        String msgId = quickReply != null && quickReply.getMsg4() != null ? quickReply.getMsg4().getMsgId() : "";
                        msgBeans.add(new GetQuickReplyResponse.MsgBean(msgId, content4, 0));
                    }
                    if (!content5.equals(originalContent5)) {
                        String msgId = quickReply != null && quickReply.getMsg5() != null ? quickReply.getMsg5().getMsgId() : "";
                        msgBeans.add(new GetQuickReplyResponse.MsgBean(msgId, content5, 0));
                    }
                    NetworkDataApi.setQuickReply(msgBeans, HongbaoReplyActivity.this);
                }
            }
        });
        // The keyboard show and hide callbacks, onSoftDisplay and onSoftHide, come from the root
        // container through this listener.
        binding.rootContainer.setSoftStateChangeListener(this);
        // The load response arrives in onSuccess under the getQuickReply URL, and that code fills
        // the fields.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        NetworkDataApi.getQuickReply(this);
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The progress dialog is closed first, whichever of the two requests has answered.
        DialogUtils.closeProgressFragment();
        if ("/user/getQuickReply.gg".equals(url)) {
            // Fields are filled only if the response is both successful and of the reply type.
            // Otherwise they keep their empty defaults and reviewStatus stays -1.
            if (response.isSuccessful() && response instanceof GetQuickReplyResponse) {
                quickReply = (GetQuickReplyResponse) response;
                if (quickReply.getMsg1() != null) {
                    // The baseline is set before setText because setText fires the watcher, which
                    // then sees this field as unchanged and keeps commit disabled.
                    originalContent1 = quickReply.getMsg1().getContent();
                    binding.etSmartContent1.setText(quickReply.getMsg1().getContent());
                    // A status-0 message cannot take focus, so the user cannot type into it while
                    // it has that status.
                    if (quickReply.getMsg1().getStatus() == 0) {
                        binding.etSmartContent1.setFocusable(false);
                        binding.etSmartContent1.setFocusableInTouchMode(false);
                    }
                    setStateIcon(quickReply.getMsg1().getStatus(), binding.state1);
                    updateReviewStatus(quickReply.getMsg1().getStatus());
                }
                if (quickReply.getMsg2() != null) {
                    originalContent2 = quickReply.getMsg2().getContent();
                    binding.etSmartContent2.setText(quickReply.getMsg2().getContent());
                    setStateIcon(quickReply.getMsg2().getStatus(), binding.state2);
                    updateReviewStatus(quickReply.getMsg2().getStatus());
                    if (quickReply.getMsg2().getStatus() == 0) {
                        binding.etSmartContent2.setFocusable(false);
                        binding.etSmartContent2.setFocusableInTouchMode(false);
                    }
                }
                if (quickReply.getMsg3() != null) {
                    originalContent3 = quickReply.getMsg3().getContent();
                    binding.etSmartContent3.setText(quickReply.getMsg3().getContent());
                    setStateIcon(quickReply.getMsg3().getStatus(), binding.state3);
                    updateReviewStatus(quickReply.getMsg3().getStatus());
                    if (quickReply.getMsg3().getStatus() == 0) {
                        binding.etSmartContent3.setFocusable(false);
                        binding.etSmartContent3.setFocusableInTouchMode(false);
                    }
                }
                if (quickReply.getMsg4() != null) {
                    originalContent4 = quickReply.getMsg4().getContent();
                    binding.etSmartContent4.setText(quickReply.getMsg4().getContent());
                    setStateIcon(quickReply.getMsg4().getStatus(), binding.state4);
                    updateReviewStatus(quickReply.getMsg4().getStatus());
                    if (quickReply.getMsg4().getStatus() == 0) {
                        binding.etSmartContent4.setFocusable(false);
                        binding.etSmartContent4.setFocusableInTouchMode(false);
                    }
                }
                if (quickReply.getMsg5() != null) {
                    originalContent5 = quickReply.getMsg5().getContent();
                    binding.etSmartContent5.setText(quickReply.getMsg5().getContent());
                    setStateIcon(quickReply.getMsg5().getStatus(), binding.state5);
                    updateReviewStatus(quickReply.getMsg5().getStatus());
                    if (quickReply.getMsg5().getStatus() == 0) {
                        binding.etSmartContent5.setFocusable(false);
                        binding.etSmartContent5.setFocusableInTouchMode(false);
                    }
                }
                // A reviewStatus of -1, meaning no message was returned, falls to the default
                // plain submit label.
                switch (reviewStatus) {
                    case 0:
                        binding.btnSmartSettingCommit.setText("审核中");
                        break;
                    case 1:
                        binding.btnSmartSettingCommit.setText("审核通过");
                        break;
                    case 2:
                        binding.btnSmartSettingCommit.setText("审核未通过，请修改");
                        break;
                    default:
                        binding.btnSmartSettingCommit.setText("提交");
                        break;
                }
                // The flag is saved as soon as any slot holds a message. Its key is suffixed with
                // the user id, so each account keeps its own flag.
                if (quickReply.getMsg1() != null || quickReply.getMsg2() != null || quickReply.getMsg3() != null || quickReply.getMsg4() != null || quickReply.getMsg5() != null) {
                    SharePreferenceUtil.saveBoolean("USED_Hongbao_TOOL" + UserPreference.getUserId(), true);
                }
            }
        } else if ("/user/setQuickReply.gg".equals(url)) {
            // An unsuccessful save response does nothing more here. The progress dialog is already
            // closed and the screen stays open with the edits in place.
            if (response.isSuccessful()) {
                UIUtils.showLongToast("设置快捷成功");
                SharePreferenceUtil.saveBoolean("USED_Hongbao_TOOL" + UserPreference.getUserId(), true);
                onBackPressed();
            }
        }
        return false;
    }

    /**
     * Only statuses 1 and 2 get a visible icon, while status 0 and any other value show a
     * transparent image.
     */
    private static void setStateIcon(int state, ImageView cb) {
        switch (state) {
            case 1:
                cb.setImageResource(R.drawable.selected2);
                break;
            case 2:
                cb.setImageResource(R.drawable.unselected);
                break;
            default:
                cb.setImageResource(R.drawable.transparent);
                break;
        }
    }

    /**
     * The folding gives priority 2 over 0 over 1, and 2 is final once set. Statuses 1, 0, 2 take
     * the value from -1 to 1, then 0, then 2. Statuses 0, 1 leave it at 0. Any status outside 0 to
     * 2 leaves the value unchanged.
     */
    private void updateReviewStatus(int status) {
        if (reviewStatus == 2) {
            // 已经统计出为有未通过的消息
            return;
        } else if (reviewStatus == 0) {
            // 已经统计为审核中
            if (status == 2) {
                // 从审核中变换为未通过
                reviewStatus = status;
                return;
            }
        } else {
            // 未统计或已统计为通过时，按新状态更新
            switch (status) {
                case 1:
                    reviewStatus = 1;
                    break;
                case 0:
                    reviewStatus = 0;
                    break;
                case 2:
                    reviewStatus = 2;
                    break;
            }
        }
    }

    @Override
    public boolean onFailure(String url, HttpException exception) {
        // This handles a failure of either request: the dialog closes and a generic busy toast
        // appears. Fields and flags keep whatever state they had.
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("服务忙");
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    public void onSoftDisplay() {
        // INVISIBLE hides the commit button while the keyboard is up but keeps its space in the
        // layout.
        binding.btnSmartSettingCommit.setVisibility(View.INVISIBLE);
        binding.btnSmartSettingCommit.invalidate();
    }

    @Override
    public void onSoftHide() {
        binding.btnSmartSettingCommit.setVisibility(View.VISIBLE);
        binding.btnSmartSettingCommit.invalidate();
    }
}
