/*
 * Shows the ID photo verification status saved in preferences and lets the user start an upload
 * from there. Status 0 offers the upload button, and 1 shows success with no re-upload. Status 2
 * shows under review, and any other value shows failure; both of these offer a re-upload link.
 * Both upload controls open a ReleaseActivity request marked KEY_UPLOAD_IDCARD. Because the status
 * is re-read in onStart, a change saved elsewhere, such as UploadIDNoActivity storing 2, shows on
 * return.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 上传身份证页面
 */
public class UploadIDPhotoActivty extends BaseActivity implements View.OnClickListener {
    private NavigationBar navigationBar;
    private Button uploadButton;
    private TextView reUploadText;
    private TextView statusText;

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_upload_id_photo);

        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        uploadButton = (Button) findViewById(R.id.btn_upload_Id_photo);
        reUploadText = (TextView) findViewById(R.id.tv_re_upload);
        statusText = (TextView) findViewById(R.id.tv_status);

        navigationBar.setLeftBtnOnClickListener(this);
        uploadButton.setOnClickListener(this);
        reUploadText.setOnClickListener(this);

        refreshIdnoStatus();
    }

    /**
     * Each branch sets the visibility of all three views, so the result does not depend on which
     * state was shown before.
     */
    private void refreshIdnoStatus() {
        int status = SharePreferenceUtil.getIdnoStatus();

        if (status == 0) {
            uploadButton.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            reUploadText.setVisibility(View.GONE);
        } else if (status == 1) {
            uploadButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            // INVISIBLE instead of GONE hides the link but keeps its space in the layout.
            reUploadText.setVisibility(View.INVISIBLE);
            statusText.setText("认证成功");
            statusText.setTextColor(UIUtils.getColor(R.color.releaseBackground));
        } else if (status == 2) {
            uploadButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            reUploadText.setVisibility(View.VISIBLE);
            statusText.setText("审核中");
            statusText.setTextColor(UIUtils.getColor(R.color.color_808080));
        } else {
            uploadButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            reUploadText.setVisibility(View.VISIBLE);
            statusText.setText("审核失败");
            statusText.setTextColor(UIUtils.getColor(R.color.releaseBackground));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_upload_Id_photo:
            case R.id.tv_re_upload:// 点击上传/重新上传页面
                VideoSessionClientFactoryImpl factory = new VideoSessionClientFactoryImpl();
                ReleaseActivity.Request request = new ReleaseActivity.Request(factory, null).setFrom("KEY_UPLOAD_IDCARD");
                // Uses request code 0. This class handles no result; the refreshed status comes
                // from onStart instead.
                request.startForResult(this, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        // This also runs right after onCreate, so the status is read twice on first display.
        super.onStart();
        refreshIdnoStatus();
    }
}
