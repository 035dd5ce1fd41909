/*
 * Lets the user pick one dating purpose from a string-array resource and save it to the server.
 * onCreate turns the incoming 1-based KEY_PURPOSE_ID into an array index. It then builds one
 * PurposeOption label per array entry in a LabelFlowLayout and pre-selects the matching one.
 * PurposeOption click handlers keep selectedOption pointing at the single highlighted option. The
 * save button and the back paths (navigation button and back key, both through confirmExit)
 * compare that option with the starting text, then either send an UpdateUserInfoRequest or just
 * finish. PurposeUpdateCallBack reads selectedOption and clears updateRequest when the request
 * succeeds.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.data.UserInterestProvider;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.custome.LabelFlowLayout;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class PurposeSelectActivity extends BaseActivity
{
    private NavigationBar navigationBar;
    private String[] purposeTexts;
    private LabelFlowLayout flowLayout;

    // 选中的交友需求
    private int purposeId;
    /**
     * Text of the purpose the screen opened with; compared against selectedOption.purposeText to
     * decide whether anything changed.
     */
    String purposeText;
    private Intent intent;
    /**
     * Built on the first save and kept until PurposeUpdateCallBack clears it on success, so a
     * retry after a failure reuses the same request object.
     */
    UpdateUserInfoRequest updateRequest;
    /**
     * True when the caller passed an id of 0 or less; it lets the save button send a request even
     * when the chosen text equals purposeText.
     */
    boolean noPurposeSet = false;
    /**
     * The option currently highlighted; null until onCreate pre-selects one or the user taps a
     * label, and while it is null both save and exit simply finish.
     */
    PurposeOption selectedOption;
    private List<PurposeOption> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purpose_select);

        intent = getIntent();
        // Incoming ids are 1-based, with 1 as the default; e.g. 3 becomes index 2 and purposeText
        // is purposeTexts[2]. An id of 0 keeps index 0 and marks noPurposeSet.
        purposeId = intent.getIntExtra("KEY_PURPOSE_ID", 1);
        if (purposeId > 0) {
            purposeId--;
        } else {
            noPurposeSet = true;
        }
        purposeTexts = getResources().getStringArray(R.array.new_purpose);
        purposeText = purposeTexts[purposeId];

        flowLayout = (LabelFlowLayout) findViewById(R.id.fl_purpose);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(v -> confirmExit());
        ((TextView) findViewById(R.id.save_info)).setOnClickListener(view -> {
            // Sends only when something is picked and either it differs from the starting text or
            // no purpose was set before; otherwise the screen closes without a request.
            if (selectedOption != null && (noPurposeSet || !purposeText.equals(selectedOption.purposeText))) {
                if (updateRequest == null) {
                    updateRequest = new UpdateUserInfoRequest();
                }
                updateRequest.setPurposeId(selectedOption.purposeId);
                if (updateRequest != null) {
                    // The progress fragment is handed to the callback, which dismisses it on both
                    // success and failure.
                    UserInterestProvider.updateUser(updateRequest, CommonResponse.class,
                            new PurposeUpdateCallBack(this, DialogUtils.showProgressFragment(null, getSupportFragmentManager())));
                }
            } else {
                finish();
            }
        });

        options = new ArrayList<>();
        if (flowLayout != null) {
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            mlp.setMargins(0, 0, UIUtils.dip2px(15), UIUtils.dip2px(15));
            int size = purposeTexts.length;
            // Arrays longer than 16 entries skip their first 16, so e.g. 20 entries give options
            // for indices 16 to 19 only; shorter arrays show every entry.
            int limit = 0;
            if (size > 16) limit = 16;
            for (int i = limit; i < size; i++) {
                // Option ids are i + 1, matching the 1-based id the screen receives and the id
                // sent to the server.
                PurposeOption option = new PurposeOption(this, i + 1, purposeTexts[i]);
                options.add(option);
                flowLayout.addView(option.label, mlp);
                // Pre-selection compares the zero-based index, so an incoming id of 3 highlights
                // the option built at i = 2.
                if (purposeId == i) {
                    selectedOption = option;
                    option.select();
                }
            }
        }
    }

    final void confirmExit() {
        // Unlike the save button, this ignores noPurposeSet: it asks "是否保存" only when the chosen
        // text differs from the starting text, and "否" closes without saving.
        if (selectedOption != null && !purposeText.equals(selectedOption.purposeText)) {
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    if (updateRequest == null) {
                        updateRequest = new UpdateUserInfoRequest();
                    }
                    updateRequest.setPurposeId(selectedOption.purposeId);
                    if (updateRequest != null) {
                        UserInterestProvider.updateUser(updateRequest, CommonResponse.class,
                                new PurposeUpdateCallBack(PurposeSelectActivity.this, DialogUtils.showProgressFragment(null, getSupportFragmentManager())));
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }, getSupportFragmentManager());
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is consumed so the save prompt in confirmExit runs instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * One selectable label; holds the 1-based id and text sent on save, and whether it is
     * currently highlighted.
     */
    final class PurposeOption
    {
        int purposeId;
        String purposeText;
        boolean selected;
        TextView label;

        @SuppressWarnings("deprecation")
        public PurposeOption(Context context, int id, String content) {
            purposeId = id;
            purposeText = content;
            selected = false;

            // An empty text gets no TextView, leaving label null.
            if (!StringUtil.isEmpty(purposeText)) {
                label = new TextView(context);
                label.setText(purposeText);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                label.setTextColor(UIUtils.getColor(R.color.C1));
                label.setBackgroundResource(R.drawable.shape_purpose_normal);
                label.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(8), UIUtils.dip2px(15), UIUtils.dip2px(8));

                label.setOnClickListener(view -> {
                    // Tapping the highlighted label does nothing; otherwise every option in
                    // options is reset to the normal style before this one is selected, so only
                    // one stays highlighted.
                    if (!selected) {
                        selectedOption = PurposeOption.this;
                        for (PurposeOption option : options) {
                            option.selected = false;
                            option.label.setTextColor(UIUtils.getColor(R.color.C1));
                            option.label.setBackgroundResource(R.drawable.shape_purpose_normal);
                        }
                        select();
                    }
                });
            }
        }

        /**
         * Styles only this option; callers must clear the others first, as the click handler does,
         * while onCreate pre-selects one option on a fresh list.
         */
        public final void select() {
            selected = true;
            // 选中设置选中的样式
            label.setTextColor(UIUtils.getColor(R.color.C5));
            label.setBackgroundResource(R.drawable.shape_purpose_selected);
        }
    }
}
