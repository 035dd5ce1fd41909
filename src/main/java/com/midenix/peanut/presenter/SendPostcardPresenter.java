/*
 * Handles the postcard flow through LoverLetterModelImpl, with this presenter as the callback:
 * uploading a rendered video, releasing a letter and answering a video question. Releasing shows
 * the view's dialog and waits two seconds on a Handler before calling the model. An answer is sent
 * only when the sender's stored relation has source 40, and a fixed local reply message is stored
 * with it. Results are routed by tag to the view, to toasts and to the progress dialog.
 */
package com.midenix.peanut.presenter;

import android.os.Handler;

import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.event.QAEvent;
import com.midenix.peanut.model.bean.LLVideoBean;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.bean.ReleaseLoverLetter;
import com.midenix.peanut.model.impl.LoverLetterModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.LLPutVideoResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISendPostcardView;

public class SendPostcardPresenter extends Presenter {

    private ISendPostcardView view;
    private LoverLetterModelImpl model;

    public SendPostcardPresenter(ISendPostcardView view) {
        this.view = view;
        model = new LoverLetterModelImpl();
    }

    public void uploadVideo(VideoRenderEnd videoRenderEnd) {
        model.uploadVideoToServer(videoRenderEnd, this);
    }

    public void releaseLetter(final ReleaseLoverLetter letter) {
        view.showDialog();
        // A Handler built with no arguments binds to the calling thread's Looper, so the calling
        // thread must have one. The release request runs 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                model.releaseLoverLetter(letter, SendPostcardPresenter.this);
            }
        }, 2000);
    }

    public void ansQA(QAEvent qaEvent) {
        LogUtil.i(TAG, "ans = " + qaEvent.selectedAnswer);
        LogUtil.i(TAG, "pre_msg_type = " + qaEvent.preTypeId);
        // The origin value starts at 3 and stays there unless the previous type matches. 10401
        // gives 1, 10404 gives 2, and 10406 or any other id keeps 3.
        int from = 3;
        // Looks up the relation with the question's sender by sender id. Without a record whose
        // source is 40, nothing is sent or stored.
        RelationBean relationBean = RelationDao.query(UIUtils.getContext(), qaEvent.message.getSendId());
        if (relationBean != null && relationBean.getSource() == 40) {
            LogUtil.i(TAG, "relation_tag = " + relationBean.getSource());
            LogUtil.i(TAG, relationBean.toString());
            if (qaEvent.preTypeId.equals("10401")) {
                from = 1;
            } else if (qaEvent.preTypeId.equals("10404")) {
                from = 2;
            } else if (qaEvent.preTypeId.equals("10406")) {
            }
            // parseLong throws NumberFormatException if the sender id is not numeric, and then
            // nothing is sent or stored.
            long sendId = Long.parseLong(qaEvent.message.getSendId());
            String ans = qaEvent.selectedAnswer;
            model.ansVideoQA(1, from, sendId, ans, this);
            //插入数据库   写死
            MessageBean messageBean = new MessageBean();
            messageBean.setTypeId("10403");
            messageBean.setContent("消息已发出请耐心等待TA的回复");
            messageBean.setAvatar(qaEvent.message.getAvatar());
            messageBean.setSendId(UserPreference.getUserId());
            messageBean.setReceiveId(qaEvent.message.getSendId());
            messageBean.setNickName(qaEvent.message.getNickName());
            messageBean.syncSendTime(System.currentTimeMillis());
            MessageDao.insertMsg(messageBean);
        } else {
            LogUtil.i(TAG, "relation_tag not found ");
        }

    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        if (!super.onSuccess(tag, object)) {
            if (tag.equals("/plugin/loveLetter/putVedio.gg")) {
                DialogUtils.closeProgressFragment();
                // On this tag, any other response type only closes the dialog. A success whose
                // video bean is null leaves the view unchanged.
                if (object instanceof LLPutVideoResponse) {
                    LLPutVideoResponse response = (LLPutVideoResponse) object;
                    if (response.getIsSucceed() == 1) {
                        LLVideoBean vedioBean = response.vedioBean;
                        if (vedioBean != null) {
                            LogUtil.i(TAG, "上传视频成功 == " + vedioBean.toString());
                            view.setVideoData(vedioBean.id, vedioBean.vedioPath, vedioBean.firstFramePath);
                        }
                    } else {
                        UIUtils.showToast("上传视频失败");
                    }
                }
            } else if (tag.equals("/plugin/loveLetter/release.gg")) {
                // Release results are cast to CommonResponse. Status 1 shows a toast and finishes
                // the activity, any other status shows a toast only, and the dialog is hidden in
                // both cases.
                CommonResponse commonResponse = (CommonResponse) object;
                LogUtil.i(tag, "" + commonResponse.getStatus());
                if (commonResponse.getStatus() == 1) {
                    UIUtils.showToast("发送成功");
                    view.finishActivity();
                } else {
                    UIUtils.showToast("发送失败");
                }
                view.hideDialog();
            } else if (tag.equals("http://vupload.example/upload")) {
                DialogUtils.closeProgressFragment();
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Both dialogs are dismissed for any failure before the base handler runs. Only the
        // release tag adds a toast.
        view.hideDialog();
        DialogUtils.closeProgressFragment();
        if (tag.equals("/plugin/loveLetter/release.gg")) {
            UIUtils.showToast("上传失败");
        }
        return super.onFailure(tag, error);
    }
}
