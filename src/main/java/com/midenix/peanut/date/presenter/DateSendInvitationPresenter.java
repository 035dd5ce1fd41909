/*
 * Sends a date invitation, optionally with an image or video. sendVideo uploads a local video and
 * passes the upload response to the view's setVideoData. sendDate posts the invitation fields,
 * using the upload overload when media is present and the plain sendBeautifulDate otherwise.
 * onSuccess and onFailure route the replies by path to the IDateSendInvitationView, to toasts and
 * to the progress dialog.
 */
package com.midenix.peanut.date.presenter;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.date.bean.SendDateBean;
import com.midenix.peanut.date.response.SendDateResponse;
import com.midenix.peanut.date.view.IDateSendInvitationView;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class DateSendInvitationPresenter extends Presenter {

    private IDateSendInvitationView sendInvitationView;

    public DateSendInvitationPresenter(IDateSendInvitationView dateInvitationView) {
        this.sendInvitationView = dateInvitationView;
    }

    public void sendDate(String localPath, SendDateBean bean) {

        // The branch depends on the shared static Constants.mSelectedImage at call time. Type 1
        // with any selected image, or any non-empty localPath, goes to sendBeautifulDateUpload;
        // for example, type 2 with an empty localPath falls through to sendBeautifulDate.
        if (bean.type == 1 && Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
            NetworkDataApi.getInstance().sendBeautifulDateUpload(buildSendDateParams(bean), bean.type, localPath, this);
        } else {
            if (!StringUtils.isEmpty(localPath)) {
                NetworkDataApi.getInstance().sendBeautifulDateUpload(buildSendDateParams(bean), bean.type, localPath, this);
            } else {
                NetworkDataApi.getInstance().sendBeautifulDate(buildSendDateParams(bean), this);
            }
        }
    }

    /**
     * 构建发送约会的参数列表
     */
    private static Map<String, Object> buildSendDateParams(SendDateBean bean) {
        // All twelve fields are put, nulls included, so the server always receives the full key
        // set.
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", bean.mediaId);
        params.put("dateType", bean.dateType);
        params.put("time", bean.time);
        params.put("fens", bean.fens);
        params.put("mediaTime", bean.mediaTime);
        params.put("description", bean.description);
        params.put("type", bean.type);
        params.put("question", bean.question);
        params.put("height", bean.height);
        params.put("width", bean.width);
        params.put("path", bean.path);
        params.put("firstFramePath", bean.firstFramePath);
        return params;
    }

    public void sendVideo(String localPath, SendDateBean bean) {
        // An empty path or a null bean returns silently, with no callback, no toast and no dialog
        // close.
        if (StringUtils.isEmpty(localPath) || bean == null) {
            return;
        }
        NetworkDataApi.uploadVideoOnPutTopicNew(bean.mediaTime, bean.width, bean.height, localPath, bean.firstFramePath, this);
    }

    @Override
    public boolean onSuccess(String path, BaseResponse bean) {
        // Runs only when the base onSuccess returns false. The video upload reply reaches
        // setVideoData whatever its status.
        if (!super.onSuccess(path, bean)) {
            if (path.equals("http://vupload.example/upload")
                    && bean instanceof PutTopicContentNewResponse) {
                PutTopicContentNewResponse response = (PutTopicContentNewResponse) bean;
                sendInvitationView.setVideoData(response);
            } else if (path.equals("/plugin/beautifulDate/sendDate.gg") && bean instanceof SendDateResponse) {
                SendDateResponse send = (SendDateResponse) bean;
                // Status 1 counts as success. sendSuccess takes no arguments, so the send response
                // is not passed on. Any other status only shows a toast and closes the dialog.
                if (send.getStatus() == 1) {
                    sendInvitationView.sendSuccess();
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
        // The invitation and video-upload paths each close the dialog and show their own failure
        // toast. Any other path goes only to the base handler.
        if (path.equals("/plugin/beautifulDate/sendDate.gg")) {
            DialogUtils.closeProgressFragment();
            UIUtils.showToast("发送失败");
        } else if (path.equals("http://vupload.example/upload")) {
            DialogUtils.closeProgressFragment();
            UIUtils.showToast("上传视频失败");

        }
        return super.onFailure(path, error);
    }
}
