/*
 * Requests the daily recommendation list in two variants (B1 and B2) and sends a bulk greeting to
 * the recommended users, passing this presenter to the shared network API as the callback.
 * onSuccess and onFailure route each reply by its request path to the matching RecommendView
 * callback. A successful recommendation reply is cached in recommendContent. A later successful
 * greeting reply reads that cache and writes two local messages per recommended user, so the
 * greeting only produces local records after a recommendation load has succeeded.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.request.SayHaiToFourRequst;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.RecommendView;

import java.util.List;
import java.util.UUID;

import org.json.JSONStringer;

/**
 * Function:获取每日推荐数据
 */
public class RecommendPresenter extends Presenter {

    /**
     * Receives every success and failure callback; set once by the constructor.
     */
    RecommendView view;
    /**
     * Last successfully loaded recommendation content. It is null until a B1 or B2 load succeeds
     * and is replaced by each later success.
     */
    private GetDailyRecommendResponse.ContentEntity recommendContent;

    public RecommendPresenter(RecommendView view) {
        this.view = view;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The reply arrives later in onSuccess or onFailure under the B1 path.
        NetworkDataApi.getInstance().getDailyRecommendB1(this);
    }

    public void loadDataB2() {
        NetworkDataApi.getInstance().getDailyRecommendB2(this);
    }

    /**
     * 每日推荐中打听4女
     */
    public void sayHiToFour(SayHaiToFourRequst requst) {
        // The messages stored after a successful reply are built from recommendContent, not from
        // this request.
        NetworkDataApi.getInstance().sayHiToFour(this, requst);
    }


    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        // Both list variants share one branch, so B1 and B2 replies overwrite the same cache.
        if ("/topic/getDailyRecommendB1.gg".equals(url) || "/topic/getDailyRecommendB2.gg".equals(url)) {
            if (res instanceof GetDailyRecommendResponse) {
                GetDailyRecommendResponse getDailyRecommendResponse = (GetDailyRecommendResponse) res;
                // Only isSucceed equal to 1 counts as success; any other value, or a reply of
                // another type, reports failure to the view.
                if (1 == getDailyRecommendResponse.getIsSucceed()) {
                    recommendContent = getDailyRecommendResponse.getContent();
                    view.getRecommendDataSuccess(getDailyRecommendResponse.getContent());
                } else {
                    view.getRecommendDataFailure();
                }
            } else {
                view.getRecommendDataFailure();
            }
        } else if ("/msg/sayHiToFour.gg".equals(url)) {
            // A null reply or any status other than 1 is reported as a greeting failure, and
            // nothing is stored.
            if (null != res && res.getStatus() == 1) {
                view.sayHiToFourSuccess();
                //拼装数据插入表
                if (null != recommendContent) {
                    if (null != recommendContent.getData()) {
                        List<GetDailyRecommendResponse.ContentEntity.DataEntity> dataEntities = recommendContent.getData();

                        // Writes two rows per user, so a list of 4 users inserts 8 messages.
                        for (GetDailyRecommendResponse.ContentEntity.DataEntity data : dataEntities) {

                            MessageBean messageBean = new MessageBean();
                            messageBean.setAvatar(data.getIcon());
                            // Each row gets a fresh random id because these messages are created
                            // locally rather than returned by the server.
                            messageBean.setMsgId("" + UUID.randomUUID());
                            messageBean.setSendId(UserPreference.getUserId());
                            messageBean.setReceiveId("" + data.getUid());
                            messageBean.setNickName(data.getUserName());
                            // Ext holds the video's first-frame address and video address as a
                            // JSON object.
                            messageBean.setExt(buildExt(data.getFirstFramePath(), data.getUrl()));
                            messageBean.syncSendTime(System.currentTimeMillis());
                            messageBean.setTypeId("16005");
                            messageBean.setIsCreateByMyself(true);
                            MessageDao.insertMsg(messageBean);

                            MessageBean messageBean5 = new MessageBean();
                            messageBean5.setMsgId("" + UUID.randomUUID());
                            messageBean5.setSendId(UserPreference.getUserId());
                            messageBean5.setReceiveId("" + data.getUid());
                            messageBean5.setNickName(data.getUserName());
                            messageBean5.setAvatar(data.getIcon());
                            // The second row is a text message holding the recommendation's
                            // question, which is the same for every user in the list.
                            messageBean5.setContent(recommendContent.getQuestion());
                            messageBean5.syncSendTime(System.currentTimeMillis());
                            messageBean5.setTypeId("10001");
                            messageBean5.setIsCreateByMyself(true);
                            MessageDao.insertMsg(messageBean5);
                        }
                    }
                }
            } else {
                view.sayHiToFourFailure();
            }

        }

        // The parent result is returned whichever branch ran.
        return super.onSuccess(url, res);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Transport failures on either list path, or on the greeting path, use the same failure
        // callbacks as unsuccessful replies.
        if ("/topic/getDailyRecommendB1.gg".equals(url) || "/topic/getDailyRecommendB2.gg".equals(url))
            view.getRecommendDataFailure();
        else if ("/msg/sayHiToFour.gg".equals(url)) {
            view.sayHiToFourFailure();
        }
        return super.onFailure(url, e);
    }


    /**
     * @param imgUrl     视频首帧地址
     * @param videoUrl   视频地址
     */
    private static String buildExt(String imgUrl, String videoUrl) {
        // An empty string is returned if building the JSON throws.
        String result = "";
        try {
            JSONStringer jsonStringer = new JSONStringer();
            // Produces an object of the form {"thumbnail":imgUrl,"url":videoUrl}.
            jsonStringer.object().key("thumbnail").value(imgUrl).key("url").value(videoUrl)
                    .endObject();
            result = jsonStringer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
