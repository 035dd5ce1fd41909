/*
 * Publishes a saved draft as a topic through a chain of network requests whose responses come back
 * to onSuccess and onFailure, dispatched by request URL. uploadVideo stores the draft, marks the
 * local draft record with status 1 and starts the video upload. Depending on which upload response
 * arrives, the topic is then posted through putTopicContent or putTopicContentNew, using the
 * stored draft and the collected upload ids. A successful publish posts a feed event, removes the
 * draft record and deletes its video files, and every failure writes status 2 to the draft record.
 */
package com.midenix.peanut.viewModel;

import com.duanqu.qupaicustomuidemo.utils.FileOperateUtil;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.ThreadManager;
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
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.model.response.PutTopicContentResponse;
import com.midenix.peanut.model.response.UploadVedioResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DraftModel extends LibraryModel<DraftModel.IDraft> {
    /**
     * Set only by uploadVideo, and read by every later step, so uploadVideo must run before any
     * response is handled.
     */
    Draft draft;
    /**
     * Server ids of uploaded videos, appended on each successful upload response; nothing in this
     * class clears it, so repeated uploads on one instance keep adding to the same list.
     */
    List<String> uploadedIds = new ArrayList<>();

    public DraftModel(IDraft view) {
        super(view);
    }

    /**
     * Closes the progress dialog before anything else, then routes by URL; returns false whatever
     * the superclass returns.
     */
    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        super.onSuccess(url, response);
        if (url.equals("/upload/uploadVedio.gg")) {
            UploadVedioResponse.ContentBean responseContent = ((UploadVedioResponse) response).getContent();
            // When the upload response has no content, no id is added, and afterUpload still runs
            // on whatever ids the list already holds.
            if (responseContent != null) {
                uploadedIds.add(responseContent.get_id());
            }
            afterUpload();
        } else if (url.equals("/topic/putTopicContent.gg")) {
            handlePutTopicContentResponse((PutTopicContentResponse) response);
        } else if (url.equals("http://vupload.example/upload")) {
            afterUploadNew((PutTopicContentNewResponse) response);
        } else if(url.equals("/topic/putTopicVideo.gg")){
            handlePutTopicContentResponse((PutTopicContentResponse) response);
        }
        return false;
    }

    /**
     * Only a successful response notifies the view and builds the feed event; any exception, such
     * as from a missing user view, is printed and swallowed, so the steps after it are skipped.
     */
    private void handlePutTopicContentResponse(PutTopicContentResponse response) {
        try {
            if (response.isSuccessful()) {
                if (mView != null) {
                    mView.onSuccess();
                }
                TopicContent topicContent = response.getContent();
                if (topicContent != null) {
                    // The feed built from the returned topic and the stored draft's thumbnail and
                    // size is posted on the default EventBus for other screens to pick up.
                    TopicContentFeed feed = new TopicContentFeed();
                    feed.setCid(topicContent.getGuid());
                    feed.setCreateTime(topicContent.getCreateTime());
                    feed.setFirstFramePath(draft.getThumbnail());
                    UserView userView = MyApplication.getInstance().getUserView();
                    feed.setType(0);
                    feed.setOnline(true);
                    feed.setWidth(draft.getWidth());
                    feed.setHeight(draft.getHeight());
                    feed.setIcon(userView.getUserIcon());
                    feed.setGender(userView.getSex());
                    feed.setUid(userView.getUserId());
                    EventBus.getDefault().post(feed);
                }
                UIUtils.showToast("发布话题成功");
                // The draft record is removed first; the video files are deleted later, from a
                // runnable that is posted with a 10 ms delay and then hands the deletion to the
                // long-task pool.
                DraftContacts.delete(UIUtils.getContext());
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThreadManager.getLongPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                FileOperateUtil.asyncDeleteVideoParentFile(draft.getPath());
                            }
                        });
                    }
                }, 10);
            } else {
                UIUtils.showToast("发布话题失败");
                // Same status 2 that every failure path in this class writes.
                DraftContacts.update(UIUtils.getContext(), 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any of the four publish-chain URLs shows the failure toast and sets status 2; other URLs go
     * only to the superclass.
     */
    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/upload/uploadVedio.gg")) {
            UIUtils.showToast("发布话题失败");
            DraftContacts.update(UIUtils.getContext(), 2);
        } else if (url.equals("/topic/putTopicContent.gg") || url.equals("http://vupload.example/upload")
                || url.equals("/topic/putTopicVideo.gg")) {
            UIUtils.showToast("发布话题失败");
            DraftContacts.update(UIUtils.getContext(), 2);
        }
        return super.onFailure(url, e);
    }

    /**
     * 视频上传到服务器后
     */
    public void afterUpload() {
        // With a null or empty id list, nothing is posted and the draft is marked as failed
        // instead.
        if (CollectionUtils.hasData(uploadedIds)) {
            NetworkDataApi.putTopicContent(draft.getTopicId(),
                    draft.getContentDesc(), "",
                    uploadedIds,
                    1,
                    draft.getDraftType(),
                    draft.getMusic(),
                    draft.getFilter(), this);
        } else  {
            UIUtils.showToast("发送话题失败");
            DraftContacts.update(UIUtils.getContext(), 2);
        }
    }

    /**
     * Unlike afterUpload, no check is made on uploadedIds here, so an empty list is sent as it is.
     */
    public void afterUploadNew(PutTopicContentNewResponse newResponse) {
        NetworkDataApi.putTopicContentNew(newResponse, draft.getTopicId(),
                draft.getContentDesc(), "",
                uploadedIds,
                1,
                draft.getDraftType(),
                draft.getMusic(),
                draft.getFilter(), this);
    }


    /**
     * The draft is stored before the request so that the callbacks find it.
     */
    public void uploadVideo(Draft draft) {
        this.draft = draft;
        DraftContacts.update(UIUtils.getContext(), 1);
        NetworkDataApi.uploadVideoOnPutTopicNew(draft.getTime(), draft.getWidth(), draft.getHeight(),
                draft.getPath(), draft.getThumbnail(), this);
    }


    /**
     * Callback for the hosting view; onSuccess is invoked after a topic is published successfully.
     */
    public interface IDraft {
        void onSuccess();
        void onFailure();
    }
}
