/*
 * Runs a clip-by-clip video recording screen that can sit in either ReleaseActivity or
 * RecordVideoActivity. onCreateView builds a front-facing CameraClient, a ClipManager tied to a
 * new project and limited to 3 to 15 seconds, a BeautyRenderer and a RecordSession, then attaches
 * UI helper objects to them. Clicks on the capture, delete, next, import and photo buttons all go
 * through one CaptureTouchListener. ClipManager and recorder callbacks refresh the timeline, the
 * user guide and the next button, and RecordSession reports start and stop back through
 * recordSessionStart and recordSessionStop, which flip the shared recording flag. When the request
 * carries no topic name, HomePresenter is asked for topics and onLoadDynamicTopic shows the first
 * one.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.widget.AspectRatioLayout;
import com.duanqu.qupai.engine.session.SessionPageRequest;
import com.duanqu.qupai.media.Recorder9;
import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.project.ProjectConnection;
import com.duanqu.qupai.recorder.ClipManager;
import com.duanqu.qupai.recorder.RecorderTask;
import com.duanqu.qupai.render.BeautyRenderer;
import com.duanqu.qupai.utils.DisplayUtil;
import com.duanqu.qupaicustomuidemo.auth.AuthTest;
import com.duanqu.qupaicustomuidemo.editor.EditorActivity;
import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.duanqu.qupaicustomuidemo.uicomponent.BeautySkinSwitch;
import com.duanqu.qupaicustomuidemo.uicomponent.BeautySkinTips_TextView;
import com.duanqu.qupaicustomuidemo.uicomponent.CameraSwitch;
import com.duanqu.qupaicustomuidemo.uicomponent.CountDownSwitch;
import com.duanqu.qupaicustomuidemo.uicomponent.CountDownTips;
import com.duanqu.qupaicustomuidemo.uicomponent.FocusAreaMediator;
import com.duanqu.qupaicustomuidemo.uicomponent.PreviewSurface;
import com.duanqu.qupaicustomuidemo.uicomponent.RecordSession;
import com.duanqu.qupaicustomuidemo.uicomponent.SimpleWorkspace;
import com.duanqu.qupaicustomuidemo.uicomponent.TimelineIndicator;
import com.duanqu.qupaicustomuidemo.uicomponent.TimelineSlider;
import com.duanqu.qupaicustomuidemo.uicomponent.TimelineTimeLayout;
import com.duanqu.qupaicustomuidemo.uicomponent.UserGuide;
import com.duanqu.qupaicustomuidemo.uicomponent.ZoomIndicator;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.duanqu.qupaicustomuidemo.utils.FileOperateUtil;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.presenter.HomePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IHomeView;
import com.midenix.peanut.view.activityimpl.RecordVideoActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SelectVideoActivity;
import com.midenix.peanut.view.custome.MyDialogListener;

/**
 * Implements IHomeView only to receive onLoadDynamicTopic from HomePresenter. Every other
 * IHomeView callback below has an empty body.
 */
public class VideoFragment extends Fragment implements RecordSession.RecordSessionStateCallBack, IHomeView {

    private CameraClient cameraClient;
    /**
     * Holds the recorded clips of the project created in onCreateView. Listeners and click
     * handlers read its duration, clip count and last-clip selection, so they depend on
     * onCreateView having run first.
     */
    ClipManager clipManager;
    private RecordSession recordSession;

    private ImageView clipCancelButton;

    /**
     * Gets its click listener only 500 ms after the view is built, so taps in that first half
     * second do nothing.
     */
    ImageView captureButton;

    /**
     * Starts hidden and disabled. updateNextButton makes it visible, and recordSessionStop enables
     * it.
     */
    private ImageView nextButton_;

    private View importVideo;

    private View photoVideoBtn;

    private View top;

    View dynamicTopicContainer;

    private BeautyRenderer beautyRenderer;

    private TimelineSlider timelineSlider;
    private TimelineIndicator timelineIndicator;

    private UserGuide userGuide;
    private CountDownSwitch countDownSwitch;

    private RelativeLayout identifyContainer;
    private TextView identifyTipsView;

    /**
     * One shared instance serves the capture, next, delete, import and photo buttons, and onClick
     * tells them apart by view id.
     */
    CaptureTouchListener touchListener = new CaptureTouchListener();
    private HomePresenter homePresenter;
    TextView topicGuideView;
    TextView topicCancelView;

    /**
     * Copied from the hosting activity in onCreateView. The rest of onCreateView calls
     * getVideoSessionClient on it, so the host must be ReleaseActivity or RecordVideoActivity.
     */
    SessionPageRequest _Request;
    private View rootView;


    /**
     * Compared against the two identification tags to hide the photo button and topic area and to
     * show face tips. It is also forwarded to SelectVideoActivity and EditorActivity.
     */
    private String requestTag = "";
    private String recordQuestionTips = "";

    private String recordQuestionContent = "";

    /**
     * Set by whichever question setter ran last. For example, setRecordQuestionTips("a") followed
     * by setRecordQuestionContent("") leaves it false, so the question container stays hidden.
     */
    private boolean hasRecordQuestion = false;

    /**
     * This and the two setters below must run before onCreateView, because the view reads these
     * fields only once while it is built.
     */
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setRecordQuestionTips(String recordQuestionTips) {
        this.hasRecordQuestion = !TextUtils.isEmpty(recordQuestionTips);
        this.recordQuestionTips = recordQuestionTips;
    }

    public void setRecordQuestionContent(String recordQuestionContent) {
        this.hasRecordQuestion = !TextUtils.isEmpty(recordQuestionContent);
        this.recordQuestionContent = recordQuestionContent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from the container it is
        // later added to.
        final View rootView = inflater.inflate(R.layout.video_fragment_record, null);

        if (getActivity() instanceof ReleaseActivity) {
            _Request = ((ReleaseActivity) getActivity())._Request;
        } else if (getActivity() instanceof RecordVideoActivity) {
            _Request = ((RecordVideoActivity) getActivity())._Request;
        }

        // Runs the auth setup with the app key, secret and space constant only while no access
        // token is stored yet.
        if (TextUtils.isEmpty(Constant.accessToken)) {
            AuthTest.getInstance().initAuth(MyApplication.getInstance().getApplicationContext(), Constant.getQuPaiAppKey(), Constant.getQuPaiAppSecret(), Constant.SPACE);
        }

        this.rootView = rootView;
        // The project's video size drives both the preview frame's aspect ratio and the
        // PreviewSurface's content size.
        final int width = _Request.getVideoSessionClient(getActivity()).getProjectOptions().videoWidth;

        final int height = _Request.getVideoSessionClient(getActivity()).getProjectOptions().videoHeight;

        cameraClient = new CameraClient();
        cameraClient.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        cameraClient.setDisplayRotation(DisplayUtil.getDisplayRotation(getActivity()));
        cameraClient.setOnErrorListener(cameraErrorListener);
        // A fresh project is created on every onCreateView, and ClipManager writes its clips into
        // it. onBackPressFragment later deletes this project's directory.
        ProjectConnection connection = new ProjectConnection((new SimpleWorkspace(getActivity(), _Request.getVideoSessionClient(getActivity()).getJSONSupport())));
        connection.createNewProject();
        clipManager = new ClipManager(connection);
        // Limits in milliseconds. The 3000 ms minimum decides the next button's icon and whether
        // next opens the editor. The 15000 ms maximum is checked by the capture click and by
        // OnCompletion.
        clipManager.setMaxDuration(15 * 1000);
        clipManager.setMinDuration(3 * 1000);
        clipManager.setOnClipChangeListener(clipChangeListener);
        clipManager.setOnClipListChangeListener(clipListChangeListener);

        beautyRenderer = new BeautyRenderer(getActivity().getAssets());
        // The beauty renderer processes camera frames, and BeautySkinSwitch below turns the effect
        // on and off through it.
        cameraClient.setRendererCallback(beautyRenderer);

        cameraClient.setMode(6);
        cameraClient.setContentSize(_Request.getVideoSessionClient(getActivity()).getProjectOptions().videoWidth,
                _Request.getVideoSessionClient(getActivity()).getProjectOptions().videoHeight);

        rootView.findViewById(R.id.ImageView_backspace).setOnClickListener(backClickListener);
        {
            final BeautySkinTips_TextView beautyTips = new BeautySkinTips_TextView(
                    (TextView) rootView.findViewById(R.id.TextView_beautyTips));

            final BeautySkinSwitch beautySkinSwitch = new BeautySkinSwitch(rootView.findViewById(R.id.ImageView_beautyBtn),
                    beautyRenderer);
            // The tips view is added as a listener before the beauty effect is switched on, so it
            // is registered by the time the initial enable happens.
            beautySkinSwitch.addOnBeautyEnabledListener(beautyTips);

            beautySkinSwitch.enableBeautySkin(true);

            final View cameraSwitch = rootView.findViewById(R.id.ImageButton_cameraSwitch);
            // The switch control is shown and wired only on devices that report more than one
            // camera.
            if (Camera.getNumberOfCameras() > 1) {
               cameraSwitch.setVisibility(View.VISIBLE);
                new CameraSwitch(cameraSwitch, cameraClient);
            } else {
                cameraSwitch.setVisibility(View.GONE);
            }

            ((AspectRatioLayout) rootView.findViewById(R.id.preview_frame)).setOriginalSize(width, height);

            final ZoomIndicator zoomIndicator = new ZoomIndicator(
                    (TextView) rootView.findViewById(R.id.TextView_zoomIndicator));
            final FocusAreaMediator focusAreaMediator = new FocusAreaMediator(rootView.findViewById(R.id.View_focus_area));
            final PreviewSurface previewSurface = new PreviewSurface(
                    (SurfaceView) rootView.findViewById(R.id.SurfaceView_previewSurface), width, height, cameraClient);
            // PreviewSurface routes zoom and focus-area feedback into these two helper views.
            previewSurface.setZoomIndicator(zoomIndicator);
            previewSurface.setFocusAreaMediator(focusAreaMediator);


        }

        timelineSlider = new TimelineSlider(rootView, clipManager);

        top = rootView.findViewById(R.id.top_layout);


        nextButton_ = (ImageView) rootView.findViewById(R.id.imageView_nextBtn);
        nextButton_.setOnClickListener(touchListener);
        nextButton_.setVisibility(View.GONE);
        nextButton_.setEnabled(false);

        // The photo button is hidden for both identification tags. The delete handler repeats this
        // same check when the last clip is removed.
        photoVideoBtn = rootView.findViewById(R.id.iv_photo_video);
        photoVideoBtn.setOnClickListener(touchListener);
        if (("user_video_identification".equals(requestTag)) || ("USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag))) {
            photoVideoBtn.setVisibility(View.GONE);
        } else {
            photoVideoBtn.setVisibility(View.VISIBLE);
        }

        captureButton = (ImageView) rootView.findViewById(R.id.imageView_capture);
        // The Handler is created on the main thread in onCreateView, so the delayed runnable also
        // runs there, 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                captureButton.setOnClickListener(touchListener);
            }
        }, 500);


        recordSession = new RecordSession(clipManager, cameraClient);
        // This fragment receives session start and stop through recordSessionStart and
        // recordSessionStop, and recorder events go to feedbackListener.
        recordSession.setmRecordSessionStateCallBack(this);
        recordSession.setFeedbackListener(feedbackListener);

        clipCancelButton = (ImageView) rootView.findViewById(R.id.ImageView_clipCanceller);
        // Hidden until the first recording starts. recordSessionStart shows it, and it hides again
        // once the last clip is deleted.
        clipCancelButton.setVisibility(View.GONE);
        clipCancelButton.setOnClickListener(touchListener);


        importVideo = rootView.findViewById(R.id.img_import_video);
        importVideo.setVisibility(View.VISIBLE);
        importVideo.setOnClickListener(touchListener);
        timelineIndicator = new TimelineIndicator(
                (TimelineTimeLayout) rootView.findViewById(R.id.timeline_time_layout), clipManager);

        // UserGuide is given the next button and clipManager so it can show its hint steps next to
        // them.
        userGuide = new UserGuide((LinearLayout) rootView.findViewById(R.id.ll_guide_container),
                (TextView) rootView.findViewById(R.id.img_guide_delete_arrow), nextButton_, clipManager);
        // The countdown helpers get recordSession and the capture button so a countdown can act on
        // the same session.
        final CountDownTips countdownTips = new CountDownTips(captureButton,
                (TextView) rootView.findViewById(R.id.TextView_countdownTips),
                rootView.findViewById(R.id.LinearLayout_countdownTips), getActivity(), recordSession);
        countDownSwitch = new CountDownSwitch(
                rootView.findViewById(R.id.ImageButton_countdownSwitch), countdownTips);
        countDownSwitch.setUserGuide(userGuide);

        identifyContainer = (RelativeLayout) rootView.findViewById(R.id.rl_guide_video_identify_container);
        identifyTipsView = (TextView) identifyContainer.findViewById(R.id.tv_video_identify_tips);
        // In identification mode the face-alignment hint is shown at once. A capture click later
        // replaces it with the nod hint.
        if (("user_video_identification".equals(requestTag)) || ("USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag))) {
            identifyContainer.setVisibility(View.VISIBLE);
            showIdentifyTips("请对准人脸后再拍摄哦");
        } else {
            identifyContainer.setVisibility(View.GONE);
        }

        if (hasRecordQuestion) {
            rootView.findViewById(R.id.ll_record_qa_container).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.record_qa_tips)).setText(recordQuestionTips);
            ((TextView)rootView.findViewById(R.id.record_qa_content)).setText(recordQuestionContent);
        } else {
            rootView.findViewById(R.id.ll_record_qa_container).setVisibility(View.GONE);
        }

        View recordLayoutContainer = rootView.findViewById(R.id.record_layout_container);
        ViewGroup.LayoutParams recordLayoutParams = recordLayoutContainer.getLayoutParams();
        // The controls area takes whatever height is left below a square the width of the screen.
        // For example, 1920 minus 1080 gives 840 px.
        recordLayoutParams.height = UIUtils.getScreenHeight() - UIUtils.getScreenWidth();
        recordLayoutContainer.setLayoutParams(recordLayoutParams);

        View userGuideContainer = rootView.findViewById(R.id.ll_guide_new_container);
        ViewGroup.LayoutParams params = userGuideContainer.getLayoutParams();
        // The guide overlay is made square, matching the screen width.
        params.height = UIUtils.getScreenWidth();
        userGuideContainer.setLayoutParams(params);

            // The topic area is dropped for identification recordings. Only the other branch
            // assigns dynamicTopicContainer and creates homePresenter, so onLoadDynamicTopic can
            // only arrive in that branch.
            if (("user_video_identification".equals(requestTag))
                    || ("USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag))) {
                rootView.findViewById(R.id.dynamic_topic_container).setVisibility(View.GONE);
            } else {
                dynamicTopicContainer = rootView.findViewById(R.id.dynamic_topic_container);
                String topicName = null;
                // Only ReleaseActivity.Request carries a topic name, so a RecordVideoActivity host
                // always falls through to the presenter request.
                if (_Request instanceof ReleaseActivity.Request) {
                    topicName = ((ReleaseActivity.Request) _Request).getTopicName();
                }

                // With no topic name, the area stays hidden until onLoadDynamicTopic decides from
                // page 1 of the topic list.
                if (TextUtils.isEmpty(topicName)) {
                   dynamicTopicContainer.setVisibility(View.GONE);
                    homePresenter = new HomePresenter(this);
                    homePresenter.getTopicList(1);
                } else {
                   dynamicTopicContainer.setVisibility(View.VISIBLE);
                    topicGuideView = (TextView) rootView.findViewById(R.id.tv_dynamic_topic_guide);
                    topicGuideView.setText("#" + topicName + "#");
                    topicCancelView = (TextView) rootView.findViewById(R.id.tv_dynamic_topic_cancel);
                    // Tapping the topic tag toggles the cancel control. A null tag or a true tag
                    // lets the toggle run; the tag is only ever set to true here. Showing cancel
                    // restyles the tag and bounces it up 110 px over 500 ms, and hiding cancel
                    // bounces it back to 0.
                    topicGuideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() == null || (Boolean) v.getTag()) {
                                if (topicCancelView.getVisibility() == View.GONE) {
                                    topicCancelView.setVisibility(View.VISIBLE);
                                    topicGuideView.setBackgroundResource(R.drawable.round_bg_c14_10);
                                    topicGuideView.setTextColor(Color.parseColor("#ffffff"));
                                    ObjectAnimator topAnim = ObjectAnimator.ofFloat(topicGuideView,
                                            "translationY", -110f);
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.setDuration(500);
                                    animatorSet.setInterpolator(new BounceInterpolator());
                                    animatorSet.playTogether(topAnim);
                                    animatorSet.start();
                                } else {
                                    topicCancelView.setVisibility(View.GONE);
                                    ObjectAnimator topAnim = ObjectAnimator.ofFloat(topicGuideView,
                                            "translationY", 0f);
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.setDuration(500);
                                    animatorSet.setInterpolator(new BounceInterpolator());
                                    animatorSet.playTogether(topAnim);
                                    animatorSet.start();
                                }
                            }
                        }
                    });
                    // Removing the topic hides the whole area and clears the request's topic name
                    // so it no longer goes with the post. The tag is set to true so later taps
                    // still toggle.
                    topicCancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topicCancelView.setVisibility(View.INVISIBLE);
                            dynamicTopicContainer.setVisibility(View.GONE);
                            if (_Request instanceof ReleaseActivity.Request) {
                                ((ReleaseActivity.Request) _Request).setTopicName("");
                            }
                            topicGuideView.setTag(true);

                            ObjectAnimator topAnim = ObjectAnimator.ofFloat(topicGuideView,
                                    "translationY", 1f);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(500);
                            animatorSet.setInterpolator(new BounceInterpolator());
                            animatorSet.playTogether(topAnim);
                            animatorSet.start();
                        }
                    });
                }
            }

        return rootView;
    }

    private void showIdentifyTips(String content) {
        identifyTipsView.setText(content);
    }

    /**
     * Shows a short toast at the top center when the camera cannot be acquired. The message
     * TextView is found through android.R.id.message on the toast's default view so its text can
     * be centered.
     */
    private CameraClient.OnErrorListener cameraErrorListener = new CameraClient.OnErrorListener() {
        @Override
        public void onError(CameraClient client, int error) {
            Toast toast = Toast.makeText(getActivity(),
                    R.string.qupai_message_camera_acquisition_failure, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            TextView messageText = ((TextView)
                    toast.getView().findViewById(android.R.id.message));
            messageText.setGravity(Gravity.CENTER);
            toast.show();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The session is paused and resumed with the fragment's lifecycle.
        recordSession.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        recordSession.onPause();
        // The countdown is stopped both when the fragment pauses and when it is hidden, which
        // onHiddenChanged covers.
        countDownSwitch.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            countDownSwitch.onPause();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        recordSession.onDestroy();

    }


    /**
     * Runs when clips are added or removed. It refreshes the slider, the indicator, the guide and
     * the next button. While not recording, a count of exactly 1 or 2 clips moves the guide to the
     * matching pause step.
     */
    private ClipManager.Listener clipListChangeListener = new ClipManager.Listener() {

        @Override
        public void onClipListChange(ClipManager manager, int index) {
            LogUtil.e("manager_duration_list_change", manager.getDuration() + "");
            timelineSlider.onClipListChange(clipManager, index);
            // If the last clip is still marked selected after the change, the delete button keeps
            // its delete-confirm image.
            if (manager.isLastClipSelected()) {
                clipCancelButton.setImageResource(R.drawable.btn_qupai_clip_delete_deleted_selector);
            }
            timelineIndicator.onClipListChange(manager, index);
            userGuide.onClipListChange(manager, index);
            updateNextButton(manager);

            if (manager.getClipCount() == 1 && !recording) {
                userGuide.updateByPause(1);
            }

            if (manager.getClipCount() == 2 && !recording) {
                userGuide.updateByPause(2);
            }
        }
    };

    /**
     * Runs as a single clip changes. The guide follows clip progress only while the recording flag
     * is set.
     */
    private ClipManager.OnClipChangeListener clipChangeListener = new ClipManager.OnClipChangeListener() {

        @Override
        public void onClipChange(ClipManager manager, Clip clip) {
            LogUtil.e("manager_duration_change", manager.getDuration() + "");
            timelineSlider.onClipChange(manager, clip);
            timelineIndicator.onClipChange(manager, clip);
            if (recording) {
                userGuide.onClipChange(manager, clip);
            }
        }
    };

    /**
     * Keeps the button visible in both cases and only switches its image at the minimum duration.
     * For example, 2500 ms shows the tip image and 3000 ms shows the tick.
     */
    private void updateNextButton(ClipManager manager) {
        if (manager.getDuration() >= manager.getMinDuration()) {
            nextButton_.setVisibility(View.VISIBLE);
            nextButton_.setImageResource(R.drawable.theme_default_btn_qupai_record_next_step_tick);
        } else {
            nextButton_.setVisibility(View.VISIBLE);
            nextButton_.setImageResource(R.drawable.btn_qupai_record_next_step_tip_tick);
        }
    }

    /**
     * Written by the capture click and by recordSessionStart and recordSessionStop, and read by
     * both ClipManager listeners.
     */
    public boolean recording = false;

    /**
     * Recorder callbacks. Most only log; completion at the limit and the limit event do real work.
     */
    Recorder9.OnFeedbackListener feedbackListener = new Recorder9.OnFeedbackListener() {

        @Override
        public void onError(Recorder9 recorder, Throwable e) {

        }

        @Override
        public void OnRecorderTaskCompletion(Recorder9 recorder, RecorderTask task) {

            LogUtil.e("FeedBack", "Video file is : " + task.getVideoFile());

        }

        @Override
        public void OnCompletion(Recorder9 recorder) {
            // The project is saved only once the total reaches the maximum. For example, 15000 ≥
            // 15000 saves, while a 9000 ms stop only logs nothing here.
            if (clipManager.getDuration() >= clipManager.getMaxDuration()) {
                LogUtil.e("FeedBack", "OnCompletion~");

                clipManager.saveProject();
                countDownSwitch.onPause();
            }
        }

        @Override
        public void onLimitReached(Recorder9 recorder, long ts) {
            // When the recorder reports its limit, the session is asked to stop, which leads on to
            // recordSessionStop.
            recordSession.requestStop();
            LogUtil.e("FeedBack", "onLimitReached~");

        }

        @Override
        public void onProgress(Recorder9 recorder, long ts) {
            LogUtil.e("FeedBack", "onProgress~" + ts);

        }

    };


    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hands the back press to the hosting activity.
            getActivity().onBackPressed();
        }
    };


    /**
     * Handles both touch and click. onTouch records while the finger is held down, and onClick
     * dispatches by view id.
     */
    final class CaptureTouchListener implements View.OnClickListener, View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                // Pressing down starts recording. Lifting the finger or a cancelled gesture stops
                // it and swaps the import button for the delete button.
                case MotionEvent.ACTION_DOWN:
                    recordSession.requestStart();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    recordSession.requestStop();
                    clipCancelButton.setVisibility(View.VISIBLE);
                    importVideo.setVisibility(View.GONE);
                    break;

            }

            // Returning true consumes the whole gesture so the UP or CANCEL event still reaches
            // this listener.
            return true;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens the photo picker in whichever of the two host activities is present. Other
                // hosts get only the analytics call.
                case R.id.iv_photo_video:
                    UmsAgentManager.picVideoLog();
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ReleaseActivity) {
                        ((ReleaseActivity) activity).openFragmentPhotoFilm();
                    } else if (activity instanceof RecordVideoActivity) {
                        ((RecordVideoActivity) activity).showPhotoFragment();
                    }
                    break;
                case R.id.imageView_capture:
                    // In identification mode every capture tap switches the hint to the nod prompt
                    // before anything else happens.
                    showIdentifyTips(getString(R.string.video_identify_nod));
                    // While the last clip is marked for deletion, a capture tap only clears that
                    // mark and resets the delete button image; it does not record.
                    if (clipManager.isLastClipSelected()) {
                        clipManager.setLastClipSelected(false);
                        clipCancelButton
                                .setImageResource(R.drawable.btn_qupai_clip_delete_select_selector);
                    } else {
                        // The check is strictly greater than the maximum, so at exactly 15000 ms
                        // the start and stop toggle below still runs.
                        if (clipManager.getDuration() > clipManager.getMaxDuration()) {
                            userGuide.updateUserGuide(1);
                        } else {
                            // A tap toggles recording. Starting also moves the guide to step 1,
                            // and stopping also stops the countdown first.
                            if (!recording) {
                                UmsAgentManager.recordVideoLog();
                                recordSession.requestStart();
                                userGuide.updateUserGuide(1);
                                recording = true;
                            } else {
                                countDownSwitch.onPause();
                                recordSession.requestStop();
                                recording = false;
                            }
                        }
                    }
                    break;
                case R.id.imageView_nextBtn:

                    // Below the 3000 ms minimum the guide shows step 3. Otherwise the project is
                    // saved and the editor opens on its URI with request code 2.
                    if (clipManager.getDuration() < clipManager.getMinDuration()) {
                        userGuide.updateUserGuide(3);
                    } else {
                        clipManager.saveProject();
                        new EditorActivity.Request(new VideoSessionClientFactoryImpl(), null)
                                .setProjectUri(clipManager.getProject().getUri())
                                .setRequestTag(requestTag)
                                .setCraftWork("1")
                                .startForResult(getActivity(), 2);
                    }
                    break;

                case R.id.ImageView_clipCanceller:

                    // The count is read before removal, so a value of 1 means the list is now
                    // empty.
                    int count = clipManager.getClipCount();
                    // Deletion takes two taps: the first marks the last clip selected and shows
                    // the delete image, and the second removes it.
                    if (clipManager.isLastClipSelected()) { // 删除
                        clipManager.removeLastClip(null);
                        captureButton.setEnabled(true);
                        clipCancelButton
                                .setImageResource(R.drawable.btn_qupai_clip_delete_select_selector);
                        // Once the final clip is gone, the screen returns to its start layout:
                        // import shown, delete and next hidden, and the photo button following the
                        // identification rule.
                        if (count == 1) {
                            clipCancelButton.setVisibility(View.GONE);
                            importVideo.setVisibility(View.VISIBLE);
                            nextButton_.setVisibility(View.GONE);
                            if (("user_video_identification".equals(requestTag))
                                    || ("USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag))) {
                                photoVideoBtn.setVisibility(View.GONE);
                            } else {
                                photoVideoBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    } else { // 选中
                        boolean selected = clipManager
                                .setLastClipSelected(true);
                        userGuide.updateUserGuide(4);
                        // The delete image is used only if ClipManager reports that a clip was
                        // actually selected, which covers the case of an empty list.
                        if (selected) {
                            clipCancelButton
                                    .setImageResource(R.drawable.btn_qupai_clip_delete_deleted_selector);
                        }
                    }
                    break;
                case R.id.img_import_video:
                    //导入本地视频
                    UmsAgentManager.localVideoLog();
                    // The chooser is started from the activity, not the fragment, with request
                    // code 0, so its result goes to the activity. The request tag is passed along
                    // as "mTag".
                    Intent intent = new Intent(getActivity(), SelectVideoActivity.class);
                    intent.putExtra("mTag", requestTag);
                    if (getActivity() instanceof ReleaseActivity) {
                        getActivity().startActivityForResult(intent, 0);
                    } else {
                        getActivity().startActivityForResult(intent, 0);
                    }
                    break;
                default:
                    break;
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Called by RecordSession when recording starts. It hides the release screen's bottom tabs,
     * the top bar and the import and photo buttons, and it shows but disables both the delete and
     * next buttons.
     */
    @Override
    public void recordSessionStart() {

        FragmentActivity activity = getActivity();
        if (activity instanceof ReleaseActivity) {
            ((ReleaseActivity) activity).hideBottomTabLayout();
        }

        recording = true;

        clipCancelButton.setVisibility(View.VISIBLE);
        clipCancelButton.setEnabled(false);
        clipCancelButton
                .setImageResource(R.drawable.movie_icon_back_disable);
        importVideo.setVisibility(View.GONE);
        photoVideoBtn.setVisibility(View.GONE);
        top.setVisibility(View.GONE);
        updateNextButton(clipManager);
        nextButton_.setEnabled(false);
        nextButton_.setVisibility(View.VISIBLE);

        captureButton
                .setImageResource(R.drawable.btn_qupai_camera_capture_recording);

    }

    /**
     * Called by RecordSession when recording stops. It restores the tabs and top bar, enables
     * delete and next, and clears the recording flag.
     */
    @Override
    public void recordSessionStop() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ReleaseActivity) {
            ((ReleaseActivity) activity).openBottomTabLayout();
        }

        clipCancelButton.setVisibility(View.VISIBLE);
        clipCancelButton.setEnabled(true);
        clipCancelButton
                .setImageResource(R.drawable.btn_qupai_clip_delete_select_selector);
        // Import stays hidden after a stop because a clip now exists. It returns only when the
        // last clip is deleted.
        importVideo.setVisibility(View.GONE);
        top.setVisibility(View.VISIBLE);
        recording = false;
        updateNextButton(clipManager);
        nextButton_.setEnabled(true);
        captureButton.setImageResource(R.drawable.btn_qupai_camera_capture);
    }

    /**
     * Called when back is pressed. With no clips the activity simply finishes. Otherwise a
     * two-button dialog asks to confirm, and confirming finishes the activity and deletes the
     * project directory asynchronously.
     */
    public void onBackPressFragment() {
        if (clipManager.getClipCount() > 0) {
            DialogUtils.showTwoBtnDialogFragment("提示", "确定放弃已经录制的内容吗？", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment fragment) {
                    getActivity().finish();
                    FileOperateUtil.asyncDeletePieceByVideoPath(clipManager.getProject().getProjectDir().getPath());
                    LogUtil.e("video___file", clipManager.getProject().getProjectDir().getPath());
                }

                @Override
                public void onCancel() {
                }
            }, getFragmentManager());
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void refreshUnreadCount() {

    }

    @Override
    public void onFirstLoginGuide() {

    }

    @Override
    public void onFirstLoginGuideHotDynamics() {

    }

    @Override
    public void onSecondLoginGuide(long userId, long timeStamp) {

    }

    @Override
    public void loadNewFollowerCount(FollowCountsResponse response) {

    }

    @Override
    public void loadNewVisitorCount(VistorCountResponse response) {

    }

    @Override
    public void pinResponse(BaseResponse response) {

    }

    @Override
    public void loadVirusPinVisable(InvitationStatusResponse response) {

    }

    @Override
    public void onSetLightReplySucc() {

    }

    @Override
    public void onShowQuestionnaireDialog(QuestionnaireResponse response) {

    }

    /**
     * Receives the topic list requested in onCreateView. The first entry's id, name and
     * description are stored in a ReleaseActivity request, and the area is shown only when that
     * store happened.
     */
    @Override
    public void onLoadDynamicTopic(DynamicTopicListResponse response) {
        if (_Request instanceof ReleaseActivity.Request
                && response != null
                && response.getList() != null
                && !response.getList().isEmpty()) {
            ((ReleaseActivity.Request) _Request).setTopicId(response.getList().get(0).getTopicId() + "");
            ((ReleaseActivity.Request) _Request).setTopicName(response.getList().get(0).getTopicName());
            ((ReleaseActivity.Request) _Request).setTopicDesc(response.getList().get(0).getTopicContent());
            dynamicTopicContainer.setVisibility(View.VISIBLE);
        } else {
            dynamicTopicContainer.setVisibility(View.GONE);
        }

        // The views are looked up again here because the early-return branch in onCreateView never
        // assigned them.
        topicGuideView = (TextView) rootView.findViewById(R.id.tv_dynamic_topic_guide);
        // The tag text is set only for a non-empty list. Otherwise the layout's default text stays
        // in a hidden area.
        if (response != null && response.getList() != null && !response.getList().isEmpty()){
            topicGuideView.setText("#" + response.getList().get(0).getTopicName() + "#");

        }
        topicCancelView = (TextView) rootView.findViewById(R.id.tv_dynamic_topic_cancel);
        // Same toggle as in onCreateView: a null or true tag allows it, and cancel appears while
        // the tag bounces up 110 px over 500 ms with a bounce.
        topicGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || (Boolean) v.getTag()) {
                    if (topicCancelView.getVisibility() == View.GONE) {
                        topicCancelView.setVisibility(View.VISIBLE);
                        topicGuideView.setBackgroundResource(R.drawable.round_bg_c14_10);
                        topicGuideView.setTextColor(Color.parseColor("#ffffff"));
                        ObjectAnimator topAnim = ObjectAnimator.ofFloat(topicGuideView,
                                "translationY", -110f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(500);
                        animatorSet.setInterpolator(new BounceInterpolator());
                        animatorSet.playTogether(topAnim);
                        animatorSet.start();
                    } else {
                        topicCancelView.setVisibility(View.GONE);
                        ObjectAnimator topAnim = ObjectAnimator.ofFloat(topicGuideView,
                                "translationY", 0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(500);
                        animatorSet.setInterpolator(new BounceInterpolator());
                        animatorSet.playTogether(topAnim);
                        animatorSet.start();
                    }
                }
            }
        });
        // Same removal as in onCreateView: the area is hidden, the request's topic name is
        // cleared, and the tag is set to true.
        topicCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicCancelView.setVisibility(View.INVISIBLE);
                dynamicTopicContainer.setVisibility(View.GONE);
                if (_Request instanceof ReleaseActivity.Request) {
                    ((ReleaseActivity.Request) _Request).setTopicName("");
                }
                topicGuideView.setTag(true);

                ObjectAnimator topAnim = ObjectAnimator.ofFloat(topicGuideView,
                        "translationY", 1f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new BounceInterpolator());
                animatorSet.playTogether(topAnim);
                animatorSet.start();
            }
        });

    }

    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {

    }

    @Override
    public void onLoadAllTopic(GetTopicListNewResponse response) {

    }

}
