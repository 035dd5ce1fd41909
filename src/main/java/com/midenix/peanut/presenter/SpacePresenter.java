/*
 * Presents one user's profile space and the social actions on it (greet, collect, score, block,
 * report, message, avatar upload) by forwarding each request to SpaceModelImpl or NetworkDataApi
 * with itself as the callback. onSuccess and onFailure then route every reply by its api path
 * string to the matching ISpaceView method, a toast or a local database write. sayHi, collect,
 * score and sendMsg store the receiver id, nickname and avatar in fields. Those values are read
 * only later, when the reply arrives or the background task runs. So a second action started
 * before the first one's reply arrives overwrites what the first reply will record. A sent note is
 * first inserted locally, then sent with the new local row id, and finally marked delivered when
 * the sendMsg reply comes back.
 */
package com.midenix.peanut.presenter;

import android.os.AsyncTask;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.ExtendUserInfoResponse;
import com.midenix.peanut.model.response.GetCollectNumResponse;
import com.midenix.peanut.model.response.GetCommonQAListResponse;
import com.midenix.peanut.model.response.GetILikeUserInfoResponse;
import com.midenix.peanut.model.response.GetMeCollectResponse;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.model.response.GetMoodLabelResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.GetUserInfoResponse;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.model.response.GetUserReceiveGiftListResponse;
import com.midenix.peanut.model.response.GetUserTalkQaResponse;
import com.midenix.peanut.model.response.InterestedPersonResponse;
import com.midenix.peanut.model.response.ModifyBlackListResponse;
import com.midenix.peanut.model.response.RelationShipStatusResponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.model.response.UpLoadIconResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISpaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpacePresenter extends Presenter {

    /**
     * Target of every reply callback; onFailure returns false without calling it when null, while
     * onSuccess only checks it in the getMeUserInfo branch.
     */
    private ISpaceView view;
    private ISpaceModel model;
    /**
     * Display name and avatar from the latest sayHi, collect, score or sendMsg call; they are
     * copied onto each locally stored message when the background task runs, not when the call is
     * made.
     */
    private String nickName;
    private String avatar;
    /**
     * Path passed to upload; it is read on a pool thread after a successful uploadIcon reply to
     * update the cached and persisted user record.
     */
    private String iconPath;
    /**
     * Receiver of the latest sayHi, collect or score call; saveMsgRecord uses it when that
     * action's reply arrives.
     */
    private String receiverId;
    /**
     * Profile of the other user from the latest getUserInfo1 reply that carried a user view.
     */
    private UserView userView;

    /**
     * Takes the receiver id as params[0] and the note text as params[1], inserts a pending message
     * row off the main thread, then on the main thread passes the insert result to model.sendMsg.
     * The sendMsg.gg reply later returns that value as getClientMsgId, which identifies the row to
     * update.
     */
    final class SendMsgTask extends AsyncTask<String, Void, Integer> {

        /**
         * Built in doInBackground and read in onPostExecute; it stays null if doInBackground never
         * ran.
         */
        MessageView message = null;

        @Override
        protected Integer doInBackground(String... params) {
            LogUtil.i(TAG, "insert msg into db start");
            message = new MessageView();
            String senderId = MyApplication.getInstance().getUser_2().getUserId();
            // An empty sender id is only logged; the row is still inserted with that id.
            if (StringUtil.isEmpty(senderId)) {
                LogUtil.i(TAG, "my userId is null");
            }
            LogUtil.i(TAG, "the receiveId = " + params[0] + "my id =" + senderId);
            message.setSendId(senderId);
            message.setReceiveId(params[0]);
            message.setContent(params[1]);
            message.setMsgType("12");
            // Status 1 marks the row as not yet confirmed; the sendMsg.gg success branch later
            // sets it to 2, the status saveMsgRecord writes directly for confirmed actions.
            message.setMsgStatus(1);
            // Local clock time, replaced by the server's sent time when the delivery update runs.
            message.setSendTime(System.currentTimeMillis());
            message.setNickName(nickName);
            message.setAvatar(avatar);
            // The InsertMsg result becomes onPostExecute's result and is sent to the server as the
            // client-side message id.
            return MessageContract.InsertMsg(MyApplication.getInstance().getContentResolver(), message);
        }


        @Override
        protected void onPostExecute(Integer result) {
            LogUtil.i(TAG, "insert msg into db end and id =" + result);
            if (model != null && message != null) {
                model.sendMsg(result, message.getReceiveId(), null, message.getContent(), SpacePresenter.this);
            }
        }

    }

    /**
     * Each presenter owns its own SpaceModelImpl; the view is kept without a null check.
     */
    public SpacePresenter(ISpaceView v) {
        model = new SpaceModelImpl();
        view = v;
    }

    public void getPhotos(String userId) {
        // Null or empty ids skip the request, so the view gets no callback at all; a non-numeric
        // id makes Long.parseLong throw to the caller.
        if (!StringUtil.isEmpty(userId)) {
            model.getPhotos(Long.parseLong(userId), this);
        }
    }

    public void getMoodLabel(String userId) {
        if (!StringUtil.isEmpty(userId)) {
            model.getMoodLabel(Long.parseLong(userId), this);
        }
    }

    /**
     * No id check here; the id goes to the model as a string, unlike getPhotos and getMoodLabel.
     */
    public void getCommonQAList(String userId, int pageNo, int pageSize) {
        model.getCommonQAList(userId, pageNo, pageSize, this);
    }

    public void getMeCollect(int pageNo, int pageSize) {
        model.getMeCollect(pageNo, pageSize, this);
    }

    public void getUserReceiveGiftList(String userId) {
        // Passes 80 dp converted to device pixels by UIUtils.dip2px as both size arguments; the
        // reply is handled in the getUserReceiveGiftList.gg branch.
        NetworkDataApi.getInstance().getUserReceiveGiftList(userId, UIUtils.dip2px(80), UIUtils.dip2px(80), this);
    }

    public void getMedalList(String userId) {
        NetworkDataApi.getInstance().getMedalList(userId, this);
    }

    public void getEditorQuestion(String userid) {
        // Skips the request for an empty id; the view's onGetEditorQuestion callbacks are fired
        // from the getUserTalkQa.gg branch of onSuccess and onFailure.
        if (!StringUtils.isEmpty(userid)) {
            model.getEditorQuestion(Long.parseLong(userid), this);
        }
    }


    public void inviteTaUploadPic(String userId) {
        if (!StringUtil.isEmpty(userId)) {
            model.inviteUploadPic(userId, this);
        }
    }

    public void interestedPerson(String otherId) {
        if (!StringUtils.isEmpty(otherId)) {
            model.interestedPerson(otherId, this);
        }
    }

    /**
     * The type is forwarded unchanged alongside the parsed numeric id.
     */
    public void invitePerfectInfo(String otherId, int type) {
        if (!StringUtils.isEmpty(otherId)) {
            model.invitePerfectInfo(Long.parseLong(otherId), type, this);
        }
    }

    public void sendInviteLetter(String userId, int status) {
        if (!StringUtils.isEmpty(userId)) {
            // The model takes status first and the parsed id second, the reverse of this method's
            // parameter order.
            model.sendInviteLetter(status, Long.parseLong(userId), this);
        }
    }

    public void extendUserInfo(String userId) {
        // A successful reply only stores the interest list on MyApplication; the view is not
        // notified.
        NetworkDataApi.extendUserInfo(userId, this);
    }

    public void getCollectNum() {
        // Always asks with 0 as the first argument; the total reaches the view through
        // onGetCollectNum.
        NetworkDataApi.getInstance().getCollectNum(0, this);
    }

    public void getILikeUserInfo(String userId) {
        // A malformed or null id is caught and printed here, so no request is made and the view
        // gets no callback.
        try {
            NetworkDataApi.getILikeUserInfo(Long.parseLong(userId), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     *
     * @param userId 若为选取别人的id,否则为空
     * @param isMe   是否为自己
     */
    public void getUserInfo(int isActiveStatus, int isAuthenticationStatus, int isCurrentStatus,
                            int sex, String userId, boolean isMe, int mediatype) {
        // Same as the full overload with a null from value.
        getUserInfo(isActiveStatus, isAuthenticationStatus, isCurrentStatus, sex, userId, isMe, mediatype, null);
    }

    /**
     * isMe selects the getMeUserInfo request, which ignores userId, mediatype and from; the two
     * requests come back under different api paths, and both feed refreshUserInfo.
     */
    public void getUserInfo(int isActiveStatus, int isAuthenticationStatus, int isCurrentStatus, int sex, String userId, boolean isMe, int mediatype, String from) {
        if (isMe) {
            model.getMeUserInfo(isActiveStatus, isAuthenticationStatus, isCurrentStatus, sex, this);
        } else {
            model.getUserInfo(isActiveStatus, isAuthenticationStatus, isCurrentStatus, sex, userId, mediatype, this, from);
        }
    }

    /**
     * 举报
     */
    public void report(int reportType, String userId, String msg) {
        // The reply comes back under the modifyReportList.gg path, which ends in onReportSuccess
        // or onReportFail.
        NetworkDataApi.modifyReportList(reportType, userId, msg, this);
    }

    public void upload(String sign) {
        // Stored before the request so the success handler can write the same path into the user
        // record.
        this.iconPath = sign;
        model.upload(this, sign);
    }

    public void sayHi(String otherId, String nickName, String avatar) {
        // These values are read only when the sayHi reply succeeds and saveMsgRecord stores the
        // greeting locally.
        this.nickName = nickName;
        this.avatar = avatar;
        receiverId = otherId;
        model.sayHi(otherId, this);
    }

    public void collect(String otherId, String nickName, String avatar) {
        this.nickName = nickName;
        this.avatar = avatar;
        receiverId = otherId;
        model.collect(otherId, this);
    }

    public void score(String otherId, int score, String nickName, String avatar) {
        this.nickName = nickName;
        this.avatar = avatar;
        receiverId = otherId;
        model.score(otherId, score, this);
    }

    /**
     * The avatar comes before the nickname in this signature, unlike sayHi, collect and score.
     */
    public void sendMsg(String toUserId, String msgContent, String avatar, String nickname) {
        nickName = nickname;
        this.avatar = avatar;
        // Runs on the long pool so the database insert happens off the main thread; the actual
        // send starts only after the insert finishes.
        new SendMsgTask().executeOnExecutor(ThreadManager.getLongPool().getPool(), toUserId, msgContent);//执行对数据库的操作
    }

    public void updateUserSign(String userSign) {
        model.updateUserSign(userSign, this);
    }

    public void getRelationShipStatus(String userId) {
        NetworkDataApi.getInstance().getRelationShipStatus(userId, this);
    }

    /**
     * If super.onSuccess returns true, only the two user-info requests get
     * onGetUserInfoServerError and every other reply is dropped. Otherwise the error code picks
     * the branch, and any code except -31, -27 and -301 falls through to the path dispatch. Every
     * path returns true.
     */
    @Override
    public boolean onSuccess(String api, BaseResponse object) {
        LogUtil.i(TAG, "onSuccess tag=" + api + "  object=" + object);
        if (super.onSuccess(api, object)) {
            if ("/space/getMeUserInfo.gg".equals(api)) {
                view.onGetUserInfoServerError();
            } else if ("/space/getUserInfo1.gg".equals(api)) {
                view.onGetUserInfoServerError();
            }
        } else {
            switch (object.getErrorCode()) {
                case -31:
                    if ("/qa/getCommonQAList.gg".equals(api)) {
                    }
                    break;
                case -27:
                    if ("/space/getMeCollect.gg".equals(api)) {
                    }
                    break;
                // Error -301 only shows a toast, and only for the icon upload path; other paths
                // with this code get no callback.
                case -301: {
                    if ("/user/uploadIcon.gg".equals(api)) {
                        UIUtils.showToastSafe("今天已经上传5次了");
                    }
                    break;
                }
                // Every error code not listed above, including an ordinary successful reply,
                // reaches the per-path handling here.
                default: {

                    if ("/space/getMeUserInfo.gg".equals(api)) {
                        if (object instanceof GetMeUserInfoResponse) {
                            GetMeUserInfoResponse mResponse = (GetMeUserInfoResponse) object;
                            // This local userView hides the field; replies about the current user
                            // are cached application-wide instead of in the field.
                            UserView userView = mResponse.getUserView();
                            if (userView != null) {
                                // The counts come from the top level of the reply and are copied
                                // onto the view object before it is cached and shown.
                                userView.setNotesCount(mResponse.getNotesCount());
                                userView.setUserQACount(mResponse.getUserQACount());
                                userView.setVisitNum(mResponse.getVisitNum());
                                userView.setVisitUnReadNum(mResponse.getVisitUnReadNum());
                                MyApplication.getInstance().setUserView(userView);
                            }
                            // The view is refreshed even when the reply carried no user view, so
                            // refreshUserInfo can receive null.
                            if (view != null) {
                                view.refreshUserInfo(userView);
                            }
                        }
                    } else if ("/space/getUserInfo1.gg".equals(api)) {
                        if (object instanceof GetUserInfoResponse) {
                            GetUserInfoResponse mResponse = (GetUserInfoResponse) object;
                            UserView userView = mResponse.getUserView();
                            if (userView != null) {
                                userView.setNotesCount(mResponse.getNotesCount());
                                userView.setUserQACount(mResponse.getUserQACount());
                                userView.setMsgPrivilege(mResponse.getMsgPrivilege());
                                // These flags are public fields copied directly from the reply
                                // object.
                                userView.isShowFirstFollow = mResponse.isShowFirstFollow;
                                userView.isShowFollowGetBei = mResponse.isShowFollowGetBei;
                                this.userView = userView;
                                // The user-info state is set after the field assignment on the
                                // same object, so the field also sees it.
                                userView.setMyUserInfoState(mResponse.getMyUserInfoState());
                            }
                            // Called with null when the reply has no user view.
                            view.refreshUserInfo(userView);
                        }

                    } else if ("/space/updateUserSign.gg".equals(api)) {
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onUpdateUserSignSuccess();
                            } else {
                                view.onUpdateUserSignFail();
                            }
                        }
                    } else if ("/msg/sayHi.gg".equals(api)) {
                        if (object instanceof SendMsgResponse) {
                            SendMsgResponse sayHiResponse = (SendMsgResponse) object;
                            // A non-null message id is the only success test; the greeting is then
                            // stored locally with message type 7 for the receiver saved by sayHi.
                            if (sayHiResponse.getMsgId() != null) {
                                view.onSayHiSuccess();
                                saveMsgRecord(receiverId, sayHiResponse, "7");
                            } else {
                                view.onSayHiFail();
                            }
                            // actionIntercept decides from the reply's error code; when it returns
                            // true, the view gets onSayHiFail and the method returns at once.
                            boolean intercepted = IntentUtils.actionIntercept(sayHiResponse.getErrorCode());
                            if (intercepted) {
                                view.onSayHiFail();
                                return true;
                            }
                        }
                    } else if ("/space/extendUserInfo.gg".equals(api)) {
                        // The interest list is stored only when the reply reports success and has
                        // the expected type.
                        if (object.isSuccessful() && object instanceof ExtendUserInfoResponse) {
                            final ExtendUserInfoResponse extendUserInfoResponse = (ExtendUserInfoResponse) object;
                            MyApplication.getInstance().setUserInterests(extendUserInfoResponse.getUserInterestList());
                        }
                    } else if ("/relationship/getRelationshipStatus.gg".equals(api)) {
                        if (object instanceof RelationShipStatusResponse) {
                            RelationShipStatusResponse relationShipStatusResponse = (RelationShipStatusResponse) object;
                            LogUtil.e("relationShipPresenter:" + relationShipStatusResponse.toString());
                            view.onGetRelationShipStatusSuccess(relationShipStatusResponse);
                        }
                    } else if ("/relationship/modifyBlackList.gg".equals(api)) {//新的拉黑
                        if (object instanceof ModifyBlackListResponse) {
                            ModifyBlackListResponse response = (ModifyBlackListResponse) object;
                            if (response.getStatus() == 1) {
                                view.onPullblackSuccess();
                            } else {
                                view.onPullblackFail();
                            }
                        }
                    } else if ("/relationship/modifyReportList.gg".equals(api)) {//新的举报接口
                        // A failed status passes the whole reply to onReportFail so the view can
                        // read its details; onFailure passes null instead.
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onReportSuccess();
                            } else {
                                view.onReportFail(response);
                            }
                        }
                    } else if ("/report/reportUser.gg".equals(api)) {
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onReportSuccess();
                            } else {
                                view.onReportFail(response);
                            }
                        }
                    } else if ("/score/score.gg".equals(api)) {
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            // A successful score is stored locally as message type 6 for the
                            // receiver saved by score.
                            if (response.getStatus() == 1) {
                                view.onScoreSuccess();
                                saveMsgRecord(receiverId, response, "6");
                            } else {
                                view.onScoreFail();
                            }
                        }
                    } else if ("/space/collect.gg".equals(api)) {
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            // A successful collect is stored locally as message type 2 for the
                            // receiver saved by collect.
                            if (response.getStatus() == 1) {
                                view.onCollectSuccess();
                                saveMsgRecord(receiverId, response, "2");
                            } else {
                                view.onCollectFail();
                            }
                        }
                    } else if ("/qa/getCommonQAList.gg".equals(api)) {
                        if (object instanceof GetCommonQAListResponse) {
                            GetCommonQAListResponse response = (GetCommonQAListResponse) object;
                            view.refreshOnGetCommonQAList(response.getCommonQAList());
                        }
                    } else if ("/space/saveBlackList.gg".equals(api)) {//老的拉黑后台
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onPullblackSuccess();
                            } else {
                                view.onPullblackFail();
                            }
                        }
                    } else if ("/space/getMeCollect.gg".equals(api)) {
                        if (object instanceof GetMeCollectResponse) {
                            GetMeCollectResponse response = (GetMeCollectResponse) object;
                            view.refreshMeCollect(response.getUserViewList());
                        }
                    } else if (api == "/user/uploadIcon.gg") {
                        if (object instanceof UpLoadIconResponse) {
                            UpLoadIconResponse upLoadAvatar = (UpLoadIconResponse) object;
                            // On success the shared selected-image list is cleared at once on the
                            // calling thread, and the user records are updated afterwards on the
                            // single pool.
                            if (upLoadAvatar.getIsSucceed() == 1) {
                                view.onUploadUserIconSuccess();
                                Constants.mSelectedImage.clear();
                                ThreadManager.getSinglePool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // iconPath is read when the runnable runs, so an upload
                                        // call made in between would change which path is stored.
                                        MyApplication.getInstance().getUser_2().setPortrait_path(iconPath);
                                        // Status 0 is written both to the user object and to the
                                        // cached view, keeping the two in step before the portrait
                                        // and state are persisted.
                                        MyApplication.getInstance().getUser_2().setUseStatus(0);

                                        UserView userView = MyApplication.getInstance().getUserView();
                                        if (userView != null) {
                                            userView.setUserIcon(iconPath);
                                            userView.setIconStatus(0);
                                        }

                                        // Persisted after the in-memory objects are updated, using
                                        // the same user object that was just changed.
                                        PeanutContract.UserEntry.updatePortraitAndState(UIUtils.getContentResolver(), MyApplication.getInstance().getUser_2());
                                    }
                                });

                            } else {
                                view.onUploadUserIconFail();
                            }
                        }
                    } else if ("/recommend/sendPhotoNotes.gg".equals(api)) {
                        LogUtil.i(TAG, " 修改完头像，完成动态更新 sendPhotoNotes");
                    } else if ("/space/getUserReceiveGiftList.gg".equals(api)) {
                        if (object instanceof GetUserReceiveGiftListResponse) {
                            GetUserReceiveGiftListResponse response = (GetUserReceiveGiftListResponse) object;
                            List<UserReceiveGiftView> list = response.getUserReceiveGiftViewList();
                            // Null and empty lists skip grouping and go to the view as they are,
                            // with a total of 0.
                            if (list != null && list.size() > 0) {
                                List<UserReceiveGiftView> giftViewList = new ArrayList<>();
                                // Entries that are equal under UserReceiveGiftView.equals are
                                // merged into the first one kept, adding 1 to its count for each
                                // repeat. For example, raw entries A, B, A, A, each starting at
                                // count 1, give A with count 3 and B with count 1. The kept
                                // objects come from the reply itself, so their counts are changed
                                // in place.
                                for (UserReceiveGiftView userGiftView : list) {
                                    //判断所有礼物没有该ID
                                    if (giftViewList.contains(userGiftView)) {
                                        UserReceiveGiftView existedUserGiftView = giftViewList.get(giftViewList.indexOf(userGiftView));
                                        existedUserGiftView.setGiftNum(existedUserGiftView.getGiftNum() + 1);
                                    } else {
                                        giftViewList.add(userGiftView);
                                    }
                                }
                                //对求得的list进行排序
                                Collections.sort(giftViewList, new Comparator<UserReceiveGiftView>() {
                                    @Override
                                    public int compare(UserReceiveGiftView lhs, UserReceiveGiftView rhs) {
                                        // Orders by count from high to low, so A (3) comes before
                                        // B (1).
                                        return lhs.getGiftNum() > rhs.getGiftNum() ? -1 : lhs.getGiftNum() == rhs.getGiftNum() ? 0 : 1;
                                    }
                                });
                                // The second argument is the raw entry count before merging, for
                                // example 4 for A, B, A, A.
                                view.refreshUserReceiveGiftView(giftViewList, list.size());
                            } else {
                                view.refreshUserReceiveGiftView(list, 0);
                            }
                        } else {
                            // Any reply for this path that is not a gift-list response is reported
                            // as a failure.
                            view.onGetUserReceiveGiftViewFail();
                        }
                    } else if ("/space/getMedalList.gg".equals(api)) {
                        if (object instanceof GetMedalListResponse) {
                            GetMedalListResponse mResponse = (GetMedalListResponse) object;
                            view.refreshGetMedalList(mResponse);
                        }
                    } else if ("/msg/getCollectNum.gg".equals(api)) {
                        if (object instanceof GetCollectNumResponse) {
                            GetCollectNumResponse response = (GetCollectNumResponse) object;
                            view.onGetCollectNum(response.getTotal());
                        }

                    } else if (api.equals("/msg/sendMsg.gg")) {
                        if (object != null && object instanceof SendMsgResponse) {
                            final SendMsgResponse sendMsgResponse = (SendMsgResponse) object;
                            //更新数据库
                            if (sendMsgResponse.getStatus() == 1) {
                                if (!StringUtil.isEmpty(sendMsgResponse.getMsgId())) {
                                    LogUtil.i(TAG, "the msg send success and msdId =" + sendMsgResponse.getMsgId() + "and _id =" + sendMsgResponse.getClientMsgId());
                                    new AsyncTask<Void, Void, Void>() {
                                        @Override
                                        protected Void doInBackground(Void... params) {
                                            MessageContract.updateMsgStatus(MyApplication.getInstance().getContentResolver(), sendMsgResponse.getMsgId(), sendMsgResponse
                                                    .getClientMsgId(), 2, sendMsgResponse.getSentTime());
                                            return null;
                                        }
                                    }.executeOnExecutor(ThreadManager.getShortPool().getPool(), new Void[0]);
                                    // The toast is shown right away and does not wait for the
                                    // database update to finish.
                                    UIUtils.showToastSafe("纸条发送成功");
                                }
                            } else {
                                LogUtil.i(TAG, "the msg send fail");
                                // Only a toast is shown; the local row keeps status 1, and
                                // onSendMsgFail is reached only through onFailure.
                                UIUtils.showToastSafe("纸条发送失败");
                            }
                        }
                    } else if (api.equals("/user/inviteUploadPhoto.gg")) {
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                // This reply only produces a toast; the view gets no callback.
                                UIUtils.showToastSafe("邀请成功");
                            } else {
                                UIUtils.showToastSafe("邀请失败");
                            }
                        }
                    } else if ("/user/getPhotosV2.gg".equals(api)) {
                        if (object instanceof GetUserPhotosResponse) {
                            view.onGetPhotosSuccess((GetUserPhotosResponse) object);
                        }
                    } else if ("/user/getMoodLabel.gg".equals(api)) {
                        if (object instanceof GetMoodLabelResponse) {
                            view.onGetMoodLabelSuccess((GetMoodLabelResponse) object);
                        }
                    } else if ("/qa/getUserTalkQa.gg".equals(api)) {
                        if (object != null && object instanceof GetUserTalkQaResponse) {
                            GetUserTalkQaResponse mResponse = (GetUserTalkQaResponse) object;
                            List<TalkUserAnswer> list = mResponse.getContent();
                            // Counts the answers whose text is not empty and passes that count
                            // with the first entry. For example, answers "a", "" and "b" give a
                            // count of 2 along with the first entry.
                            if (mResponse.isSuccessful() && list != null && list.size() > 0) {
                                int answerCount = 0;
                                for (TalkUserAnswer mUserAnswer : list) {
                                    if (!StringUtils.isEmpty(mUserAnswer.getAnswer())) {
                                        answerCount++;
                                    }
                                }
                                view.onGetEditorQuestionSuccess(list.get(0), answerCount);
                            } else {
                                view.onGetEditorQuestionFailure();
                            }
                        } else {
                            view.onGetEditorQuestionFailure();
                        }
                    } else if ("/space/getILikeUserInfo.gg".equals(api)) {
                        if (object != null && object instanceof GetILikeUserInfoResponse) {
                            GetILikeUserInfoResponse mResponse = (GetILikeUserInfoResponse) object;
                            view.onGetILikeUserInfoSuccess(mResponse);
                        } else {
                            view.onGetILikeUserInfoFailure();
                        }
                    } else if ("/space/interestedPerson.gg".equals(api)) {
                        // Success is checked before the cast; any other reply for this path
                        // becomes onInterestedPersonFailure.
                        if (object != null && object.isSuccessful() && object instanceof InterestedPersonResponse) {
                            InterestedPersonResponse mResponse = (InterestedPersonResponse) object;
                            view.onInterestedPersonSuccess(mResponse);
                        } else {
                            view.onInterestedPersonFailure();
                        }
                    } else if (api.equals("/topic/getAllTopic.gg")) {
                        // This branch and the next cast without checking the type and pass the
                        // reply straight to the view.
                        GetTopicListNewResponse response = (GetTopicListNewResponse) object;
                        view.onLoadAllTopic(response);
                    } else if (api.equals("/dynamic/getListByTopicId.gg")) {
                        DynamicTopicListResponse response = (DynamicTopicListResponse) object;
                        view.onLoadDefaultTopic(response);
                    } else {
                        // Replies for paths not listed above are only logged.
                        LogUtil.i(TAG, "the tag is not expected");
                        //当数据不符合预期
                    }
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String api, HttpException error) {
        if (view == null) {
            return false;
        }
        switch (error.code) {
            case 500: {
                if ("/space/getMeUserInfo.gg".equals(api)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/getUserInfo1.gg".equals(api)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/saveBlackList.gg".equals(api)) {
                    view.onPullblackFail();
                }
                break;
            }
            default: {
                if ("/space/getMeUserInfo.gg".equals(api)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/getUserInfo1.gg".equals(api)) {
                    view.onGetUserInfoServerError();
                } else if ("/msg/sendMsg.gg".equals(api)) {
                    view.onSendMsgFail();
                }
                break;
            }
        }
        // These paths get their failure callback whatever the error code; the reports get null
        // because there is no reply to show.
        if ("/report/reportUser.gg".equals(api)) {
            view.onReportFail(null);
        } else if ("/user/getPhotosV2.gg".equals(api)) {
            view.onGetPhotosFailure();
        } else if ("/user/getMoodLabel.gg".equals(api)) {
            view.onGetMoodLabelFailure();
        } else if ("/qa/getUserTalkQa.gg".equals(api)) {
            view.onGetEditorQuestionFailure();
        } else if ("/relationship/modifyReportList.gg".equals(api)) {
            view.onReportFail(null);
        } else if ("/space/getILikeUserInfo.gg".equals(api)) {
            view.onGetILikeUserInfoFailure();
        } else if ("/space/interestedPerson.gg".equals(api)) {
            view.onInterestedPersonFailure();
        }
        LogUtil.i(TAG, "onFailure errorCode=" + error);
        return true;
    }

    /**
     * Stores a server-confirmed action (greeting, score or collect) as a local message row with
     * status 2. The content is a fixed prefix plus the reply's message text, and the send time and
     * content id come from the reply. The avatar and nickName fields are read when the task runs,
     * and the insert result is ignored.
     */
    private void saveMsgRecord(final String toUserId, final BaseResponse baseResponse, final String msgType) {
        // The task takes no parameters; it reads the captured receiver, reply and type instead.
        new AsyncTask<String, String, Object>() {

            @Override
            protected Object doInBackground(String... params) {
                LogUtil.i(TAG, "insert msg into db start");
                final MessageView message = new MessageView();
                String senderId = MyApplication.getInstance().getUser_2().getUserId();
                if (StringUtil.isEmpty(senderId)) {
                    LogUtil.i(TAG, "my userId is null");
                }
                LogUtil.i(TAG, "the receiveId = " + toUserId + "my id =" + senderId);
                message.setSendId(senderId);
                message.setReceiveId(toUserId);
                message.setContent("我" + baseResponse.getMessage());
                message.setMsgType(msgType);
                message.setMsgStatus(2);
                message.setSendTime(baseResponse.getSendTime());
                message.setMsgContentId(baseResponse.getMsgContentId());
                message.setAvatar(avatar);
                message.setNickName(nickName);
                return MessageContract.InsertMsg(MyApplication.getInstance().getContentResolver(), message);
            }


            @Override
            protected void onPostExecute(Object result) {

            }

        }.executeOnExecutor(ThreadManager.getShortPool().getPool(), new String[0]);

    }

    /**
     * Uses the older blacklist request; the reply is handled in the saveBlackList.gg branch.
     */
    public void pullBlack(String userId) {
        NetworkDataApi.getInstance().saveBlackList(userId, this);
    }

    /**
     * Uses the newer blacklist request with a type; the reply is handled in the modifyBlackList.gg
     * branch.
     */
    public void pullBlack2(String userId, int type) {
        NetworkDataApi.getInstance().modifyBlackList(userId, type, this);
    }

    public void getAllTopic() {
        // The reply is cast to GetTopicListNewResponse and passed to onLoadAllTopic.
        NetworkDataApi.getAllTopic(this);
    }

    public void getDefaultTopic(int topicId) {
        // The reply is cast to DynamicTopicListResponse and passed to onLoadDefaultTopic.
        NetworkDataApi.getInstance().getListByTopicId(topicId, this);
    }
}
