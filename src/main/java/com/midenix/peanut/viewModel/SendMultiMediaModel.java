/*
 * Publishes video or image posts from a media-sending activity in two stages. Media files are
 * uploaded first, and the returned media ids are then published either as topic content or as a
 * dynamic. The upload methods store the publish parameters in fields, and onSuccess reads those
 * fields when the upload response arrives to build the second request. The state field and
 * mClickPub let the user tap publish before or after the upload finishes: for topic content,
 * whichever of putTopicContent and afterUpload happens second sends the request. Failures close
 * the progress dialog, mark the upload failed and show a toast.
 */
package com.midenix.peanut.viewModel;

import android.text.TextUtils;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.model.bean.TopicContent;
import com.midenix.peanut.model.bean.TopicContentFeed;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.model.response.PutTopicContentResponse;
import com.midenix.peanut.model.response.UploadImageResponse;
import com.midenix.peanut.model.response.UploadVedioResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.view.ISendMultiMediaView;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendMultiMediaModel extends LibraryModel<SendMultiMediaActivity> {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PHOTO = 2;
    /**
     * Holds the type passed to putTopicContent; the publish handlers treat 1 as a video draft.
     */
    public int type = TYPE_NONE;
    /**
     * Upload progress as one of the UploadState values; putTopicContent and afterUpload read it to
     * decide whether the publish request can be sent yet.
     */
    private volatile int state = UploadState.STATE_NONE;
    /**
     * Media ids from the upload responses: a video upload appends one id, while an image upload
     * replaces the whole list.
     */
    List<String> mediaIds = new ArrayList<>();
    String topic;
    Draft draft;
    String topicTags = "";
    /**
     * Set by uploadVideo1; a value of 1 makes a finished video upload publish directly as a
     * dynamic instead of going through afterUpload.
     */
    private int publishMode;
    /**
     * Set by the seven-argument image uploads; a value of 1 routes image results to
     * afterUploadDynamic instead of afterUpload.
     */
    private int uploadMode;
    private String contentDesc;
    private String location;
    private String title;
    private List<String> tagList;
    private String extraInfo;
    /**
     * Set once the user asks to publish, so that an upload finishing later triggers the publish
     * request in afterUpload.
     */
    public volatile boolean mClickPub;
    private ArrayList<String> filePaths;
    private ISendMultiMediaView listView;
    /**
     * Compared with Constants.TYPE_PUBLISH_PHOTO_GIFT to choose dynamic type "8" instead of "2".
     */
    private String publishType;

    public SendMultiMediaModel(
            SendMultiMediaActivity view,String str) {
        super(view);
        publishType = str;
    }


    public SendMultiMediaModel(
            SendMultiMediaActivity view,String str, ISendMultiMediaView iListView) {
        super(view);
        publishType = str;
        listView = iListView;
    }

    public void putDynamic(List<String> mediaids, String topicId, String content, String dynamicType, String location, List<String> list, String labelIds) {
        NetworkDataApi.putDynamic(mediaids, topicId, content, dynamicType, location, list, labelIds, this);




    }

    /**
     * Records every publish parameter before the upload starts, because the response handler reads
     * them later. The uploadMode argument is stored in publishMode, which is the field the video
     * branch of onSuccess checks.
     */
    public void uploadVideo1(Draft draft, int uploadMode, String title, String location, List<String> tagList, String topic, String gameIds) {
        this.location =location;
        this.tagList = tagList;
        this.publishMode = uploadMode;
        this.contentDesc = title;
        this.draft = draft;
        this.topic = topic;
        extraInfo = gameIds;
        state = UploadState.STATE_UPLOADING;
        NetworkDataApi.uploadVideoOnPutTopicNew(draft.getTime(), draft.getWidth(), draft.getHeight(), draft.getPath(), draft.getThumbnail(), this);


    }

    /**
     * Marks the stored draft with the value 1 through DraftContacts before uploading. The response
     * then goes through afterUpload unless publishMode is 1.
     */
    public void uploadVideo(Draft draft) {
        DraftContacts.update(UIUtils.getContext(), 1);
        this.draft = draft;
        state = UploadState.STATE_UPLOADING;
        NetworkDataApi.uploadVideoOnPutTopic(draft.getTime(), draft.getWidth(), draft.getHeight(), draft.getPath(), draft.getThumbnail(), this);
    }

    public void uploadImage(List<LocalImageHelper.LocalFile> paths) {
        state = UploadState.STATE_UPLOADING;
        // filePaths is kept so that a published topic feed item can use the first image as its
        // preview.
        filePaths = new ArrayList<>();
        for (LocalImageHelper.LocalFile sf:paths) {
            filePaths.add(sf.getRealPath());
            LogUtil.i(TAG, "upload image : " + sf);
        }

        NetworkDataApi.uploadImageOnPutTopic(filePaths,1,this);
    }
    /**
     * Stores the text, location, tags and label ids that afterUploadDynamic sends once the image
     * response arrives with uploadMode 1.
     */
    public void uploadImage(List<LocalImageHelper.LocalFile> paths,int uploadMode,String topicId,String content,String location,List<String> tagList,String labelIds) {
        this.location =location;
        this.tagList = tagList;
        this.uploadMode = uploadMode;
        title = content;
        extraInfo = labelIds;
        filePaths = new ArrayList<>();
        topic = topicId;
        for (LocalImageHelper.LocalFile sf:paths) {
            filePaths.add(sf.getRealPath());
            LogUtil.i(TAG, "upload image : " + sf);
        }
        NetworkDataApi.uploadImageOnPutTopicDynamic(filePaths, this,11);
    }


    /**
     * Same as the dynamic image upload except for the final argument, 12 instead of 11.
     */
    public void uploadGiftImage(List<LocalImageHelper.LocalFile> paths,int uploadMode,String topicId,String content,String location,List<String> tagList,String labelIds) {
        this.location =location;
        this.tagList = tagList;
        this.uploadMode = uploadMode;
        title = content;
        extraInfo = labelIds;
        filePaths = new ArrayList<>();
        topic = topicId;
        for (LocalImageHelper.LocalFile sf:paths) {
            filePaths.add(sf.getRealPath());
            LogUtil.i(TAG, "upload image : " + sf);
        }
        NetworkDataApi.uploadImageOnPutTopicDynamic(filePaths, this, 12);
    }

    /**
     * Type 1 hands the draft to a separate DraftModel video upload and clears SELECTED_INDEX when
     * that upload succeeds. Any other type records the publish intent and publishes only if the
     * upload is already done.
     */
    public void putTopicContent(Draft draft, String content, String topic, String tags, final int type) {
        if (type == 1) {
            new DraftModel(new DraftModel.IDraft() {
                @Override
                public void onSuccess() {
                    PreferenceUtil.saveInt("SELECTED_INDEX", -1);
                }

                @Override
                public void onFailure() {

                }
            }).uploadVideo(draft);
        } else {
            this.topic = topic;
            this.type = type;
            this.topicTags = tags;
            mClickPub = true;
            // Example: while the upload is still in progress, nothing is sent here. The later
            // upload response calls afterUpload, which sees mClickPub set and sends the request
            // with the text read from the view at that moment.
            if (state == UploadState.STATE_UPLOADED) {
                NetworkDataApi.putTopicContent(topic, content, tags, mediaIds, type, "4", 0, 0, this);
            } else if (state == UploadState.STATE_FAILED) {
                UIUtils.showToast("文件发送失败，请重新选取或录制");
            }
        }
    }

    public void afterUpload() {
        if (mediaIds != null) {
            state = UploadState.STATE_UPLOADED;
            if (mClickPub) {
                // The content text comes from the view here, not from the argument given earlier
                // to putTopicContent.
                NetworkDataApi.putTopicContent(topic, mView.getContentDesc(), topicTags, mediaIds, type, "4", 0, 0, this);
            }
        } else {
            state = UploadState.STATE_FAILED;
            if (mClickPub) {
                UIUtils.showToast("发送话题失败");
            }
        }
    }

    public void afterUploadDynamic(List<String> mediaidList) {

        // The topic, title, location, tags and label ids come from the fields set by the
        // seven-argument image upload methods.
        if (!TextUtils.isEmpty(publishType) && publishType.equals("" + Constants.TYPE_PUBLISH_PHOTO_GIFT)) {
            NetworkDataApi.putDynamic(mediaidList, topic, title, "8", location, tagList, extraInfo, this);
        }else {
            NetworkDataApi.putDynamic(mediaidList, topic, title, "2", location, tagList, extraInfo, this);
        }


    }

    /**
     * Values held in state: NONE until an upload starts, then UPLOADING, then UPLOADED or FAILED.
     */
    static final class UploadState {
        public static final int STATE_NONE = 1;
        public static final int STATE_UPLOADING = 2;
        public static final int STATE_UPLOADED = 3;
        public static final int STATE_FAILED = 4;
    }


    public void getTopicList() {
        NetworkDataApi.getTopicList(1, 100, 400, 200, this);
    }

    /**
     * The results go to listView in onSuccess, so this needs the constructor that takes an
     * ISendMultiMediaView.
     */
    public void getTopicsByType(int type){
        NetworkDataApi.getTopicDymamicList(this,type);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        super.onSuccess(url, response);
        if (url.equals("http://vupload.example/upload")) {
            PutTopicContentNewResponse res = (PutTopicContentNewResponse)response;
            // With publishMode 1, publishes the collected ids as a dynamic of type "1" and passes
            // the upload response along.
            if (publishMode == 1) {
                NetworkDataApi.putDynamic(mediaIds, topic, contentDesc, "1", location, extraInfo, tagList, res, this);
            }
        }
        if (url.equals("/upload/uploadVedio.gg")) {
            UploadVedioResponse uploadResponse = (UploadVedioResponse) response;
            UploadVedioResponse.ContentBean bean = uploadResponse.getContent();
            if (bean != null) {
                mediaIds.add(bean.get_id());
            }
            if (publishMode == 1) {
                // A direct video publish sends an empty topic id.
                NetworkDataApi.putDynamic(mediaIds, "", contentDesc, "1",location,tagList,extraInfo, this);
            } else {
                afterUpload();
            }
        } else if (url.equals("/upload/uploadImage.gg")) {
            mView.onUploadImageResponse(((UploadImageResponse) response).getContent());
            List<String> newList =((UploadImageResponse) response).getContent();
            // An empty or missing list stops the handling here, leaving state and any pending
            // publish unchanged. List.remove(null) removes only the first null entry.
            if (CollectionUtils.hasData(newList)) {
                newList.remove(null);
                mediaIds.clear();
                mediaIds.addAll(newList);

                if ( uploadMode == 1) {
                    afterUploadDynamic(newList);
                }else {
                    afterUpload();
                }
            }
        } else if (url.equals("/topic/putTopicContent.gg")) {
            PutTopicContentResponse res = (PutTopicContentResponse) response;
            try {
                if (res.isSuccessful()) {
                    PreferenceUtil.saveInt("SELECTED_INDEX", -1);
                    TopicContent topicContent = res.getContent();
                    if (topicContent != null) {
                        TopicContentFeed topicContentFeed = new TopicContentFeed();
                        topicContentFeed.setCid(topicContent.getGuid());
                        topicContentFeed.setCreateTime(topicContent.getCreateTime());
                        UserView userView = MyApplication.getInstance().getUserView();
                        // A video draft supplies the size and thumbnail; otherwise the first
                        // uploaded image path becomes the preview frame.
                        if (draft != null) {
                            topicContentFeed.setHeight(draft.getHeight());
                            topicContentFeed.setWidth(draft.getWidth());
                            topicContentFeed.setFirstFramePath(draft.getThumbnail());
                        } else {
                            if (filePaths != null) {
                                topicContentFeed.setFirstFramePath(filePaths.get(0));
                            }
                        }
                        topicContentFeed.setType(type);
                        topicContentFeed.setOnline(true);
                        topicContentFeed.setIcon(userView.getUserIcon());
                        topicContentFeed.setGender(userView.getSex());
                        topicContentFeed.setUid(userView.getUserId());
                        // The new feed item is posted on the default EventBus so that subscribers
                        // can show the post.
                        EventBus.getDefault().post(topicContentFeed);
                    }

                    UIUtils.showToast("发布话题成功");
                    // For type 1 the stored draft is deleted on success and updated with 2 on a
                    // server or network failure.
                    if (type == 1) {
                        DraftContacts.delete(UIUtils.getContext());
                    }
                } else {
                    if (type == 1) {
                        DraftContacts.update(UIUtils.getContext(), 2);
                    }
                    UIUtils.showToast("发布话题失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equals("/topic/getTopicList.gg")) {

        } else if (url.equals("/dynamic/putDynamic.gg")) {

            // A negative error code shows the server's message; otherwise the activity receives
            // the response.
            if (response.getErrorCode() < 0) {
                UIUtils.showToast(response.getErrorMsg());
            } else {
                mView.putDynamicSuccess(response);
            }

        } else if (url.equals("/dynamic/getTopicList.gg")) {
            DynamicTopicListResponse topicListResponse = (DynamicTopicListResponse) response;
            listView.loadTopicList(topicListResponse.getList());
            DialogUtils.closeProgressFragment();
        }
        // Returns false for every path; the superclass handler has already run at the start of
        // this method.
        return false;
    }


    @Override
    public boolean onFailure(String url, HttpException error) {
        DialogUtils.closeProgressFragment();
        // Upload failures set FAILED without calling afterUpload, and a pending publish gets a
        // failure message here (for images, from the view).
        if (url.equals("/upload/uploadVedio.gg")) {
            state = UploadState.STATE_FAILED;
            if (mClickPub) {
                UIUtils.showToast("发送话题失败");
            }
        } else if (url.equals("/upload/uploadImage.gg")) {
            state = UploadState.STATE_FAILED;
            mView.onUploadImageResponse(null);
        } else if (url.equals("/topic/putTopicContent.gg")) {
            UIUtils.showToast("发布话题失败");
            if (type == 1) {
                DraftContacts.update(UIUtils.getContext(), 2);
            }
        }
        return super.onFailure(url, error);
    }
}
