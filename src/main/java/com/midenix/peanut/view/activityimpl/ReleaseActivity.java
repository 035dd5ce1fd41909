/*
 * Decides which of three fragments to show from the "key_from" extra, offers to resume a saved
 * draft, and turns each finished video render it receives over EventBus into a Draft for
 * SendMultiMediaActivity. The fragmentTransaction field is shared state: hideCurrentS starts a
 * transaction that hides all three fragments, and the caller adds one show and commits it.
 * onCreate must find the fragments before anything hides or shows them. tab1Selected decides
 * whether a tab click swaps fragments and whether back goes to the VideoFragment. The nested
 * Request writes its session fields into an Intent and reads them back with the same keys.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duanqu.qupai.engine.session.PageRequest;
import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.SessionPageRequest;
import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.duanqu.qupaicustomuidemo.trim.TrimActivity;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.duanqu.qupaicustomuidemo.utils.FileOperateUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.util.BitmapUtil;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.fragmentimpl.PhotoFragment;
import com.midenix.peanut.view.fragmentimpl.VideoFragment;

import java.io.File;
import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts three fragments in containers 1 to 3. photoFragment is cast to PhotoFragment and videoFragment to
 * VideoFragment below, so the layout must keep those types in those containers.
 */
public class ReleaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Filled from container1 to container3 in onCreate; hideCurrentS and every show call assume
     * all three are non-null.
     */
    public Fragment photoFragment, videoFragment, photoPublishFragment;
    /**
     * Request code matched in onActivityResult, where a successful result is read as a file path
     * under "videoBean".
     */
    public static final int REQUEST_CODE_PICK_INPUT = 0;
    LinearLayout tab1Layout, tab2Layout;
    TextView tab1Text, tab2Text;
    View tab1Indicator, tab2Indicator;
    /**
     * False while the video tab is current. onClick swaps fragments only when the clicked tab
     * differs from this flag, and onBackPressed hands back presses to VideoFragment while it is
     * false.
     */
    boolean tab1Selected = false;
    /**
     * Set only by hideCurrentS. A committed transaction cannot be committed again, so each user
     * must call hideCurrentS first and then add a show and commit.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    public LinearLayout selectLayout;
    /**
     * Read from the "dynamicPublishPhoto" extra; a value of 1 shows the photo fragment after all
     * the other start-up choices.
     */
    public int dynamicPublishPhoto;

    private String topicId;
    private String topicName;
    /**
     * Becomes 1 when the static Constant.isFromDynamicToPublish was 1 at creation. It selects the
     * branch of onOutPutVideoSuccess that does not store a draft.
     */
    private int fromDynamicFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The static flag is reset as it is read, so only this one instance sees it.
        if (Constant.isFromDynamicToPublish == 1) {
            Constant.isFromDynamicToPublish = 0;
            fromDynamicFlag = 1;
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered before any event can arrive; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        try {
            // If PageRequest.from throws, _Request stays null and every later use of it is skipped
            // by null checks.
            _Request = (Request) PageRequest.from(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_release);
        fragmentManager = getSupportFragmentManager();
        // These fragments come from the inflated layout, so the lookups must follow
        // setContentView.
        photoFragment = fragmentManager.findFragmentById(R.id.container1);
        videoFragment = fragmentManager.findFragmentById(R.id.container2);
        photoPublishFragment = fragmentManager.findFragmentById(R.id.container3);
        // The default screen is the video fragment with tab1Selected false. The keys below may
        // replace it.
        hideCurrentS();
        fragmentTransaction.show(videoFragment).commitAllowingStateLoss();
        tab1Selected = false;

        if (getIntent() != null) {
            fromKey = getIntent().getStringExtra("key_from");
            topicId = getIntent().getStringExtra("KEY_TOPIC_TOPICID");
            topicName = getIntent().getStringExtra("KEY_TOPIC_NAME");
            // Both topic id and name must be non-empty to set the preference flag; onDestroy sets
            // it back to false.
            if (!StringUtils.isEmpty(topicId) && !StringUtils.isEmpty(topicName)) {
                SharePreferenceUtil.saveBoolean("KEY_CHOOSEED_TOPIC", true);
            }
        }

        tab1Layout = (LinearLayout) findViewById(R.id.tab1);
        tab1Layout.setOnClickListener(this);
        tab2Layout = (LinearLayout) findViewById(R.id.tab2);
        tab2Layout.setOnClickListener(this);
        tab1Text = (TextView) findViewById(R.id.tv1);
        tab2Text = (TextView) findViewById(R.id.tv2);
        tab1Indicator = findViewById(R.id.view1);
        tab2Indicator = findViewById(R.id.view2);


        selectLayout = (LinearLayout) findViewById(R.id.select_tab);
        // hideCurrentS only prepares a transaction. For an unrecognised key nothing is committed
        // and the video fragment stays visible. Several branches ignore that prepared transaction
        // and build their own.
        if (fromKey != null) {
            hideCurrentS();
            // This is the only key branch that sets tab1Selected, so back press here finishes the
            // activity instead of going to VideoFragment.
            if (fromKey.equals("KEY_UPLOAD_AVATAR")) {
                selectLayout.setVisibility(View.GONE);
                fragmentTransaction.show(photoFragment).commitAllowingStateLoss();
                tab1Selected = true;
            } else if (fromKey.equals("KEY_UPLOAD_AVATAR_FROM_MYSPACE")
                    || fromKey.equals("KEY_UPLOAD_AVATAR_SIMPLE") || fromKey.equals("KEY_UPLOAD_AVATAR_PAIR")) {
                //上传头像页面不显示tablayout
                selectLayout.setVisibility(View.GONE);
                // The tab bar is hidden and photoPublishFragment is shown, but tab1Selected stays
                // false, so back presses still go to VideoFragment.
                fragmentTransaction.show(photoPublishFragment).commitAllowingStateLoss();
            } else if (fromKey.equals("KEY_UPLOAD_IDCARD")) {
                selectLayout.setVisibility(View.GONE);
                fragmentTransaction.show(photoPublishFragment).commitAllowingStateLoss();
            } else if (fromKey.equals("KEY_MAKE_RECOMMEND")) {
                // The tab bar stays visible here, unlike in the other branches.
                openFragmentPhotoFilm();
            } else if (fromKey.equals("KEY_UPLOAD_PHOTO") || fromKey.equals("KEY_UPLOAD_PHOTO_FROM_PAIR")
                    || fromKey.equals("KEY_UPLOAD_PHOTO_FROM_PAIR2")) {
                selectLayout.setVisibility(View.GONE);
                // Builds a fresh transaction, so the one prepared by hideCurrentS above is left
                // uncommitted.
                fragmentManager.beginTransaction().hide(photoFragment).hide(videoFragment).hide(photoPublishFragment).show(photoFragment).commitAllowingStateLoss();
            } else if (fromKey.equals("KEY_UPLOAD_PHOTO_FROM_POPULARITY")) {
                //照片页面
                selectLayout.setVisibility(View.GONE);
                // The key is handed to PhotoFragment before the transaction that shows it is
                // committed.
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction().hide(photoFragment).hide(videoFragment).hide(photoPublishFragment);
                ((PhotoFragment) photoFragment).setRequestFrom(fromKey);
                beginTransaction.show(photoFragment).commitAllowingStateLoss();
            }
        }

        // A stored draft opens the resume dialog, except when opened with either of the two avatar
        // keys checked in the condition below.
        draft = DraftContacts.find(getApplicationContext());
        if (draft != null && !"KEY_UPLOAD_AVATAR_FROM_MYSPACE".equals(fromKey) && !"KEY_UPLOAD_AVATAR_PAIR".equals(fromKey)) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The negative button resumes the draft and the positive button discards it;
                    // the builder below assigns the labels.
                    switch (which) {
                        case AlertDialog.BUTTON_NEGATIVE:
                            UmsAgentManager.useDraftCounts();
                            // Steps 1, 2 and 3 all open SendMultiMediaActivity with the draft and
                            // finish this screen. Any other step only closes the dialog.
                            switch (draft.getStep()) {
                                case 1:
                                    startRightPublic(draft, SendMultiMediaActivity.class);
                                    break;
                                case 2:
                                    startRightPublic(draft, SendMultiMediaActivity.class);
                                    break;
                                case 3:
                                    startRightPublic(draft, SendMultiMediaActivity.class);
                                    break;
                            }
                            break;
                        case AlertDialog.BUTTON_POSITIVE:
                            // Discarding removes the stored draft record and passes the draft's
                            // path to FileOperateUtil for file removal.
                            DraftContacts.delete(ReleaseActivity.this);
                            FileOperateUtil.asyncDeleteVideoParentFile(draft.getPath());
                            break;
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("使用原草稿继续发布吗?");
            // The logo is decoded at 48 dp square to serve as the dialog icon.
            Bitmap bitmap = BitmapUtil.decodeFile(R.mipmap.logo, UIUtils.dip2px(48), UIUtils.dip2px(48));
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            builder.setIcon(drawable);
            builder.setPositiveButton("废弃", listener);
            builder.setNegativeButton("使用", listener);
            builder.create().show();
        }
        dynamicPublishPhoto = getIntent().getIntExtra("dynamicPublishPhoto", 0);
        // This runs after the key handling and the dialog setup, so it overrides whichever
        // fragment was chosen above.
        if (dynamicPublishPhoto == 1) {
            hideCurrentS();
            fragmentTransaction.show(photoFragment).commitAllowingStateLoss();
        }
        // The cast needs container2 to hold a VideoFragment; the fragment receives the request's
        // from value.
        if (_Request != null) {
            ((VideoFragment) videoFragment).setRequestTag(_Request.getFrom());
        }
    }

    public void onNewInstance() {
    }

    private Draft draft;


    /**
     * Starts a transaction that hides all three fragments and stores it without committing. The
     * caller must add a show and commit it.
     */
    public void hideCurrentS() {
        fragmentTransaction = fragmentManager.beginTransaction().hide(photoFragment).hide(videoFragment).hide(photoPublishFragment);
    }

    private String fromKey;

    @Override
    public void onClick(View v) {
        // tab1 shows photoPublishFragment and tab2 shows VideoFragment. Colours and indicators
        // update on every click, but a fragment swap happens only when the clicked tab differs
        // from tab1Selected.
        switch (v.getId()) {
            case R.id.tab1:
                UmsAgentManager.openPhotosAlbum();
                tab1Text.setTextColor(getResources().getColor(R.color.color_F75555));
                tab1Indicator.setVisibility(View.VISIBLE);
                tab1Indicator.setBackgroundColor(getResources().getColor(R.color.color_F75555));
                tab2Text.setTextColor(getResources().getColor(R.color.uvv_gray));
                tab2Indicator.setVisibility(View.INVISIBLE);
                if (!tab1Selected) {
                    hideCurrentS();
                    fragmentTransaction.show(photoPublishFragment).commitAllowingStateLoss();
                    tab1Selected = true;
                }
                break;
            case R.id.tab2:
                tab1Text.setTextColor(getResources().getColor(R.color.uvv_gray));
                tab1Indicator.setVisibility(View.INVISIBLE);
                tab2Text.setTextColor(getResources().getColor(R.color.color_F75555));
                tab2Indicator.setVisibility(View.VISIBLE);
                tab2Indicator.setBackgroundColor(getResources().getColor(R.color.color_F75555));
                if (tab1Selected) {
                    hideCurrentS();
                    fragmentTransaction.show(videoFragment).commitAllowingStateLoss();
                    tab1Selected = false;
                }
                break;
        }
    }

    /**
     * Passes the draft as the "draft" extra and finishes, so backing out of the target does not
     * return here.
     */
    public void startRightPublic(Draft draft, Class targetClass) {
        Intent intent = new Intent();
        intent.putExtra("draft", draft);
        intent.setClass(ReleaseActivity.this, targetClass);
        startActivity(intent);
        finish();
    }

    /**
     * Same as startRightPublic, but this activity stays open underneath.
     */
    public void startRightPublicNoFinish(Draft draft, Class targetClass) {
        Intent intent = new Intent();
        intent.putExtra("draft", draft);
        intent.setClass(ReleaseActivity.this, targetClass);
        startActivity(intent);
    }

    /**
     * Topic extras are added only when _Request exists. The type is sent as a string, so 1 arrives
     * as "1" under dynamic_type.
     */
    public void startRightPublicNoFinish(Draft draft, Class targetClass, int type) {
        Intent intent = new Intent();
        if (_Request != null) {
            intent.putExtra("dynamic_topic_name", _Request.getTopicName());
        }
        if (_Request != null) {
            intent.putExtra("dynamic_topic_id", _Request.getTopicId());
        }
        if (_Request != null) {
            intent.putExtra("dynamic_topic_desc", _Request.getReTopicDesc());
        }
        intent.putExtra("draft", draft);
        intent.putExtra("dynamic_type", String.valueOf(type));
        // "from" is set to a fixed marker whenever the request has any non-empty from value; the
        // value itself is not forwarded.
        if (_Request != null && !TextUtils.isEmpty(_Request.getFrom())) {
            intent.putExtra("from", "from_topic_page");
        }
        intent.setClass(ReleaseActivity.this, targetClass);
        startActivity(intent);
    }

    /**
     * Returns the URL to the caller under "avatarUrl" with RESULT_OK, then closes.
     */
    public void uploadAvatar(String imageUrl) {
        Intent intent = new Intent();
        intent.putExtra("avatarUrl", imageUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_INPUT:
                if (resultCode == RESULT_OK) {
                    // data is read only when resultCode is RESULT_OK.
                    String path = data.getStringExtra("videoBean");
                    // A path that fails the check shows a toast and stops without opening the
                    // trimmer.
                    if (!FileUtil.checkIsVideo(path)) {
                        UIUtils.showToast("请选择视频文件哦!");
                        break;
                    }
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(ReleaseActivity.this, Uri.fromFile(new File(path)));
                    // The duration comes back as a decimal string; null means the file has no
                    // readable duration and is treated as not a video.
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
                    if (duration == null) {
                        UIUtils.showToast("请选择视频文件哦!");
                        break;
                    }
                    // For example, "15320" parses to 15320 ms and is passed with the path and an
                    // empty tag to TrimActivity.
                    int time = Integer.parseInt(duration);
                    Intent cut = new Intent(ReleaseActivity.this, TrimActivity.class);
                    cut.putExtra("importVideoPath", path);
                    cut.putExtra("duration", time);
                    cut.putExtra("tag", "");
                    startActivity(cut);
                }
                break;
        }
    }

    @Subscribe
    public void onOutPutVideoSuccess(VideoRenderEnd videoRenderEnd) {
        if (videoRenderEnd != null) {
            if (videoRenderEnd.mVideoOutPut != null) {

                // Both branches build the same step-2 Draft with state 0 and the topic from the
                // launch intent. Only the else branch replaces the stored draft, and only this
                // branch passes a dynamic type.
                if (fromDynamicFlag == 1) {
                    Draft draft = new Draft();
                    draft.setStep(2);
                    draft.setWidth(videoRenderEnd.mVideoOutPut.getWidth());
                    draft.setHeight(videoRenderEnd.mVideoOutPut.getHeight());
                    draft.setTime(videoRenderEnd.mVideoOutPut.getTime() / 1000);
                    draft.setPath(videoRenderEnd.mVideoOutPut.getPath());
                    draft.setThumbnail(videoRenderEnd.mVideoOutPut.getImgPath());
                    draft.setState(0);
                    draft.setTopicId(topicId);
                    draft.setTopicName(topicName);

                    draft.setDraftType(videoRenderEnd.mVideoOutPut.getCraftWork());
                    draft.setMusic(videoRenderEnd.mVideoOutPut.getHasMusic());
                    draft.setFilter(videoRenderEnd.mVideoOutPut.getHasFilter());
                    draft.setThumbList(videoRenderEnd.mVideoOutPut.getThumbList());

                    // Type 1 reaches SendMultiMediaActivity as "1" under dynamic_type, along with
                    // any topic extras from _Request. This activity stays open.
                    startRightPublicNoFinish(draft, SendMultiMediaActivity.class, 1);
                } else {
                    // Only one draft is kept: the old record is deleted before the new one is
                    // inserted below.
                    DraftContacts.delete(getApplicationContext());

                    //保存草稿

                    Draft draft = new Draft();
                    draft.setStep(2);
                    draft.setWidth(videoRenderEnd.mVideoOutPut.getWidth());
                    draft.setHeight(videoRenderEnd.mVideoOutPut.getHeight());
                    draft.setTime(videoRenderEnd.mVideoOutPut.getTime() / 1000);
                    draft.setPath(videoRenderEnd.mVideoOutPut.getPath());
                    draft.setThumbnail(videoRenderEnd.mVideoOutPut.getImgPath());
                    draft.setState(0);
                    draft.setTopicId(topicId);
                    draft.setTopicName(topicName);

                    draft.setDraftType(videoRenderEnd.mVideoOutPut.getCraftWork());
                    draft.setMusic(videoRenderEnd.mVideoOutPut.getHasMusic());
                    draft.setFilter(videoRenderEnd.mVideoOutPut.getHasFilter());
                    draft.setThumbList(videoRenderEnd.mVideoOutPut.getThumbList());

                    // Storing the draft lets the resume dialog in onCreate offer it on a later
                    // launch.
                    DraftContacts.insert(getApplicationContext(), draft);

                    startRightPublicNoFinish(draft, SendMultiMediaActivity.class);
                }
            }
        }
    }

    @Subscribe
    public void OnSendMutiResourceEnd(SendMutiResourceEnd sendMutiResourceEnd){
        // When the send finishes, this screen reports a fixed result code to its caller and
        // closes.
        setResult(4449);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate. The topic preference flag is cleared so a
        // later launch starts unset.
        EventBus.getDefault().unregister(this);
        SharePreferenceUtil.saveBoolean("KEY_CHOOSEED_TOPIC", false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the video tab is current, VideoFragment decides what back does; otherwise normal
        // back handling applies.
        if (tab1Selected) {
            super.onBackPressed();
        } else {
            ((VideoFragment) videoFragment).onBackPressFragment();
        }
    }

    //以向下滑出的动画隐藏底部的tab栏
    public void hideBottomTabLayout() {
        // Slides the bar down by its own height over 1000 ms while marking it GONE. If it is
        // already hidden, nothing runs.
        if (selectLayout.getVisibility() == View.VISIBLE) {
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1);
            translateAnimation.setDuration(1000);
            selectLayout.setAnimation(translateAnimation);
            selectLayout.setVisibility(View.GONE);
        }
    }

    public void openBottomTabLayout() {
    }

    public void openFragmentPhotoFilm() {
        // Builds and commits its own transaction, leaving fragmentTransaction and tab1Selected
        // untouched.
        getSupportFragmentManager().beginTransaction().hide(photoFragment).hide(videoFragment).hide(photoPublishFragment).show(photoFragment).commitAllowingStateLoss();
    }

    public void openFragmentvideo() {
        // Like openFragmentPhotoFilm but shows the video fragment. tab1Selected is not updated, so
        // tab clicks and back press still follow the old value.
        getSupportFragmentManager().beginTransaction().hide(photoFragment).hide(videoFragment).hide(photoPublishFragment).show(videoFragment).commitAllowingStateLoss();
    }

    /**
     * Set in onCreate from PageRequest.from; null if that call failed.
     */
    public Request _Request;

    /**
     * Extra key under which Request stores its next Intent.
     */
    public static final String KEY_NEXT = "KEY_NEXT";


    /**
     * Session request whose fields travel in an Intent. marshall writes them and unmarshall reads
     * them back with the same keys, and onCreate also reads "key_from" and the topic keys
     * directly.
     */
    public static final class Request extends SessionPageRequest {
        /**
         * transient keeps these out of Java serialization; they travel only through the Intent
         * written by marshall.
         */
        private transient Uri projectUri;
        private transient Intent nextIntent;
        private int defaultMV = -1;
        private int defaultDIYOverlayGroup = -1;
        private String from;
        private String topicId;
        private String topicName;
        private String topicDesc;
        private String rewardId;

        public Request(SessionClientFactory sessionClientFactory, Serializable sessionId) {
            super(sessionClientFactory, sessionId);
        }

        public Request(SessionPageRequest request) {
            super(request);
        }

        public final Request setNextIntent(Intent value) {
            nextIntent = value;
            return this;
        }

        public final Request setProjectUri(Uri value) {
            projectUri = value;
            return this;
        }

        public final Request setDefaultMV(int value) {
            defaultMV = value;
            return this;
        }

        public final Request setDefaultDIYOverlayGroup(int value) {
            defaultDIYOverlayGroup = value;
            return this;
        }

        public final String getFrom() {
            return from;
        }

        public final Request setFrom(String value) {
            from = value;
            return this;
        }

        public final String getTopicId() {
            return topicId;
        }

        public final Request setTopicId(String value) {
            topicId = value;
            return this;
        }

        public final String getTopicName() {
            return topicName;
        }

        public final Request setTopicName(String value) {
            topicName = value;
            return this;
        }

        public final Request setTopicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
            return this;
        }

        /**
         * Returns topicDesc, which startRightPublicNoFinish sends as "dynamic_topic_desc".
         */
        public final String getReTopicDesc() {
            return topicDesc;
        }

        @Override
        protected final void marshall(Intent it) {
            super.marshall(it);

            // These keys must match unmarshall and the getStringExtra calls in onCreate, for
            // example "key_from".
            it.setData(projectUri);
            it.putExtra(ReleaseActivity.KEY_NEXT, nextIntent);
            it.putExtra("key_from", from);
            it.putExtra("KEY_TOPIC_TOPICID", topicId);
            it.putExtra("KEY_TOPIC_NAME", topicName);
            it.putExtra("KEY_TOPIC_DESC", topicDesc);

        }

        @Override
        protected final void unmarshall(Intent it) {
            super.unmarshall(it);

            projectUri = it.getData();
            // The next Intent is read back as a Parcelable under the same KEY_NEXT used by
            // marshall.
            nextIntent = (Intent) it.getParcelableExtra(ReleaseActivity.KEY_NEXT);
            from = it.getStringExtra("key_from");
            topicId = it.getStringExtra("KEY_TOPIC_TOPICID");
            topicName = it.getStringExtra("KEY_TOPIC_NAME");
            topicDesc = it.getStringExtra("KEY_TOPIC_DESC");


        }

        public final void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }
    }
}
