/*
 * Edits the user's three automatic reply templates and shows the review state of each. onCreate
 * shows a progress dialog and requests the saved templates. onSuccess fills the three fields and
 * keeps the loaded texts as a baseline. The shared TextWatcher enables the commit button only when
 * the fields differ from that baseline and are not all empty. Committing sends all three texts; a
 * response status of 1 shows a toast, records a per-user flag and closes the screen. The commit
 * button is hidden while the soft keyboard is shown.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivitySmartReplyBinding;
import com.midenix.peanut.model.response.GetAutoReplyResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout;

public class SmartReplyActivity extends BaseActivity implements NetWorkCallBack,
        SoftInputResizeRelativeLayout.SoftinputReceiver.OnSoftStateListener {

    ActivitySmartReplyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySmartReplyBinding) bindView(R.layout.activity_smart_reply);
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etSmartContent1.addTextChangedListener(textWatcher);
        binding.etSmartContent2.addTextChangedListener(textWatcher);
        binding.etSmartContent3.addTextChangedListener(textWatcher);
        binding.btnSmartSettingCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyEnabled) {
                    DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    // All three fields are sent together, including ones the user did not change.
                    NetworkDataApi.getInstance().setAutoReply(binding.etSmartContent1.getText().toString(), binding.etSmartContent2.getText().toString(),
                            binding.etSmartContent3.getText().toString(), SmartReplyActivity.this);
                }
            }
        });
        binding.rootContainer.setSoftStateChangeListener(this);
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        NetworkDataApi.getInstance().getAutoReply(this);
    }

    /**
     * Written only by the TextWatcher; the commit click does nothing while it is false.
     */
    boolean replyEnabled = false;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is disabled when all three trimmed texts equal the loaded templates, or
            // when all three are empty. For example, with "hi", "" and "" loaded, typing "ok" into
            // the second field enables it; clearing it again disables it.
            if ((upIconTemp.equals(binding.etSmartContent1.getText().toString().trim()) && putDynamicTemp.equals(binding.etSmartContent2.getText().toString().trim()) && likeDynamicTemp.equals(binding.etSmartContent3.getText().toString().trim()))
                    || TextUtils.isEmpty(binding.etSmartContent1.getText().toString().trim()) && TextUtils.isEmpty(binding.etSmartContent2.getText().toString().trim()) && TextUtils.isEmpty(binding.etSmartContent3.getText().toString().trim())) {
                binding.btnSmartSettingCommit.setBackgroundColor(UIUtils.getColor(R.color.color_eaeaea));
                binding.btnSmartSettingCommit.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S8));
                binding.btnSmartSettingCommit.setTextColor(UIUtils.getColor(R.color.C3));
                replyEnabled = false;
            } else {
                binding.btnSmartSettingCommit.setBackgroundColor(UIUtils.getColor(R.color.C13));
                binding.btnSmartSettingCommit.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimens(R.dimen.S8));
                binding.btnSmartSettingCommit.setTextColor(UIUtils.getColor(R.color.C5));
                replyEnabled = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Baseline texts from the last getAutoReply response. They start empty, so before the response
     * arrives only all-empty input counts as unchanged.
     */
    private String upIconTemp = "";
    private String putDynamicTemp = "";
    private String likeDynamicTemp = "";

    @Override
    public boolean onStart(String url) {


        return false;
    }

    @Override
    public boolean onSuccess(String url, Object obj) {
        DialogUtils.closeProgressFragment();
        if ("/user/getAutoReply.gg".equals(url)) {
            if (obj instanceof GetAutoReplyResponse) {
                GetAutoReplyResponse autoReplyResponse = (GetAutoReplyResponse) obj;
                // The baselines are stored before setText, because each setText fires the watcher.
                // After the third field is filled, all fields match the baseline and the button
                // ends disabled.
                upIconTemp = autoReplyResponse.getContent().getUpIconReplyTemp();
                putDynamicTemp = autoReplyResponse.getContent().getPutDynamicReplyTemp();
                likeDynamicTemp = autoReplyResponse.getContent().getLikeDynamicReplyTemp();
                binding.etSmartContent1.setText(autoReplyResponse.getContent().getUpIconReplyTemp());
                binding.tvSmartState1.setText(stateToText(autoReplyResponse.getContent().getUpIconReplyState()));
                binding.etSmartContent2.setText(autoReplyResponse.getContent().getPutDynamicReplyTemp());
                binding.tvSmartState2.setText(stateToText(autoReplyResponse.getContent().getPutDynamicReplyState()));
                binding.etSmartContent3.setText(autoReplyResponse.getContent().getLikeDynamicReplyTemp());
                binding.tvSmartState3.setText(stateToText(autoReplyResponse.getContent().getLikeDynamicReplyState()));
            }
        } else if ("/user/setAutoReply.gg".equals(url)) {
            // The response is cast to BaseResponse without a type check; any status other than 1
            // leaves the screen open with no message.
            if (((BaseResponse) obj).getStatus() == 1){
                UIUtils.showLongToast("设置智能回复成功");
                finish();
                // The flag key includes the user id, so each account on the device is recorded
                // separately.
                if (!SharePreferenceUtil.getBoolean("USED_REPLAY_TOOL" + UserPreference.getUserId(), false)) {
                    SharePreferenceUtil.saveBoolean("USED_REPLAY_TOOL" + UserPreference.getUserId(), true);
                }
            }
        }
        return false;
    }

    /**
     * Maps 0, 1 and 2 to the pending, approved and rejected review labels. -1 and any other value
     * give an empty label.
     */
    private static String stateToText(int state) {
        switch (state) {
            case -1:
                return "";
            case 0:
                return "待审核";
            case 1:
                return "已审核";
            case 2:
                return "审核不通过";
        }
        return "";
    }

    @Override
    public boolean onFailure(String url, HttpException e) {

        // Only closes the progress dialog; the fields keep whatever they held before the request.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onLoading(String url, long count, long current, boolean isUploading) {

        return false;
    }

    @Override
    public void onSoftDisplay() {
        binding.btnSmartSettingCommit.setVisibility(View.INVISIBLE);
        binding.btnSmartSettingCommit.invalidate();
    }

    @Override
    public void onSoftHide() {
        binding.btnSmartSettingCommit.setVisibility(View.VISIBLE);
        binding.btnSmartSettingCommit.invalidate();
    }
}
