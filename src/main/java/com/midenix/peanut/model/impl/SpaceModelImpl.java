/*
 * Implements the personal-space operations of ISpaceModel as thin adapters onto NetworkDataApi.
 * Each method copies its arguments into a request bean (in spacePraise, a HashMap) and hands that
 * to a NetworkDataApi call, together with the caller's NetWorkCallBack and, where one is used, a
 * response class. No method returns a value, and the class has no fields, so calls share no state
 * and can come in any order. Most calls go through NetworkDataApi.getInstance(), while
 * getMeUserInfo, sendInviteLetter, upload and interestedPerson call static NetworkDataApi methods.
 * Arguments are never checked before being set, so ranges and nulls are left to the caller and the
 * network layer.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.bean.ScoreRequest;
import com.midenix.peanut.model.bean.UserTagView;
import com.midenix.peanut.model.request.AnswerRequest;
import com.midenix.peanut.model.request.CancelCollectRequest;
import com.midenix.peanut.model.request.CollectRequest;
import com.midenix.peanut.model.request.DelPhotoRequest;
import com.midenix.peanut.model.request.DelUserNotesRequest;
import com.midenix.peanut.model.request.GetCollectMeRequest;
import com.midenix.peanut.model.request.GetCommonQAListRequest;
import com.midenix.peanut.model.request.GetCommonQARequest;
import com.midenix.peanut.model.request.GetMeCollectRequest;
import com.midenix.peanut.model.request.GetMeNotesListRequest;
import com.midenix.peanut.model.request.GetMeQAListRequest;
import com.midenix.peanut.model.request.GetMeUserInfoRequest;
import com.midenix.peanut.model.request.GetQAByIdRequest;
import com.midenix.peanut.model.request.GetRandomQuestionRequest;
import com.midenix.peanut.model.request.GetUserInfoRequest;
import com.midenix.peanut.model.request.GetUserNotesListRequest;
import com.midenix.peanut.model.request.GetUserQuestionRequest;
import com.midenix.peanut.model.request.InviteUploadPicRequest;
import com.midenix.peanut.model.request.NotesPraiseRequest;
import com.midenix.peanut.model.request.PhotoPraiseRequest;
import com.midenix.peanut.model.request.SendMsgRequest;
import com.midenix.peanut.model.request.UpdatePasswordRequest;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.request.UpdateUserSignRequest;
import com.midenix.peanut.model.request.UpdateUserTagRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetCollectMeResponse;
import com.midenix.peanut.model.response.GetCommonQAListResponse;
import com.midenix.peanut.model.response.GetCommonQAResponse;
import com.midenix.peanut.model.response.GetMeCollectResponse;
import com.midenix.peanut.model.response.GetMeNotesListResponse;
import com.midenix.peanut.model.response.GetMeQAListResponse;
import com.midenix.peanut.model.response.GetQAByIdResponse;
import com.midenix.peanut.model.response.GetRandomQuestionResponse;
import com.midenix.peanut.model.response.GetUserInfoResponse;
import com.midenix.peanut.model.response.GetUserNotesListResponse;
import com.midenix.peanut.model.response.GetUserQuestionResponse;
import com.midenix.peanut.model.response.GetUserTagListResponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.HashMap;
import java.util.List;

/**
 * function:个人空间接口
 */
public class SpaceModelImpl implements ISpaceModel {
    /**
     * Builds a CollectRequest that holds only the target user's id and sends it through the shared
     * NetworkDataApi instance, declaring CommonResponse as the expected response type.
     */
    @Override
    public void collect(String collectUserId, NetWorkCallBack netWorkCallBack) {
        CollectRequest collectRequest = new CollectRequest();
        collectRequest.setCollectUserId(collectUserId);
        NetworkDataApi.getInstance().collect(collectRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Both the collect record id and the collected user's id go onto the request. Neither is
     * checked, so a null or empty id is sent as given.
     */
    @Override
    public void cancelCollect(String collectId, String collectUserId, NetWorkCallBack netWorkCallBack) {
        CancelCollectRequest cancelCollectRequest = new CancelCollectRequest();
        cancelCollectRequest.setCollectId(collectId);
        cancelCollectRequest.setCollectUserId(collectUserId);
        NetworkDataApi.getInstance().cancelCollect(cancelCollectRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Page and size pass straight into the request with no bounds check. The response is declared
     * as GetCollectMeResponse, unlike the CommonResponse used by the write calls above.
     */
    @Override
    public void getCollectMe(int page, int size, NetWorkCallBack netWorkCallBack) {
        GetCollectMeRequest getCollectMeRequest = new GetCollectMeRequest();
        getCollectMeRequest.setPage(page);
        getCollectMeRequest.setSize(size);
        NetworkDataApi.getInstance().getCollectMe(getCollectMeRequest, GetCollectMeResponse.class, netWorkCallBack);
    }

    /**
     * Mirrors getCollectMe with its own request and response types, so a change to paging in one
     * should be matched in the other.
     */
    @Override
    public void getMeCollect(int page, int size, NetWorkCallBack netWorkCallBack) {
        GetMeCollectRequest getMeCollectRequest = new GetMeCollectRequest();
        getMeCollectRequest.setPage(page);
        getMeCollectRequest.setSize(size);
        NetworkDataApi.getInstance().getMeCollect(getMeCollectRequest, GetMeCollectResponse.class, netWorkCallBack);
    }

    /**
     * The width and height values sit beside the paging values on the request; this class does
     * nothing with them except copy them.
     */
    @Override
    public void getMeNotesList(int page, int size, int width, int height, NetWorkCallBack netWorkCallBack) {
        GetMeNotesListRequest getMeNotesListRequest = new GetMeNotesListRequest();
        getMeNotesListRequest.setPage(page);
        getMeNotesListRequest.setSize(size);
        getMeNotesListRequest.setWidth(width);
        getMeNotesListRequest.setHeight(height);
        NetworkDataApi.getInstance().getMeNotesList(getMeNotesListRequest, GetMeNotesListResponse.class, netWorkCallBack);
    }

    /**
     * Same shape as getMeNotesList, plus userId, which is stored in the request's lookUserId
     * field.
     */
    @Override
    public void getUserNotesList(int page, int size, int width, int height, String userId, NetWorkCallBack netWorkCallBack) {
        GetUserNotesListRequest getUserNotesListRequest = new GetUserNotesListRequest();
        getUserNotesListRequest.setPage(page);
        getUserNotesListRequest.setSize(size);
        getUserNotesListRequest.setWidth(width);
        getUserNotesListRequest.setHeight(height);
        getUserNotesListRequest.setLookUserId(userId);
        NetworkDataApi.getInstance().getUserNotesList(getUserNotesListRequest, GetUserNotesListResponse.class, netWorkCallBack);
    }

    /**
     * The first pair of sizes goes into the small fields and the second pair into the big fields.
     * Callers must therefore pass small width, small height, big width and big height in that
     * order.
     */
    @Override
    public void getMeUserInfo(int width, int height, int bigWidth, int bigHeight, NetWorkCallBack netWorkCallBack) {
        GetMeUserInfoRequest getMeUserInfoRequest = new GetMeUserInfoRequest();
        getMeUserInfoRequest.setSmallHeight(height);
        getMeUserInfoRequest.setSmallWidth(width);
        getMeUserInfoRequest.setBigHeight(bigHeight);
        getMeUserInfoRequest.setBigWidth(bigWidth);

        // Unlike most methods here, this uses a static NetworkDataApi method and passes no
        // response class.
        NetworkDataApi.getMeUserInfo(getMeUserInfoRequest, netWorkCallBack);
    }

    /**
     * The callback is not the last parameter, because recReason follows it, so callers must keep
     * that order. Width and height again map to the small fields, and fromPage and recReason are
     * copied onto the request unchanged.
     */
    @Override
    public void getUserInfo(int width, int height, int bigWidth, int bigHeight, String lookUserId, int fromPage, NetWorkCallBack netWorkCallBack,String recReason) {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setSmallHeight(height);
        getUserInfoRequest.setSmallWidth(width);
        getUserInfoRequest.setBigHeight(bigHeight);
        getUserInfoRequest.setBigWidth(bigWidth);
        getUserInfoRequest.setLookUserId(lookUserId);
        getUserInfoRequest.setFromPage(fromPage);
        getUserInfoRequest.setRecReason(recReason);
        NetworkDataApi.getInstance().getUserInfo(getUserInfoRequest, GetUserInfoResponse.class, netWorkCallBack);
    }

    /**
     * No request bean is needed; only the expected response class and the callback are handed
     * over.
     */
    @Override
    public void getUserTagList(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getUserTagList(GetUserTagListResponse.class, netWorkCallBack);
    }

    /**
     * The praiseUserId parameter is stored in the request's byPraiseUserId field, alongside the
     * note id.
     */
    @Override
    public void notesPraise(String praiseUserId, String notesId, NetWorkCallBack netWorkCallBack) {
        NotesPraiseRequest notesPraiseRequest = new NotesPraiseRequest();
        notesPraiseRequest.setByPraiseUserId(praiseUserId);
        notesPraiseRequest.setNotesId(notesId);
        NetworkDataApi.getInstance().notesPraise(notesPraiseRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * The picId parameter is stored as the request's photoId. The isIcon value is an int copied as
     * given.
     */
    @Override
    public void photoPraise(String byPraiseUserId, String notesId, String picId, int isIcon, NetWorkCallBack netWorkCallBack) {

        PhotoPraiseRequest photoPraiseRequest = new PhotoPraiseRequest();
        photoPraiseRequest.setByPraiseUserId(byPraiseUserId);
        photoPraiseRequest.setIsIcon(isIcon);
        photoPraiseRequest.setNotesId(notesId);
        photoPraiseRequest.setPhotoId(picId);
        NetworkDataApi.getInstance().photoPraise(photoPraiseRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Fourteen values plus the callback go onto one request. The setter order below does not
     * matter, but the parameter order does: many of the parameters are adjacent ints, so a caller
     * who misorders them swaps fields silently with no compile error.
     */
    @Override
    public void updateUserInfo(String nickName, int provinceId, int cityId, String birthday,
                               int eductionId, int purposeId, int homeTownPID, int homeTownCID,
                               int industryId, int incomeId, int figureId, int height, int nationId, int from, NetWorkCallBack netWorkCallBack) {
        UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
        updateUserInfoRequest.setBirthday(birthday);
        updateUserInfoRequest.setCityId(cityId);
        updateUserInfoRequest.setEductionId(eductionId);
        updateUserInfoRequest.setFigureId(figureId);
        updateUserInfoRequest.setHomeTownCID(homeTownCID);
        updateUserInfoRequest.setHomeTownPID(homeTownPID);
        updateUserInfoRequest.setIncomeId(incomeId);
        updateUserInfoRequest.setIndustryId(industryId);
        updateUserInfoRequest.setNickName(nickName);
        updateUserInfoRequest.setProvinceId(provinceId);
        updateUserInfoRequest.setPurposeId(purposeId);
        updateUserInfoRequest.setHeight(height);
        updateUserInfoRequest.setNationId(nationId);
        updateUserInfoRequest.setFrom(from);

        NetworkDataApi.getInstance().updateUserInfo(updateUserInfoRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * The caller's list is handed to the request setter with no filtering, so an empty or null
     * list is sent as it comes.
     */
    @Override
    public void updateUserTag(List<UserTagView> userTagList, NetWorkCallBack netWorkCallBack) {
        UpdateUserTagRequest updateUserTagRequest = new UpdateUserTagRequest();
        updateUserTagRequest.setUserTagList(userTagList);
        NetworkDataApi.getInstance().updateUserTag(updateUserTagRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * The last question id is the only field set on this request.
     */
    @Override
    public void getRandomQuestion(String lastQuestionId, NetWorkCallBack netWorkCallBack) {
        GetRandomQuestionRequest getRandomQuestionRequest = new GetRandomQuestionRequest();
        getRandomQuestionRequest.setLastQuestionId(lastQuestionId);
        NetworkDataApi.getInstance().getRandomQuestion(getRandomQuestionRequest, GetRandomQuestionResponse.class, netWorkCallBack);
    }

    /**
     * Paging works as in getCollectMe, with no bounds check, but uses the QA list request and
     * response types.
     */
    @Override
    public void getMeQAList(int page, int size, NetWorkCallBack netWorkCallBack) {
        GetMeQAListRequest getMeQAListRequest = new GetMeQAListRequest();
        getMeQAListRequest.setPage(page);
        getMeQAListRequest.setSize(size);
        NetworkDataApi.getInstance().getMeQAList(getMeQAListRequest, GetMeQAListResponse.class, netWorkCallBack);
    }

    /**
     * The isCorrect value is an int; questionId, answerId and tagId are copied unchecked.
     */
    @Override
    public void answer(String questionId, String answerId, String tagId, int isCorrect, NetWorkCallBack netWorkCallBack) {
        AnswerRequest answerRequest = new AnswerRequest();
        answerRequest.setAnswerId(answerId);
        answerRequest.setIsCorrect(isCorrect);
        answerRequest.setQuestionId(questionId);
        answerRequest.setTagId(tagId);
        NetworkDataApi.getInstance().answer(answerRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * The userId parameter is stored in the request's lookUserId field.
     */
    @Override
    public void getUserQuestion(String userId, NetWorkCallBack netWorkCallBack) {
        GetUserQuestionRequest getUserQuestionRequest = new GetUserQuestionRequest();
        getUserQuestionRequest.setLookUserId(userId);
        NetworkDataApi.getInstance().getUserQuestion(getUserQuestionRequest, GetUserQuestionResponse.class, netWorkCallBack);
    }

    /**
     * Single-question counterpart of getCommonQAList. Both carry the viewed user's id together
     * with width and height, and this one adds the question id.
     */
    @Override
    public void getCommonQA(String lookUserId, String questionId, int width, int height, NetWorkCallBack netWorkCallBack) {
        GetCommonQARequest getCommonQARequest = new GetCommonQARequest();
        getCommonQARequest.setHeight(height);
        getCommonQARequest.setLookUserId(lookUserId);
        getCommonQARequest.setQuestionId(questionId);
        getCommonQARequest.setWidth(width);
        NetworkDataApi.getInstance().getCommonQA(getCommonQARequest, GetCommonQAResponse.class, netWorkCallBack);
    }

    @Override
    public void getCommonQAList(String lookUserId, int width, int height, NetWorkCallBack netWorkCallBack) {
        GetCommonQAListRequest getCommonQAListRequest = new GetCommonQAListRequest();
        getCommonQAListRequest.setHeight(height);
        getCommonQAListRequest.setLookUserId(lookUserId);
        getCommonQAListRequest.setWidth(width);
        NetworkDataApi.getInstance().getCommonQAList(getCommonQAListRequest, GetCommonQAListResponse.class, netWorkCallBack);

    }

    /**
     * Sends a GetQAByIdRequest with a question id chosen by the caller. getPairQAById below reuses
     * the same request type, endpoint and response class.
     */
    @Override
    public void getQAById(String lookUserId, String questionId, int width, int height, NetWorkCallBack netWorkCallBack) {
        GetQAByIdRequest getQAByIdRequest = new GetQAByIdRequest();
        getQAByIdRequest.setHeight(height);
        getQAByIdRequest.setLookUserId(lookUserId);
        getQAByIdRequest.setQuestionId(questionId);
        getQAByIdRequest.setWidth(width);
        NetworkDataApi.getInstance().getQAById(getQAByIdRequest, GetQAByIdResponse.class, netWorkCallBack);
    }

    public void getPairQAById(String lookUserId, String answerId, int width, int height, NetWorkCallBack netWorkCallBack) {
        GetQAByIdRequest getPairQAByIdRequest = new GetQAByIdRequest();
        getPairQAByIdRequest.setHeight(height);
        getPairQAByIdRequest.setLookUserId(lookUserId);
        // This literal is sent on every call through this method; changing it changes what the
        // shared getQAById call receives for all of them.
        getPairQAByIdRequest.setQuestionId("0");
        getPairQAByIdRequest.setWidth(width);
        getPairQAByIdRequest.setAnswerId(answerId);
        NetworkDataApi.getInstance().getQAById(getPairQAByIdRequest, GetQAByIdResponse.class, netWorkCallBack);
    }

    /**
     * The photo id is the only field set; the outcome is declared as CommonResponse.
     */
    @Override
    public void delPhoto(String photoId, NetWorkCallBack netWorkCallBack) {
        DelPhotoRequest delPhotoRequest = new DelPhotoRequest();
        delPhotoRequest.setPhotoId(photoId);
        NetworkDataApi.getInstance().delPhoto(delPhotoRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Passes type and userId directly to a static NetworkDataApi method, without building a
     * request bean here.
     */
    @Override
    public void sendInviteLetter(int type, long userId, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.sendInviteLetter(type, userId, netWorkCallBack);
    }

    /**
     * The sign text is set on the request unchecked, so empty or null text is sent as is.
     */
    @Override
    public void updateUserSign(String sign, NetWorkCallBack netWorkCallBack) {
        UpdateUserSignRequest updateUserSignRequest = new UpdateUserSignRequest();
        updateUserSignRequest.setSign(sign);
        NetworkDataApi.getInstance().updateUserSign(updateUserSignRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Calls the same static upLoadUserIcon that UploadAvatarModelImpl.uploadAvatar uses, but fixes
     * its isRandom and coutDownId arguments to -1 and an empty string instead of taking them from
     * the caller. Note that the callback comes before the path here.
     */
    @Override
    public void upload(NetWorkCallBack netWorkCallBack, String path) {
        NetworkDataApi.upLoadUserIcon(netWorkCallBack, path, -1, "");
    }

    /**
     * Uses the same SendMsgRequest as sendMsg but sets only receiveId and calls the sayHi
     * endpoint. Message, note id, client id and type all stay unset.
     */
    @Override
    public void sayHi(String receiveId, NetWorkCallBack netWorkCallBack) {
        SendMsgRequest sendMsgRequest = new SendMsgRequest();
        sendMsgRequest.setReceiveId(receiveId);
        NetworkDataApi.getInstance().sayHi(sendMsgRequest, SendMsgResponse.class, netWorkCallBack);
    }

    /**
     * The clientMsgId value is an int chosen by the caller and copied onto the request, together
     * with the receiver, note id and message text.
     */
    @Override
    public void sendMsg(int clientMsgId, String receiveId, String noteId, String message, NetWorkCallBack netWorkCallBack) {
        SendMsgRequest sendMsgRequest = new SendMsgRequest();
        sendMsgRequest.setReceiveId(receiveId);
        sendMsgRequest.setMessage(message);
        sendMsgRequest.setClientMsgId(clientMsgId);
        sendMsgRequest.setNoteId(noteId);
        // The type is fixed to the string "8" for every message sent through this method, whereas
        // sayHi leaves it unset.
        sendMsgRequest.setType("8");
        NetworkDataApi.getInstance().sendMsg(sendMsgRequest, SendMsgResponse.class, netWorkCallBack);
    }

    /**
     * The score is an int copied with no range check, next to the id of the user being scored.
     */
    @Override
    public void score(String scoreUserId, int score, NetWorkCallBack netWorkCallBack) {
        ScoreRequest scoreRequest = new ScoreRequest();
        scoreRequest.setScore(score);
        scoreRequest.setScoreUserId(scoreUserId);
        NetworkDataApi.getInstance().score(scoreRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Old and new passwords go onto the request as given; no comparison or format check happens
     * here.
     */
    @Override
    public void updatePassword(String oldPw, String newPw, NetWorkCallBack netWorkCallBack) {
        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        updatePasswordRequest.setNewPassword(newPw);
        updatePasswordRequest.setOldPassword(oldPw);
        NetworkDataApi.getInstance().updatePassword(updatePasswordRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * The note id is the only field set, and the result is declared as CommonResponse.
     */
    @Override
    public void delUserNotes(String notesId, NetWorkCallBack netWorkCallBack) {
        DelUserNotesRequest delUserNotesRequest = new DelUserNotesRequest();
        delUserNotesRequest.setNotesId(notesId);
        NetworkDataApi.getInstance().delUserNotes(delUserNotesRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * The target user's id is the only field set on the invite request.
     */
    @Override
    public void inviteUploadPic(String toUserId, NetWorkCallBack netWorkCallBack) {
        InviteUploadPicRequest inviteUploadPicRequest = new InviteUploadPicRequest();
        inviteUploadPicRequest.setToUserId(toUserId);
        NetworkDataApi.getInstance().inviteUploadPic(inviteUploadPicRequest, CommonResponse.class, netWorkCallBack);
    }

    /**
     * Forwards the viewed user id to a static NetworkDataApi method, with no request bean.
     */
    @Override
    public void interestedPerson(String lookUserId, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.interestedPerson(lookUserId, netWorkCallBack);
    }

    /**
     * Calls the instance API with primitive arguments and no response class.
     */
    @Override
    public void invitePerfectInfo(long toUserId, int infoType, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().invitePerfectInfo(toUserId, infoType, netWorkCallBack);
    }

    /**
     * This is the only method that sends a HashMap instead of a request bean. The userId and
     * isLove values are autoboxed to Long and Integer under the keys showUserId and isLove, so
     * renaming a key changes the map that newPraise receives.
     */
    @Override
    public void spacePraise(long userId, int isLove, NetWorkCallBack netWorkCallBack) {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("showUserId",userId);
        hashMap.put("isLove",isLove);
        NetworkDataApi.getInstance().newPraise(hashMap,netWorkCallBack);
    }

    /**
     * Passes the user id straight to the instance API with no request bean or response class.
     */
    @Override
    public void getPhotos(long userId, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getPhotos(userId,netWorkCallBack);
    }

    @Override
    public void getMoodLabel(long userId, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getMoodLabel(userId,netWorkCallBack);
    }

    /**
     * Delegates to getUserTalkQa. The method name here and the NetworkDataApi name differ, so
     * search for both when tracing this call.
     */
    @Override
    public void getEditorQuestion(long userId, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getUserTalkQa(userId,netWorkCallBack);
    }

}
