/*
 * Shows an introduction to the portrait and lets the user pick a new one. The upload button opens
 * ReleaseActivity to choose an image. onActivityResult then sends the first entry of
 * Constants.mSelectedImage to cropping. The crop result (request 4242) is either returned to the
 * caller or saved on the user and uploaded through UploadAvatarPresenter. The COME_FROM extra
 * decides which: any value other than -1 returns the crop path.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.presenter.UploadAvatarPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IUploadAvatarView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.io.File;

public class PortraitIntroductionActivity extends BaseActivity implements View.OnClickListener,IUploadAvatarView {

    public static final int REQUEST_CODE =1;
    public static final int REQUEST_TAG_VALUE =10;

    private UploadAvatarPresenter uploadPresenter;
    private File cachedFile = null;
    private Uri cachedUri = null;
    public static final String COME_FROM = "COME_FROM" ;
    /**
     * -1 when the COME_FROM extra is missing; in that case the crop is uploaded here instead of
     * returned.
     */
    private int comeFrom=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_introduction);
        uploadPresenter = new UploadAvatarPresenter(this);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        findViewById(R.id.upload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final VideoSessionClientFactoryImpl factory = new VideoSessionClientFactoryImpl();
                new ReleaseActivity.Request(factory,null).setFrom("KEY_UPLOAD_AVATAR_FROM_MYSPACE").startForResult(PortraitIntroductionActivity.this, REQUEST_CODE);
            }
        });
        if(this.getIntent()!=null){
            comeFrom = getIntent().getIntExtra(COME_FROM,-1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 is handled whatever the request code. The selected-image list is shared
        // static state, and only its first entry is used.
        if(resultCode == 1){
            if(Constants.mSelectedImage != null && Constants.mSelectedImage.size()>0) {
                String path = Constants.mSelectedImage.get(0);
                String fileName = new File(path).getName();
                cachedFile = new File(FileUtil.getDiskCacheDir(this,"peanut"), fileName);
                cachedUri = Uri.fromFile(cachedFile);
                IntentUtils.cropImage(this, Constants.mSelectedImage.get(0));
            }
        }else if(requestCode == 4242 && resultCode == RESULT_OK) {
            String cropPath = data.getStringExtra("KEY_CROP_IMAGE");
            if(comeFrom!=-1){
                Intent intent = new Intent();
                intent.putExtra("cropPath",cropPath);
                // Returns the crop path under result code 4233 and closes, leaving the upload to
                // the caller.
                setResult(4233,intent);
                finish();
            }else {
                if (!StringUtil.isEmpty(cropPath)) {
                    // The path is stored on the current user before the upload starts.
                    MyApplication.getInstance().getUser_2().setPortrait_path(cropPath);
                    uploadPresenter.uploadAvatar(cropPath);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startHome() {
        finish();
    }

    @Override
    public void getUserBigIconSuccess(String iconUrl) {

    }

    @Override
    public void uploadIconSuccess() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
