/*
 * Runs the avatar step of registration. The user picks a picture through a ReleaseActivity
 * request, the returned path is sent to cropping, and the cropped file is decoded, cut to a
 * 720-pixel center square and shown behind a shaped mask. Pressing next saves the unmasked bitmap
 * as a JPEG and hands its path to UploadAvatarPresenter. With no picture, the user's sex decides
 * between a blocking toast and the voice step, while skip and the back key leave through
 * startHome. A third-party entry flag read at start is passed on to the registration screens
 * started next, and the camera preview methods act only once the camera field holds an open
 * camera.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.UserParamProvider;
import com.midenix.peanut.presenter.UploadAvatarPresenter;
import com.midenix.peanut.util.CameraUtil;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.FileUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IUploadAvatarView;
import com.midenix.peanut.view.widget.InviteDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

/**
 * 上传头像
 */
public class UploadAvatarActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener, IUploadAvatarView {
    /**
     * Camera preview surface, hidden at start; startPreview resizes it to match the preview's
     * aspect ratio.
     */
    private SurfaceView cameraSurface;

    private ImageView headPicView;
    private TextView uploadLocalText;
    private TextView nextStepText;
    private Camera camera;
    /**
     * Set true after startPreview has started the preview.
     */
    private boolean previewing;
    private TextView captureText;
    /**
     * Cancelled in onStop when it has been set.
     */
    private Timer countDownTimer;
    private TextView countDownText;
    private TextView cameraNotifyText;
    /**
     * Path of the chosen picture. An empty value means no avatar yet, and onClick uses this to
     * choose between moving on and uploading.
     */
    private String avatarPath;
    private ImageButton skipButton;
    private ImageView previewImage;
    /**
     * Square, unmasked bitmap decoded from avatarPath, at most 720 pixels per side. This is what
     * saveBitmap writes out on next step, not the masked preview.
     */
    private Bitmap avatarBitmap;
    private RelativeLayout rootView;
    private UploadAvatarPresenter presenter;
    private ImageView uploadLocalSimpleImage;
    private TextView titleText;

    private TextView inviteNumberText;
    private InviteDialog inviteDialog;
    /**
     * Holds KEY_THIRD_INFO for a third-party sign-up, and the same extra is added to the next
     * registration intent.
     */
    private String fromKey;   // 判断是否从第三方注册进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_avatar);
        UmsAgentManager.enterUploadAvatarInRegist();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        presenter = new UploadAvatarPresenter(this);
        // Must be read before the analytics check below and before any click can forward it.
        fromKey = getIntent().getStringExtra("key_from");

        if ("KEY_THIRD_INFO".equals(fromKey)) {
            UmsAgentManager.enterUploadAvatarInRegistThird();
        }

        UserParamProvider.getTopics();
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        cameraSurface = (SurfaceView) findViewById(R.id.sv_avatar_camera);
        headPicView = (ImageView) findViewById(R.id.complete_user_info_head_pic);
        uploadLocalText = (TextView) findViewById(R.id.tv_upload_local);
        nextStepText = (TextView) findViewById(R.id.next_step);
        captureText = (TextView) findViewById(R.id.captrue);
        countDownText = (TextView) findViewById(R.id.tv_count_down);
        cameraNotifyText = (TextView) findViewById(R.id.tv_camera_notify);
        skipButton = (ImageButton) findViewById(R.id.skip_step);
        previewImage = (ImageView) findViewById(R.id.iv_avatar_preview);

        uploadLocalSimpleImage = (ImageView) findViewById(R.id.upload_local_simple);
        titleText = (TextView) findViewById(R.id.title2);


        inviteNumberText = (TextView) findViewById(R.id.invite_number);
        inviteNumberText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        MyApplication.getInstance().getUser_2().getSex();


        inviteNumberText.setOnClickListener(UploadAvatarActivity.this);
        captureText.setOnClickListener(this);
        nextStepText.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        headPicView.setOnClickListener(this);
        uploadLocalText.setOnClickListener(this);


        // Starts in the simple upload layout: the sample image and title show, while the camera
        // surface, head picture, capture and countdown views stay hidden until a result arrives.
        uploadLocalSimpleImage.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);

        rootView.setBackgroundResource(R.drawable.login_pic1);
        uploadLocalSimpleImage.setOnClickListener(this);
        cameraSurface.setVisibility(View.GONE);
        headPicView.setVisibility(View.GONE);
        uploadLocalText.setVisibility(View.GONE);
        captureText.setVisibility(View.GONE);
        countDownText.setVisibility(View.GONE);
        cameraNotifyText.setVisibility(View.GONE);
        previewImage.setVisibility(View.GONE);

        // Sex 1 can pass next step without a picture (see onClick), so its button starts in the
        // active style that picture results otherwise switch on.
        if (MyApplication.getInstance().getUser_2().getSex() == 1) {
            nextStepText.setBackgroundResource(R.drawable.selector_like_btn1);
            nextStepText.setTextColor(UIUtils.getColor(R.color.C5));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                // No picture yet: sex 0 stays on this screen with a toast, and any other value
                // goes on to RegistVoiceActivity and closes this screen.
                if (StringUtil.isEmpty(avatarPath)) {
                    // 判断性别跳转
                    boolean isWoman = MyApplication.getInstance().getUser_2().getSex() == 0;
                    if (isWoman) {
                        ToolsUtil.showLongToast("刷脸的时代怎么能没有美照呢~");
                        return;
                    }
                    Intent intent = new Intent(UploadAvatarActivity.this, RegistVoiceActivity.class);

                    if ("KEY_THIRD_INFO".equals(fromKey)) {
                        intent.putExtra("key_from", "KEY_THIRD_INFO");
                    }
                    startActivity(intent);
                    UploadAvatarActivity.this.finish();
                } else {
                    // A picture exists: write avatarBitmap to a new JPEG, upload that path with
                    // type 2, then log the upload and its source from imageSource.
                    String iconPath = saveBitmap(avatarBitmap);
                    presenter.uploadAvatar(iconPath,2);
                    UmsAgentManager.uploadAvatarInRegist();
                    if (imageSource == 1) //拍照上传
                    {
                        UmsAgentManager.uploadCaptrueInRegist();
                    } else if (imageSource == 2) // 本地上传
                    {
                        UmsAgentManager.uploadLocalInRegist();
                    }

                }

                break;
            // Skip logs its analytics event and leaves through startHome without uploading
            // anything.
            case R.id.skip_step:
                UmsAgentManager.uploadSkipInRegist();
                startHome();
                break;
            case R.id.invite_number:
                // The dialog gets the presenter so it can act for this view; a new dialog is built
                // on each click.
                inviteDialog = new InviteDialog(this, R.style.NobackDialog, presenter);
                inviteDialog.show();
                break;
            // Capture and upload_local_simple start the same request (KEY_UPLOAD_AVATAR_SIMPLE,
            // REQUEST_CODE_CROP_AVATAR), and its picture goes on to cropping. tv_upload_local uses
            // REQUEST_CODE_LOCAL_AVATAR, and its picture is shown as is.
            case R.id.captrue:// 点击拍摄
                VideoSessionClientFactoryImpl factory = new VideoSessionClientFactoryImpl();
                ReleaseActivity.Request request = new ReleaseActivity.Request(factory, null).setFrom("KEY_UPLOAD_AVATAR_SIMPLE");
                request.startForResult(this, REQUEST_CODE_CROP_AVATAR);
                break;
            case R.id.tv_upload_local:// 点击本地
                VideoSessionClientFactoryImpl localFactory = new VideoSessionClientFactoryImpl();
                ReleaseActivity.Request localRequest = new ReleaseActivity.Request(localFactory, null).setFrom("KEY_UPLOAD_AVATAR");
                localRequest.startForResult(this, REQUEST_CODE_LOCAL_AVATAR);

                break;
            case R.id.upload_local_simple:
                VideoSessionClientFactoryImpl simpleLocalFactory = new VideoSessionClientFactoryImpl();
                ReleaseActivity.Request simpleLocalRequest = new ReleaseActivity.Request(simpleLocalFactory, null).setFrom("KEY_UPLOAD_AVATAR_SIMPLE");
                simpleLocalRequest.startForResult(this, REQUEST_CODE_CROP_AVATAR);

                break;
        }
    }


    /**
     * Writes the bitmap at JPEG quality 100 to a file in the icon directory named by
     * System.currentTimeMillis(). Errors while writing are printed and not rethrown, and the
     * absolute path is still returned after them.
     */
    private static String saveBitmap(Bitmap bitmap) {
        /* 创建文件 */
        FileOutputStream outS = null;
        File file = null;
        try {
            file = new File(FileUtils.getIconDir() + System.currentTimeMillis() + ".jpg");
            outS = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outS);
            outS.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outS != null) {
                    // Closing in finally releases the stream whether or not compress succeeded.
                    outS.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }


    /**
     * Returns a square cut from the center of the bitmap. It returns null for a null bitmap, a
     * non-positive edge or any scaling or cropping failure, and returns the input itself when it
     * is already square and no side exceeds edgeLength.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }
        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();
        // Both sides above edgeLength: scale so the shorter side equals edgeLength, then crop. For
        // 1440x1080 and 720, longerEdge is 720*1440/1080 = 960, the scaled size is 960x720, and
        // the crop starts at x=(960-720)/2=120, y=0.
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            // 压缩到一个最小长度是edgeLength的bitmap
            int longerEdge = (int) (edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg));
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap;
            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Exception e) {
                return null;
            }
            // 从图中截取正中间的正方形部分。
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;
            try {
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                scaledBitmap.recycle();
            } catch (Exception e) {
                return null;
            }
        } else if (widthOrg > heightOrg) {
            int xTopLeft = (widthOrg - heightOrg) / 2;
            try {
                result = Bitmap.createBitmap(bitmap, xTopLeft, 0, heightOrg, heightOrg);
            } catch (Exception e) {
                return null;
            }
        } else if (widthOrg < heightOrg) {
            int yTopLeft = (heightOrg - widthOrg) / 2;
            try {
                result = Bitmap.createBitmap(bitmap, 0, yTopLeft, widthOrg, widthOrg);
            } catch (Exception e) {
                return null;
            }
        }
        return result;
    }


    @Override
    public void uploadIconSuccess() {
    }


    /**
     * Cache-file target and its Uri, recorded by the first branch of onActivityResult.
     */
    private File tempFile = null;
    private Uri tempUri = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Taken when the result code equals REQUEST_CODE (1). It uses only the first path in
        // Constants.mSelectedImage, records a same-named file under the peanut disk cache
        // directory and sends the path to cropping.
        if (resultCode == REQUEST_CODE) {
            if (Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
                File selectedFile = new File(Constants.mSelectedImage.get(0));
                tempFile = new File(FileUtil.getDiskCacheDir(this, "peanut"), selectedFile.getName());
                tempUri = Uri.fromFile(tempFile);
                IntentUtils.cropImage(this, Constants.mSelectedImage.get(0));
            }
        } else if (requestCode == REQUEST_CODE_LOCAL_AVATAR) {
            if (resultCode == Activity.RESULT_OK) {
                stopCamera();
                avatarPath = data.getStringExtra("avatarUrl");
                avatarBitmap = BitmapFactory.decodeFile(avatarPath);
                avatarBitmap = centerSquareScaleBitmap(avatarBitmap, 720);
                previewImage.setVisibility(View.VISIBLE);
                previewImage.setImageBitmap(avatarBitmap);
                nextStepText.setBackgroundResource(R.drawable.selector_like_btn1);
                nextStepText.setTextColor(UIUtils.getColor(R.color.C5));
                hasImage = true;
                captureText.setText("重新拍照");
                imageSource = 2;
            }
        } else if (requestCode == REQUEST_CODE_CROP_AVATAR) {
            if (resultCode == Activity.RESULT_OK) {
                String pickedPath = data.getStringExtra("avatarUrl");
                IntentUtils.cropImage(this, pickedPath);
            }
        } else if (requestCode == 4242) {
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = data.getStringExtra("KEY_CROP_IMAGE");
                if (!StringUtil.isEmpty(imagePath)) {
                    skipButton.setVisibility(View.INVISIBLE);
                    avatarPath = imagePath;
                    avatarBitmap = BitmapFactory.decodeFile(avatarPath);
                    avatarBitmap = centerSquareScaleBitmap(avatarBitmap, 720);
                    previewImage.setVisibility(View.VISIBLE);

                    // 用遮罩图裁出头像形状
                    Bitmap avatatImgMask = BitmapFactory.decodeResource(UIUtils.getResources(), R.drawable.btn_upload_photo_pressed);
                    // The mask and the output are both 720x720, so both draws line up at (0,0).
                    avatatImgMask = Bitmap.createScaledBitmap(avatatImgMask, 720, 720, true);
                    Bitmap outBitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(outBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    canvas.drawBitmap(avatatImgMask, 0, 0, paint);
                    // SRC_IN keeps the avatar's pixels only where the mask drawn first has alpha,
                    // and takes the mask's alpha, which gives the shaped preview.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    // Scaling again covers a smaller square from centerSquareScaleBitmap, so a
                    // 400x400 result is stretched to fill the 720 mask. Only previewImage gets
                    // outBitmap.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(avatarBitmap, 720, 720, true);
                    canvas.drawBitmap(scaledBitmap, 0, 0, paint);
                    previewImage.setImageBitmap(outBitmap);

                    nextStepText.setBackgroundResource(R.drawable.selector_like_btn1);
                    nextStepText.setTextColor(UIUtils.getColor(R.color.C5));
                    hasImage = true;
                    uploadLocalSimpleImage.setVisibility(View.GONE);
                    captureText.setVisibility(View.VISIBLE);
                    captureText.setText("重新选择");
                    // Both capture and the simple upload image reach this branch, and either is
                    // recorded as source 2.
                    imageSource = 2;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startHome() {
        if (ToolsUtil.isMan()) {
            Intent intent = new Intent(this, AttentRecommend.class);
            if ("KEY_THIRD_INFO".equals(fromKey)) {
                intent.putExtra("key_from", "KEY_THIRD_INFO");
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, RegistVoiceActivity.class);
            if ("KEY_THIRD_INFO".equals(fromKey)) {
                intent.putExtra("key_from", "KEY_THIRD_INFO");
            }
            startActivity(intent);
        }
        UploadAvatarActivity.this.finish();
    }


    @Override
    public void getUserBigIconSuccess(String bigIcon) {

    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Stops any countdown and releases the camera whenever the screen leaves view, so the
        // camera is not held in the background.
        super.onStop();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        stopCamera();
    }

    private  int pendingState = 0;
    /**
     * Set when restarting the preview in surfaceChanged throws.
     */
    private  boolean cameraError = false;
    /**
     * Turns on auto focus when supported and applies preview and picture sizes chosen by
     * CameraUtil with 1000 as the target. It then binds the holder, sets the display orientation
     * from cameraRotation and starts the preview. Every Exception and Error is caught and printed,
     * so a failure does not reach the caller and leaves previewing unchanged.
     */
    private void startPreview(Camera camera, SurfaceHolder surfaceHolder) {
        if(camera == null){
            return;
        }
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);//自动对焦
                }
                Camera.Size previewSize = CameraUtil.getInstance().getPropPreviewSize(parameters.getSupportedPreviewSizes(), 1000);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                Camera.Size pictureSize = CameraUtil.getInstance().getPropPictureSize(parameters.getSupportedPictureSizes(), 1000);
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
                camera.setParameters(parameters);

                //适配屏幕大小
                int screenW = UIUtils.dip2px(181);
                // The width is fixed at 181dp, and the height follows the preview's
                // width-to-height ratio. At density 3 with a 1280x720 preview this gives 543 *
                // 1280 / 720 = 965 pixels high.
                int screenH = UIUtils.dip2px(181) * previewSize.width / previewSize.height;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenW, screenH);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // A top margin of 128dp minus half the extra height keeps the surface's center at
                // the same place for any height. With the numbers above that is 384 - (965 - 543)
                // / 2 = 173.
                layoutParams.setMargins(0, UIUtils.dip2px(128) - (screenH - screenW) / 2, 0, 0);
                cameraSurface.setLayoutParams(layoutParams);
            }
            camera.setPreviewDisplay(surfaceHolder);
            CameraUtil.getInstance().setCameraDisplayOrientation(this, cameraRotation, camera);
            camera.startPreview();
            previewing = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed as is to setCameraDisplayOrientation in startPreview.
     */
    private int cameraRotation = 1;
    /**
     * Set true once a picked picture has been shown.
     */
    private boolean hasImage = false;
    private int imageSource = 0;//图片来源：1-拍照 2-本地

    /**
     * Returns a new bitmap rotated by angle degrees and, when frontCamera is 1, mirrored left to
     * right after the rotation. A 90-degree turn of a 640x480 bitmap gives 480x640, and the input
     * bitmap is not recycled.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap,
                                          int frontCamera) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        if (frontCamera == 1) {
            matrix.postScale(-1, 1);// 在右左翻转所需
        }
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * surface创建，（就是surface不存在的时候创建）
     *
     * @param surfaceHolder 用于画图的holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Starts the preview only if a camera is already open; otherwise the new surface stays
        // empty.
        if(camera != null){
            startPreview(camera, surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (camera != null) {
            try {
                camera.stopPreview();
                startPreview(camera, surfaceHolder);
            } catch (Exception e) {
                camera = null;
                cameraError = true;
                e.printStackTrace();
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stopCamera();
    }

    /**
     * Clears the preview callback before stopping and releasing, then nulls the field so later
     * calls from onStop, surfaceDestroyed or a local-pick result do nothing. Failures are only
     * printed.
     */
    private void stopCamera() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key counts as skipping. It leaves through startHome and logs the skip event
        // before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startHome();
            UmsAgentManager.uploadSkipInRegist();
        }
        return super.onKeyDown(keyCode, event);
    }


    public static final int REQUEST_TAG_VALUE = 10;
    /**
     * Matched against the result code in the first branch of onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * The local pick shows its picture as is, while REQUEST_CODE_CROP_AVATAR picks go on to
     * cropping.
     */
    public static final int REQUEST_CODE_LOCAL_AVATAR = 2;
    public static final int REQUEST_CODE_CROP_AVATAR = 3;
    public static final int AVADTAR_SIZE = 1000;


    /**
     * Greys out the invite link and stops it taking clicks; the listener set in onCreate stays
     * attached.
     */
    public void setInviteTextReadOnly() {//设置不能点击
        inviteNumberText.setTextColor(Color.GRAY);
        inviteNumberText.setClickable(false);
    }

}
