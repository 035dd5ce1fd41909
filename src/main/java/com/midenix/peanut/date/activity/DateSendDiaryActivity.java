/*
 * Composes a diary entry with a description of up to 50 characters, a fan message of up to 15, and
 * a media item, then sends it through a presenter for the mongoId passed in the "getMongoId"
 * extra. Media is recorded from several sources: the photo picker result, a result for request
 * code 153 that carries an audio path and length, a VideoRenderEnd event on EventBus, and the
 * media view's type callback. A video is first uploaded with sendVideo, and setVideoData then
 * fills the uploaded fields and calls sendDate. Other types call sendDate directly, and
 * sendSuccess returns the created diary bean with result code 4455.
 */
package com.midenix.peanut.date.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.date.bean.DiaryBean;
import com.midenix.peanut.date.presenter.DateSendDiaryPresenter;
import com.midenix.peanut.date.response.SendDateResponse;
import com.midenix.peanut.date.view.IDateSendDiaryView;
import com.midenix.peanut.date.view.SendInvitationMediaView;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DateSendDiaryActivity extends BaseActivity implements View.OnClickListener,IDateSendDiaryView {
    private NavigationBar navigationBar;
    private EditText descriptionEdit;
    TextView descriptionLimit;
    private EditText questionEdit;
    TextView questionLimit;
    private SendInvitationMediaView mediaView;
    public static final int REQUEST_CODE_PHOTO = 17;
    public static final int REQUEST_CODE_AUDIO = 18;
    public static final int REQUEST_CODE_VIDEO = 19;
    /**
     * 0 means no media yet; 1, 2 and 3 are set for photos, audio and video. It gates the send
     * button's look and picks the upload path.
     */
    int mediaType;
    private Button sendButton;
    /**
     * Local audio or video path; the photo branch does not set it.
     */
    private String mediaPath;
    private SendInvitationMediaView photoView;
    /**
     * One bean for the whole screen: media handlers fill size and duration fields as they arrive,
     * and the send tap fills the text fields.
     */
    private DiaryBean diary;
    private DateSendDiaryPresenter sendDiaryPresenter;
    /**
     * When this is empty, tapping send does nothing at all, not even a toast.
     */
    private String mongoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_diary);
        // Needed so onOutPutVideoSuccess gets render events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        diary = new DiaryBean();
        sendDiaryPresenter = new DateSendDiaryPresenter(this);
        Intent intent = getIntent();
        if (intent!=null){
            mongoId = intent.getStringExtra("getMongoId");
        }
        navigationBar = (NavigationBar) findViewById(R.id.diary_navigationbar);
        descriptionEdit = (EditText) findViewById(R.id.diary_date_description);
        UIUtils.expandViewTouchDelegate(descriptionEdit,0,UIUtils.dip2px(20),0,0);
        descriptionLimit = (TextView) findViewById(R.id.diary_date_description_limit);
        questionEdit = (EditText) findViewById(R.id.diary_question_edit);
        questionLimit = (TextView) findViewById(R.id.diary_question_edit_hint);
        mediaView = (SendInvitationMediaView) findViewById(R.id.send_diary_media_show);
        photoView = (SendInvitationMediaView) findViewById(R.id.send_diary_media_show);
        // Allows up to 9 photos in the shared media view.
        photoView.setPhotoCount(9);
        sendButton = (Button) findViewById(R.id.diary_send);
        navigationBar.setLeftBtnOnClickListener(this);
        descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the count against the limit, for example "12/50", and recomputes the send
                // button's look.
                descriptionLimit.setText(s.length() + "/50");
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        questionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        questionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                questionLimit.setText(s.length() + "/15");
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton.setOnClickListener(this);

        // Whatever type the media view reports replaces mediaType directly.
        photoView.setmCallback(new SendInvitationMediaView.TypeCallback() {
            @Override
            public void callback(int type) {
                mediaType = type;
                updateSendButton();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events tagged "lover_letter_video" count. Their path, first frame, size and duration go
     * into mediaPath and diary, and mediaType becomes 3.
     */
    @Subscribe
    public void onOutPutVideoSuccess(VideoRenderEnd end) {
        if (end.mVideoOutPut != null && "lover_letter_video".equals(end.mVideoOutPut.getRequestTag())) {
            LogUtil.i(TAG, end.mVideoOutPut.toString());
            mediaPath = end.mVideoOutPut.getPath();
            mediaView.setPathAndVideoFramePath(mediaPath,end.mVideoOutPut.getImgPath());//添加视频第一帧播放
            diary.width = end.mVideoOutPut.getWidth();
            diary.height = end.mVideoOutPut.getHeight();
            diary.mediaTime = end.mVideoOutPut.getTime();
            diary.firstFramePath  = end.mVideoOutPut.getImgPath();
            mediaType = 3;//视频类型
        }
    }

    /**
     * Only changes the button's colours; the button stays clickable, and onClick runs its own
     * checks.
     */
    void updateSendButton() {
        boolean enable = (mediaType != 0 && !StringUtils.isEmpty(descriptionEdit.getText().toString()) && !StringUtils.isEmpty(questionEdit.getText().toString()));
        if (enable) {
            sendButton.setBackgroundResource(R.drawable.send_date_invitation_bottom_btn);
            sendButton.setTextColor(UIUtils.getColor(R.color.C5));
        } else {
            sendButton.setBackgroundColor(UIUtils.getColor(R.color.color_eaeaea));
            sendButton.setTextColor(UIUtils.getColor(R.color.C3));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.diary_send:
                // Checks run in order: description, then fan message, then media. Only the first
                // missing item's toast is shown.
                if (!StringUtils.isEmpty(mongoId)) {
                    boolean enable = true;
                    if (StringUtils.isEmpty(descriptionEdit.getText().toString())){
                        UIUtils.showToast("请填写文字描述");
                        enable = false;
                    }else if (StringUtils.isEmpty(questionEdit.getText().toString())){
                        UIUtils.showToast("请填写粉丝留言");
                        enable = false;
                    }else if (mediaType == 0){
                        UIUtils.showToast("请至少上传一项媒体内容");
                        enable = false;
                    }
                    if (enable){
                        diary.description = descriptionEdit.getText().toString();
                        diary.leavingMsg = questionEdit.getText().toString();
                        diary.mongoId = mongoId;
                        diary.type = mediaType;
                        // A video goes through sendVideo and is sent later from setVideoData; any
                        // other type passes mediaPath straight to sendDate.
                        if (mediaType == 3){
                            DialogUtils.showProgressFragment("", getSupportFragmentManager());
                            sendDiaryPresenter.sendVideo(mediaPath,diary);
                        }else{
                            DialogUtils.showProgressFragment("", getSupportFragmentManager());
                            sendDiaryPresenter.sendDate(mediaPath,diary);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo result is accepted only when the shared Constants.mSelectedImage is non-empty;
        // resultCode is not checked.
        if (requestCode == REQUEST_CODE_PHOTO) {

            if (Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
                mediaView.setShowType(1);
                mediaType = 1;
            }

        } else if (requestCode == 153 && data != null) {
            diary.mediaTime = data.getIntExtra("voice_length", -1);
            mediaPath = data.getStringExtra("KEY_RESULT");
            mediaView.setPath(mediaPath);
            mediaView.setShowType(3);
            mediaType = 2;
        }
        // Runs for every request code, so the button's look follows whatever mediaType is now.
        updateSendButton();
    }

    @Override
    public void setVideoData(PutTopicContentNewResponse putTopicContentNewResponse) {
        // Proceeds only when exactly two entries come back: entry 0 gives the video's size, path,
        // play time and guid, and entry 1 gives the first-frame path. Any other count does
        // nothing.
        int size = putTopicContentNewResponse.getVideoData().size();
        if (size == 2){
            diary.width = putTopicContentNewResponse.getVideoData().get(0).getWidth();
            diary.height = putTopicContentNewResponse.getVideoData().get(0).getHeight();
            diary.firstFramePath = putTopicContentNewResponse.getVideoData().get(1).getPath();
            diary.path = putTopicContentNewResponse.getVideoData().get(0).getPath();
            diary.mediaTime = putTopicContentNewResponse.getVideoData().get(0).getPlayTime();
            diary.mediaId = String.valueOf(putTopicContentNewResponse.getVideoData().get(0).getGuid());
            // The path argument is empty because the uploaded location is already in diary.path.
            sendDiaryPresenter.sendDate("",diary);
        }

    }

    @Override
    public void sendSuccess(SendDateResponse response) {
        UIUtils.showToast("发送成功");
        Intent i = new Intent();
        i.putExtra("KEY_DATEDIARY",response.getDateDiaryBean());
        setResult(4455, i);
        DialogUtils.closeProgressFragment();
        finish();
    }

    /**
     * Hides the soft keyboard the same way as DateSelectActivity, only when the decor view exists.
     */
    @Override
    public void finish() {
        super.finish();
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
