/*
 * Shows a portrait at full screen width and, for the current user only, lets them replace it.
 * onCreate picks the image source in this order: an IMG_URL extra is loaded directly, a HER_ID
 * extra fetches that user's large icon, and otherwise the current user's id is looked up and their
 * icon fetched. Replacing the portrait goes through the same pick, crop and upload chain as the
 * introduction screen. uploadIconSuccess then sets result 4356 for the caller.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.UploadAvatarPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IUploadAvatarView;

import java.io.File;

public class PortraitPreviewActivity extends BaseActivity implements View.OnClickListener, IUploadAvatarView {

    public static final int REQUEST_CODE = 1;
    public static final String HER_ID = "HER_ID";
    public static final String IMG_URL = "IMG_URL";

    private ImageView portraitView;
    private TextView uploadButton;
    private UploadAvatarPresenter uploadPresenter;
    private String herId;
    private String imgUrl;

    private File cachedFile = null;
    private Uri cachedUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_preview);
        uploadPresenter = new UploadAvatarPresenter(this);
        herId = getIntent().getStringExtra(HER_ID);
        imgUrl = getIntent().getStringExtra(IMG_URL);
        portraitView = (ImageView) findViewById(R.id.portrait_preview);
        uploadButton = (TextView) findViewById(R.id.upload_portrait);

        // Sizes the image view as a square as wide as the screen, centered vertically; a
        // 1080px-wide screen, for example, gets a 1080x1080 view.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dm.widthPixels, dm.widthPixels);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        portraitView.setLayoutParams(lp);

        uploadButton.setOnClickListener(this);
        findViewById(R.id.view_back).setOnClickListener(this);

        // Upload is hidden when the image comes from a given URL or belongs to another user; only
        // the own-portrait branch keeps it.
        if (StringUtils.isEmpty(imgUrl)) {
            if (StringUtils.isEmpty(herId)) {
                String userId = "";
                // The user id comes first from the in-memory UserView, then from UserPreference;
                // if both are empty, no request is made.
                UserView user = MyApplication.getInstance().getUserView();
                if (user != null) {
                    userId = user.getUserId();
                }
                if (StringUtils.isEmpty(userId)) {
                    userId = UserPreference.getUserId();
                }
                if (!StringUtils.isEmpty(userId)) {
                    // Ids are parsed as long. The first argument is 1 on this branch and 2 on the
                    // other-user branch, and both request 720 by 720.
                    uploadPresenter.getUserBigIcon(1, Long.parseLong(userId),720,720);
                }
            } else {
                uploadPresenter.getUserBigIcon(2, Long.parseLong(herId),720,720);
                uploadButton.setVisibility(View.GONE);
            }
        } else {
            uploadButton.setVisibility(View.GONE);
            ImageLoader.load(portraitView, imgUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code 1 starts cropping the first selected image. A successful crop (request
        // 4242) is stored on the user and uploaded.
        if (resultCode == 1) {
            if (Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
                String path = Constants.mSelectedImage.get(0);
                String fileName = new File(path).getName();
                cachedFile = new File(FileUtil.getDiskCacheDir(this, "peanut"), fileName);
                cachedUri = Uri.fromFile(cachedFile);
                IntentUtils.cropImage(this, Constants.mSelectedImage.get(0));
            }
        } else if (requestCode == 4242 && resultCode == RESULT_OK) {
            String cropPath = data.getStringExtra("KEY_CROP_IMAGE");
            if (!StringUtil.isEmpty(cropPath)) {
                MyApplication.getInstance().getUser_2().setPortrait_path(cropPath);
                uploadPresenter.uploadAvatar(cropPath);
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
        // Loads the URL returned by the presenter into the view.
        ImageLoader.load(portraitView, iconUrl);
    }

    @Override
    public void uploadIconSuccess() {
        // Only sets the result; the screen stays open until the user leaves it.
        setResult(4356);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.upload_portrait) {
            final VideoSessionClientFactoryImpl factory = new VideoSessionClientFactoryImpl();
            new ReleaseActivity.Request(factory, null).setFrom("KEY_UPLOAD_AVATAR_FROM_MYSPACE").startForResult(PortraitPreviewActivity.this, REQUEST_CODE);
        } else if (v.getId() == R.id.view_back) {
            finish();
        }
    }
}
