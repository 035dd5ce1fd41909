/*
 * Composes and publishes a post built from an image list, a saved draft (video) or an audio clip,
 * plus an optional topic and a short text. onCreate reads the intent extras, fills the topic
 * fields and sets model.type: 2 for a non-empty image list, 1 for a draft. That value then picks
 * between the image views and the video layout. Pressing send takes one of two paths. With no
 * "dynamic_type" extra, model.putTopicContent is used with selectedTopic. Otherwise publishByType
 * picks an upload call by type and sends the topicName/topicId/topicDesc strings. The model
 * reports back through putDynamicSuccess, loadTopicList and onUploadImageResponse.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.PhotoRecycleViewApdapter;
import com.midenix.peanut.adapter.SendMultiMediaPhotoAdapter;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.databinding.ASendMultiMediaBinding;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.model.response.PublishDynamicResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.util.InputMethodUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.util.PlayViewHelper;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.ISendMultiMediaView;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.tag.DynamicTagAdapter;
import com.midenix.peanut.view.widget.tag.FlowTagLayout;
import com.midenix.peanut.view.widget.tag.OnTagSelectListener;
import com.midenix.peanut.viewModel.SendMultiMediaModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendMultiMediaActivity extends BaseActivity implements View.OnClickListener, ISendMultiMediaView {

    private NavigationBar navigationBar;
    /**
     * Images from the "list" extra; a non-empty list takes priority over a draft and selects
     * model.type 2.
     */
    private List<LocalImageHelper.LocalFile> localFiles;
    private SendMultiMediaModel model;
    /**
     * Used only by publishByType for type 3, where it is sent as the single entry of the content
     * list.
     */
    private String dynamicId;
    ASendMultiMediaBinding binding;
    private MediaPlayUtils mediaPlayUtils;
    /**
     * When equal to "from_topic_page", the topic picker and the cancel button are hidden and the
     * topic comes only from the intent extras.
     */
    private String fromPage = "";
    DynamicTagAdapter tagAdapter;
    /**
     * Holds the same topics as tagAdapter, in the same order, so an index from the tag listener
     * can be looked up here; loadTopicList replaces its contents.
     */
    List<DynamicTopic> topicList = new ArrayList<>();

    /**
     * Shows a toast and, for a gift-photo post, stores the current time under the user id plus
     * "PUBLIC_GIFT_PHOTO_TIME". It then posts SendMutiResourceEnd, finishes and closes the
     * progress dialog opened by publishByType.
     */
    public void putDynamicSuccess(BaseResponse response) {
        UIUtils.showToast("动态发布成功，到我的动态查看");
        if (response instanceof PublishDynamicResponse) {
            if (((PublishDynamicResponse) response).getContent().getType() == Constants.TYPE_DYNAMIC_GIFT_PHOTO) {
                SharePreferenceUtil.saveString(UserPreference.getUserId() + "PUBLIC_GIFT_PHOTO_TIME", "" + System.currentTimeMillis());
            }
        }
        EventBus.getDefault().post(new SendMutiResourceEnd());
        finish();
        DialogUtils.closeProgressFragment();
    }

    /**
     * Parcelable "draft" extra; description, topic and cover edits are copied into it and written
     * through DraftContacts.
     */
    Draft draft;

    /**
     * Set by tag selection or by showTopic (draft topic or TopicChooseActivity result); send is
     * refused when it is null and there is no dynamicType.
     */
    Topic selectedTopic;
    private String topicName;
    private String topicId, topicDesc;
    private boolean  emotionsChosen=false;
    /**
     * Filled from the 4436 result and passed to every upload call in publishByType; null until
     * that result arrives.
     */
    private List<String> selectedEmotions;

    /**
     * Numeric string such as "1", "2", "3" or "12", or null for the plain topic path. Being
     * static, it is shared by all instances and each onCreate overwrites it.
     */
    private static String dynamicType;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentManager.openReleaseActivity();
        mediaPlayUtils = new MediaPlayUtils();
        binding = (ASendMultiMediaBinding) this.bindView(R.layout.a_send_multi_media);
        navigationBar = (NavigationBar) this.findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        navigationBar.setTitle("");
        navigationBar.setmCenterTitle("发布");
        binding.sendNew.setOnClickListener(this);
        binding.cencleTopic.setOnClickListener(this);
        topicName = getIntent().getStringExtra("dynamic_topic_name");
        topicId = getIntent().getStringExtra("dynamic_topic_id");
        topicDesc = getIntent().getStringExtra("dynamic_topic_desc");
        // The name is wrapped in '#', so "Travel" becomes "#Travel#". With no name the id is
        // cleared to "", so publishing sends an empty id even if "dynamic_topic_id" was given.
        if (!TextUtils.isEmpty(topicName)) {
            topicName = "#" + topicName + "#";
            binding.tvDynamicTopicName.setVisibility(View.VISIBLE);
            binding.tvDynamicTopicName.setText(topicName);
            binding.cencleTopic.setVisibility(View.VISIBLE);
        } else {
            binding.tvDynamicTopicName.setVisibility(View.GONE);
            topicId = "";
        }

        dynamicType = getIntent().getStringExtra("dynamic_type");
        String voiceTime = getIntent().getStringExtra("dynamic_audio_time");
        String audioPath = getIntent().getStringExtra("dynamic_audio_path");

        // Any dynamic type hides the join-topic row and shows the text field. For type "3" the
        // panel shrinks to its content, shows the duration as e.g. "12s" and is wired to play
        // audioPath.
        if (dynamicType != null) {
            binding.joinTopic.setVisibility(View.GONE);
            binding.dynamicText.setVisibility(View.VISIBLE);
            if (dynamicType.equals("3")) {
                binding.audioPanel.setVisibility(View.VISIBLE);
                adjustPanelHeight();
                binding.audioTime.setText(voiceTime + "s");
                PlayViewHelper.setPlayView(binding.audioPanel, binding.audioPlay, audioPath, R.drawable.icon_voice_d, R.drawable.icon_voice_d, mediaPlayUtils, null);
            }
        }

        dynamicId = getIntent().getStringExtra("dynamic_id");
        // The model receives dynamicType, so the extra must be read before this line.
        model = new SendMultiMediaModel(this, dynamicType, this);


        //从话题页进入时不显示话题选择
        fromPage = getIntent().getStringExtra("from");
        // Coming from a topic page hides topic selection. Otherwise, with a type, the topic list
        // is requested and later arrives in loadTopicList.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("from_topic_page")) {
            binding.cencleTopic.setVisibility(View.GONE);
            binding.tagLayout.setVisibility(View.GONE);
        } else if (dynamicType != null) {
            //查询话题列表
            DialogUtils.showProgressFragment("", getSupportFragmentManager());
            // Integer.parseInt needs "dynamic_type" to be a numeric string here; it throws on
            // non-digits.
            model.getTopicsByType(Integer.parseInt(dynamicType));
            tagAdapter = new DynamicTagAdapter(this);
            binding.tagView.setTagCheckedMode(1);
            binding.tagView.setAdapter(tagAdapter);
            //建立点击响应监听器
            binding.tagView.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // Only the first selected index is used. For example, selectedList [2] reads
                    // topicList.get(2) and fills both selectedTopic and the topic strings that
                    // publishByType sends.
                    if (selectedList != null && selectedList.size() > 0) {
                        selectedTopic = new Topic();
                        DynamicTopic dynamicTopic = topicList.get(selectedList.get(0));
                        selectedTopic.setGuid(dynamicTopic.getTopicId());
                        selectedTopic.setName(dynamicTopic.getTopicName());
                        selectedTopic.setDesc(dynamicTopic.getTopicDesc());
                        topicName = "#" + dynamicTopic.getTopicName() + "#";
                        topicId = "" + dynamicTopic.getTopicId();
                        topicDesc = dynamicTopic.getTopicDesc();
                        // Both branches set the same label text; only the first also reveals the
                        // label and the cancel button.
                        if (binding.tvDynamicTopicName.getVisibility() == View.GONE) {
                            binding.tvDynamicTopicName.setVisibility(View.VISIBLE);
                            binding.tvDynamicTopicName.setText("#" + selectedTopic.getName() + "#");
                            binding.cencleTopic.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvDynamicTopicName.setText("#" + selectedTopic.getName() + "#");
                        }
                    }
                }
            });
        }


        //媒体内容
        draft = getIntent().getParcelableExtra("draft");
        localFiles = (List<LocalImageHelper.LocalFile>) getIntent().getSerializableExtra("list");
        /**
         * 若动态不存在，返回上个页面
         */
        if (draft == null && CollectionUtils.isEmpty(localFiles) && dynamicType == null) {
            UIUtils.showToast("未找到发布内容");
            this.finish();
        } else if (CollectionUtils.hasData(localFiles)) {
            setupMediaViews();//多图
            model.type = 2;
            if (dynamicType == null) model.uploadImage(localFiles);//上传图像

        } else if (draft != null) {
            model.type = 1;
            LogUtil.i(TAG, "draft :: " + draft);
            // Integer.valueOf throws NumberFormatException for a null or non-numeric draft topic
            // id, which is caught so the draft simply shows no topic.
            if (!StringUtils.isEmpty(draft.getTopicName())) {
                try {
                    Topic topic = new Topic();
                    topic.setGuid(Integer.valueOf(draft.getTopicId()));
                    topic.setName(draft.getTopicName());
                    showTopic(topic);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            ImageLoader.load(binding.videoView, draft.getThumbnail());

            // Matches a 3:4 portrait video. For example, 720x960 gives 960*3 = 2880 = 720*4. The
            // zero-height check stops 0x0 from matching, and if dip2px(140) is 420px the frame
            // becomes 315px wide.
            if (draft.getHeight() != 0 && draft.getHeight() * 3 == draft.getWidth() * 4) {
                float frameWidth = UIUtils.dip2px(140) * 3f / 4;//以140dp按3:4比例计算宽度

                ViewGroup.LayoutParams layoutParams = binding.frameVideo.getLayoutParams();
                layoutParams.width = (int) frameWidth;
                binding.frameVideo.setLayoutParams(layoutParams);
            }

            // Opens the cover picker; its result comes back under request code 4208.
            binding.frameSet.setOnClickListener(this);
            binding.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.playVideoFullScreen(SendMultiMediaActivity.this,
                            draft.getThumbnail(), draft.getPath());
                }
            });
            if (!StringUtils.isEmpty(draft.getContentDesc())) {
                binding.videoDes.setText(draft.getContentDesc());
            }
        }

        // When the stored flag is set and a draft topic was restored, the arrow is hidden and the
        // join-topic row gets no click listener, so the topic cannot be changed.
        if (SharePreferenceUtil.getBoolean("KEY_CHOOSEED_TOPIC", false) && selectedTopic != null) {
            binding.joinTopicArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.joinTopic.setOnClickListener(this);
        }
        binding.joinTalk.setOnClickListener(this);
        binding.actionSend.setOnClickListener(this);

        binding.videoDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Input past 32 characters is cut back. Pasting 40 characters sets the text to the
                // first 32, and that setText calls this watcher again with length 32, which
                // updates the counter to "32/32".
                if (s.length() <= 32) {
                    binding.videoDesProm.setText(s.length() + "/32");
                } else {
                    binding.videoDes.setText(s.subSequence(0, 32));
                    binding.videoDes.setSelection(32);
                    UIUtils.showToast("别说了,够了 ~");
                }
                // Runs on every change, including the truncation re-entry, so the draft's stored
                // description follows the text field.
                if (draft != null) {
                    draft.setContentDesc(binding.videoDes.getText().toString().trim());
                    DraftContacts.updateContentdes(UIUtils.getContext(), draft.getContentDesc());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Type 1 shows the video layout; with a dynamic type the description and counter are
        // hidden, and type "3" also hides the video frame. Type 2 shows the photo views and builds
        // them again through setupMediaViews.
        switch (model.type) {
            case 1:
                binding.photoRecycleview.setVisibility(View.GONE);
                binding.videoLayout.setVisibility(View.VISIBLE);
                if (dynamicType != null) {
                    binding.videoDes.setVisibility(View.GONE);
                    binding.videoDesProm.setVisibility(View.GONE);
                    if (dynamicType.equals("3")) {
                        binding.frameVideo.setVisibility(View.GONE);
                    }
                }
                break;

            case 2:
                binding.photoRecycleview.setVisibility(View.VISIBLE);
                binding.videoLayout.setVisibility(View.GONE);
                setupMediaViews();
                break;
        }
    }

    /**
     * Sets the panel height to wrap its content; used for audio and for the grid layouts.
     */
    private void adjustPanelHeight() {
        ViewGroup.LayoutParams params = binding.panel.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        binding.panel.setLayoutParams(params);
    }

    /**
     * Types "2" and gift photo use a grid, and every other case uses a centred horizontal list.
     * The list is 130dp tall and 138dp wide per image, capped at the screen width. For 3 images at
     * 414px each that is 1242, so on a 1080px screen the width becomes 1080.
     */
    private void setupMediaViews() {
        if (localFiles != null) {
            // Without a type, the photos use the horizontal strip.
            if ("2".equals(dynamicType)
                    || (Constants.TYPE_PUBLISH_PHOTO_GIFT + "").equals(dynamicType)) {
                adjustPanelHeight();
                SendMultiMediaPhotoAdapter apdapter = new SendMultiMediaPhotoAdapter(localFiles);
                binding.photoGridview.setAdapter(apdapter);
                binding.photoRecycleview.setVisibility(View.GONE);
                binding.photoGridview.setVisibility(View.VISIBLE);
                binding.photoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // With fewer than 9 files, tapping a position past the end of the list
                        // finishes the activity, while tapping an existing image does nothing.
                        if (localFiles != null) {
                            if (localFiles.size() < 9) {
                                if (localFiles.size() > position) {
                                } else {
                                    SendMultiMediaActivity.this.finish();
                                }
                            }
                        }

                    }
                });
            } else {
                LinearLayoutManager manager = new LinearLayoutManager(SendMultiMediaActivity.this
                        .getApplicationContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.photoRecycleview.setLayoutManager(manager);
                PhotoRecycleViewApdapter photoAdapter = new PhotoRecycleViewApdapter(localFiles);
                int width = UIUtils.dip2px(138) * localFiles.size();
                int parentWidth = UIUtils.getScreenWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.min(width, parentWidth), UIUtils.dip2px(130));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                binding.photoRecycleview.setLayoutParams(layoutParams);
                binding.photoRecycleview.setAdapter(photoAdapter);
            }
        }
    }

    /**
     * Trimmed description with emoji removed by StringUtils.emojiFilte.
     */
    public String getContentDesc() {
        return StringUtils.emojiFilte(binding.videoDes.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                this.finish();
                break;
            case R.id.send_new:
                // The plain path needs a topic. It then sends the guid with an empty string, posts
                // the end event and finishes at once, without waiting for a response.
                if (selectedTopic == null && dynamicType == null) {
                    UmsAgentManager.toastChoseTopic();
                    UIUtils.showToast("请选择话题");
                    return;
                }
                if (dynamicType == null) {
                    model.putTopicContent(draft, getContentDesc(), "" + selectedTopic.getGuid(), "", model.type);
                    EventBus.getDefault().post(new SendMutiResourceEnd());
                    finish();
                    return;
                }
                publishByType();
                break;
            // Afterwards publishByType sends an empty topic, while the plain path still reads
            // selectedTopic.
            case R.id.cencle_topic:
                binding.tvDynamicTopicName.setVisibility(View.GONE);
                binding.cencleTopic.setVisibility(View.GONE);
                // Only the topic fields sent on publish are cleared; selectedTopic is left as it is.
                topicName = "";
                topicId = "";
                break;
            // The draft travels to SetCoverActivity under "KEY_DRAFT"; the chosen cover returns as
            // a 4208 result.
            case R.id.frame_set:
                Intent intent = new Intent(SendMultiMediaActivity.this.getApplicationContext(), SetCoverActivity.class);
                intent.putExtra("KEY_DRAFT", draft);
                startActivityForResult(intent, 4208);

                break;

            // The chosen topic returns as a 4209 result.
            case R.id.join_topic:
                Intent topicIntent = new Intent(getApplicationContext(), TopicChooseActivity.class);
                startActivityForResult(topicIntent, 4209);

                break;
        }
    }

    /**
     * Shows the progress dialog that putDynamicSuccess closes, then dispatches on the parsed type.
     * Each call gets publish flag 1, the typed text, the topic strings and selectedEmotions.
     * Parsing throws for a non-numeric type.
     */
    private void publishByType() {
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        switch (Integer.parseInt(dynamicType)) {
            case 1:
                model.uploadVideo1(draft, 1, binding.dynamicText.getText().toString(), topicName, selectedEmotions, topicId,topicDesc);
                break;
            case 3:
                List<String> contents = new ArrayList<>();
                contents.add(dynamicId);
                model.putDynamic(contents, topicId, binding.dynamicText.getText().toString(), dynamicType, topicName, selectedEmotions,topicDesc);
                break;
            case 2:
                model.uploadImage(localFiles, 1, topicId, binding.dynamicText.getText().toString(), topicName, selectedEmotions, topicDesc);
                break;
            case 12:
                model.uploadGiftImage(localFiles,1,topicId,binding.dynamicText.getText().toString(),topicName,selectedEmotions,topicDesc);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. For 4209, a null data throws inside the try and is caught,
        // leaving the topic unchanged; otherwise the topic is shown and copied into the draft with
        // its guid as a string.
        switch (requestCode) {
            case 4209:
                try {
                    Topic topic = data.getParcelableExtra("PARCEABLE_TOPIC_CHOOSE");
                    if (topic != null) {
                        showTopic(topic);
                        if (draft != null) {
                            draft.setTopicId("" + selectedTopic.getGuid());
                            draft.setTopicName(selectedTopic.getName());
                            DraftContacts.update(getApplicationContext(), draft);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The returned "KEY_PATH" becomes the draft's thumbnail, is saved and reloaded into
            // the preview; errors are caught and logged.
            case 4208:
                if (data != null) {
                    try {
                        String result = data.getStringExtra("KEY_PATH");
                        LogUtil.i(TAG, "onThumbleSelected: " + result);
                        if (result != null) {
                            draft.setThumbnail(result);
                            DraftContacts.update(getApplicationContext(), draft);
                            ImageLoader.load(binding.videoView, draft.getThumbnail());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Emotions are taken when data is present, keeping the earlier list otherwise, and
            // publishing then proceeds regardless of resultCode.
            case 4436:
                if (data != null) {
                    selectedEmotions = data.getStringArrayListExtra("Selected_emotions");
                }
                emotionsChosen = true;
                publishByType();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadTopicList(List<DynamicTopic> list) {
        if (list != null) {
            topicList.clear();
            topicList.addAll(list);
            tagAdapter.onlyAddAll(list);
            tagAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Stores the topic and shows its name with a 5dp rounded background in color_f7b95d; a failure
     * while building that drawable is logged and the name stays shown.
     */
    private void showTopic(Topic topic) {
        selectedTopic = topic;
        binding.topicContent.setText(selectedTopic.getName());
        try {
            binding.topicContent.setBackgroundDrawable(DrawableUtils.createDrawable(
                    UIUtils.getColor(R.color.color_f7b95d),
                    UIUtils.getColor(R.color.color_f7b95d),
                    UIUtils.dip2px(5)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only failure is handled here: a null list shows a toast, and a non-null list is ignored.
     */
    public void onUploadImageResponse(List<String> contents) {
        if (contents == null) {
            UIUtils.showToast("发布话题失败");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodUtil.hide(UIUtils.getContext(),binding.videoDes);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
