/*
 * Collects up to 120 characters of text to go with an image or audio file whose path comes from
 * the intent, then submits it in one of two ways. With an empty dmxId, the text is posted on the
 * event bus as a DmxSupplyToPublish and the screen closes at once. Otherwise a progress dialog
 * opens and NetworkDataApi uploads the text and file, with this activity as its callback. Success
 * and failure both close the dialog. Only a fast-upload success with isSucceed equal to 1 finishes
 * the screen and posts a RefreshDmxEvent.
 */
package com.midenix.peanut.view.activityimpl.light;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivitySendMultiMediaWithTextBinding;
import com.midenix.peanut.event.DmxSupplyToPublish;
import com.midenix.peanut.event.RefreshDmxEvent;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class SendMultiMediaWithTextActivity extends BaseActivity implements NetWorkCallBack {

    ActivitySendMultiMediaWithTextBinding binding;
    String inputText = null;
    /**
     * The cap is enforced by the text watcher below, not by the layout.
     */
    int maxLength = 120;
    /**
     * Replaced by the intent's dmxId extra in onCreate. An empty value means the text is handed
     * back by event instead of uploaded.
     */
    String dmxId = "";

    String imgPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySendMultiMediaWithTextBinding) bindView(R.layout.activity_send_multi_media_with_text);
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(binding.etText.getText().toString())){
                    ToolsUtil.showToast(SendMultiMediaWithTextActivity.this, "请填写补充内容");
                }else{
                    // Only the text goes into the event; imgPath is used solely by the upload
                    // branch.
                    if(StringUtil.isEmpty(dmxId)){
                        EventBus.getDefault().post(new DmxSupplyToPublish(binding.etText.getText().toString()));
                        finish();
                    }else{
                        // This dialog is closed by onSuccess or onFailure, whichever the request
                        // ends in.
                        DialogUtils.showProgressFragment("", getSupportFragmentManager());
                        NetworkDataApi.putDmxKcAudioOrPic(dmxId, binding.etText.getText().toString() + "", imgPath, SendMultiMediaWithTextActivity.this);
                    }
                }
            }
        });

        binding.etText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText = s.toString().trim();
                StringUtil.isEmpty(inputText);
                Editable editable = binding.etText.getText();
                int len = editable.length();
                LogUtil.e("len===================" + len);
                // Truncate input beyond maxLength and keep the cursor within bounds
                if (len > maxLength) {
                    // Example: a paste that brings the text to 130 characters with the cursor at
                    // 130 keeps the first 120. setText moves the cursor, so the old end of 130 is
                    // clamped to the new length of 120 before it is restored. setText fires this
                    // watcher again, but the length is then 120, so nothing more is cut.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String newStr = editable.toString().substring(0, maxLength);
                    binding.etText.setText(newStr);
                    editable = binding.etText.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });

        imgPath = getIntent().getStringExtra("imgPath");
        // A path ending in amr gets a fixed audio background instead of being loaded. Any other
        // path, including one StringUtil treats as empty, goes to ImageLoader.
        if (!StringUtil.isEmpty(imgPath) && imgPath.endsWith("amr")){
            binding.imgContent.setImageResource(R.drawable.dynamic_detail_audio_bg);
        } else {
            ImageLoader.load(binding.imgContent, imgPath);
        }

        // It is read after the listeners are attached, and a commit click can only be handled
        // after onCreate returns.
        dmxId = getIntent().getStringExtra("dmxId");
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object o) {
        // The dialog closes on every success, whatever the URL or result. If isSucceed is not 1
        // the screen stays open with the text still in place, so it can be submitted again.
        if(url.equals("/lightTouch/fastUpload.gg") && ((BaseResponse)o).getIsSucceed() == 1){
            finish();
            EventBus.getDefault().post(new RefreshDmxEvent());
        }
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }
}
