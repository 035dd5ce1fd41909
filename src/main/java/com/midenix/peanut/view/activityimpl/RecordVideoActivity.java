/*
 * Runs the capture screen: it shows a video-recording fragment and a photo fragment in one
 * container, and it sends the finished video to the next step chosen by a request tag. The tag,
 * reward ids and question texts come from the launching intent, unpacked through the nested
 * Request. Rendered output arrives as an EventBus VideoRenderEnd. For some tags the video is then
 * uploaded through NetworkDataApi with this activity as the callback. onSuccess picks the second
 * request by URL and by requestTag, then posts refresh or close events. A video picked from
 * storage is checked and passed to TrimActivity. The EventBus registration made in onCreate is
 * dropped in onDestroy.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.SessionPageRequest;
import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.duanqu.qupaicustomuidemo.VideoOutPut;
import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.duanqu.qupaicustomuidemo.trim.TrimActivity;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.event.DmxSupplyToPublish;
import com.midenix.peanut.event.RefreshDmxEvent;
import com.midenix.peanut.event.RefreshGirlRewardList;
import com.midenix.peanut.event.RefreshGirlRewardListTool;
import com.midenix.peanut.event.VideoIdentifyEvent;
import com.midenix.peanut.model.request.VideoIdentifyRequest;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UriUtils;
import com.midenix.peanut.view.fragmentimpl.PhotoFragment;
import com.midenix.peanut.view.fragmentimpl.VideoFragment;

import java.io.File;
import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every NetworkDataApi call here passes this activity as the callback, so all results arrive in
 * onSuccess or onFailure and are told apart only by their url argument.
 */
public class RecordVideoActivity extends BaseActivity implements NetWorkCallBack {

    /**
     * onActivityResult treats a result with this code as a picked file that should be a video.
     */
    public static final int REQUEST_CODE_PICK_INPUT = 0;
    /**
     * Extra key that Request.marshall writes nextIntent under and unmarshall reads it back from.
     */
    public static final String KEY_NEXT = "KEY_NEXT";

    /**
     * Declared as Fragment and cast to PhotoFragment once in onCreate to pass the tag.
     */
    public Fragment photoFragment;
    VideoFragment videoFragment;          //录制视频的Fragment
    /**
     * Fields rewardId, contentId and recordQuestionTips are read from it later, in onSuccess, to
     * build the follow-up requests.
     */
    public Request _Request;              //请求录制V的对象 主要用request拿到一些视频请求数据
    /**
     * Set once in onCreate and used by onActivityResult, onSuccess and onFailure;
     * onOutPutVideoSuccess branches on the tag in the render output instead.
     */
    private String requestTag = "";
    /**
     * Holds the last render event so onSetSupplyToPublishDmx can upload its output later.
     */
    VideoRenderEnd videoRenderEnd;
    VideoOutPut videoOutPut;
    /**
     * Filled from a DmxSupplyToPublish event and sent with putDmxKc once the upload succeeds; it
     * stays empty until that event arrives.
     */
    public String supplyText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordvideo);
        _Request = (Request) Request.from(this);
        // From here until unregister in onDestroy, the @Subscribe methods below can be called.
        EventBus.getDefault().register(this);
        requestTag = _Request.requestTag;

        // Without fragment_container in the layout, no fragment is created and videoFragment and
        // photoFragment stay null.
        if (findViewById(R.id.fragment_container) != null) {
            videoFragment = new VideoFragment();
            photoFragment = new PhotoFragment();
            ((PhotoFragment) photoFragment).setRequestTag(requestTag);
            videoFragment.setRequestTag(requestTag);
            videoFragment.setRecordQuestionTips(_Request.recordQuestionTips);
            videoFragment.setRecordQuestionContent(_Request.recordQuestionContent);
            // Both fragments are added to the same container in separate transactions, and the
            // photo fragment is then hidden, so the video fragment is the one seen first.
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, videoFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, photoFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().hide(photoFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Relies on both fragments having been created in onCreate.
     */
    public void showPhotoFragment() {
        getSupportFragmentManager().beginTransaction().hide(videoFragment).show(photoFragment).commitAllowingStateLoss();
    }

    public void showVideoFragment() {
        getSupportFragmentManager().beginTransaction().hide(photoFragment).show(videoFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_INPUT:
                if (resultCode == RESULT_OK) {
                    // The content URI is turned into a file path, and the path must pass the video
                    // check before any metadata is read.
                    String locationFilePath = UriUtils.getPath(this, data.getData());
                    if (!FileUtil.checkIsVideo(locationFilePath)) {
                        UIUtils.showToast("请选择视频文件哦!");
                        return;
                    }
                    // METADATA_KEY_DURATION gives the length in milliseconds as a string. A null
                    // value means the file's metadata could not be read, and that gets the same
                    // toast as a non-video.
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(this, Uri.fromFile(new File(locationFilePath)));
                    String durationText = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (durationText == null) {
                        UIUtils.showToast("请选择视频文件哦!");
                        return;
                    }
                    // For example, "15300" becomes 15300, which is passed on as the duration
                    // extra.
                    int duration = Integer.parseInt(durationText);
                    Intent intent = new Intent(RecordVideoActivity.this, TrimActivity.class);
                    intent.putExtra("importVideoPath", locationFilePath);
                    intent.putExtra("duration", duration);
                    intent.putExtra("tag", requestTag);
                    // The requestTag is forwarded with the path and duration, so the trim step
                    // carries the same purpose.
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the bottom-exit animation replaces the default one; 0 means
        // no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.activity_bottom_exit);
    }

    /**
     * 发送多资源结束
     */
    @Subscribe
    public void OnSendMutiResourceEnd(SendMutiResourceEnd e) {
        // Any poster of this event closes the activity, including this class itself in the
        // identification and reward branches.
        finish();
    }

    /**
     * 合成并输出视频成功
     */
    @Subscribe
    public void onOutPutVideoSuccess(VideoRenderEnd videoRenderEnd) {
        // Stored before the branch so a later DmxSupplyToPublish can still reach the output.
        this.videoRenderEnd = videoRenderEnd;
        // The lover letter, somebody-to-love and chat tags only close the screen here.
        if ("lover_letter_video".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {
            finish();
        } else if ("somebody_to_love_video".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {
            finish();
        } else if ("user_video_identification".equals(videoRenderEnd.mVideoOutPut.getRequestTag())
                || "USER_VIDEO_IDENTIFICATION_PAIR".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {
            Log.e("videoRenderEnd:", videoRenderEnd.toString());
            // This post also reaches OnSendMutiResourceEnd above and finishes the activity. The
            // upload still reports to this instance, because it is passed as the callback, and
            // onSuccess then sends the identification record.
            EventBus.getDefault().post(new SendMutiResourceEnd());
            UIUtils.showToast("视频认证已提交，请耐心等待");
            videoOutPut = videoRenderEnd.mVideoOutPut;
            NetworkDataApi.uploadVideoOnPutTopicNew(videoOutPut.getTime(), videoOutPut.getWidth(), videoOutPut.getHeight(), videoOutPut.getPath(), videoOutPut.getImgPath(), this);
            finish();
        } else if ("chat_tag".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {
            finish();
        } else if ("user_video_reward".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) { //私人订制发送视频
            // The progress dialog is closed when the reward or reward-tool result comes back,
            // or when the upload or the submission fails.
            DialogUtils.showProgressFragment("正在发布参与视频，请稍候...", getSupportFragmentManager());
            // The dialog shown on the line above stays open across the upload and the reward
            // request.
            uploadVideo(videoRenderEnd);
        } else if ("user_video_reward_tool".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {  //发送视频类型的应撩工具的文件
            DialogUtils.showProgressFragment("正在发布参与视频素材，请稍候...", getSupportFragmentManager());
            uploadVideo(videoRenderEnd);
        } else if ("dmx_light_kit".equals(videoRenderEnd.mVideoOutPut.getRequestTag())) {   //发送给 佳丽游说
            // Nothing is uploaded yet for this tag. Only the cover image path is handed to the
            // text screen, and the upload waits for DmxSupplyToPublish.
            IntentUtils.startSendMultiMediaWithTextAct(this, videoRenderEnd.mVideoOutPut.getImgPath());
        }
    }


    @Subscribe
    public void onSetSupplyToPublishDmx(DmxSupplyToPublish dmxSupplyToPublish) {
        // The supply text is stored before the upload starts so onSuccess can send it with
        // putDmxKc. The video comes from the stored render event, so onOutPutVideoSuccess must
        // have run first.
        supplyText = dmxSupplyToPublish.supply;
        videoOutPut = videoRenderEnd.mVideoOutPut;
        NetworkDataApi.uploadVideoOnPutTopicNew(videoOutPut.getTime(), videoOutPut.getWidth(), videoOutPut.getHeight(), videoOutPut.getPath(), videoOutPut.getImgPath(), this);
        finish();
    }


    /**
     * 上传视频到应撩
     */
    private void uploadVideo(VideoRenderEnd videoRenderEnd) {
        // Overwrites the shared videoOutPut field, which is the same one used by the
        // identification and supply paths.
        videoOutPut = videoRenderEnd.mVideoOutPut;
        NetworkDataApi.uploadVideoOnPutTopicNew(videoOutPut.getTime(), videoOutPut.getWidth(), videoOutPut.getHeight(), videoOutPut.getPath(), videoOutPut.getImgPath(), this);
    }

    @Override
    public boolean onStart(String url) {

        return false;
    }

    /**
     * 视频上传应撩成功返回
     */
    @Override
    public boolean onSuccess(String url, Object resultObj) {
        // This is the first-stage video upload. Its result is then sent to a second request,
        // chosen by the activity's requestTag.
        if (url.equals("http://vupload.example/upload")) {
            PutTopicContentNewResponse putTopicContentNewResponse = (PutTopicContentNewResponse) resultObj;
            // This tag comes from the launching Request, not from the render output that started
            // the upload.
            if (!"user_video_identification".equals(requestTag) &&
                    !"USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag)) { //普通的视频 非认证的视频
                if ("user_video_reward".equals(requestTag)) { //私人定制，视频
                    NetworkDataApi.putReward(_Request.rewardId, _Request.contentId, putTopicContentNewResponse, this);
                } else if ("user_video_reward_tool".equals(requestTag)) {  //应撩工具添加视频
                    NetworkDataApi.putRewardTool(_Request.rewardId, putTopicContentNewResponse, this);
                } else if ("dmx_light_kit".equals(requestTag)) {  //佳丽视频
                    // Sends the question tips and the supply text from the DmxSupplyToPublish
                    // event.
                    NetworkDataApi.putDmxKc(_Request.recordQuestionTips, supplyText, putTopicContentNewResponse, this);
                }
            } else {
                Log.e("videoupload:", putTopicContentNewResponse.toString());
                VideoIdentifyRequest identifyRequest = new VideoIdentifyRequest();
                // Entry 0 of the video data is read as the video and entry 1 as its first image,
                // so the response must hold at least two entries. Numeric fields are turned into
                // strings by prefixing "".
                identifyRequest.setTime("" + putTopicContentNewResponse.getVideoData().get(0).getPlayTime());
                identifyRequest.setPath(putTopicContentNewResponse.getVideoData().get(0).getRelativePath());
                identifyRequest.setFirstImagePath(putTopicContentNewResponse.getVideoData().get(1).getRelativePath());
                identifyRequest.setWidth("" + putTopicContentNewResponse.getVideoData().get(0).getWidth());
                identifyRequest.setHeight("" + putTopicContentNewResponse.getVideoData().get(0).getHeight());
                identifyRequest.setRenmeVoVideoId("" + putTopicContentNewResponse.getVideoData().get(0).getGuid());  //上传返回的 guid
                if ("USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag)) { //配对认证需要标识
                    // Set only for the pair tag; the single-identification request leaves fromPage
                    // unset.
                    identifyRequest.setFromPage(1);
                }
                NetworkDataApi.indentifyVideo(identifyRequest, this);
            }
        } else if (url.equals("/lightTouch/fastUpload.gg")) { //发布佳丽视频
            // Posted whatever the response says: the screen closes through the subscriber, and the
            // list is refreshed.
            EventBus.getDefault().post(new SendMutiResourceEnd());
            EventBus.getDefault().post(new RefreshDmxEvent());
        } else if (url.equals("/user/uploadVideoCertify.gg")) {  //往我们服务器上传认证信息，单身认证 OR 情侣认证
            BaseResponse response = (BaseResponse) resultObj;
            // Status 1 is taken as success, and VideoIdentifyEvent is posted only then.
            if (response.getStatus() == 1) {
                EventBus.getDefault().post(new VideoIdentifyEvent());
            }
        } else if (url.equals("/plugin/hiGirl/addGirlAnswerOrder.gg")) {   //私人订制仓库发送小视频结果
            BaseResponse response = (BaseResponse) resultObj;
            // The progress dialog shown in onOutPutVideoSuccess is closed before the status is
            // checked.
            DialogUtils.closeProgressFragment();
            if (response.getStatus() == 1) {
                finish();
                IntentUtils.startMyRewardListGirlActivity(RecordVideoActivity.this);  //来到仓库界面
                UIUtils.showToast("您在私人订制中参与成功");
            } else {
                // For this one error code, the list screen is opened even though the request
                // failed.
                if (response.getErrorCode() == -3102) {  //过期则来到仓库界面
                    IntentUtils.startMyRewardListGirlActivity(RecordVideoActivity.this);
                }
                // A toast is shown only when the error message is non-null and non-empty.
                if (response.getErrorMsg() != null && !response.getErrorMsg().equals("")) {
                    UIUtils.showToast(response.getErrorMsg());
                }
            }
            // Posted on success and on failure alike, so the activity always closes and the reward
            // list refreshes.
            EventBus.getDefault().post(new SendMutiResourceEnd());
            EventBus.getDefault().post(new RefreshGirlRewardList());
        } else if (url.equals("/tool/uploadSeduceMaterial.gg")) {   //应撩工具箱发送小视频结果
            DialogUtils.closeProgressFragment();
            // The activity finishes before the response is read, so both toasts appear after the
            // screen closes.
            finish();
            BaseResponse response = (BaseResponse) resultObj;
            if (response.isSuccessful()) {
                UIUtils.showToast("应撩图片素材发送成功");
                EventBus.getDefault().post(new RefreshGirlRewardListTool());
                // The flag is stored per user by appending the user id to the key, and it is
                // written only the first time.
                if (!SharePreferenceUtil.getBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), false)) { //第一次使用工具箱
                    SharePreferenceUtil.saveBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), true);
                }
            } else {
                UIUtils.showToast("应撩图片素材保存失败");
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (url.equals("http://vupload.example/upload")) {
            // The dialog is closed only for the two reward tags, because only their branches
            // opened it.
            if ("user_video_reward".equals(requestTag) || "user_video_reward_tool".equals(requestTag)) {
                DialogUtils.closeProgressFragment();
            }
            // The toast is shown only when LogUtil.DEBUG is set.
            if (LogUtil.DEBUG) {
                UIUtils.showLongToast("正式包无此toast：上传视频服务器失败");
            }
        } else if (url.equals("/user/uploadVideoCertify.gg")) {
            if (LogUtil.DEBUG) {
                UIUtils.showLongToast("正式包无此toast：提交视频认证失败");
            }
        } else if (url.equals("/plugin/hiGirl/addGirlAnswerOrder.gg")) {   //私人订制仓库发送小视频结果
            DialogUtils.closeProgressFragment();
            EventBus.getDefault().post(new RefreshGirlRewardList());   //失败刷新仓库列表
            // Any failure of this request shows the same toast and refreshes the list.
            UIUtils.showLongToast("订制已过期");
        } else if (url.equals("/tool/uploadSeduceMaterial.gg")) {
            DialogUtils.closeProgressFragment();
        }
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Carries this screen's launch parameters inside an Intent. Transient fields are skipped by
     * Java serialization, and marshall and unmarshall move projectUri, nextIntent, requestTag and
     * the two question strings as intent data and extras.
     */
    public static final class Request extends SessionPageRequest {
        private transient Intent nextIntent;
        private transient String requestTag;
        private String rewardId;
        private long contentId;
        private int tool;
        private transient String recordQuestionTips;
        private transient String recordQuestionContent;
        /**
         * Set to -1 by default.
         */
        private int defaultMV = -1;                         //默认的MV
        private int defaultDIYOverlayGroup = -1;            //默认贴纸组
        private transient Uri projectUri;

        public Request(final SessionPageRequest parent) {
            super(parent);
        }

        public Request(final SessionClientFactory factory, final Serializable implicit) {
            super(factory, implicit);
        }

        /**
         * Each setter returns this, so a request can be built in one chained expression.
         */
        public final Request setNextIntent(final Intent intent) {
            this.nextIntent = intent;
            return this;
        }

        public final Request setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public final Request setRewardId(String rewardId) {
            this.rewardId = rewardId;
            return this;
        }

        public final Request setContentId(long contentId) {
            this.contentId = contentId;
            return this;
        }

        public final Request setTool(int tool) {
            this.tool = tool;
            return this;
        }

        public final Request setRecordQuestionTips(String recordQuestionTips) {
            this.recordQuestionTips = recordQuestionTips;
            return this;
        }

        public final Request setRecordQuestionContent(String recordQuestionContent) {
            this.recordQuestionContent = recordQuestionContent;
            return this;
        }

        public final Request setProjectUri(final Uri uri) {
            projectUri = uri;
            return this;
        }

        public final Request setDefaultMV(int defaultMV) {
            this.defaultMV = defaultMV;
            return this;
        }

        public final Request setDefaultDIYOverlayGroup(int defaultDIYOverlayGroup) {
            this.defaultDIYOverlayGroup = defaultDIYOverlayGroup;
            return this;
        }



        @Override
        protected final void marshall(final Intent intent) {
            super.marshall(intent);

            // projectUri travels as the intent's data URI and not as an extra.
            intent.setData(projectUri);
            intent.putExtra(KEY_NEXT, nextIntent);
            intent.putExtra("requestTag", requestTag);
            intent.putExtra("recordQuestionTips", recordQuestionTips);
            intent.putExtra("recordQuestionContent", recordQuestionContent);
        }

        @Override
        protected final void unmarshall(final Intent intent) {
            super.unmarshall(intent);

            // Reads the same keys marshall writes; a key renamed on one side only would come back
            // null.
            projectUri = intent.getData();
            nextIntent = intent.getParcelableExtra(KEY_NEXT);
            requestTag = intent.getStringExtra("requestTag");
            recordQuestionTips = intent.getStringExtra("recordQuestionTips");
            recordQuestionContent = intent.getStringExtra("recordQuestionContent");
        }

    }
}
