/*
 * Posts a diary entry for a date, optionally with media. sendVideo uploads a local video and hands
 * the upload response to the view through setVideoData. sendDate posts the diary fields and picks
 * an upload or plain overload depending on whether media is present. onSuccess and onFailure route
 * replies by path to the IDateSendDiaryView, to toasts and to the progress dialog.
 */
package com.midenix.peanut.date.presenter;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.date.bean.DiaryBean;
import com.midenix.peanut.date.response.SendDateResponse;
import com.midenix.peanut.date.view.IDateSendDiaryView;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class DateSendDiaryPresenter extends Presenter {

    private IDateSendDiaryView sendDiaryView;

    public DateSendDiaryPresenter(IDateSendDiaryView dateSendDiaryView) {
        this.sendDiaryView = dateSendDiaryView;
    }

    public void sendVideo(String localPath, DiaryBean bean) {
        // An empty path or a null bean returns silently, with no callback and no toast, so nothing
        // closes the progress dialog on this path.
        if (StringUtils.isEmpty(localPath) || bean == null) {
            return;
        }
        NetworkDataApi.uploadVideoOnPutTopicNew(bean.mediaTime, bean.width, bean.height, localPath, bean.firstFramePath, this);
    }

    public void sendDate(String localPath, DiaryBean bean) {

        // This branch reads the shared static Constants.mSelectedImage, so its contents at call
        // time decide the overload. For example, type 1 with two selected images and an empty
        // localPath still takes the upload overload with that empty path, while type 2 with an
        // empty localPath takes the plain post.
        if (bean.type == 1 && Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
            NetworkDataApi.getInstance().sendDateDiary(buildDiaryParams(bean), bean.type, localPath, this);
        } else {
            if (!StringUtils.isEmpty(localPath)) {
                NetworkDataApi.getInstance().sendDateDiary(buildDiaryParams(bean), bean.type, localPath, this);
            } else {
                NetworkDataApi.getInstance().sendDateDiary(buildDiaryParams(bean), this);
            }
        }
    }

    /**
     * 构建发送日记的参数列表
     */
    private static Map<String, Object> buildDiaryParams(DiaryBean bean) {
        // Every field is put even when it is null, since HashMap accepts null values, so the map
        // always holds all ten keys.
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", bean.mediaId);
        params.put("leavingMsg", bean.leavingMsg);
        params.put("mongoId", bean.mongoId);
        params.put("mediaTime", bean.mediaTime);
        params.put("description", bean.description);
        params.put("type", bean.type);
        params.put("height", bean.height);
        params.put("width", bean.width);
        params.put("path", bean.path);
        params.put("firstFramePath", bean.firstFramePath);
        return params;
    }

    @Override
    public boolean onSuccess(String path, BaseResponse bean) {
        if (!super.onSuccess(path, bean)) {
            // Runs only when the base onSuccess returns false. The upload reply is passed to
            // setVideoData without a status check.
            if (path.equals("http://vupload.example/upload")
                    && bean instanceof PutTopicContentNewResponse) {
                PutTopicContentNewResponse response = (PutTopicContentNewResponse) bean;
                sendDiaryView.setVideoData(response);
            } else if (path.equals("/plugin/beautifulDate/sendDiary.gg") && bean instanceof SendDateResponse) {
                SendDateResponse send = (SendDateResponse) bean;
                // Status 1 means success. On any other status the view is not told; only a toast
                // is shown and the dialog is closed.
                if (send.getStatus() == 1) {
                    sendDiaryView.sendSuccess(send);
                } else {
                    UIUtils.showToast("发送失败");
                    DialogUtils.closeProgressFragment();
                }
            }
        }
        return super.onSuccess(path, bean);
    }

    @Override
    public boolean onFailure(String path, HttpException error) {
        // Only the diary and video-upload paths are handled here. Both close the dialog and show a
        // toast, each with its own text; other paths go only to the base handler.
        if (path.equals("/plugin/beautifulDate/sendDiary.gg")) {
            DialogUtils.closeProgressFragment();
            UIUtils.showToast("发送失败");
        } else if (path.equals("http://vupload.example/upload")) {
            DialogUtils.closeProgressFragment();
            UIUtils.showToast("上传视频失败");

        }
        return super.onFailure(path, error);
    }
}
