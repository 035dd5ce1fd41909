/*
 * Connects the love-letter screen to its model. Each public request method forwards to
 * LoverLetterModelImpl with this presenter as the callback, and onSuccess routes each reply to the
 * view by its URL tag. The hasLetter reply can chain: when no letter has been released it calls
 * initLetter, whose reply opens the write page. ansQA answers a video question only for a relation
 * whose source is 40, then stores the outgoing reply as a local message.
 */
package com.midenix.peanut.presenter;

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
import com.midenix.peanut.model.response.FemaleHasLetterReponse;
import com.midenix.peanut.model.response.GetLoverLetterResponse;
import com.midenix.peanut.model.response.InitLoveLetterResponse;
import com.midenix.peanut.model.response.LLPutVideoResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.LoverLetterFragmentView;

public class LoverLetterPresenter extends Presenter{

    private LoverLetterFragmentView view;
    private LoverLetterModelImpl model;

    public LoverLetterPresenter(LoverLetterFragmentView view) {
        this.view = view;
        model = new LoverLetterModelImpl();
    }

    public void hasLoverLetter(){
        model.checkFemaleHasLetter(this);//是否有情书 api
    }

    public void getLoverLetter(){//获取一封情书 api
        model.getLoverLetter(this);
    }

    public void initLetter(){
        model.initLoverLetter(this);
    }

    public void releaseLetter(ReleaseLoverLetter releaseLoverLetter){
        model.releaseLoverLetter(releaseLoverLetter, this);
    }

    public void uploadVideo(String videoCoverPath, String imagePath, int duration){
        model.uploadVideoToServer(videoCoverPath, imagePath, duration, this);
    }

    @Override
    public boolean onStart(String tag) {
        return super.onStart(tag);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse result){
        // Replies the base class consumes are skipped; each branch below matches exactly one
        // endpoint tag.
        if(!super.onSuccess(tag, result)){
            if(tag.equals("/plugin/loveLetter/get.gg")){
                if(result instanceof GetLoverLetterResponse){
                    GetLoverLetterResponse response = (GetLoverLetterResponse)result;
                    // opStatus 0 hands the letter to the view; any other value is passed on so the
                    // view can choose the prompt.
                    if(response.opStatus == 0){
                        view.showReceiveLetter(response.loveLetterBean);
                    }else{
                        view.showPromptDialog(response.opStatus);//显示提示语句
                    }
                }
            } else if(tag.equals("/plugin/loveLetter/init.gg")){
                if(result instanceof InitLoveLetterResponse){
                    InitLoveLetterResponse response = (InitLoveLetterResponse) result;
                    view.showWriteLetterPage(response);
                }
            } else if(tag.equals("/plugin/loveLetter/hasLetter.gg")){
                // isRelease values other than 0 and 1 are ignored; 1 opens the receive page.
                int isRelease = ((FemaleHasLetterReponse)result).isRelease;
                if(isRelease == 0){ // 0,女用户无情书，直接进入编写页面
                    initLetter();
                }else if(isRelease == 1){
                    view.showReceiveLetterPage();
                }
            } else if(tag.equals("/plugin/loveLetter/release.gg")){
                CommonResponse response = (CommonResponse) result;
                // Status 1 counts as sent; any other status toasts a failure.
                if(response.getStatus() == 1){
                    UIUtils.showToast("发送成功");
                }else{
                    UIUtils.showToast("发送失败");
                }
            } else if(tag.equals("/plugin/loveLetter/putVedio.gg")){
                // The upload dialog closes as soon as this reply arrives, whatever its type. On
                // success the view receives id, path and first-frame path only when the bean is
                // present.
                DialogUtils.closeProgressFragment();
                if(result instanceof LLPutVideoResponse){
                    LLPutVideoResponse response = (LLPutVideoResponse) result;
                    if (response.getIsSucceed()==1) {
                        LLVideoBean vedioBean = response.vedioBean;
                        if(vedioBean!=null){
                            LogUtil.i(TAG,"上传视频成功 == "+vedioBean.id);
                            view.setVideoData(vedioBean.id, vedioBean.vedioPath, vedioBean.firstFramePath);
                        }
                    }else{
                        UIUtils.showToast("上传视频失败");
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Every failure closes both the progress fragment and the view's own progress; only the
        // get endpoint also notifies the view, and the base class still handles the error.
        DialogUtils.closeProgressFragment();
        view.closeProgress();
        if(tag.equals("/plugin/loveLetter/get.gg")){
            view.onGetLoverLetterFail();
        }
        return super.onFailure(tag, error);
    }

    /**
     * Answers only when the local relation to the sender has source 40; otherwise it just logs.
     */
    public void ansQA(QAEvent event){
        LogUtil.i(TAG, "ans = " + event.selectedAnswer);
        LogUtil.i(TAG, "pre_msg_type = " + event.preTypeId);
        RelationBean relationBean = RelationDao.query(UIUtils.getContext(), event.message.getSendId());
        if(relationBean != null && relationBean.getSource() == 40){
            LogUtil.i(TAG, "relation_tag = " + relationBean.getSource());
            LogUtil.i(TAG, relationBean.toString());
            // Maps the previous message type to an answer code: 10401 gives 1, 10404 gives 2, and
            // 10406 or any other type gives 3.
            int ans = 3;//默认
            if (event.preTypeId.equals("10401")){
                ans = 1;
            }else if (event.preTypeId.equals("10404")){
                ans = 2;
            }else if (event.preTypeId.equals("10406")){
                ans = 3;
            }
            // The sender id is parsed as the numeric message id, so a non-numeric id throws
            // NumberFormatException before the request is made.
            long msgId = Long.parseLong(event.message.getSendId());
            String clickQAType = event.selectedAnswer;
            model.ansVideoQA(1, ans, msgId, clickQAType, this);

            // Stored right after the request is handed to the model, whatever its outcome: a 10403
            // message from the current user to the original sender, stamped with the current time.
            MessageBean msgSent = new MessageBean();
            msgSent.setTypeId("10403");
            msgSent.setContent("消息已发出请耐心等待TA的回复");
            msgSent.setAvatar(event.message.getAvatar());
            msgSent.setSendId(UserPreference.getUserId());
            msgSent.setReceiveId(event.message.getSendId());
            msgSent.setNickName(event.message.getNickName());
            msgSent.syncSendTime(System.currentTimeMillis());
            MessageDao.insertMsg(msgSent);
        }else{
            LogUtil.i(TAG, "relation_tag not found ");
        }
    }
}
