/*
 * Wraps the server endpoints the app calls in small methods. Each method packs its arguments into
 * a request bean or a string-keyed map and passes it to APIClient, together with an endpoint path
 * and the response class to parse the reply into. Asynchronous calls go through APIClient.post,
 * get or upload and report back through the supplied callback. Methods whose names end in Imme
 * call APIClient.postImme and return the parsed response directly. Some methods read shared state
 * from elsewhere: Constants.mSelectedImage for image paths, PreferenceUtil for a stored release
 * value, and MyApplication for the current user and the foreground flag. Video publishing takes
 * two calls: uploadVideoOnPutTopicNew uploads the video and its cover, and the
 * PutTopicContentNewResponse it returns is passed to putTopicContentNew, putReward, putRewardTool,
 * putDynamic or putDmxKc, which read entries 0 and 1 of its video data.
 */
package com.midenix.peanut.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.model.response.LibraryResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.data.SettingResponse;
import com.midenix.peanut.date.response.DateBFemaleResponse;
import com.midenix.peanut.date.response.FemaleDateResponse;
import com.midenix.peanut.date.response.GetBeautifulDateIndexResponse;
import com.midenix.peanut.date.response.SendDateResponse;
import com.midenix.peanut.encounter.FemaleListResponse;
import com.midenix.peanut.encounter.HistoryCountResponse;
import com.midenix.peanut.encounter.TodayMeetCountResponse;
import com.midenix.peanut.model.bean.BeforeMsg;
import com.midenix.peanut.model.bean.FollowResponse;
import com.midenix.peanut.model.bean.LoverLetterBean;
import com.midenix.peanut.model.bean.ScoreRequest;
import com.midenix.peanut.model.bean.TopicContentDetail;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.request.AnsRequst;
import com.midenix.peanut.model.request.AnswerRequest;
import com.midenix.peanut.model.request.BgLoginRequest;
import com.midenix.peanut.model.request.BindleMobileRequest;
import com.midenix.peanut.model.request.CancelCollectRequest;
import com.midenix.peanut.model.request.CollectRequest;
import com.midenix.peanut.model.request.CompleteUserInfoRequest;
import com.midenix.peanut.model.request.ConfirmUserNotifyRequest;
import com.midenix.peanut.model.request.DelBlackListRequest;
import com.midenix.peanut.model.request.DelPhotoRequest;
import com.midenix.peanut.model.request.DelUserNotesRequest;
import com.midenix.peanut.model.request.DeleteMsgInboxRequest;
import com.midenix.peanut.model.request.EstablishUserInfoOneRequest;
import com.midenix.peanut.model.request.GetCodeForResetPwdRequest;
import com.midenix.peanut.model.request.GetCollectMeRequest;
import com.midenix.peanut.model.request.GetCollectNumRequest;
import com.midenix.peanut.model.request.GetCommonQAListRequest;
import com.midenix.peanut.model.request.GetCommonQARequest;
import com.midenix.peanut.model.request.GetMeCollectRequest;
import com.midenix.peanut.model.request.GetMeNotesListRequest;
import com.midenix.peanut.model.request.GetMeQAListRequest;
import com.midenix.peanut.model.request.GetMeUserInfoRequest;
import com.midenix.peanut.model.request.GetMedalListRequest;
import com.midenix.peanut.model.request.GetMsgInBoxRequest;
import com.midenix.peanut.model.request.GetMsgRequest;
import com.midenix.peanut.model.request.GetOrderIDRequest;
import com.midenix.peanut.model.request.GetPairListRequest;
import com.midenix.peanut.model.request.GetQAByIdRequest;
import com.midenix.peanut.model.request.GetRandomQuestionRequest;
import com.midenix.peanut.model.request.GetScoreViewRequest;
import com.midenix.peanut.model.request.GetSimpleUserInfoReponse;
import com.midenix.peanut.model.request.GetSimpleUserInfoRequest;
import com.midenix.peanut.model.request.GetTopicListRequest;
import com.midenix.peanut.model.request.GetUserBigIconRequest;
import com.midenix.peanut.model.request.GetUserInfoRequest;
import com.midenix.peanut.model.request.GetUserNotesListRequest;
import com.midenix.peanut.model.request.GetUserQuestionRequest;
import com.midenix.peanut.model.request.GetUserReceiveGiftListRequest;
import com.midenix.peanut.model.request.GetVisitorRequest;
import com.midenix.peanut.model.request.HasMoreMoneyRequest;
import com.midenix.peanut.model.request.IDVerifyRequest;
import com.midenix.peanut.model.request.ImageWidthAndHeightRequest;
import com.midenix.peanut.model.request.InviteUploadPicRequest;
import com.midenix.peanut.model.request.IsPhotoPraiseRequest;
import com.midenix.peanut.model.request.LikeSomeOneRequst;
import com.midenix.peanut.model.request.LoginRequest;
import com.midenix.peanut.model.request.NewPointOrderRequest;
import com.midenix.peanut.model.request.NotesPraiseRequest;
import com.midenix.peanut.model.request.PhotoPraiseRequest;
import com.midenix.peanut.model.request.PointOrderRequest;
import com.midenix.peanut.model.request.ReadMsgRequest;
import com.midenix.peanut.model.request.RecommendNotesViewResquest;
import com.midenix.peanut.model.request.RegisterRequest;
import com.midenix.peanut.model.request.ReportContentRequest;
import com.midenix.peanut.model.request.ReportUserRequest;
import com.midenix.peanut.model.request.ResetPwdRequest;
import com.midenix.peanut.model.request.SaveBlackListRequest;
import com.midenix.peanut.model.request.SayGroupHelloRequest;
import com.midenix.peanut.model.request.SayHaiToFourRequst;
import com.midenix.peanut.model.request.SelectOneCandidateRequest;
import com.midenix.peanut.model.request.SendGiftRequest;
import com.midenix.peanut.model.request.SendMsgRequest;
import com.midenix.peanut.model.request.SendMsgRequestNew;
import com.midenix.peanut.model.request.SendNotesRequest;
import com.midenix.peanut.model.request.SetFavoriteTopicRequest;
import com.midenix.peanut.model.request.SetWeChatUidRequest;
import com.midenix.peanut.model.request.SimpleSiginRequest;
import com.midenix.peanut.model.request.Step0Request;
import com.midenix.peanut.model.request.ThirdPartyLoginRequest;
import com.midenix.peanut.model.request.TriggerOneZhuiRequest;
import com.midenix.peanut.model.request.TriggerRedManRequest;
import com.midenix.peanut.model.request.TruthFastUploadRequest;
import com.midenix.peanut.model.request.UpdateILikeUserInfoRequest;
import com.midenix.peanut.model.request.UpdateNewInfoRequest;
import com.midenix.peanut.model.request.UpdatePasswordRequest;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.request.UpdateUserSignRequest;
import com.midenix.peanut.model.request.UpdateUserTagRequest;
import com.midenix.peanut.model.request.UpdateUserTermRequest;
import com.midenix.peanut.model.request.UserTermRequest;
import com.midenix.peanut.model.request.VideoIdentifyRequest;
import com.midenix.peanut.model.request.VipServiceSwitchRequest;
import com.midenix.peanut.model.response.ActivateResponse;
import com.midenix.peanut.model.response.AdverResponse;
import com.midenix.peanut.model.response.AlipaySignResponse;
import com.midenix.peanut.model.response.AlipayWithHoldResponse;
import com.midenix.peanut.model.response.AnswerQaResponse;
import com.midenix.peanut.model.response.AnswerTalkQaResponse;
import com.midenix.peanut.model.response.AnswerUndoTalkResponse;
import com.midenix.peanut.model.response.AppendTemplateResponse;
import com.midenix.peanut.model.response.AskForGiftResponse;
import com.midenix.peanut.model.response.BgLoginResponse;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.ConfirmUserNotifyReponse;
import com.midenix.peanut.model.response.CreateRoomResponse;
import com.midenix.peanut.model.response.CupResponse;
import com.midenix.peanut.model.response.DatingBarGetQaResponse;
import com.midenix.peanut.model.response.DynamicFeedResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.EstablishInfoResponse;
import com.midenix.peanut.model.response.ExtendUserInfoResponse;
import com.midenix.peanut.model.response.ExtentInfoResponse;
import com.midenix.peanut.model.response.FemaleHasLetterReponse;
import com.midenix.peanut.model.response.FemaleRegisterResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.model.response.FollowingsResponse;
import com.midenix.peanut.model.response.FriendsResponse;
import com.midenix.peanut.model.response.GetAutoReplyResponse;
import com.midenix.peanut.model.response.GetCollectMeResponse;
import com.midenix.peanut.model.response.GetCollectNumResponse;
import com.midenix.peanut.model.response.GetCommendGirlResponse;
import com.midenix.peanut.model.response.GetCommonQAListResponse;
import com.midenix.peanut.model.response.GetCommonQAResponse;
import com.midenix.peanut.model.response.GetCountdownResponse;
import com.midenix.peanut.model.response.GetDailyRecommendB2QResponse;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.model.response.GetDiscoverIndexResponse;
import com.midenix.peanut.model.response.GetDynamicIndexResponse;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.model.response.GetEGirlListResponse;
import com.midenix.peanut.model.response.GetFilterParamResponse;
import com.midenix.peanut.model.response.GetFollowerInnerResponse;
import com.midenix.peanut.model.response.GetGiftListResponse;
import com.midenix.peanut.model.response.GetHotDynamicFeedResponse;
import com.midenix.peanut.model.response.GetILikeUserInfoResponse;
import com.midenix.peanut.model.response.GetInterestToolConfigResponse;
import com.midenix.peanut.model.response.GetLastTopicContentFeedResponse;
import com.midenix.peanut.model.response.GetLoverLetterResponse;
import com.midenix.peanut.model.response.GetMeCollectResponse;
import com.midenix.peanut.model.response.GetMeNotesListResponse;
import com.midenix.peanut.model.response.GetMeQAListResponse;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.model.response.GetMoodLabelResponse;
import com.midenix.peanut.model.response.GetMsgInboxResponse;
import com.midenix.peanut.model.response.GetMsgReponse;
import com.midenix.peanut.model.response.GetMyAlipaySignResponse;
import com.midenix.peanut.model.response.GetMyAllFansReponse;
import com.midenix.peanut.model.response.GetMyInterestToolSettingsResponse;
import com.midenix.peanut.model.response.GetMyInvitedResp;
import com.midenix.peanut.model.response.GetMyLikeDynamicsResponse;
import com.midenix.peanut.model.response.GetMyPopularityResponse;
import com.midenix.peanut.model.response.GetMyUndoneTasksResponse;
import com.midenix.peanut.model.response.GetNewDateCountResponse;
import com.midenix.peanut.model.response.GetNineResponse;
import com.midenix.peanut.model.response.GetNotifyLikeResponse;
import com.midenix.peanut.model.response.GetOfflineMsgResponse;
import com.midenix.peanut.model.response.GetOnceTokenReponse;
import com.midenix.peanut.model.response.GetOnlineResponse;
import com.midenix.peanut.model.response.GetOrderIDRespnse;
import com.midenix.peanut.model.response.GetPairHeaderResponse;
import com.midenix.peanut.model.response.GetPairListResponse;
import com.midenix.peanut.model.response.GetPairUserNotiListReponse;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;
import com.midenix.peanut.model.response.GetPointHistoryList;
import com.midenix.peanut.model.response.GetPointsOrderResponse;
import com.midenix.peanut.model.response.GetPraiseRecommendResponse;
import com.midenix.peanut.model.response.GetQAByIdResponse;
import com.midenix.peanut.model.response.GetQuickReplyResponse;
import com.midenix.peanut.model.response.GetRandomQuestionResponse;
import com.midenix.peanut.model.response.GetRandomUserIconResponse;
import com.midenix.peanut.model.response.GetReasonResponse;
import com.midenix.peanut.model.response.GetRecommendResponse;
import com.midenix.peanut.model.response.GetScoreViewResponse;
import com.midenix.peanut.model.response.GetSearchUserResponse;
import com.midenix.peanut.model.response.GetSpareTimeResponse;
import com.midenix.peanut.model.response.GetSystemSettingResponse;
import com.midenix.peanut.model.response.GetTaskListResponse;
import com.midenix.peanut.model.response.GetTheCityUsersResponse;
import com.midenix.peanut.model.response.GetTodayFateUsersResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.GetTopicListResponse;
import com.midenix.peanut.model.response.GetUserAudioSignResponse;
import com.midenix.peanut.model.response.GetUserBigIconResponse;
import com.midenix.peanut.model.response.GetUserBlackListResponse;
import com.midenix.peanut.model.response.GetUserByDeviceIdResponse;
import com.midenix.peanut.model.response.GetUserInfoResponse;
import com.midenix.peanut.model.response.GetUserNotesListResponse;
import com.midenix.peanut.model.response.GetUserParamResponse;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.model.response.GetUserQuestionResponse;
import com.midenix.peanut.model.response.GetUserReceiveGiftListResponse;
import com.midenix.peanut.model.response.GetUserSendGiftListResponse;
import com.midenix.peanut.model.response.GetUserSubtitleResponse;
import com.midenix.peanut.model.response.GetUserTagListResponse;
import com.midenix.peanut.model.response.GetUserTalkQaResponse;
import com.midenix.peanut.model.response.GetUserTermResponse;
import com.midenix.peanut.model.response.GetUserVideoResponse;
import com.midenix.peanut.model.response.GetVisitorResponse;
import com.midenix.peanut.model.response.GfActiveRankResponse;
import com.midenix.peanut.model.response.GfActiveResponse;
import com.midenix.peanut.model.response.GfCharmRankResponse;
import com.midenix.peanut.model.response.GfCharmResponse;
import com.midenix.peanut.model.response.GfCountRankResponse;
import com.midenix.peanut.model.response.GfGoldRankResponse;
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.model.response.GirlFriendsResponse;
import com.midenix.peanut.model.response.GrabListResponse;
import com.midenix.peanut.model.response.InComeRankResponse;
import com.midenix.peanut.model.response.IndexLasqResponse;
import com.midenix.peanut.model.response.InfiniteMeetResponse;
import com.midenix.peanut.model.response.InitLoveLetterResponse;
import com.midenix.peanut.model.response.InterceptConfResponse;
import com.midenix.peanut.model.response.InterestedPersonResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.IsCanSayHiResponse;
import com.midenix.peanut.model.response.IsOnlineResponse;
import com.midenix.peanut.model.response.IsPhotoPraiseResponse;
import com.midenix.peanut.model.response.LBQTemplateResponse;
import com.midenix.peanut.model.response.LLPutVideoResponse;
import com.midenix.peanut.model.response.LoginResponse;
import com.midenix.peanut.model.response.LoveQuestionResponse;
import com.midenix.peanut.model.response.MediaTipsResponse;
import com.midenix.peanut.model.response.ModifyBlackListResponse;
import com.midenix.peanut.model.response.NewPointOrderResponse;
import com.midenix.peanut.model.response.NewTaskStatusResponse;
import com.midenix.peanut.model.response.OnlineCountResponse;
import com.midenix.peanut.model.response.PointResponse;
import com.midenix.peanut.model.response.PostcardResponse;
import com.midenix.peanut.model.response.PraiseAuthReplyResponse;
import com.midenix.peanut.model.response.PraiseResponse;
import com.midenix.peanut.model.response.PublishDynamicResponse;
import com.midenix.peanut.model.response.PutAudioDynamicResponse;
import com.midenix.peanut.model.response.PutAudioSignResponse;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.model.response.PutTopicContentResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.RecommendAreaUserResponse;
import com.midenix.peanut.model.response.RecommendNotesViewResponse;
import com.midenix.peanut.model.response.RecommendResponse;
import com.midenix.peanut.model.response.RedBagHistoryResponse;
import com.midenix.peanut.model.response.RegisterResponse;
import com.midenix.peanut.model.response.RelationShipStatusResponse;
import com.midenix.peanut.model.response.RevolvePraiseResponse;
import com.midenix.peanut.model.response.RewardGrilListResponse;
import com.midenix.peanut.model.response.RewardGrilListToolResponse;
import com.midenix.peanut.model.response.RewardScollResponse;
import com.midenix.peanut.model.response.SayGiftHiNewResponse;
import com.midenix.peanut.model.response.SayGroupHelloResponse;
import com.midenix.peanut.model.response.SayHiNewResponse;
import com.midenix.peanut.model.response.SayInterestHailResponse;
import com.midenix.peanut.model.response.SendFansMsgResponse;
import com.midenix.peanut.model.response.SendGoudaResponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.model.response.SendNotesResponse;
import com.midenix.peanut.model.response.SendTopicMsgResponse;
import com.midenix.peanut.model.response.SendZhaoHuResponse;
import com.midenix.peanut.model.response.SetFavoriteTopicResponse;
import com.midenix.peanut.model.response.SetPushServerResponse;
import com.midenix.peanut.model.response.SignResponse;
import com.midenix.peanut.model.response.SignStatusResponse;
import com.midenix.peanut.model.response.SimpleSiginReponse;
import com.midenix.peanut.model.response.SomebodyToLoveResponse;
import com.midenix.peanut.model.response.SomebodyToLoveUserInfoResponse;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.model.response.TopicContentFeedResponse;
import com.midenix.peanut.model.response.TopicStategyBResponse;
import com.midenix.peanut.model.response.TruthGetFastUploadResponse;
import com.midenix.peanut.model.response.UpLoadIconResponse;
import com.midenix.peanut.model.response.UpgradeResponse;
import com.midenix.peanut.model.response.UploadImageResponse;
import com.midenix.peanut.model.response.UploadVedioResponse;
import com.midenix.peanut.model.response.VedioTemplateResponse;
import com.midenix.peanut.model.response.VideoCertifyRecordResponse;
import com.midenix.peanut.model.response.VipMarkResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.model.response.VistorListResponse;
import com.midenix.peanut.model.response.VoiceTemplateResponse;
import com.midenix.peanut.model.response.lightinteraction.GetBigAdventureResponse;
import com.midenix.peanut.model.response.lightinteraction.GetCanPlayResponse;
import com.midenix.peanut.model.response.lightinteraction.GetFastUploadResponse;
import com.midenix.peanut.model.response.lightinteraction.GetLoginReadyDataResponse;
import com.midenix.peanut.model.response.lightinteraction.GetTruthPriceResponse;
import com.midenix.peanut.model.response.lightinteraction.ReplyTruthResponse;
import com.midenix.peanut.model.response.lightinteraction.SendTruthResponse;
import com.midenix.peanut.model.response.lightinteraction.StartBigAdventureResponse;
import com.midenix.peanut.model.response.reward.FreeTimeResponse;
import com.midenix.peanut.model.response.reward.GetMyRewardsResponse;
import com.midenix.peanut.model.response.reward.RewardGiftListResponse;
import com.midenix.peanut.model.response.reward.RewardGiftResponse;
import com.midenix.peanut.model.response.reward.RewardMainlistResponse;
import com.midenix.peanut.model.response.reward.RewardThemeResponse;
import com.midenix.peanut.model.response.reward.RewardlistResponse;
import com.midenix.peanut.model.response.reward.WeiGuanResponse;
import com.midenix.peanut.model.response.reward.WonderfulReviewResponse;
import com.midenix.peanut.model.response.topic.TopicOnlineStatusResponse;
import com.midenix.peanut.model.response.topic.TopicOnlineUserResponse;
import com.midenix.peanut.pair.response.GetUserListResponse;
import com.midenix.peanut.pair.response.PreConditionResponse;
import com.midenix.peanut.questions.GeneralSendResponse;
import com.midenix.peanut.questions.GetHistoryResponse;
import com.midenix.peanut.questions.GroupMessageResponse;
import com.midenix.peanut.questions.InfiniteGroupResponse;
import com.midenix.peanut.questions.QuestionFemaleResponse;
import com.midenix.peanut.questions.QuestionToChatResponse;
import com.midenix.peanut.questions.SpecialTimeResponse;
import com.midenix.peanut.questions.TodayGroupMsgResponse;
import com.midenix.peanut.util.Base64Utils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.RadixAndroid;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no instance fields, so instance methods and static methods differ only in how
 * callers reach them; the instance methods are reached through getInstance and the static ones
 * through the class name.
 */
public class NetworkDataApi {

    /**
     * Counts logMsgin calls whose body argument equals "R". It is private, so logMsgin is the only
     * place that changes it; it only ever goes up, and its sole use is the debug line logged
     * there.
     */
    private static int apiCallCount = 0;
    /**
     * Holds the shared object once getInstance has created it; it stays null until the first call.
     */
    private static NetworkDataApi instance;

    /**
     * Creates the object on the first call and stores it in instance; later calls return that
     * stored object, which gives callers access to the non-static methods below.
     */
    public static NetworkDataApi getInstance() {
        if (instance == null) {
            instance = new NetworkDataApi();
        }
        return instance;
    }

    /**
     * 手机号注册校验
     */
    public void validate(RegisterRequest request, Class<RegisterResponse> responseClass,
            NetWorkCallBack back) {
        // Takes the same RegisterRequest type that register sends to /user/register.gg, so a
        // caller can fill one request, validate the phone number here and then register with it.
        // The reply is parsed into responseClass and delivered to back.
        APIClient.post("/user/validate.gg", request, responseClass, back);
    }


    /**
     * 手机号注册用户
     */
    public void register(RegisterRequest request, Class<RegisterResponse> responseClass,
            NetWorkCallBack back) {
        // Parsed into responseClass and handed to back. Nothing in this method catches errors, so
        // failures reach the caller through the same callback.
        APIClient.post("/user/register.gg", request, responseClass, back);
    }

    /**
     * 登录
     */
    public void login(LoginRequest request, Class<LoginResponse> responseClass,
            NetWorkCallBack back) {
        // Posts to the loginV3 path. thirdPartyLogin parses its reply into the same LoginResponse
        // class, so both login routes give callers the same response type to handle.
        APIClient.post("/user/loginV3.gg", request, responseClass, back);
    }


    /**
     * 已发送
     */
    public void loadSendedLetters(Map<String, Object> map, NetWorkCallBack back) {
        // The caller's map is posted unchanged as the body, so any paging or filter keys must
        // already be in it; the reply is parsed as GetHistoryResponse.
        APIClient.post("/plugin/groupMsg/getHistory.gg", map, GetHistoryResponse.class, back);
    }

    /**
     * 触发群发策略
     */
    public void triggerEncounterStrategy(Map<String, Object> map, NetWorkCallBack back) {
        // The caller's map is forwarded as is, and the reply is parsed into the generic
        // BaseResponse type rather than a dedicated response class.
        APIClient.post("/plugin/groupMsg/trigger.gg", map, BaseResponse.class, back);
    }

    /**
     * 未选中的女生
     */
    public void unSelectList(Map<String, Object> map, NetWorkCallBack back) {
        // One of several calls under /plugin/groupMsg/, alongside grab and replyToMail; the map is
        // forwarded unchanged and the reply is parsed into QuestionFemaleResponse.
        APIClient.post("/plugin/groupMsg/unselectList.gg", map, QuestionFemaleResponse.class, back);
    }

    /**
     * 抢赞
     */
    public void grab(Map<String, Object> map, NetWorkCallBack back) {
        // This instance grab posts a caller-built map to the groupMsg plugin and parses
        // QuestionToChatResponse. The static grab(String, ...) further down posts a single
        // maleUserId to /meet/grab.gg, so the two reach different endpoints and return different
        // replies.
        APIClient.post("/plugin/groupMsg/grab.gg", map, QuestionToChatResponse.class, back);
    }

    /**
     * 群发回信
     */
    public void replyToMail(HashMap<String, Object> map, NetWorkCallBack back) {
        // Declared with HashMap rather than Map, so callers must pass that concrete type; the map
        // is posted unchanged and the reply is a BaseResponse.
        APIClient.post("/plugin/groupMsg/reply.gg", map, BaseResponse.class, back);
    }

    /**
     * 资料接口 - 1
     */
    public void establishUserInfo(EstablishUserInfoOneRequest request,
            Class<EstablishInfoResponse> responseClass, NetWorkCallBack back) {
        // First of the two profile steps. completeUserInfo posts the second step to
        // /user/perfectInfo.gg; this step parses EstablishInfoResponse while that step parses only
        // CommonResponse.
        APIClient.post("/user/establishInfo.gg", request, responseClass, back);
    }

    /**
     * 群发无问题
     */
    public void sendNoQuestion(Map<String, Object> map, NetWorkCallBack back) {
        // Uses APIClient.get instead of post, so the map goes out as query parameters.
        // sendQuestion reaches the same path through upload when a file goes with the request.
        APIClient.get("/plugin/groupMsg/generalSend.gg", map, GeneralSendResponse.class, back);
    }

    /**
     * Same endpoint as sendNoQuestion, but through APIClient.upload. content is passed in the slot
     * that other upload calls use for a file path, and the media type is null.
     */
    public void sendQuestion(Map<String, Object> map, String content, NetWorkCallBack back) {
        APIClient.upload("/plugin/groupMsg/generalSend.gg", map, content, GeneralSendResponse.class,
                back, null);
    }

    /**
     * 获取特殊时段接口内容
     */
    public void loadSpecialTime(NetWorkCallBack back) {
        // Sends an empty HashMap rather than null, so a body object is present even though it
        // holds no keys; compare getDailyRecommendB1, which passes null.
        APIClient.post("/plugin/groupMsg/specialTime.gg", new HashMap<String, Object>(),
                SpecialTimeResponse.class, back);
    }

    /**
     * 群发消息
     */
    public void sendBeautifulDate(Map<String, Object> map, NetWorkCallBack back) {
        // Text-only form of sendBeautifulDateUpload. It goes through get, so the map becomes query
        // parameters and no file is attached.
        APIClient.get("/plugin/beautifulDate/sendDate.gg", map, SendDateResponse.class, back);
    }

    /**
     * 群发消息
     */
    public void sendBeautifulDateUpload(Map<String, Object> map, int type, String path,
            NetWorkCallBack back) {
        // The type argument picks the files. 2 uploads the single file at path; 1 uploads the
        // shared Constants.mSelectedImage list and ignores path. Any other value makes no request
        // at all.
        if (type == 2) {
            APIClient.upload("/plugin/beautifulDate/sendDate.gg", map, path, SendDateResponse.class,
                    back, null);
        } else if (type == 1) {
            // Reads Constants.mSelectedImage when this call is made, so the caller must fill that
            // shared list beforehand; the path argument plays no part on this branch.
            APIClient.upload("/plugin/beautifulDate/sendDate.gg", map, Constants.mSelectedImage,
                    SendDateResponse.class, back, null);
        }

    }

    /**
     * 群发日记模版
     */
    public void sendDateDiary(Map<String, Object> map, NetWorkCallBack back) {
        // Text-only diary send through get. The overload further down that takes type and path
        // uploads a file to the same /plugin/beautifulDate/sendDiary.gg path.
        APIClient.get("/plugin/beautifulDate/sendDiary.gg", map, SendDateResponse.class, back);
    }

    /**
     * Posts the caller's map unchanged and parses the list that comes back as DateBFemaleResponse.
     */
    public void getBDateList(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/beautifulDate/getDateList.gg", map, DateBFemaleResponse.class, back);
    }

    /**
     * 新的弹窗请求
     */
    public void responseDateTochat(Map<String, Object> map, NetWorkCallBack back) {
        // The reply is parsed as FemaleDateResponse, not the SendDateResponse used by the other
        // beautifulDate send calls.
        APIClient.post("/plugin/beautifulDate/responseDating.gg", map, FemaleDateResponse.class,
                back);
    }

    /**
     * 群发日记模版
     */
    public void sendDateDiary(Map<String, Object> map, int type, String path,
            NetWorkCallBack back) {
        // Same branching as sendBeautifulDateUpload: 2 uploads the file at path, 1 uploads
        // Constants.mSelectedImage, and any other type value makes no request.
        if (type == 2) {
            APIClient.upload("/plugin/beautifulDate/sendDiary.gg", map, path,
                    SendDateResponse.class, back, null);
        } else if (type == 1) {
            APIClient.upload("/plugin/beautifulDate/sendDiary.gg", map, Constants.mSelectedImage,
                    SendDateResponse.class, back, null);
        }
    }

    /**
     * 网上取明信片
     */
    public void getPostcard(String id, NetWorkCallBack back) {
        // Builds a one-entry body from the id argument; for example getPostcard("7", back) posts
        // {"id":"7"} and the reply is parsed as GroupMessageResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        APIClient.post("/plugin/groupMsg/getPostcard.gg", map,
                GroupMessageResponse.class, back);
    }

    /**
     * 资料接口-2
     */
    public void completeUserInfo(CompleteUserInfoRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Second profile step after establishUserInfo. The reply is parsed only as CommonResponse,
        // into whatever class the caller passes.
        APIClient.post("/user/perfectInfo.gg", request, responseClass, back);
    }

    /**
     * 日记 - 美女发布帖子
     */
    public void sendNotes(SendNotesRequest request, Class<SendNotesResponse> responseClass,
            NetWorkCallBack back) {
        // Posts the whole SendNotesRequest bean with no files. sendPhotoNotes further down is the
        // variant that uploads the images in Constants.mSelectedImage along with the text.
        APIClient.post("/recommend/sendNotes.gg", request, responseClass, back);
    }

    /**
     * 美女，远程请求明信片
     */
    public void loadPostcardData(Map<String, Object> map, Class<PostcardResponse> responseClass,
            NetWorkCallBack back) {
        // Posts the map unchanged to the loveLetter plugin. The response class is an argument, but
        // its declared type only admits PostcardResponse.
        APIClient.post("/plugin/loveLetter/getMyLetter.gg", map, responseClass, back);
    }

    /**
     * 更新用户选项
     */
    public void updateUserTerm(UpdateUserTermRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Writes the options that getUserTerm reads back from /recommend/getUserTerm.gg. The
        // static updateUserTerm(UserTermRequest, ...) posts a map to the /female/ path instead.
        APIClient.post("/recommend/updateUserTerm.gg", request, responseClass, back);
    }

    /**
     * 筛选条件
     */
    public void recommend(RecommendNotesViewResquest request,
            Class<RecommendResponse> responseClass, NetWorkCallBack back) {
        // Uses the same RecommendNotesViewResquest type as recommendNotes; only the path and the
        // reply class differ between the two.
        APIClient.post("/recommend/recommend.gg", request, responseClass, back);
    }

    /**
     * 筛选条件
     */
    public void recommendNotes(RecommendNotesViewResquest request,
            Class<RecommendNotesViewResponse> responseClass, NetWorkCallBack back) {
        // Same request as recommend, sent to /recommend/recommendNotes.gg and parsed into
        // RecommendNotesViewResponse.
        APIClient.post("/recommend/recommendNotes.gg", request, responseClass, back);
    }

    /**
     * 发送信件
     */
    public void sendMsg(SendMsgRequest request, Class<SendMsgResponse> responseClass,
            NetWorkCallBack back) {
        // Posts a SendMsgRequest to /msg/sendMsg.gg. The static sendMessage methods below post to
        // /msg/sendMessageV3.gg, one with a SendMsgRequestNew and one as a file upload.
        APIClient.post("/msg/sendMsg.gg", request, responseClass, back);
    }

    /**
     * 写信
     */
    public static void sendMessage(SendMsgRequestNew smrn, NetWorkCallBack back) {
        // Static, so callers need no instance. The reply class is fixed to SendMsgResponse rather
        // than passed in.
        APIClient.post("/msg/sendMessageV3.gg", smrn, SendMsgResponse.class, back);
    }

    /**
     * 发送语音信件
     */
    public static void sendRecordMsg(String receiveId, int clientMsgId, String message,
            String packetId, NetWorkCallBack back) {
        // The body has five keys. typeId is fixed to the string "10001", while clientMsgId goes in
        // as the int passed; receiveId, message and packetId pass straight through.
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("typeId", "10001");
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("packetId", packetId);
        APIClient.post("/msg/sendRecordMsg.gg", map, SendMsgResponse.class, back);
    }

    /**
     * 写信 这个方法可用于 写信 发图片消息
     */
    public static void sendMessage(MediaType jpegOrMp3, String receiveId, String typeId,
            int clientMsgId, String message, int width, int height, int time, List<String> paths,
            NetWorkCallBack back) {
        // Serves both images and audio: jpegOrMp3 tells APIClient.upload how to send the files in
        // paths, and the other fields travel in the map next to them.
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("typeId", typeId);
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("width", width);
        map.put("height", height);
        map.put("time", time);
        // The release value comes from the stored k_release preference and is sent as a string.
        // uploadImageOnPutTopic reads the same key but parses it to an int first.
        map.put("release", PreferenceUtil.getString("k_release"));
        APIClient.upload("/msg/sendMessageV3.gg", map, paths, SendMsgResponse.class, back,
                jpegOrMp3);
    }

    /**
     * 按消息类型选择真心话或大冒险的接口发送
     */
    public static void sendLightMessage(SendMsgRequestNew smrn, NetWorkCallBack back) {
        String url = "";
        // typeId 100063 or 100064 selects /truth/supplyTruth.gg, 100065 or 100066 selects
        // /truth/assessTruth.gg, and 100071 selects /lightTouch/supply.gg. The ids are compared
        // with equals on smrn.getTypeId(), so that value must not be null.
        if (smrn.getTypeId().equals("100064") || smrn.getTypeId().equals("100063")) {
            url = "/truth/supplyTruth.gg";
        } else if (smrn.getTypeId().equals("100066") || smrn.getTypeId().equals("100065")) {
            url = "/truth/assessTruth.gg";
        } else if (smrn.getTypeId().equals("100071")) {
            url = "/lightTouch/supply.gg";
        }
        APIClient.post(url, smrn, SendMsgResponse.class, back);
    }

    /**
     * Upload form for media in the truth flow. The seven message fields go into the map as in
     * sendMessage, and msgId is added under the key truthAnswerId.
     */
    public static void sendLightAudioMessage(String msgId, MediaType jpegOrMp3, String receiveId,
            String typeId,
            int clientMsgId, String message, int width, int height, int time, List<String> paths,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("typeId", typeId);
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("width", width);
        map.put("height", height);
        map.put("time", time);
        map.put("truthAnswerId", msgId);
        String url = "";
        // Routes 100063 or 100064 to supplyTruth and 100065 or 100066 to assessTruth. equals is
        // called on typeId, so it must not be null.
        if (typeId.equals("100064") || typeId.equals("100063")) {
            url = "/truth/supplyTruth.gg";
        } else if (typeId.equals("100066") || typeId.equals("100065")) {
            url = "/truth/assessTruth.gg";
        }
        APIClient.upload(url, map, paths, SendMsgResponse.class, back, jpegOrMp3);
    }
    /**
     * Posts to /lightTouch/supply.gg with no branching on typeId. The supply argument is sent
     * under the key guid, and bigAdventureId is added next to the usual message fields.
     */
    public static void sendSupplyDmxAudioMessage(String bigAdventureId, String supply,  MediaType jpegOrMp3, String receiveId,
                                     String typeId,
                                     int clientMsgId, String message, int width, int height, int time, List<String> paths,
                                     NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("typeId", typeId);
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("width", width);
        map.put("height", height);
        map.put("time", time);
        map.put("bigAdventureId", bigAdventureId);
        map.put("guid", supply);
        String url = "/lightTouch/supply.gg";
        APIClient.upload(url, map, paths, SendMsgResponse.class, back, jpegOrMp3);
    }
    /**
     * Builds the same body as sendSupplyDmxAudioMessage without guid, but uploads to
     * /lightTouch/sendMsg.gg.
     */
    public static void sendLightDmxAnswerMessage(String bigAdventureId,  MediaType jpegOrMp3, String receiveId,
            String typeId,
            int clientMsgId, String message, int width, int height, int time, List<String> paths,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("typeId", typeId);
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("width", width);
        map.put("height", height);
        map.put("time", time);
        map.put("bigAdventureId", bigAdventureId);
        String url = "/lightTouch/sendMsg.gg";
        APIClient.upload(url, map, paths, SendMsgResponse.class, back, jpegOrMp3);
    }

    /**
     * 对粉丝群发带图片的消息
     */
    public static void sendMessageToFans(MediaType jpegOrMp3, String receiveId, String typeId,
            int clientMsgId, String message, int width, int height, int time, List<String> paths,
            NetWorkCallBack back) {
        // Adds version fixed to "V2". The text-only overload below adds the same value, so both
        // variants send the same version to /msg/sendGroupMsg.gg.
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", receiveId);
        map.put("typeId", typeId);
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("width", width);
        map.put("height", height);
        map.put("time", time);
        map.put("version", "V2");
        APIClient.upload("/msg/sendGroupMsg.gg", map, paths, SendFansMsgResponse.class,
                back, jpegOrMp3);
    }

    /**
     * 对粉丝群发消息
     */
    public static void sendMessageToFans(String receiveId, String typeId, int clientMsgId,
            String message, NetWorkCallBack back) {
        // Text-only form: same keys and version as the media overload, minus width, height and
        // time, and sent with post instead of upload.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("clientMsgId", clientMsgId);
        map.put("message", message);
        map.put("receiveId", receiveId);
        map.put("version", "V2");
        APIClient.post("/msg/sendGroupMsg.gg", map, SendFansMsgResponse.class, back);
    }

    /**
     * 打招呼
     */
    public void sayHi(SendMsgRequest request, Class<SendMsgResponse> responseClass,
            NetWorkCallBack back) {
        // Uses the same SendMsgRequest type as isCanSayHi, so a caller can check with that call
        // first and then post the same request here.
        APIClient.post("/msg/sayHi.gg", request, responseClass, back);
    }

    /**
     * 给美女点赞
     */
    public void sayLove(CollectRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts to /space/collect.gg, the same path as collect. Both take a CollectRequest and
        // parse CommonResponse, so the two calls send identical requests.
        APIClient.post("/space/collect.gg", request, responseClass, back);
    }

    /**
     * 日记赞
     */
    public void notePraise(NotesPraiseRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Same path, request type and reply type as notesPraise further down.
        APIClient.post("/space/notesPraise.gg", request, responseClass, back);
    }

    /**
     * 判断是否可以打招呼
     */
    public void isCanSayHi(SendMsgRequest request, Class<SendMsgResponse> responseClass,
            NetWorkCallBack back) {
        // The static isCanSayHi(NetWorkCallBack, String) posts to this same path, but with a map
        // holding only receiveId, and parses IsCanSayHiResponse instead of SendMsgResponse.
        APIClient.post("/msg/isCanSayHi.gg", request, responseClass, back);
    }

    /**
     * 获取信件列表
     */
    public void getMsgInbox(GetMsgInBoxRequest request, Class<GetMsgInboxResponse> responseClass,
            NetWorkCallBack back) {
        // Lists the inbox. deleteMsgInBox and readMsg act on its entries through other /msg/
        // paths.
        APIClient.post("/msg/getMsgInbox.gg", request, responseClass, back);
    }

    /**
     * 获取收件列表
     */
    public void getMsg(GetMsgRequest request, Class<GetMsgReponse> responseClass,
            NetWorkCallBack back) {
        // getNoticList posts the same GetMsgRequest type to /msg/getSystemMsg.gg and parses the
        // same GetMsgReponse class, so one request builder serves both.
        APIClient.post("/msg/getMsg.gg", request, responseClass, back);
    }

    /**
     * 删除收信
     */
    public void deleteMsgInBox(DeleteMsgInboxRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // The reply is only a CommonResponse, so a caller learns whether the delete worked but
        // gets no list back.
        APIClient.post("/msg/deleteMsgInbox.gg", request, responseClass, back);
    }

    /**
     * 获取话题列表
     */
    public void getTopicList(GetTopicListRequest request, NetWorkCallBack back) {
        // Instance form taking a request bean. The static getTopicList(int, int, int, int, ...)
        // and getTopicByType post maps to the same /topic/getTopicList.gg path.
        APIClient.post("/topic/getTopicList.gg", request, GetTopicListResponse.class, back);
    }

    /**
     * 获取话题分类列表
     */
    public static void getTopicDymamicList(NetWorkCallBack back, int type) {
        // The map stays null when type is 0, so type 0 sends no body at all; any other value, for
        // example 3, sends {type:3}.
        Map<String, Object> map = null;
        if (type != 0) {
            map = new HashMap<>();
            map.put("type", type);
        }
        APIClient.post("/dynamic/getTopicList.gg", map, DynamicTopicListResponse.class, back);
    }

    /**
     * 获取每日推荐1
     */
    public void getDailyRecommendB1(NetWorkCallBack back) {
        // Passes null as the body, so nothing caller-specific is sent. getDailyRecommendB2 parses
        // the same reply class from its own path.
        APIClient.post("/topic/getDailyRecommendB1.gg", null, GetDailyRecommendResponse.class,
                back);
    }

    /**
     * 获取每日推荐2
     */
    public void getDailyRecommendB2(NetWorkCallBack back) {
        // Same null body and reply class as getDailyRecommendB1, on the B2 path.
        APIClient.post("/topic/getDailyRecommendB2.gg", null, GetDailyRecommendResponse.class,
                back);
    }

    /**
     * topicId is sent as contentId and msg as question; for example (42, "hi") posts
     * {question:"hi", contentId:42} to /msg/sayHiDayRecommend.gg.
     */
    public void sayHiDayRecommend(long topicId, String msg, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("question", msg);
        map.put("contentId", topicId);
        APIClient.post("/msg/sayHiDayRecommend.gg", map, BaseResponse.class, back);
    }

    /**
     * 获取每日推荐B2的问题
     */
    public void getDailyRecommendB2Q(long userId, NetWorkCallBack back) {
        // The userId argument is sent under the key contentId, not userId, and the reply is parsed
        // as GetDailyRecommendB2QResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", userId);
        APIClient.post("/topic/getDailyRecommendB2Q.gg", map, GetDailyRecommendB2QResponse.class,
                back);
    }

    /**
     * 拿内部图片
     */
    public void getPhotos(long userId, NetWorkCallBack back) {
        // Posts {userId} to the V2 photos path; the reply is parsed as GetUserPhotosResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        APIClient.post("/user/getPhotosV2.gg", map, GetUserPhotosResponse.class, back);
    }

    /**
     * 批量发信
     */
    public void sayHiToFour(NetWorkCallBack back, SayHaiToFourRequst userList) {

        // The whole SayHaiToFourRequst bean is the body. In this signature the callback comes
        // before the request.
        APIClient.post("/msg/sayHiToFour.gg", userList, BaseResponse.class, back);
    }

    /**
     * 拿心情标签
     */
    public void getMoodLabel(long userId, NetWorkCallBack back) {
        // Read side of putMoodLabel: posts {userId} and parses GetMoodLabelResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        APIClient.post("/user/getMoodLabel.gg", map, GetMoodLabelResponse.class, back);
    }

    /**
     * 替换标签
     */
    public void putMoodLabel(List<String> list, NetWorkCallBack back) {
        // The whole list goes in as one value under the key content, so all labels are sent in a
        // single request.
        Map<String, Object> map = new HashMap<>();
        map.put("content", list);
        APIClient.post("/user/putMoodLabel.gg", map, BaseResponse.class, back);
    }

    /**
     * userId is sent as contentId, and width and height are fixed at 200 each for every call; from
     * passes through unchanged.
     */
    public static void getTopicContentDetail(long userId, NetWorkCallBack back, int from) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", userId);
        map.put("width", 200);
        map.put("height", 200);
        map.put("from", from);
        APIClient.post("/topic/getTopicContentDetail.gg", map, TopicContentDetail.class, back);
    }

    /**
     * 话题中点赞接口
     */
    public static void likeTopicContent(long userId, NetWorkCallBack back) {
        // Sends the id as contentId to /topic/. Compare likeDynamicContent, which sends dynamicid
        // to /dynamic/likeDynamic.gg.
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", userId);
        APIClient.post("/topic/likeTopicContent.gg", map, BaseResponse.class, back);
    }

    /**
     * 点赞接口
     */
    public static void likeDynamicContent(String userId, int topicId, int fromPage, NetWorkCallBack back) {
        // The string userId goes in as dynamicid. likeDynamic further down posts the same three
        // keys to the same path with a long id.
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicid", userId);
        map.put("topicId", topicId);
        map.put("fromPage", fromPage);
        APIClient.post("/dynamic/likeDynamic.gg", map, BaseResponse.class, back);
    }

    /**
     * 拿到话题的发信问题
     */
    public static void beforeMsg(long userId, int topicid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicid);
        APIClient.post("/topic/getTopicMsgQuestions.gg", map, BeforeMsg.class, back);
    }

    /**
     * 引导页
     */
    public static void userData(NetWorkCallBack back) {
        // Sends an empty raw HashMap rather than null and parses the reply as UserDatas.
        APIClient.post("/user/userData.gg", new HashMap(), UserDatas.class, back);
    }

    /**
     * 评分
     */
    public void score(ScoreRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts the ScoreRequest bean; the result comes back as a CommonResponse.
        APIClient.post("/score/score.gg", request, responseClass, back);
    }

    /**
     * 拿到自己的分值
     */
    public void getMyScore(GetScoreViewRequest request,
            Class<GetScoreViewResponse> responseClass, NetWorkCallBack back) {
        // getMyScore and getOtherScore take the same GetScoreViewRequest and reply type; they
        // differ only in the path, getScore versus getByScore.
        APIClient.post("/score/getScore.gg", request, responseClass, back);
    }

    /**
     * 拿到别人的分值
     */
    public void getOtherScore(GetScoreViewRequest request,
            Class<GetScoreViewResponse> responseClass, NetWorkCallBack back) {
        // Same request and reply as getMyScore, sent to /score/getByScore.gg.
        APIClient.post("/score/getByScore.gg", request, responseClass, back);
    }

    /**
     * 用户收藏
     */
    public void collect(CollectRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Same path and types as sayLove above, so either method sends the same request.
        APIClient.post("/space/collect.gg", request, responseClass, back);
    }

    /**
     * 用户取消收藏
     */
    public void cancelCollect(CancelCollectRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Reverses collect, using its own CancelCollectRequest type, and parses CommonResponse.
        APIClient.post("/space/cancelCollect.gg", request, responseClass, back);
    }

    /**
     * 拿到喜欢我的人列表
     */
    public void getCollectMe(GetCollectMeRequest request,
            Class<GetCollectMeResponse> responseClass, NetWorkCallBack back) {
        // Posts the request bean to /space/getCollectMe.gg; getMeCollect below uses a separate
        // request and reply pair on its own path.
        APIClient.post("/space/getCollectMe.gg", request, responseClass, back);
    }

    /**
     * 拿到我喜欢的人列表
     */
    public void getMeCollect(GetMeCollectRequest request, Class<GetMeCollectResponse> responseClass,
            NetWorkCallBack back) {
        // Counterpart to getCollectMe, with its own GetMeCollectRequest and GetMeCollectResponse
        // types.
        APIClient.post("/space/getMeCollect.gg", request, responseClass, back);
    }

    /**
     * 拿到我的日记列表
     */
    public void getMeNotesList(GetMeNotesListRequest request,
            Class<GetMeNotesListResponse> responseClass, NetWorkCallBack back) {
        // Lists the user's own notes; getUserNotesList below uses a separate request type for
        // another user's notes.
        APIClient.post("/space/getMeNotesList.gg", request, responseClass, back);
    }

    /**
     * 拿到别人的日记列表
     */
    public void getUserNotesList(GetUserNotesListRequest request,
            Class<GetUserNotesListResponse> responseClass, NetWorkCallBack back) {
        // Parsed into GetUserNotesListResponse through the class the caller supplies.
        APIClient.post("/space/getUserNotesList.gg", request, responseClass, back);
    }

    /**
     * getMeUserInfo
     */
    public static void getMeUserInfo(GetMeUserInfoRequest request, NetWorkCallBack back) {
        // Static, unlike getUserInfo, and it fixes the reply class to GetMeUserInfoResponse
        // instead of taking one as an argument.
        APIClient.post("/space/getMeUserInfo.gg", request, GetMeUserInfoResponse.class, back);
    }

    /**
     * getUserInfo
     */
    public void getUserInfo(GetUserInfoRequest request,
            Class<GetUserInfoResponse> responseClass, NetWorkCallBack back) {
        // Posts to getUserInfo1.gg. The responseClass argument decides how the reply is parsed.
        APIClient.post("/space/getUserInfo1.gg", request, responseClass, back);
    }

    /**
     * 标签总池
     */
    public void getUserTagList(Class<GetUserTagListResponse> responseClass, NetWorkCallBack back) {
        // No body is sent, so the whole tag pool comes back in responseClass without filtering.
        APIClient.post("/space/getUserTagList.gg", null, responseClass, back);
    }

    /**
     * 日记赞
     */
    public void notesPraise(NotesPraiseRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Same path, request type and reply type as notePraise.
        APIClient.post("/space/notesPraise.gg", request, responseClass, back);
    }

    /**
     * 照片赞
     */
    public void photoPraise(PhotoPraiseRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // isPhotoPraise can be called first to learn whether the photo already has a praise before
        // this is posted.
        APIClient.post("/space/photoPraise.gg", request, responseClass, back);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(UpdateUserInfoRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Posts the whole UpdateUserInfoRequest bean and parses CommonResponse.
        APIClient.post("/space/updateUserInfo.gg", request, responseClass, back);
    }

    /**
     * 更新标签
     */
    public void updateUserTag(UpdateUserTagRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Writes the tags; getUserTagList supplies the pool they are chosen from.
        APIClient.post("/space/updateUserTag.gg", request, responseClass, back);
    }

    /**
     * 随机拿问题
     */
    public void getRandomQuestion(GetRandomQuestionRequest request,
            Class<GetRandomQuestionResponse> responseClass, NetWorkCallBack back) {
        // Posts the request bean and parses GetRandomQuestionResponse; answer sends the reply to
        // /qa/answer.gg.
        APIClient.post("/qa/getRandomQuestion.gg", request, responseClass, back);
    }

    /**
     * 我的问答列表
     */
    public void getMeQAList(GetMeQAListRequest request, Class<GetMeQAListResponse> responseClass,
            NetWorkCallBack back) {
        // Lists the user's own questions and answers from /qa/getMeQAList.gg.
        APIClient.post("/qa/getMeQAList.gg", request, responseClass, back);
    }

    /**
     * 回答问题
     */
    public void answer(AnswerRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Sends an AnswerRequest and parses CommonResponse; ansQa posts a different request type
        // to /qa/answerQA.gg.
        APIClient.post("/qa/answer.gg", request, responseClass, back);
    }

    /**
     * 拿到用户回答的问题
     */
    public void getUserQuestion(GetUserQuestionRequest request,
            Class<GetUserQuestionResponse> responseClass, NetWorkCallBack back) {
        // Parsed into GetUserQuestionResponse through the class the caller supplies.
        APIClient.post("/qa/getUserQuestion.gg", request, responseClass, back);
    }

    /**
     * 拿到常见问题
     */
    public void getCommonQA(GetCommonQARequest request, Class<GetCommonQAResponse> responseClass,
            NetWorkCallBack back) {
        // Single common question; getCommonQAList below returns the list form.
        APIClient.post("/qa/getCommonQA.gg", request, responseClass, back);
    }

    /**
     * 拿到常见问题列表
     */
    public void getCommonQAList(GetCommonQAListRequest request,
            Class<GetCommonQAListResponse> responseClass, NetWorkCallBack back) {
        // Posts a GetCommonQAListRequest and parses GetCommonQAListResponse.
        APIClient.post("/qa/getCommonQAList.gg", request, responseClass, back);
    }

    /**
     * 根据id拿到问答
     */
    public void getQAById(GetQAByIdRequest request, Class<GetQAByIdResponse> responseClass,
            NetWorkCallBack back) {
        // Looks up one entry by the id held in GetQAByIdRequest.
        APIClient.post("/qa/getQAById.gg", request, responseClass, back);
    }

    /**
     * delPhoto
     */
    public void delPhoto(DelPhotoRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts to /user/delUserPhoto.gg, under /user/ rather than /space/, and parses
        // CommonResponse.
        APIClient.post("/user/delUserPhoto.gg", request, responseClass, back);
    }

    /**
     * updateUserSign
     */
    public void updateUserSign(UpdateUserSignRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Posts the UpdateUserSignRequest bean to /space/ and parses CommonResponse.
        APIClient.post("/space/updateUserSign.gg", request, responseClass, back);
    }

    /**
     * 删除感悟
     */
    public void delUserNotes(DelUserNotesRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts the DelUserNotesRequest bean and parses CommonResponse.
        APIClient.post("/space/delUserNotes.gg", request, responseClass, back);
    }

    /**
     * 看过我的人列表
     */
    public void getVisitorList(GetVisitorRequest request, NetWorkCallBack back) {
        // Posts the request bean to /msg/ and parses GetVisitorResponse. The static getMyVisitor
        // posts a timestamp to /space/getMyVisitor.gg instead.
        APIClient.post("/msg/getVisitorList.gg", request, GetVisitorResponse.class, back);
    }

    /**
     * 拿用户选项
     */
    public void getUserTerm(Class<GetUserTermResponse> responseClass, NetWorkCallBack back) {
        // Null body; the reply carries the options that updateUserTerm writes.
        APIClient.post("/recommend/getUserTerm.gg", null, responseClass, back);
    }

    /**
     * 获取系统消息
     */
    public void getNoticList(GetMsgRequest request, Class<GetMsgReponse> responseClass,
            NetWorkCallBack back) {
        // Same request and reply types as getMsg, sent to /msg/getSystemMsg.gg.
        APIClient.post("/msg/getSystemMsg.gg", request, responseClass, back);
    }

    /**
     * 照片是否已赞
     */
    public void isPhotoPraise(IsPhotoPraiseRequest request,
            Class<IsPhotoPraiseResponse> responseClass, NetWorkCallBack back) {
        // Answers whether a photo is already praised, before photoPraise is called.
        APIClient.post("/space/isPhotoPraise.gg", request, responseClass, back);
    }

    /**
     * PostUpdatePassword
     */
    public void updatePassword(UpdatePasswordRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Posts the UpdatePasswordRequest bean and parses CommonResponse.
        APIClient.post("/space/updatePassword.gg", request, responseClass, back);
    }

    /**
     * 重置密码需要验证
     */
    public void getCodeForResetPwd(GetCodeForResetPwdRequest request,
            Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // First step of the password reset. resetPwd posts the new password once the code has been
        // checked.
        APIClient.post("/user/backPasswordValidate.gg", request, responseClass, back);
    }

    /**
     * 重置密码
     */
    public void resetPwd(ResetPwdRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Second step after getCodeForResetPwd; the reply is a CommonResponse.
        APIClient.post("/user/resetPassword.gg", request, responseClass, back);
    }

    /**
     * 举报内容
     */
    public void reportContent(String contentId, String reportContent, int contentType,
                              int reportType, String reportUserId, String reportNickName, NetWorkCallBack back) {
        // Builds the bean from six plain arguments, so callers need no request class. Each setter
        // copies one argument unchanged.
        ReportContentRequest request = new ReportContentRequest();
        request.setContentId(contentId);
        request.setReportContent(reportContent);
        request.setContentType(contentType);
        request.setReportType(reportType);
        request.setReportUserId(reportUserId);
        request.setReportNickName(reportNickName);
        APIClient.post("/report/reportContent.gg", request, CommonResponse.class, back);
    }

    /**
     * 举报用户
     */
    public void reportUser(int reportType, String reportUserId, String reportNickName,
                           NetWorkCallBack back) {
        // Same pattern as reportContent with three fields. The static modifyReportList posts a map
        // to /relationship/modifyReportList.gg instead.
        ReportUserRequest request = new ReportUserRequest();
        request.setReportType(reportType);
        request.setReportUserId(reportUserId);
        request.setReportNickName(reportNickName);
        APIClient.post("/report/reportUser.gg", request, CommonResponse.class, back);
    }

    /**
     * 赠送礼物
     */
    public void sendGift(String giftId, String receiveUserId, NetWorkCallBack back) {
        // Two-field SendGiftRequest with giftId and receiveUserId; the reply is a CommonResponse.
        SendGiftRequest request = new SendGiftRequest();
        request.setGiftId(giftId);
        request.setReceiveUserId(receiveUserId);
        APIClient.post("/msg/sendGift.gg", request, CommonResponse.class, back);
    }

    /**
     * 移出黑名单
     */
    public void delBlackList(String blackUserId, NetWorkCallBack back) {
        // Undoes saveBlackList, which sets the same blackUserId field on its own request type.
        DelBlackListRequest request = new DelBlackListRequest();
        request.setBlackUserId(blackUserId);
        APIClient.post("/space/delBlackList.gg", request, CommonResponse.class, back);
    }

    /**
     * 获取礼物列表
     */
    public static void getGiftList(NetWorkCallBack back) {
        // Null body. getGiftList, getGiftListV2 and getWishGiftList all parse into
        // GetGiftListResponse and differ only in the path.
        APIClient.post("/space/getGiftList.gg", null, GetGiftListResponse.class, back);
    }

    /**
     * 获取礼物列表
     */
    public static void getGiftListV2(NetWorkCallBack back) {
        // Same null body and reply class as getGiftList, on the V2 path.
        APIClient.post("/space/getGiftListV2.gg", null, GetGiftListResponse.class, back);
    }

    /**
     * 获取心愿礼物列表
     */
    public static void getWishGiftList(NetWorkCallBack back) {
        // Same reply class as the two gift list calls above, on the wish gift path.
        APIClient.post("/space/getWishGiftList.gg", null, GetGiftListResponse.class, back);
    }

    /**
     * 获取勋章列表
     */
    public void getMedalList(String seeUserId, NetWorkCallBack back) {
        // seeUserId names the user whose medals are fetched.
        GetMedalListRequest request = new GetMedalListRequest();
        request.setSeeUserId(seeUserId);
        APIClient.post("/space/getMedalList.gg", request, GetMedalListResponse.class, back);
    }

    /**
     * 显示用户领取到的礼物列表
     */
    public void getUserReceiveGiftList(String seeUserId, int width, int height,
                                       NetWorkCallBack back) {
        // Sends width and height with seeUserId in one bean. getUserSendGiftList uses a plain
        // ImageWidthAndHeightRequest that has no user id.
        GetUserReceiveGiftListRequest request = new GetUserReceiveGiftListRequest();
        request.setWidth(width);
        request.setHeight(height);
        request.setSeeUserId(seeUserId);
        APIClient
                .post("/space/getUserReceiveGiftList.gg", request,
                        GetUserReceiveGiftListResponse.class, back);
    }

    /**
     * 显示用户送出的礼物列表
     */
    public void getUserSendGiftList(int width, int height, NetWorkCallBack back) {
        // Only the image size is sent, so the list belongs to the calling user rather than to a
        // user picked by id.
        ImageWidthAndHeightRequest request = new ImageWidthAndHeightRequest();
        request.setWidth(width);
        request.setHeight(height);
        APIClient.post("/space/getUserSendGiftList.gg", request,
                GetUserSendGiftListResponse.class, back);
    }

    /**
     * 加入黑名单
     */
    public void saveBlackList(String blackUserId, NetWorkCallBack back) {
        // Counterpart of delBlackList; both set blackUserId.
        SaveBlackListRequest request = new SaveBlackListRequest();
        request.setBlackUserId(blackUserId);
        APIClient.post("/space/saveBlackList.gg", request, CommonResponse.class, back);
    }

    /**
     * 第三方登录
     */
    public void thirdPartyLogin(String thirdPartyId, NetWorkCallBack back) {
        // Only thirdPartyId is set. The reply is the same LoginResponse that login returns.
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest();
        request.setThirdPartyId(thirdPartyId);
        APIClient.post("/user/thirdPartyLogin.gg", request, LoginResponse.class, back);
    }

    /**
     * 获取我的黑名单
     */
    public void getUserBlackList(NetWorkCallBack back) {
        // Null body; the list comes back in GetUserBlackListResponse.
        APIClient.post("/space/getUserBlackList.gg", null, GetUserBlackListResponse.class, back);
    }

    /**
     * 获取系统设置
     */
    public static void systemSetting(NetWorkCallBack back) {
        // Null body, with the reply parsed into SettingResponse from the config package.
        // getSystemSetting posts to /system/getSetting.gg with a different reply class.
        APIClient.post("/system/setting.gg", null, SettingResponse.class, back);
    }

    /**
     * 请求任务列表
     */
    public void getTaskList(NetWorkCallBack back) {
        // Null body; GetTaskListResponse holds the tasks.
        APIClient.post("/point/getTaskList.gg", null, GetTaskListResponse.class, back);
    }

    /**
     * 获得积分历史列表
     */
    public void getPointHistoryList(NetWorkCallBack back) {
        // Null body, parsed into GetPointHistoryList.
        APIClient.post("/point/getPointHistoryList.gg", null, GetPointHistoryList.class, back);
    }

    /**
     * 积分订单列表
     */
    public void getPointsOrderList(PointOrderRequest request, NetWorkCallBack back) {
        // Lists orders; newPointsOrder creates one. Both calls are under /pay/.
        APIClient.post("/pay/pointsOrderList.gg", request, GetPointsOrderResponse.class, back);
    }

    /**
     * 充值积分
     */
    public void newPointsOrder(NewPointOrderRequest request, NetWorkCallBack back) {
        // The reply NewPointOrderResponse carries the created order.
        APIClient.post("/pay/newPointsOrder.gg", request, NewPointOrderResponse.class, back);
    }

    /**
     * 收藏数量
     */
    public void getCollectNum(int myFav, NetWorkCallBack back) {
        GetCollectNumRequest request = new GetCollectNumRequest();
        // myFav is passed straight through as an int.
        request.setMyFav(myFav);
        APIClient.post("/msg/getCollectNum.gg", request, GetCollectNumResponse.class, back);
    }

    /**
     * 获取用户简要信息
     */
    public void getSimpleUserInfo(GetSimpleUserInfoRequest request,
            Class<GetSimpleUserInfoReponse> responseClass, NetWorkCallBack back) {
        // Posts to /user/simpleInfo.gg and parses through the supplied GetSimpleUserInfoReponse
        // class.
        APIClient.post("/user/simpleInfo.gg", request, responseClass, back);
    }

    /**
     * 新用户激活
     */
    public void uploadActivate(NetWorkCallBack back) {
        // Null body, parsed as ActivateResponse.
        APIClient.post("/log/activate.gg", null, ActivateResponse.class, back);
    }

    /**
     * 后台登陆
     */
    public void bgLogin(BgLoginRequest request, Class<BgLoginResponse> responseClass,
            NetWorkCallBack back) {
        // Posts BgLoginRequest to /user/bgLogin.gg and parses through the supplied class.
        APIClient.post("/user/bgLogin.gg", request, responseClass, back);
    }

    /**
     * 实名验证
     */
    public void idVerify(IDVerifyRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts IDVerifyRequest to /user/idverify.gg and parses CommonResponse.
        APIClient.post("/user/idverify.gg", request, responseClass, back);
    }

    /**
     * 注册请求0
     */
    public void siginStep0(Step0Request request, Class<Step0Reponse> responseClass,
            NetWorkCallBack back) {
        // Step 0 of registration. registV2 then posts a SimpleSiginRequest to registerV3, and
        // registerV4 posts to the V4 path.
        APIClient.post("/user/step0.gg", request, responseClass, back);
    }


    /**
     * 注册请求
     */
    public static void registV2(SimpleSiginRequest request, Class<SimpleSiginReponse> responseClass,
            NetWorkCallBack back) {
        // Despite its name, this posts to /user/registerV3.gg; registerV4 takes the same request
        // and reply types for /user/registerV4.gg.
        APIClient.post("/user/registerV3.gg", request, responseClass, back);
    }

    /**
     * 绑定手机号
     */
    public void bindleMoblie(BindleMobileRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts to /user/bandPhone.gg. newBandPhone posts a map to /user/newBandPhone.gg instead.
        APIClient.post("/user/bandPhone.gg", request, responseClass, back);
    }

    /**
     * 读消息
     */
    public void readMsg(ReadMsgRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts ReadMsgRequest and parses CommonResponse.
        APIClient.post("/msg/readMsg.gg", request, responseClass, back);
    }

    /**
     * 配对列表
     */
    public void getPairList(GetPairListRequest request,
            Class<GetPairListResponse> responseClass, NetWorkCallBack back) {
        // GetPairListRequest is also used by getUserNotifyList, getUserNotifyHistoryList,
        // getRecommend and getNotifyLike; only the path and the reply differ.
        APIClient.post("/pair/generateUserPairRoundList.gg", request, responseClass, back);
    }

    /**
     * 引导配对列表
     */
    public void getGuidePair(Class<GetPairListResponse> responseClass, NetWorkCallBack back) {
        // Null body; reuses the GetPairListResponse class of getPairList.
        APIClient.post("/pair/getGuideUserPairRound.gg", null, responseClass, back);
    }

    /**
     * 勾一个人
     */
    public void selectOneCandidate(SelectOneCandidateRequest request,
                                   Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Posts SelectOneCandidateRequest to /pair/updateUserRound.gg.
        APIClient.post("/pair/updateUserRound.gg", request, responseClass, back);
    }

    /**
     * 获取大师勾过的人
     */
    public void getUserNotifyList(GetPairListRequest request,
                                  Class<GetPairUserNotiListReponse> responseClass, NetWorkCallBack back) {
        // Same request type as getPairList, parsed into GetPairUserNotiListReponse.
        APIClient.post("/pair/getUserNotifyList.gg", request, responseClass, back);
    }

    /**
     * 获取大师匹配的历史记录
     */
    public void getUserNotifyHistoryList(GetPairListRequest request,
                                         Class<GetPairUserNotiListReponse> responseClass, NetWorkCallBack back) {
        // Same request and reply types as getUserNotifyList, on the history path.
        APIClient.post("/pair/getUserNotifyHistoryList.gg", request, responseClass, back);
    }

    /**
     * 操作用户是否匹配的接口
     */
    public void confirmUserNotify(ConfirmUserNotifyRequest request,
                                  Class<ConfirmUserNotifyReponse> responseClass, NetWorkCallBack back) {
        // Replies with ConfirmUserNotifyReponse, while other /pair/ writes such as
        // selectOneCandidate parse CommonResponse.
        APIClient.post("/pair/updateUserNotify.gg", request, responseClass, back);
    }

    /**
     * 邀请上传照片
     */
    public void inviteUploadPic(InviteUploadPicRequest request,
                                Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Posts InviteUploadPicRequest and parses CommonResponse.
        APIClient.post("/user/inviteUploadPhoto.gg", request, responseClass, back);
    }


    /**
     * VIP服务开关
     */
    public void vipServiceSwitch(VipServiceSwitchRequest request,
                                 Class<CommonResponse> responseClass, NetWorkCallBack back) {
        // Posts to /pair/updateSecretNotifySwitch.gg.
        APIClient.post("/pair/updateSecretNotifySwitch.gg", request, responseClass, back);
    }

    /**
     * 拿到一次性令牌
     */
    public void getOnceToken(Class<GetOnceTokenReponse> responseClass, NetWorkCallBack back) {
        // Null body; the token arrives in GetOnceTokenReponse.
        APIClient.post("/pair/getOnceToken.gg", null, responseClass, back);
    }

    /**
     * 为了支付需要
     */
    public void getOrderID(GetOrderIDRequest request, Class<GetOrderIDRespnse> responseClass,
            NetWorkCallBack back) {
        // Posts to /pay/juepei.gg and parses GetOrderIDRespnse, which carries the order id.
        APIClient.post("/pay/juepei.gg", request, responseClass, back);
    }


    /**
     * 判断第二次充值
     */
    public void hasMoreMoney(HasMoreMoneyRequest request, Class<CommonResponse> responseClass,
            NetWorkCallBack back) {
        // Posts to /pay/status.gg and parses CommonResponse.
        APIClient.post("/pay/status.gg", request, responseClass, back);
    }

    /**
     * 服务端判断vip状态
     */
    public static void isVIP(NetWorkCallBack back) {
        // Static, with a null body; the reply is parsed only as a BaseResponse.
        APIClient.post("/pay/vipStatus.gg", null, BaseResponse.class, back);
    }

    /**
     * 拿到广告
     */
    public void getAdver(Class<AdverResponse> responseClass, NetWorkCallBack back) {
        // Null body, parsed into AdverResponse.
        APIClient.post("/cost/getAdv.gg", null, responseClass, back);
    }

    /**
     * 付费问答
     */
    public void ansQa(AnsRequst request, NetWorkCallBack back) {
        // Posts to /qa/answerQA.gg. answerQa with a map posts to /main/answerQA.gg instead.
        APIClient.post("/qa/answerQA.gg", request, CommonResponse.class, back);
    }

    /**
     * 触发红人策略
     */
    public void triggerRedMan(TriggerRedManRequest request, NetWorkCallBack back) {
        // Both trigger calls take their own request beans and reply with CommonResponse.
        APIClient.post("/trigger/giftRedMan.gg", request, CommonResponse.class, back);
    }

    /**
     * 触发一追策略
     */
    public void triggerOneZhui(TriggerOneZhuiRequest request, NetWorkCallBack back) {
        // Same shape as triggerRedMan, on /trigger/oneZhui.gg.
        APIClient.post("/trigger/oneZhui.gg", request, CommonResponse.class, back);
    }

    /**
     * 拿随机昵称
     */
    public void getPairHeader(NetWorkCallBack back) {
        // Null body; the nickname comes back in GetPairHeaderResponse.
        APIClient.post("/user/randomNickName.gg", null, GetPairHeaderResponse.class, back);
    }

    /**
     * 设置微信码
     */
    public void setWeChatUid(SetWeChatUidRequest request, NetWorkCallBack back) {
        // Posts SetWeChatUidRequest to /user/authWeiXin.gg.
        APIClient.post("/user/authWeiXin.gg", request, CommonResponse.class, back);
    }

    /**
     * 拿到约吗推荐列表
     */
    public void getRecommend(GetPairListRequest request, NetWorkCallBack back) {
        // Shares GetPairListRequest with getPairList and parses GetRecommendResponse.
        APIClient.post("/love/getRecommend.gg", request, GetRecommendResponse.class, back);
    }

    /**
     * 拿到约吗有未读列表
     */
    public void getNotifyLike(GetPairListRequest request, NetWorkCallBack back) {
        // Same request type as getRecommend, parsed into GetNotifyLikeResponse.
        APIClient.post("/love/getNotifyLike.gg", request, GetNotifyLikeResponse.class, back);
    }

    /**
     * 点击喜欢某人
     */
    public void likeSomeOne(LikeSomeOneRequst request, NetWorkCallBack back) {
        // likeSomeOne, likeMe and quickLook all take LikeSomeOneRequst and return CommonResponse;
        // only the /love/ path differs.
        APIClient.post("/love/likeSomeOne.gg", request, CommonResponse.class, back);
    }

    /**
     * 标识别人关注了收藏
     */
    public void likeMe(LikeSomeOneRequst request, NetWorkCallBack back) {
        // Same types as likeSomeOne, sent to /love/likeMe.gg.
        APIClient.post("/love/likeMe.gg", request, CommonResponse.class, back);
    }

    /**
     * 拿到相亲照
     */
    public static void cup2cup(String usedId, NetWorkCallBack backs) {
        // Height and width are fixed at 240 each; only userId varies. The callback parameter is
        // named backs.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", usedId);
        map.put("height", 240);
        map.put("width", 240);
        APIClient.post("/plugin/cup2cup/cup2cup.gg", map, CupResponse.class, backs);
    }

    /**
     * 标识别人看过我了
     */
    public void quickLook(LikeSomeOneRequst request, NetWorkCallBack back) {
        // Same types as likeSomeOne, sent to /love/quickLook.gg.
        APIClient.post("/love/quickLook.gg", request, CommonResponse.class, back);
    }

    /**
     * 拿到周边列表
     */
    public void getRecommendArea(GetPairListRequest request, NetWorkCallBack back) {
        APIClient.post("/love/recommendArea.gg", null, RecommendAreaUserResponse.class, back);
    }

    /**
     * 上传头像文件
     */
    public static void upLoadUserIcon(NetWorkCallBack back, String path, int type,
                                      String thirdPlatform) {
        // Requests the icon at 720 by 720. type is sent as from, thirdPlatform passes through, and
        // the single file at path goes up as MediaType.IMAGE.
        Map<String, Object> map = new HashMap<>();
        map.put("width", 720);
        map.put("height", 720);
        map.put("from", type);
        map.put("thirdPlatform", thirdPlatform);
        APIClient.upload("/user/uploadIcon.gg", map, path, UpLoadIconResponse.class,
                back, MediaType.IMAGE);
    }

    /**
     * 获取推荐女生列表
     */
    public static void getCommendGirl(Class<GetCommendGirlResponse> responseClass,
            NetWorkCallBack back) {
        // Null body; the class argument's declared type fixes the reply to GetCommendGirlResponse.
        APIClient.post("/user/getCommendGirl.gg", null, responseClass, back);
    }

    /**
     * Static post of the whole SayGroupHelloRequest; the reply is SayGroupHelloResponse.
     */
    public static void sayGroupHello(SayGroupHelloRequest request, NetWorkCallBack back) {
        APIClient.post("/msg/sayGroupHello.gg", request, SayGroupHelloResponse.class, back);
    }

    /**
     * 拿到大图
     */
    public void getUserBigIcon(GetUserBigIconRequest request, NetWorkCallBack back) {
        // Posts GetUserBigIconRequest and parses GetUserBigIconResponse.
        APIClient.post("/user/getUserBigIcon.gg", request, GetUserBigIconResponse.class, back);
    }

    /**
     * 女生注册
     */
    public static void femaleRegister(NetWorkCallBack back, String path,
            Map<String, Object> map) {
        // Writes platformInfo into the caller's map, so the map passed in is changed and any
        // existing key of that name is replaced. The value is APIClient.getPlatformInfo()
        // serialised to a JSON string with fastjson.
        map.put("platformInfo", JSON.toJSONString(APIClient.getPlatformInfo()));
        APIClient.upload("/female/user/register.gg", map, path, FemaleRegisterResponse.class,
                back, MediaType.IMAGE);
    }

    /**
     * Null body; the class parameter's declared type allows only VoiceTemplateResponse.
     */
    public static void getVoiceTemplate(Class<VoiceTemplateResponse> responseClass,
            NetWorkCallBack back) {
        APIClient.post("/female/user/voiceTemplate.gg", null, responseClass, back);
    }

    /**
     * Same null-body pattern on the vedioShow path, parsed into VedioTemplateResponse.
     */
    public static void getVedioTemplate(Class<VedioTemplateResponse> responseClass,
            NetWorkCallBack back) {
        APIClient.post("/female/user/vedioShow.gg", null, responseClass, back);
    }

    /***退出应用时通知服务端*/
    public static void exitApp(NetWorkCallBack back) {
        // Sends only when StategyUtils.isStategyB() is true; otherwise nothing is posted and back
        // is not invoked.
        if (StategyUtils.isStategyB()) {
            APIClient.post("/user/exitApp.gg", null, BaseResponse.class, back);
        }
    }

    /***应用转入后台时通知服务端*/
    public static void backRun(NetWorkCallBack back) {
        // Same strategy gate as exitApp: with strategy B off, no request goes out.
        if (StategyUtils.isStategyB()) {
            APIClient.post("/user/backRun.gg", null, BaseResponse.class, back);
        }
    }

    public static void updateUserTerm(UserTermRequest utr, NetWorkCallBack back) {
        // Copies five fields from the UserTermRequest into a map. The reply is parsed as plain
        // String.class rather than a response bean.
        Map<String, Object> map = new HashMap<>();
        map.put("minAge", utr.getMinAge());
        map.put("maxAge", utr.getMaxAge());
        map.put("provinceId", utr.getProvinceId());
        map.put("cityId", utr.getCityId());
        map.put("purposeId", utr.getPurposeId());
        APIClient.post("/female/recommend/updateUserTerm.gg", map, String.class, back);
    }

    public static void uploadPhotos(List<String> paths, NetWorkCallBack back) {
        // Null map, so only the files in paths go up, as images. upLoadUserPhoto posts to the same
        // path with type and description added.
        APIClient.upload("/female/space/putPhoto.gg", null, paths, UpLoadIconResponse.class, back,
                MediaType.IMAGE);
    }

    /**
     * 上传身份证
     */
    public static void upIDNO(NetWorkCallBack back, String path) {
        // Uploads the single file at path as an image with a null map.
        APIClient.upload("/user/uploadCard.gg", null, path, UpLoadIconResponse.class, back,
                MediaType.IMAGE);
    }

    /**
     * 发布图文日记
     */
    public static void sendPhotoNotes(String notesContent, int from, NetWorkCallBack back) {
        // Fails fast when Constants.mSelectedImage is empty: back, if present, gets onFailure with
        // the endpoint as tag, and no request is made.
        if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
            if (back != null) {
                back.onFailure("/recommend/sendPhotoNotes.gg",
                        new HttpException("照片列表为空"));
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            try {
                // notesContent is URL-encoded as UTF-8 before it goes into the map. Every Java
                // runtime must support UTF-8, so the catch branch is not expected to run; if it
                // did, notesContent would be left out.
                map.put("notesContent", URLEncoder.encode(notesContent, "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            map.put("from", from);
            // Uploads every path in Constants.mSelectedImage as an image, reading the list when
            // this call runs.
            APIClient.upload("/recommend/sendPhotoNotes.gg", map, Constants.mSelectedImage,
                    SendNotesResponse.class, back, MediaType.IMAGE);
        }
    }

    /**
     * 发送带图片文字
     */
    public static void sendPhotoWithText(String url, Map<String, Object> map,
            List<String> select_Photo, Class<? extends LibraryResponse>
            clazz, NetWorkCallBack back) {
        // Checks each path before uploading. If any is not an existing regular file,
        // back.onFailure gets code 1002 and the method returns without uploading. For
        // ["a.jpg","gone.jpg"], a.jpg passes and gone.jpg stops the call. back is used here
        // without a null check, so it must be set.
        if (null != select_Photo && select_Photo.size() > 0) {
            for (int i = 0; i < select_Photo.size(); i++) {
                LogUtil.i("NetworkDataApi", "the select pic path is ::" + select_Photo.get(i));
                File file = new File(select_Photo.get(i));
                if (!(file.isFile() && file.exists())) {
                    LogUtil.i("NetworkDataApi", "this file is not found ::" + select_Photo.get(i));
                    back.onFailure(url, new HttpException(1002, "找不到需要上传的图片"));
                    return;
                }
            }
            // Reached only when every path is an existing file. clazz decides the reply type, so
            // callers can pass any LibraryResponse subclass.
            APIClient.upload(url, map, select_Photo, clazz, back, MediaType.IMAGE);
        } else {

            // For a null or empty list, back, if present, gets onFailure with url as tag, and
            // nothing is uploaded.
            if (back != null) {
                back.onFailure(url, new HttpException("照片列表为空"));
            }
        }
    }

    /***请求推荐数据*/
    public void getPraiseRecommend(Map<String, Object> map, NetWorkCallBack back) {
        // Posts the caller's map to /main/getRecommend.gg and parses GetPraiseRecommendResponse.
        APIClient.post("/main/getRecommend.gg", map, GetPraiseRecommendResponse.class, back);
    }

    /**
     * 删除话题
     */
    public static void delTopiccontentbyid(NetWorkCallBack back, long id) {
        HashMap<String, Object> map = new HashMap<>();
        // The id goes in as contentId; the reply is a BaseResponse.
        map.put("contentId", id);
        APIClient.post("/topic/delTopicContentById.gg", map, BaseResponse.class, back);
    }

    /**
     * 用户点赞
     */
    public void newPraise(Map<String, Object> map, NetWorkCallBack back) {
        // The map is sent unchanged; PraiseResponse carries the result.
        APIClient.post("/main/praise.gg", map, PraiseResponse.class, back);
    }

    /***回赞*/
    public void revolvePraise(Map<String, Object> map, NetWorkCallBack back) {
        // Posts the map to /main/revolvePraise.gg and parses RevolvePraiseResponse.
        APIClient.post("/main/revolvePraise.gg", map, RevolvePraiseResponse.class, back);
    }

    /**
     * Posts to /main/answerQA.gg; ansQa uses /qa/answerQA.gg with a request bean.
     */
    public void answerQa(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/main/answerQA.gg", map, AnswerQaResponse.class, back);
    }

    /**
     * Posts the map and reads only a BaseResponse.
     */
    public void readNotify(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/main/readNotify.gg", map, BaseResponse.class, back);
    }

    /**
     * Posts the map and parses CommonResponse.
     */
    public void sendTemplateMsg(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/main/sendTemplateMsg.gg", map, CommonResponse.class, back);
    }

    /**
     * Null body; the parameters come back in GetUserParamResponse.
     */
    public static void getUserParam(NetWorkCallBack back) {
        APIClient.post("/space/getUserParam.gg", null, GetUserParamResponse.class, back);
    }

    public static void putLocation(double doubleExtra, double doubleExtra1, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Both coordinates go in as one two-element double array under location, first argument
        // first; for example (31.2, 121.5) sends location:[31.2,121.5].
        map.put("location", new double[]{doubleExtra, doubleExtra1});
        APIClient.post("/space/putLocation.gg", map, BaseResponse.class, back);
    }

    public static void putInterest(int[] interest, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The whole int array is sent under interests. updateInterests further down sends interest
        // ids as one string instead.
        map.put("interests", interest);
        APIClient.post("/space/putInterest.gg", map, BaseResponse.class, back);
    }

    public static void putSubtitle(String id, String des, NetWorkCallBack back) {
        // id is sent as userId and des as subtitle.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", id);
        map.put("subtitle", des);
        APIClient.post("/space/putSubtitle.gg", map, BaseResponse.class, back);
    }

    /**
     * putAudioSign, putAudioFromLoverLetter and putAudioFromDynamic all send only {time} with one
     * audio file; they differ in path and reply class.
     */
    public static void putAudioSign(long travetime, String pcmPath, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // travetime is sent as time, and the single file at pcmPath goes up as MediaType.AUDIO.
        map.put("time", travetime);
        APIClient.upload("/space/putAudioSign.gg", map, pcmPath, PutAudioSignResponse.class,
                back, MediaType.AUDIO);
    }

    /**
     * Same body as putAudioSign, uploaded to the loveLetter plugin path.
     */
    public static void putAudioFromLoverLetter(long travetime, String pcmPath,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("time", travetime);
        APIClient
                .upload("/plugin/loveLetter/putAudio.gg", map, pcmPath, PutAudioSignResponse.class,
                        back, MediaType.AUDIO);
    }

    /**
     * Same body again, uploaded to /upload/uploadAudio.gg and parsed into PutAudioDynamicResponse.
     */
    public static void putAudioFromDynamic(long travetime, String pcmPath, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("time", travetime);
        APIClient
                .upload("/upload/uploadAudio.gg", map, pcmPath, PutAudioDynamicResponse.class, back,
                        MediaType.AUDIO);
    }

    /**
     * 被别人查看访问
     */
    public static void extendUserInfo(String uid, NetWorkCallBack back) {
        // extendUserInfo and extendInfo post the same {userId} to the same path; only the class
        // the reply is parsed into differs.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        APIClient.post("/space/extendUserInfo.gg", map, ExtendUserInfoResponse.class, back);
    }

    /**
     * 自己浏览访问
     */
    public static void extendInfo(String uid, NetWorkCallBack back) {
        // Same request as extendUserInfo, parsed into ExtentInfoResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        APIClient.post("/space/extendUserInfo.gg", map, ExtentInfoResponse.class, back);
    }

    /**
     * Posts {userId} and parses GetUserSubtitleResponse.
     */
    public static void getUserSubtitle(String uid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        APIClient.post("/space/getUserSubtitle.gg", map, GetUserSubtitleResponse.class, back);
    }

    /**
     * Posts {userId} and parses GetUserAudioSignResponse.
     */
    public static void getUserAudioSign(String uid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        APIClient
                .post("/space/getUserAudioSign.gg", map, GetUserAudioSignResponse.class, back);
    }

    /**
     * Posts {userId} to getUserVedio.gg and parses GetUserVideoResponse.
     */
    public static void getUserVedio(String uid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        APIClient.post("/space/getUserVedio.gg", map, GetUserVideoResponse.class, back);
    }

    public static void uploadImageOnPutTopic(List<String> paths, int from, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // from is sent under the key type.
        map.put("type", from);
        try {
            // k_release is stored as a string and parsed to an int here. If it is missing or not a
            // number, the exception is printed, release is left out, and the upload still goes
            // ahead.
            map.put("release", Integer.parseInt(PreferenceUtil.getString("k_release")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.upload("/upload/uploadImage.gg", map, paths, UploadImageResponse.class, back,
                MediaType.IMAGE);
    }

    /**
     * Same upload as uploadImageOnPutTopic without the release key; here the callback comes before
     * from.
     */
    public static void uploadImageOnPutTopicDynamic(List<String> paths, NetWorkCallBack back, int from) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", from);
        APIClient.upload("/upload/uploadImage.gg", map, paths, UploadImageResponse.class, back,
                MediaType.IMAGE);
    }

    public static void uploadVideoOnPutTopic(long videoTime, int outputWidth, int outputHeight,
            String videoPath,
            String coverPath, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // width, height and time go in the map, and the reply UploadVedioResponse comes from the
        // relative /upload/uploadVedio.gg path rather than the absolute address used by
        // uploadVideoOnPutTopicNew.
        map.put("time", videoTime);
        map.put("height", outputHeight);
        map.put("width", outputWidth);
        // Upload order is videoPath then coverPath.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(videoPath);
        paths.add(coverPath);
        APIClient.upload("/upload/uploadVedio.gg", map, paths, UploadVedioResponse.class, back,
                MediaType.VIDEO);
    }

    public static void uploadVideoOnPutTopicNew(long videoTime, int outputWidth, int outputHeight,
                                                String videoPath,
                                                String coverPath, NetWorkCallBack back) {
        // product is fixed at 9 and timeout at 0, and videoTime is sent as playTime rather than
        // time. The user id comes from MyApplication, so a current user view must exist when this
        // runs.
        Map<String, Object> map = new HashMap<>();
        map.put("product", 9);
        map.put("playTime", videoTime);
        map.put("timeout", 0);
        map.put("height", outputHeight);
        map.put("width", outputWidth);
        map.put("userId", MyApplication.getInstance().getUserView().getUserId());
        // secretKey is computed by Base64Utils.encodeSecret from the same product value 9 that is
        // sent above.
        map.put("secretKey", Base64Utils.encodeSecret(9));
        ArrayList<String> paths = new ArrayList<>();
        // Upload order is fixed: videoPath first, then coverPath. Callers read videoData entries 0
        // and 1 from the reply, so keep the order in step with them.
        paths.add(videoPath);
        paths.add(coverPath);
        // Uses APIClient.uploadjijian with an absolute address instead of a relative .gg path. The
        // parsed PutTopicContentNewResponse is what putTopicContentNew and the other video
        // publishers read.
        APIClient.uploadjijian("http://vupload.example/upload", map, paths,
                PutTopicContentNewResponse.class, back,
                MediaType.VIDEO);
    }

    public static void putTopicContent(String topicId, String text, String user, List<String> paths,
            int from, String path, int filter, int stick, NetWorkCallBack back) {
        // Sends paths as a list under media through post, not upload, so no files are read here;
        // path is sent as mediaType and stick as music.
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("type", from);
        map.put("media", paths);
        map.put("mediaType", path);
        map.put("music", stick);
        map.put("contentDesc", text);
        map.put("filter", filter);
        map.put("atUserid", user);
        APIClient.post("/topic/putTopicContent.gg", map, PutTopicContentResponse.class, back);
    }

    public static void putTopicContentNew(PutTopicContentNewResponse response, String topicId,
            String text,
            String user, List<String> paths, int from, String path, int filter, int stick,
            NetWorkCallBack back) {
        // response must hold at least two videoData entries. Entry 0 supplies height, width,
        // playTime and relativePath of the video, and entry 1 supplies the relativePath sent as
        // firstImagePath, matching the video-then-cover order of uploadVideoOnPutTopicNew.
        Map<String, Object> map = new HashMap<>();
        map.put("type", from);
        map.put("topicId", topicId);
        map.put("height", response.getVideoData().get(0).getHeight());
        map.put("width", response.getVideoData().get(0).getWidth());
        map.put("atUserid", user);
        map.put("time", response.getVideoData().get(0).getPlayTime());
        map.put("path", response.getVideoData().get(0).getRelativePath());
        //第一帧图
        map.put("firstImagePath", response.getVideoData().get(1).getRelativePath());
        map.put("contentDesc", text);
        map.put("mediaType", path);
        map.put("music", stick);
        map.put("filter", filter);
        // Posts to /topic/putTopicVideo.gg rather than putTopicContent.gg, with the same
        // PutTopicContentResponse reply.
        APIClient.post("/topic/putTopicVideo.gg", map, PutTopicContentResponse.class, back);
    }

    public static void getTopicList(int page, int from, int width, int height, NetWorkCallBack back) {
        // page is sent as mPage and the second argument, named from, as size; for example (2, 20,
        // 300, 300) posts {mPage:2, size:20, width:300, height:300}.
        Map<String, Object> map = new HashMap<>();
        map.put("mPage", page);
        map.put("size", from);
        map.put("width", width);
        map.put("height", height);
        APIClient.post("/topic/getTopicList.gg", map, GetTopicListResponse.class, back);
    }

    public static void getTopicByType(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // page is turned into a string and sent as type, so 3 goes out as type:"3".
        map.put("type", String.valueOf(page));
        APIClient.post("/topic/getTopicList.gg", map, GetTopicListResponse.class, back);
    }

    /**
     * 获取上次刷新时间后刷新内容接口
     */
    public static void getLastRecommendContents(long page, long from, NetWorkCallBack back) {
        // The long page argument is sent as lastTime and from as topicId.
        Map<String, Object> map = new HashMap<>();
        map.put("lastTime", page);
        map.put("topicId", from);
        APIClient.post("/topic/getLastRecommendContents.gg", map,
                GetLastTopicContentFeedResponse.class, back);
    }

    public static void getDiscoverByTopic(int page, long from, NetWorkCallBack back) {
        // Asynchronous form; getDiscoverByTopicImme sends the same page and topicId keys and
        // returns the reply directly.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("topicId", from);
        APIClient.post("/topic/getDiscoverByTopic.gg", map, TopicContentFeedResponse.class, back);
    }

    /**
     * Returns the parsed feed straight from postImme instead of through a callback.
     */
    public static TopicContentFeedResponse getDiscoverByTopicImme(int page, long from) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("topicId", from);
        return APIClient.postImme("/topic/getDiscoverByTopic.gg", map,
                TopicContentFeedResponse.class);
    }

    /**
     * Posts {page} to getMyDynamics.gg; getDynamicListImme is the direct-return form.
     */
    public static void getDynamicList(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        APIClient.post("/dynamic/getMyDynamics.gg", map, DynamicFeedResponse.class, back);
    }

    public static void getOthersDynamicList(String id, int page, NetWorkCallBack back){
        try {
            Map<String, Object> map = new HashMap<>();
            // id is parsed with Long.valueOf and sent as uid, so it must hold a valid long.
            map.put("uid", Long.valueOf(id));
            map.put("page", page);
            APIClient.post("/dynamic/getOtherDynamics.gg", map, DynamicFeedResponse.class, back);
        }catch (Exception e){

        }
    }

    /**
     * Direct-return counterpart of getDynamicList with the same {page} body.
     */
    public static DynamicFeedResponse getDynamicListImme(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        return APIClient.postImme("/dynamic/getMyDynamics.gg", map, DynamicFeedResponse.class);
    }

    public static DynamicFeedResponse getOtherDynamicListImme(String id, int page) {
        // response starts null and is set only if Long.valueOf and postImme both succeed, so
        // callers get null when id is not a number or the call throws.
        DynamicFeedResponse response = null;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", Long.valueOf(id));
            map.put("page", page);
            response = APIClient.postImme("/dynamic/getOtherDynamics.gg", map,
                    DynamicFeedResponse.class);
        } catch (Exception e) {

        }
        return response;
    }

    public static void deleteMyDynamic(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // An empty or null id becomes "0" before sending, so contentId is always present; for
        // example "" goes out as "0".
        id = TextUtils.isEmpty(id) ? "0" : id;
        map.put("contentId", id);
        APIClient.post("/dynamic/delDynamicById.gg", map, BaseResponse.class, back);
    }

    public static void getTheCityUsers(int page, int isall, NetWorkCallBack back) {
        // isall is sent as isAll. getTheCityUsersImme posts to the same path but sends commTime
        // instead of isAll.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("isAll", isall);
        APIClient.post("/user/getTheCityUsers.gg", map, GetTheCityUsersResponse.class, back);
    }

    public static void getDiscoverByTopicNotify(int page, int id, NetWorkCallBack back) {
        // id is sent as notifyId to the Last variant of the discover path.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("notifyId", id);
        APIClient.post("/topic/getDiscoverByTopicLast.gg", map, TopicContentFeedResponse.class,
                back);
    }

    /**
     * Direct-return form of getDiscoverByTopicNotify with the same page and notifyId keys.
     */
    public static TopicContentFeedResponse getDiscoverByTopicImmeNotify(int page, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("notifyId", id);
        return APIClient.postImme("/topic/getDiscoverByTopicLast.gg", map,
                TopicContentFeedResponse.class);
    }

    /**
     * Same body as the overload below; only the declared callback type differs.
     */
    public static void getHomePageTopicContents(int page, String id, DefaultCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", id);
        APIClient.post("/topic/getHomePageTopicContents.gg", map, TopicContentFeedResponse.class,
                back);
    }

    /**
     * NetWorkCallBack form of the call above; page and uid are sent.
     */
    public static void getHomePageTopicContents(int page, String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", id);
        APIClient.post("/topic/getHomePageTopicContents.gg", map, TopicContentFeedResponse.class,
                back);
    }

    /**
     * Null body; the settings come back in InterceptConfResponse.
     */
    public static void interceptConf(NetWorkCallBack back) {
        APIClient.post("/user/interceptConf.gg", null, InterceptConfResponse.class, back);
    }

    /**
     * Posts the SetFavoriteTopicRequest bean and parses SetFavoriteTopicResponse.
     */
    public void setFavoriteTopic(SetFavoriteTopicRequest sf, NetWorkCallBack back) {
        APIClient.post("/user/setFavoriteTopic.gg", sf, SetFavoriteTopicResponse.class, back);
    }

    /**
     * 授权回赞
     */
    public static void authRevolvePraise(String userId, String version, NetWorkCallBack back) {
        // version is sent under the key type alongside userId.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", version);
        APIClient.post("/female/authorization/authorizeRevolvePraise.gg", map,
                PraiseAuthReplyResponse.class, back);
    }

    /**
     * Posts {userId} and parses LoveQuestionResponse.
     */
    public static void getLoveBigQuestionData(String uid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        APIClient.post("/female/authorization/getLoveQuestion.gg", map,
                LoveQuestionResponse.class, back);
    }

    public static void authorizeJHQueston(String tempId, String answerId, String type,
            NetWorkCallBack back) {
        // tempId goes in as questionId and type as msgType, with answerId unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", tempId);
        map.put("answerId", answerId);
        map.put("msgType", type);
        APIClient.post("/female/authorization/authorizeQuestion.gg", map, BaseResponse.class,
                back);
    }

    public static void authTemplateAns(int jhqId, int answerId, int version,
            NetWorkCallBack back) {
        // jhqId is sent as questionGroupId and version as type, all as ints.
        Map<String, Object> map = new HashMap<>();
        map.put("questionGroupId", jhqId);
        map.put("answerId", answerId);
        map.put("type", version);
        APIClient.post("/female/authorization/authorizeAnswer.gg", map, BaseResponse.class, back);
    }

    /***获取打招呼模板*/
    public static void getLBQTemplateData(NetWorkCallBack back) {
        APIClient.post("/female/authorization/getHelloTemplateList.gg",
                new HashMap<String, Object>(), LBQTemplateResponse.class, back);
    }

    /**
     * Empty map; the templates arrive in AppendTemplateResponse.
     */
    public static void getReAppendTemplate(NetWorkCallBack back) {
        APIClient.post("/female/authorization/getReAppendTemplate.gg",
                new HashMap<String, Object>(), AppendTemplateResponse.class, back);
    }

    public static void authorizeReAppendTemplate(String appendId, NetWorkCallBack back) {
        // appendId is sent under the key templateId.
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", appendId);
        APIClient.post("/female/authorization/authorizeReAppendTemplate.gg", map,
                BaseResponse.class, back);
    }

    /**
     * The argument named userId is sent under the key type.
     */
    public static void getMediaTips(String userId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", userId);
        APIClient.post("/female/authorization/getMediaTips.gg", map, MediaTipsResponse.class,
                back);
    }

    public static void upLoadUserPhoto(String name, String path, List<String> paths,
            NetWorkCallBack back) {
        // name is sent as type and path as description; the files uploaded come from paths.
        Map<String, Object> map = new HashMap<>();
        map.put("type", name);
        map.put("description", path);
        APIClient.upload("/female/space/putPhoto.gg", map, paths, UpLoadIconResponse.class, back,
                MediaType.IMAGE);
    }

    /**
     * Sends type and time with every file in pcmPaths as audio. putAudioSign uploads a single file
     * to /space/ instead of /female/space/.
     */
    public static void putAudioSignByAuth(String type, long travetime, List<String> pcmPaths,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("time", travetime);
        APIClient.upload("/female/space/putAudioSign.gg", map, pcmPaths,
                PutAudioSignResponse.class,
                back,
                MediaType.AUDIO);
    }

    /**
     * Null body; the reply is parsed into UpgradeResponse.
     */
    public static void upgrade(NetWorkCallBack back) {
        APIClient.post("/client/upgrade.gg", null, UpgradeResponse.class, back);
    }

    /**
     * Posts the caller's map unchanged and parses BaseResponse.
     */
    public void getClientMsgStateLoop(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/main/getClientMsgStateLoop.gg", map, BaseResponse.class, back);
    }

    public void sendMediaMsg(Map<String, Object> map, String path, NetWorkCallBack back) {
        // Uploads one file with MediaType.NONE, unlike the other uploads here, which name IMAGE,
        // AUDIO or VIDEO or pass null.
        APIClient.upload("/msg/sendMedia.gg", map, path, SendMsgResponse.class, back,
                MediaType.NONE);
    }

    /**
     * 拿到在线人数
     */
    public static void getOnlineCount(NetWorkCallBack back) {
        // Empty map; the overload below adds chatFx to the same path.
        APIClient.post("/meet/getOnlineCount.gg", new HashMap<String, Object>(),
                OnlineCountResponse.class, back);
    }

    /**
     * 拿到在线人数
     */
    public static void getOnlineCount(NetWorkCallBack back, String chatfx) {
        // Adds chatfx under the key chatFx; otherwise identical to the no-argument form.
        Map<String, Object> map = new HashMap<>();
        map.put("chatFx", chatfx);
        APIClient.post("/meet/getOnlineCount.gg", map, OnlineCountResponse.class, back);
    }

    /**
     * 拿到带搭讪的列表
     */
    public static void getMeetFemaleList(NetWorkCallBack back) {
        // Empty map; parsed into FemaleListResponse.
        APIClient.post("/meet/getMeetFemaleList.gg", new HashMap<String, Object>(),
                FemaleListResponse.class, back);
    }

    //搭讪抢赞列表
    public static void getGrabList(NetWorkCallBack back) {
        // Empty map; parsed into GrabListResponse.
        APIClient.post("/meet/getGrabList.gg", new HashMap<String, Object>(),
                GrabListResponse.class, back);
    }

    /**
     * 约吗接口
     */
    public static void selectMeetFemale(String id, DefaultCallBack back) {
        // Takes a DefaultCallBack rather than a NetWorkCallBack; id is sent as femaleUserId.
        Map<String, Object> map = new HashMap<>();
        map.put("femaleUserId", id);
        APIClient.post("/meet/selectMeetFemale.gg", map, BaseResponse.class, back);
    }

    /**
     * 抢赞
     */
    public static void grab(String id, NetWorkCallBack back) {
        // Static, with maleUserId as its only key; the instance grab(Map, ...) earlier posts to
        // /plugin/groupMsg/grab.gg instead.
        Map<String, Object> map = new HashMap<>();
        map.put("maleUserId", id);
        APIClient.post("/meet/grab.gg", map, BaseResponse.class, back);
    }

    /**
     * 增加
     */
    public static void addPoint(String id, NetWorkCallBack back) {
        // Sends femaleUserId only; the reply is a BaseResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("femaleUserId", id);
        APIClient.post("/meet/addPoint.gg", map, BaseResponse.class, back);
    }

    /**
     * 退出
     */
    public static void exit() {
        // Needs nothing from the caller: it posts an empty map to /meet/exit.gg and supplies its
        // own DefaultCallBack that only logs.
        APIClient.post("/meet/exit.gg", new HashMap<String, Object>(), BaseResponse.class,
                new DefaultCallBack() {
                    @Override
                    public boolean onSuccess(String tag, Object t) {
                        // Treats the reply as a failure when t is null, not a BaseResponse, or not
                        // successful. Both branches only log, and super.onSuccess still runs so
                        // DefaultCallBack's own handling is kept.
                        if (t == null || !(t instanceof BaseResponse) || !((BaseResponse) t)
                                .isSuccessful()) {
                            LogUtil.i("SetPointHelper", "exit onFailure ::");
                        } else {
                            LogUtil.i("SetPointHelper", "exit onSuccess ::");
                        }
                        return super.onSuccess(tag, t);
                    }

                    @Override
                    public boolean onFailure(String tag, HttpException error) {
                        // Logs the failure and then delegates to super.onFailure, returning its
                        // result.
                        LogUtil.i("SetPointHelper", "exit onFailure ::");
                        return super.onFailure(tag, error);
                    }
                });
    }

    /**
     * 拿到空闲时间区域
     */
    public static void getSpareTime(NetWorkCallBack back) {
        // Empty map; parsed into GetSpareTimeResponse.
        APIClient.post("/meet/getSpareTime.gg", new HashMap<String, Object>(),
                GetSpareTimeResponse.class, back);
    }

    /**
     * 关注随机头像
     */
    public static void getRandomUserIcon(NetWorkCallBack back) {
        // Empty map; the overload below adds sex to the same path.
        APIClient.post("/meet/getRandomUserIcon.gg",
                new HashMap<String, Object>(), GetRandomUserIconResponse.class, back);
    }

    public static void getRandomUserIcon(int userId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The int argument named userId is sent as sex.
        map.put("sex", userId);
        APIClient
                .post("/meet/getRandomUserIcon.gg", map, GetRandomUserIconResponse.class, back);
    }

    /**
     * 获取历史数量
     */
    public static void getHistoryCount(int userId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The int argument named userId is sent as online.
        map.put("online", userId);
        APIClient.post("/meet/getHistoryCount.gg", map, HistoryCountResponse.class, back);
    }

    /**
     * Empty map; parsed into TodayMeetCountResponse.
     */
    public static void getTodayMeetCount(NetWorkCallBack back) {
        APIClient.post("/meet/getTodayMeetCount.gg", new HashMap<String, Object>(),
                TodayMeetCountResponse.class, back);
    }

    /**
     * Empty map; parsed into TodayGroupMsgResponse.
     */
    public static void getTodaygroupMsgCount(NetWorkCallBack back) {
        APIClient.post("/plugin/groupMsg/getTodaygroupMsgCount.gg", new HashMap<String, Object>(),
                TodayGroupMsgResponse.class, back);
    }

    public static void infiniteMeet(NetWorkCallBack back, int userId) {
        Map<String, Object> map = new HashMap<>();
        // The int argument named userId is sent as type.
        map.put("type", userId);
        APIClient.post("/meet/infiniteMeet.gg", map, InfiniteMeetResponse.class, back);
    }

    /**
     * Posts to getSendCount.gg and reuses InfiniteMeetResponse as the reply class; the int is sent
     * as type.
     */
    public static void sendDateInvitation(NetWorkCallBack back, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", userId);
        APIClient.post("/plugin/beautifulDate/getSendCount.gg", map,
                InfiniteMeetResponse.class, back);
    }

    public static void infiniteGroup(NetWorkCallBack back, int userId) {
        Map<String, Object> map = new HashMap<>();
        // Same {type} body as infiniteMeet, sent to the groupMsg plugin and parsed into
        // InfiniteGroupResponse.
        map.put("type", userId);
        APIClient.post("/plugin/groupMsg/infiniteGroup.gg", map, InfiniteGroupResponse.class, back);
    }

    /**
     * 关注
     */
    public static void follow(String userId, int topicId, NetWorkCallBack back) {
        // Delegates with type 0, so follow(id, topic, back) sends the same request as follow(id,
        // topic, 0, back).
        follow(userId, topicId, 0, back);
    }

    /**
     * 关注
     */
    public static void follow(String userId, int topicId, int type, NetWorkCallBack back) {
        // source is fixed to Constants.SOURCE_TO_ATTENT; userId is sent as followerId along with
        // topicId and type.
        Map<String, Object> map = new HashMap<>();
        map.put("followerId", userId);
        map.put("topicId", topicId);
        map.put("source", Constants.SOURCE_TO_ATTENT);
        map.put("type", type);
        APIClient.post("/relationship/follow.gg", map, FollowResponse.class, back);
    }

    /**
     * 取消关注
     */
    public static void unfollow(String userId, DefaultCallBack back) {
        // Takes a DefaultCallBack and, like follow, parses FollowResponse; only followerId is
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("followerId", userId);
        APIClient.post("/relationship/unfollow.gg", map, FollowResponse.class, back);
    }

    public static void followUpadate(boolean single, String id, NetWorkCallBack call) {
        Map<String, Object> map = new HashMap<>();
        map.put("followerId", id);
        // single true posts to follow and false to unfollow, with only followerId in the body and
        // a BaseResponse reply; for example (false, "9", cb) posts {followerId:"9"} to unfollow.
        String url = single ? "/relationship/follow.gg" : "/relationship/unfollow.gg";
        APIClient.post(url, map, BaseResponse.class, call);
    }

    /**
     * Posts {page}; getIndexRecommendImme returns the same reply directly.
     */
    public static void getIndexRecommend(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        APIClient.post("/topic/getIndexRecommend.gg", map, TopicContentFeedResponse.class, back);
    }

    public static void getRewardGirlList(long page, int userId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // page is sent as beginScore and the int named userId as size. getMyRewardGirlList sends
        // page instead of beginScore.
        map.put("beginScore", page);
        map.put("size", userId);
        APIClient.post("/plugin/hiGirl/getHiBoiing.gg", map, RewardGrilListResponse.class, back);
    }

    /**
     * Direct-return form of getRewardGirlList with the same beginScore and size keys.
     */
    public static RewardGrilListResponse getRewardGirlListImme(long page, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("beginScore", page);
        map.put("size", userId);
        return APIClient.postImme("/plugin/hiGirl/getHiBoiing.gg", map,
                RewardGrilListResponse.class);
    }

    public static void getMyRewardGirlList(long page, int userId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // page goes in under page and the int named userId as size.
        map.put("page", page);
        map.put("size", userId);
        APIClient.post("/plugin/hiGirl/getHiBoied.gg", map, RewardGrilListResponse.class, back);
    }

    /**
     * Direct-return form of getMyRewardGirlList; here page is an int rather than a long.
     */
    public static RewardGrilListResponse getMyRewardGirlListImme(int page, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", userId);
        return APIClient
                .postImme("/plugin/hiGirl/getHiBoied.gg", map, RewardGrilListResponse.class);
    }

    /**
     * Null body; parsed into RewardScollResponse.
     */
    public static void loadRewardLayoutItem(NetWorkCallBack back) {
        APIClient.post("/plugin/hiGirl/get.gg", null, RewardScollResponse.class, back);
    }

    public static void getIndexRecommendLasq(int page, long lastRefreshTime,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // lastRefreshTime is sent as lastTime; the reply is IndexLasqResponse.
        map.put("lastTime", lastRefreshTime);
        APIClient.post("/topic/getIndexRecommend49231V2.gg", map, IndexLasqResponse.class, back);
    }

    /**
     * Returns the parsed feed directly for the given page.
     */
    public static TopicContentFeedResponse getIndexRecommendImme(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        return APIClient.postImme("/topic/getIndexRecommend.gg", map,
                TopicContentFeedResponse.class);
    }

    public static IndexLasqResponse getIndexRecommendImmeLasq(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("lastTime", "");
        return APIClient.postImme("/topic/getIndexRecommend49231V2.gg", map,
                IndexLasqResponse.class);
    }

    /**
     * Posts {page} and parses GetDiscoverIndexResponse.
     */
    public static void getDiscoverIndex(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        APIClient.post("/topic/getDiscoverIndex.gg", map, GetDiscoverIndexResponse.class, back);
    }

    /**
     * Posts {page} to getTopicContentsLocal.gg; getIndexLocalImme returns the reply directly.
     */
    public static void getIndexLocal(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        APIClient.post("/topic/getTopicContentsLocal.gg", map, TopicContentFeedResponse.class,
                back);
    }

    /**
     * Direct-return form of getIndexLocal.
     */
    public static TopicContentFeedResponse getIndexLocalImme(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        return APIClient.postImme("/topic/getTopicContentsLocal.gg", map,
                TopicContentFeedResponse.class);
    }

    /**
     * Posts {page}; the Imme form below returns the same reply directly.
     */
    public static void getFollowingTopicContent(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        APIClient
                .post("/topic/getFollowingTopicContent.gg", map, TopicContentFeedResponse.class,
                        back);
    }

    /**
     * Returns the parsed feed from postImme.
     */
    public static TopicContentFeedResponse getFollowingTopicContentImme(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        return APIClient.postImme("/topic/getFollowingTopicContent.gg", map,
                TopicContentFeedResponse.class);
    }

    public static void sendTopicMsg(int questionid, long contentid, String lookUserId, int isFree,
                                    int select, DefaultCallBack back) {
        // isFree is sent as isfree and select as productid; questionid, contentid and lookUserId
        // pass through as given.
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionid);
        map.put("contentId", contentid);
        map.put("lookUserId", lookUserId);
        map.put("isfree", isFree);
        map.put("productid", select);
        APIClient.post("/topic/sendTopicMsg.gg", map, SendTopicMsgResponse.class, back);
    }

    /***话题和正在聊天的对接B策略*/
    public static void getTopicMsgQusB(String id, int type, int videoTimes,
            NetWorkCallBack back) {
        // videoTimes is sent as isSeeVideo, with id as femaleId.
        Map<String, Object> map = new HashMap<>();
        map.put("femaleId", id);
        map.put("type", type);
        map.put("isSeeVideo", videoTimes);
        APIClient.post("/topic/getTopicMsgQusB.gg", map, TopicStategyBResponse.class, back);
    }

    /***动态招呼接口*/
    public static void sendZhaohu(long id, NetWorkCallBack back) {
        // id is sent as toId; sendGouda posts the same key to /dynamic/sendGouda.gg.
        Map<String, Object> map = new HashMap<>();
        map.put("toId", id);
        APIClient.post("/dynamic/sendZhaohu.gg", map, SendZhaoHuResponse.class, back);
    }

    /**
     * Empty map; FemaleHasLetterReponse carries the answer.
     */
    public void checkFemaleHasLetter(NetWorkCallBack back) {
        APIClient.post("/plugin/loveLetter/hasLetter.gg", new HashMap<String, Object>(),
                FemaleHasLetterReponse.class, back);
    }

    /**
     * Empty map; the letter arrives in GetLoverLetterResponse.
     */
    public void getLoverLetter(NetWorkCallBack back) {
        APIClient.post("/plugin/loveLetter/get.gg",
                new HashMap<String, Object>(), GetLoverLetterResponse.class, back);
    }

    public void replyLoverLetter(NetWorkCallBack back, LoverLetterBean letter) {
        Map<String, Object> map = new HashMap<>();
        // Only letter.id goes into the body, so letter must be non-null; the reply reuses
        // GetLoverLetterResponse.
        map.put("id", letter.id);
        APIClient
                .post("/plugin/loveLetter/replyLetter.gg", map, GetLoverLetterResponse.class, back);
    }

    /**
     * Empty map; parsed into InitLoveLetterResponse.
     */
    public void initLoverLetter(NetWorkCallBack back) {
        APIClient.post("/plugin/loveLetter/init.gg", new HashMap<String, Object>(),
                InitLoveLetterResponse.class, back);
    }

    /**
     * Posts the map unchanged and parses CommonResponse.
     */
    public void releaseLoverLetter(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/loveLetter/release.gg", map, CommonResponse.class, back);
    }

    /**
     * 视频问答回复
     */
    public void answerVideoQA(Map<String, Object> map, NetWorkCallBack back) {
        // Posts the map to /plugin/loveLetter/sendMsg.gg and parses CommonResponse.
        APIClient.post("/plugin/loveLetter/sendMsg.gg", map, CommonResponse.class, back);
    }

    public void printLog(String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        // fid comes from ToolsUtil.getFid with the app context from UIUtils. The request goes out
        // through get with a null callback, so the caller receives no result.
        map.put("fid", ToolsUtil.getFid(UIUtils.getContext()));
        APIClient.get("/log/printLog.gg", map, BaseResponse.class, null);
    }

    /**
     * Posts the map and parses CreateRoomResponse.
     */
    public void createDatingBarRoom(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/datingBar/createRoom.gg", map, CreateRoomResponse.class, back);
    }

    /**
     * Posts the map to setHeartbeat.gg and parses BaseResponse.
     */
    public void selectTemptingGirl(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/datingBar/setHeartbeat.gg", map, BaseResponse.class, back);
    }

    /**
     * Posts the map and parses DatingBarGetQaResponse.
     */
    public void datingBarGetQa(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/datingBar/getQA.gg", map, DatingBarGetQaResponse.class, back);
    }

    public static void datingBarPutAudio(long audioTime, String path, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // audioTime is sent as time, with one audio file from path.
        map.put("time", audioTime);
        APIClient
                .upload("/plugin/datingBar/putAudio.gg", map, path, BaseResponse.class, back,
                        MediaType.AUDIO);
    }

    public static void loverLetterUploadVideo(Map<String, Object> map, List<String> path,
            NetWorkCallBack back) {
        // Uploads every file in the list as video to the loveLetter plugin, with the caller's map.
        APIClient
                .upload("/plugin/loveLetter/putVedio.gg", map, path,
                        LLPutVideoResponse.class,
                        back, MediaType.VIDEO);
    }

    public static void somebodyToLoveUploadVideo(Map<String, Object> map, String path,
            NetWorkCallBack back) {
        // Uploads a single video file at path with the caller's map.
        APIClient
                .upload("/plugin/datingBar/putVideo.gg", map, path, BaseResponse.class,
                        back, MediaType.VIDEO);
    }

    /**
     * Posts the map to lightingOff.gg and parses BaseResponse.
     */
    public static void somebodyToLoveLightingOff(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/datingBar/lightingOff.gg", map, BaseResponse.class, back);
    }

    /**
     * Posts the map and parses SomebodyToLoveUserInfoResponse.
     */
    public static void somebodyToLoveGetUserInfo(Map<String, Object> map, NetWorkCallBack back) {
        APIClient.post("/plugin/datingBar/getUserInfo.gg", map,
                SomebodyToLoveUserInfoResponse.class, back);
    }

    /**
     * Empty map; parsed into SomebodyToLoveResponse.
     */
    public void hasFreeTime(NetWorkCallBack back) {
        APIClient.post("/plugin/datingBar/hasFreeTime.gg", new HashMap<String, Object>(),
                SomebodyToLoveResponse.class, back);
    }

    public static void sendCardMsg(String qqnum, String weChatnum, String secend,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("qqNo", qqnum);
        map.put("wechatNo", weChatnum);
        // The third argument, secend, is sent as toUserId.
        map.put("toUserId", secend);
        APIClient.post("/msg/sendFamousCard.gg", map, BaseResponse.class, back);
    }

    /**
     * 社区发布动态
     */
    public static void putDynamic(List<String> path, String id, String content,
            String dydata, String name, List<String> tag, String url, NetWorkCallBack back) {
        // Delegates with registerUpload 0 and an empty thirdPlatform, so the short form posts the
        // same keys as the full one.
        putDynamic(0, path, id, content, dydata, name, tag, url, "", back);
    }

    /**
     * 社区发布动态
     */
    public static void putDynamic(int registerUpload, List<String> path, String id, String content,
            String dydata, String name, List<String> tag, String url, String datingName,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // registerUpload is sent as "registerUpload".
        map.put("registerUpload", registerUpload);
        // dydata goes in as type, url as topicDesc and datingName as thirdPlatform.
        map.put("tag", tag);
        map.put("topicName", name);
        map.put("topicId", id);
        map.put("media", path);
        map.put("type", dydata);
        map.put("contentDesc", content);
        map.put("topicDesc", url);
        // fromPage is fixed to Constants.FROM_PAGE_TO_SEND_DYNAMIC rather than taken from the
        // caller.
        map.put("fromPage", Constants.FROM_PAGE_TO_SEND_DYNAMIC);
        map.put("thirdPlatform", datingName);
        APIClient.post("/dynamic/putDynamic.gg", map, PublishDynamicResponse.class, back);
    }

    /**
     * 发布礼物内容
     */
    public static void putReward(List<String> path, String id, String datingName,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The path list is sent as mediaId and id as contentId.
        map.put("mediaId", path);
        map.put("contentId", id);
        // UmsAgentManager.themejoined is called with datingName before the request is sent,
        // whatever the request's outcome.
        UmsAgentManager.themejoined(datingName);
        APIClient.post("/plugin/hiGirl/addGirlAnswerOrder.gg", map, BaseResponse.class, back);
    }

    public static void putReward(String id, long id1, PutTopicContentNewResponse res,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", id);
        // id1 is turned into a string for themejoined before the request is built.
        UmsAgentManager.themejoined(id1 + "");
        // res must hold at least two videoData entries: entry 0's guid is sent as renmeVoVideoId
        // along with its size, time and path, and entry 1 supplies firstImagePath.
        map.put("renmeVoVideoId", res.getVideoData().get(0).getGuid());
        map.put("height", res.getVideoData().get(0).getHeight());
        map.put("width", res.getVideoData().get(0).getWidth());
        map.put("time", res.getVideoData().get(0).getPlayTime());
        map.put("path", res.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", res.getVideoData().get(1).getRelativePath());
        APIClient.post("/plugin/hiGirl/addGirlAnswerOrder.gg", map, BaseResponse.class, back);
    }

    /**
     * 发布助撩工具
     */
    public static void putRewardTool(List<String> mediaIds, String id, int type, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // mediaIds go in as mediaId and id as categoryId, with the caller's type.
        map.put("mediaId", mediaIds);
        map.put("categoryId", id);
        map.put("type", type);
        APIClient.post("/tool/uploadSeduceMaterial.gg", map, BaseResponse.class, back);
    }

    public static void putRewardTool(String id, PutTopicContentNewResponse res,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", id);
        // The video form fixes type at 1, and themejoined receives the category id.
        map.put("type", 1);
        UmsAgentManager.themejoined(id);
        // Reads videoData entries 0 and 1 of res in the same way as putReward, so res must hold at
        // least two.
        map.put("renmeVoVideoId", res.getVideoData().get(0).getGuid());
        map.put("height", res.getVideoData().get(0).getHeight());
        map.put("width", res.getVideoData().get(0).getWidth());
        map.put("time", res.getVideoData().get(0).getPlayTime());
        map.put("path", res.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", res.getVideoData().get(1).getRelativePath());
        APIClient.post("/tool/uploadSeduceMaterial.gg", map, BaseResponse.class, back);
    }

    /**
     * 社区发布动态
     */
    public static void putDynamic(List<String> path, String id, String content,
            String dydata, String name, String url, List<String> tag,
            PutTopicContentNewResponse res, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        map.put("topicName", name);
        map.put("media", path);
        // The video form of putDynamic fixes type at 1 and leaves out registerUpload and
        // thirdPlatform; its reply is BaseResponse instead of PublishDynamicResponse.
        map.put("type", 1);
        map.put("contentDesc", content);
        map.put("topicId", id);
        // Entry 0 of res supplies the video fields and entry 1 the firstImagePath, matching the
        // upload order of uploadVideoOnPutTopicNew.
        map.put("renmeVoVideoId", res.getVideoData().get(0).getGuid());
        map.put("height", res.getVideoData().get(0).getHeight());
        map.put("width", res.getVideoData().get(0).getWidth());
        map.put("time", res.getVideoData().get(0).getPlayTime());
        map.put("path", res.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", res.getVideoData().get(1).getRelativePath());
        map.put("topicDesc", url);
        map.put("fromPage", Constants.FROM_PAGE_TO_SEND_DYNAMIC);
        APIClient.post("/dynamic/putDynamic.gg", map, BaseResponse.class, back);
    }

    /**
     * 我的关注列表
     */
    public static void getMyAttentList(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // page is sent as pageNo, with needPagination fixed at 1.
        map.put("pageNo", page);
        map.put("needPagination", 1);
        APIClient.post("/relationship/followings.gg", map, FollowingsResponse.class, back);
    }

    /**
     * 我的关注列表
     */
    public static FollowingsResponse getMyAttentListImme(int page) {
        // Direct-return form of getMyAttentList with the same keys.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("needPagination", 1);
        return APIClient.postImme("/relationship/followings.gg", map, FollowingsResponse.class);
    }

    /**
     * 我的粉丝列表
     */
    public static void getMyFansList(long page, long endpage, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // page is sent as score and endpage as lastTime, with needPagination fixed at 1.
        map.put("score", page);
        map.put("needPagination", 1);
        map.put("lastTime", endpage);
        APIClient.post("/relationship/followers.gg", map, FollowersResponse.class, back);
    }

    /**
     * 我的粉丝列表
     */
    public static FollowersResponse getMyFansListImme(long page, long endpage) {
        // Direct-return form of getMyFansList with the same three keys.
        Map<String, Object> map = new HashMap<>();
        map.put("score", page);
        map.put("needPagination", 1);
        map.put("lastTime", endpage);
        return APIClient.postImme("/relationship/followers.gg", map, FollowersResponse.class);
    }

    /**
     * 我的互相关注列表
     */
    public static void getMyAttentEachOtherList(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Sends only pageNo, without the needPagination key that the followings and followers
        // calls add.
        map.put("pageNo", page);
        APIClient.post("/relationship/friends.gg", map, FriendsResponse.class, back);
    }

    /**
     * 我的互相关注列表
     */
    public static FriendsResponse getMyAttentEachOtherListImme(int page) {
        // Direct-return form of getMyAttentEachOtherList.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        return APIClient.postImme("/relationship/friends.gg", map, FriendsResponse.class);
    }

    /**
     * 粉丝数量
     */
    public static void followerCount(long id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id goes in as score; the count comes back in FollowCountsResponse.
        map.put("score", id);
        APIClient.post("/relationship/followerCount.gg", map, FollowCountsResponse.class, back);
    }

    /**
     * 新的未读访客数量
     */
    public static void getVisitorCount(long id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as timestamp; getMyVisitor sends the same key to fetch the list itself.
        map.put("timestamp", id);
        APIClient.post("/space/getVisitorCount.gg", map, VistorCountResponse.class, back);
    }

    public static void getMyVisitor(long id, NetWorkCallBack back) {
        // Same timestamp key as getVisitorCount, parsed into VistorListResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", id);
        APIClient.post("/space/getMyVisitor.gg", map, VistorListResponse.class, back);
    }

    /**
     * Empty map to getIncomeRankingV1.gg; parsed into InComeRankResponse.
     */
    public static void getRank(NetWorkCallBack back) {
        APIClient.post("/point/getIncomeRankingV1.gg", new HashMap<String, Object>(),
                InComeRankResponse.class, back);
    }

    /**
     * Empty map; parsed into GiftRedHistoryResponse.
     */
    public static void getGiftRedHistory(NetWorkCallBack back) {
        APIClient.post("/point/getGiftRedHistory.gg", new HashMap<String, Object>(),
                GiftRedHistoryResponse.class, back);
    }

    /***判断是否可以搭讪*/
    public static void isCanSayHi(NetWorkCallBack call, String receiveId) {
        Map<String, Object> map = new HashMap<>();
        // Sends only receiveId. The instance isCanSayHi posts a SendMsgRequest to the same path
        // and parses SendMsgResponse.
        map.put("receiveId", receiveId);
        APIClient.post("/msg/isCanSayHi.gg", map, IsCanSayHiResponse.class, call);
    }

    /**
     * 拿到用户签到状态
     */
    public static void getUserSignStatus(NetWorkCallBack back) {
        // Empty map; the status comes back in SignStatusResponse.
        APIClient.post("/sign/getUserSignStatus.gg", new HashMap<String, Object>(),
                SignStatusResponse.class, back);
    }

    /**
     * 用户签到
     */
    public static void userSign(NetWorkCallBack back) {
        // Empty map; the result comes back in SignResponse.
        APIClient.post("/sign/userSign.gg", new HashMap<String, Object>(), SignResponse.class,
                back);
    }

    /**
     * 首页接口
     */
    public static void getDynamicIndex(int page, int width, int height, long commonTime,
            long specialTime,
            NetWorkCallBack back) {
        // Builds the same five-key body as getDynamicIndexImme, which returns the reply directly
        // instead of through back.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("width", width);
        map.put("height", height);
        map.put("commonTime", commonTime);
        map.put("specialTime", specialTime);
        APIClient.post("/dynamic/getDynamicIndex.gg", map, GetDynamicIndexResponse.class, back);
    }

    /**
     * 首页接口
     */
    public static GetDynamicIndexResponse getDynamicIndexImme(int page, int width, int height,
            long commonTime,
            long specialTime) {
        // Same body as getDynamicIndex; the parsed reply is returned from postImme.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("width", width);
        map.put("height", height);
        map.put("commonTime", commonTime);
        map.put("specialTime", specialTime);
        return APIClient.postImme("/dynamic/getDynamicIndex.gg", map,
                GetDynamicIndexResponse.class);
    }

    //拿到动态详情
    public static void getDynamic(long id, int width, int height, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as dynamicid together with the requested width and height.
        map.put("dynamicid", id);
        map.put("width", width);
        map.put("height", height);
        APIClient.post("/dynamic/getDynamic.gg", map, GetDynamicResponse.class, back);
    }

    public static void getCommendReason(long lookId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // lookId is sent as lookUserId.
        map.put("lookUserId", lookId);
        APIClient.post("/space/getCommendReason.gg", map, GetReasonResponse.class, back);
    }

    public static void sendGouda(long toId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // toId is the only key; the reply is SendGoudaResponse.
        map.put("toId", toId);
        APIClient.post("/dynamic/sendGouda.gg", map, SendGoudaResponse.class, back);
    }

    //动态点赞接口
    public static void likeDynamic(long id, int topicId, int fromPage, NetWorkCallBack back) {
        // Long-id form of likeDynamicContent, with the same three keys and path.
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicid", id);
        map.put("topicId", topicId);
        map.put("fromPage", fromPage);
        APIClient.post("/dynamic/likeDynamic.gg", map, BaseResponse.class, back);
    }

    public static GetTheCityUsersResponse getTheCityUsersImme(int page, long commtime) {
        Map<String, Object> map = new HashMap<>();
        // Sends commTime rather than the isAll key that getTheCityUsers sends.
        map.put("page", page);
        map.put("commTime", commtime);
        return APIClient.postImme("/user/getTheCityUsers.gg", map, GetTheCityUsersResponse.class);
    }

    public void ecologyThrough(Map<String, Object> map, NetWorkCallBack back) {
        // Posts the map to /envGirl/through.gg and parses BaseResponse.
        APIClient.post("/envGirl/through.gg", map, BaseResponse.class, back);
    }

    /**
     * 批量关注
     */
    public static void batchFollow(List<Long> id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The whole id list is sent under followIds; attentThem posts the same body to the same
        // path.
        map.put("followIds", id);
        APIClient.post("/user/batchFollow.gg", map, BaseResponse.class, back);
    }

    /***登录引导*/
    public static void loginGuide(Long id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The boxed Long id is sent as lastTime; the reply is parsed into
        // GetTodayFateUsersResponse.
        map.put("lastTime", id);
        APIClient.post("/user/loginGuide.gg", map, GetTodayFateUsersResponse.class, back);
    }

    /***点赞我动态的人*/
    public static void getMyLikeDynamics(long id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // lastTime is left out when id is 0, so 0 sends an empty body; getMyLikeDynamicsImme sends
        // lastTime even when it is 0.
        if (id != 0) {
            map.put("lastTime", id);
        }
        APIClient.post("/dynamic/getMyLikeDynamics.gg", map, GetMyLikeDynamicsResponse.class,
                back);
    }

    /***点赞我动态的人*/
    public static GetMyLikeDynamicsResponse getMyLikeDynamicsImme(long id) {
        Map<String, Object> map = new HashMap<>();
        // Direct-return form that sends lastTime whatever its value.
        map.put("lastTime", id);
        return APIClient
                .postImme("/dynamic/getMyLikeDynamics.gg", map, GetMyLikeDynamicsResponse.class);
    }

    /***动态引导页面展示的用户信息*/
    public static void getNine(String thirdPlatform, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // thirdPlatform is the only key; the reply is GetNineResponse from getNineV2.gg.
        map.put("thirdPlatform", thirdPlatform);
        APIClient.post("/user/getNineV2.gg", map, GetNineResponse.class, back);
    }

    /***请求关注用户*/
    public static void attentThem(NetWorkCallBack back, List<Long> to) {
        Map<String, Object> map = new HashMap<>();
        // Same body and path as batchFollow, with the arguments in the other order.
        map.put("followIds", to);
        APIClient.post("/user/batchFollow.gg", map, BaseResponse.class, back);
    }

    /***打招呼*/
    public static void sayHiNew(NetWorkCallBack back, long toId, int typeId) {
        Map<String, Object> map = new HashMap<>();
        // toId goes in as targetId and typeId as type. This uses the same /msg/sayHi.gg path as
        // the instance sayHi, but with a map and SayHiNewResponse.
        map.put("targetId", toId);
        map.put("type", typeId);
        APIClient.post("/msg/sayHi.gg", map, SayHiNewResponse.class, back);
    }

    /***礼物打招呼*/
    public static void sayHiNew(String did, NetWorkCallBack back, long toId, int giftId,
            String msg,
            int typeId) {
        // giftId, giftMsg and type are sent every time; dynamicId is added only when did is
        // non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", toId);
        map.put("giftId", giftId);
        map.put("giftMsg", msg);
        map.put("type", typeId);
        if (did != null) {
            map.put("dynamicId", did);
        }
        APIClient.post("/msg/sayGiftHi.gg", map, SayGiftHiNewResponse.class, back);
    }

    /***点击了共同招呼*/
    public static void seeCommonGreeting(NetWorkCallBack back, long toId) {
        Map<String, Object> map = new HashMap<>();
        // toId is sent as seeId.
        map.put("seeId", toId);
        APIClient.post("/user/seeCommonGreeting.gg", map, BaseResponse.class, back);
    }

    /***谢谢点赞*/
    public static void tksLikeMyDynamics(NetWorkCallBack back, List<String> id, String msg) {
        Map<String, Object> map = new HashMap<>();
        // The id list goes in as likeIds and msg as title.
        map.put("likeIds", id);
        map.put("title", msg);
        APIClient.post("/user/batchReplyLike.gg", map, BaseResponse.class, back);
    }

    /***邀请完善资料*/
    public static void invitePerfectInfo(long id, int type, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as toUser with the caller's type.
        map.put("toUser", id);
        map.put("type", type);
        APIClient.post("/space/invitePerfectInfo.gg", map, BaseResponse.class, back);
    }

    /***用户获取Talk问题*/
    public static void getUserTalkQa(long uid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // uid is sent as a long.
        map.put("uid", uid);
        APIClient.post("/qa/getUserTalkQa.gg", map, GetUserTalkQaResponse.class, back);
    }

    /***用户回答Talk问题*/
    public static void answerTalkQA(String qwid, String qwans, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // qwid goes in as questionId and qwans as answer.
        map.put("questionId", qwid);
        map.put("answer", qwans);
        APIClient
                .post("/qa/answerTalkQA.gg", map, AnswerTalkQaResponse.class, back);
    }

    /***补全资料*/
    public static void updateNewInfo(UpdateNewInfoRequest info, NetWorkCallBack back) {
        // Posts the whole UpdateNewInfoRequest bean.
        APIClient.post("/space/updateNewInfo.gg", info, BaseResponse.class, back);
    }

    /***批量回复招呼*/
    public static void girlBatchReplySayHi(String msg, List<Long> ulist, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // msg goes in as replyMsg and the id list as replyIds.
        map.put("replyMsg", msg);
        map.put("replyIds", ulist);
        APIClient.post("/msg/girlBatchReplySayHi.gg", map, BaseResponse.class, back);
    }

    /***红包列表*/
    public static void redPacketList(String allid, List<String> ids, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // allid goes in as bigOneId and ids as othersId.
        map.put("bigOneId", allid);
        map.put("othersId", ids);
        APIClient.post("/pay/redPacketList.gg", map, BaseResponse.class, back);
    }

    /***私信我的人*/
    public static void getFollowerInnerList(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Posts {page} to followerInners.gg.
        map.put("page", page);
        APIClient.post("/relationship/followerInners.gg", map, GetFollowerInnerResponse.class,
                back);
    }

    /***拿我的人气*/
    public static void getMyPopularity(int detail, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // detail passes through as an int.
        map.put("detail", detail);
        APIClient.post("/popularity/getMyPopularity.gg", map, GetMyPopularityResponse.class, back);
    }

    /***拿我的任务*/
    public static void getMyUndoneTasks(NetWorkCallBack back) {
        // getMyUndoneTasks and getAllUserTasks both parse GetMyUndoneTasksResponse from null
        // bodies.
        APIClient.post("/popularity/getMyUndoneTasks.gg", null, GetMyUndoneTasksResponse.class,
                back);
    }

    /***兑换特权*/
    public static void exchangePrivilege(NetWorkCallBack back) {
        // Null body; the result is a BaseResponse.
        APIClient.post("/popularity/exchangePrivilege.gg", null, BaseResponse.class, back);
    }

    /***拿所有用户任务*/
    public static void getAllUserTasks(NetWorkCallBack back) {
        // Same reply class as getMyUndoneTasks, on the getAllUserTasks path.
        APIClient.post("/popularity/getAllUserTasks.gg", null, GetMyUndoneTasksResponse.class,
                back);
    }

    /***拿金币*/
    public static void getPoint(NetWorkCallBack back) {
        // Null body; the balance comes back in PointResponse.
        APIClient.post("/pay/point.gg", null, PointResponse.class, back);
    }

    /***绑定*/
    public static void bindPtwc(String code, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // code is the only key sent.
        map.put("code", code);
        APIClient.post("/pay/bindPtwc.gg", map, BaseResponse.class, back);
    }

    /***红包领取记录*/
    public static void getRedBagHistory(String packetid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // packetid is sent as packetId.
        map.put("packetId", packetid);
        APIClient.post("/pay/redPacketRecord.gg", map, RedBagHistoryResponse.class, back);
    }

    /***视频认证*/
    public static void indentifyVideo(VideoIdentifyRequest vre, NetWorkCallBack back) {
        // Posts the whole VideoIdentifyRequest bean.
        APIClient.post("/user/uploadVideoCertify.gg", vre, BaseResponse.class, back);
    }

    /***新版绑定手机号*/
    public static void newBandPhone(int sex, String mobile, String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as thirdPlatform, sex and mobile as sex and mobileNo.
        map.put("sex", sex);
        map.put("mobileNo", mobile);
        map.put("thirdPlatform", id);
        APIClient.post("/user/newBandPhone.gg", map, BaseResponse.class, back);
    }

    /***验证验证码*/
    public static void validateCheck(int code, String mobile, int sex, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // code goes in as validateCode, and the int argument named sex is sent as type.
        map.put("validateCode", code);
        map.put("mobileNo", mobile);
        map.put("type", sex);
        APIClient.post("/user/validateCheck.gg", map, BaseResponse.class, back);
    }

    /***验证成功后设置密码*/
    public static void backSetPassword(String pass, String mobile, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // pass goes in as newPwd and mobile as mobileNo.
        map.put("newPwd", pass);
        map.put("mobileNo", mobile);
        APIClient.post("/user/backSetPassword.gg", map, BaseResponse.class, back);
    }

    /***注册*/
    public static void registerV4(SimpleSiginRequest rq, Class<SimpleSiginReponse> sr,
            NetWorkCallBack back) {
        // Same request and reply types as registV2, posted to /user/registerV4.gg.
        APIClient.post("/user/registerV4.gg", rq, sr, back);
    }

    /***给女生发礼物*/
    public static void sendGiftToGirl(int init, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // init is the only key; the reply is parsed as RedBagHistoryResponse.
        map.put("init", init);
        APIClient.post("/strategy/sendGiftToGirl.gg", map, RedBagHistoryResponse.class, back);
    }

    /***输入邀请码*/
    public void userInvite(String code, NetWorkCallBack back) {
        // The code string is turned into an int by RadixAndroid.letterToNumber, and that int, not
        // the original string, is sent as inviteId.
        int inviteId = RadixAndroid.letterToNumber(code);
        Map<String, Object> map = new HashMap<>();
        map.put("inviteId", inviteId);
        APIClient.post("/user/userInvite.gg", map, RedBagHistoryResponse.class, back);
    }

    /***拿到我邀请的人列表*/
    public static void getMyInvited(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Posts {page}; getMyInvitedImme returns the same reply directly.
        map.put("page", page);
        APIClient.post("/user/getMyInvited.gg", map, GetMyInvitedResp.class, back);
    }

    public static GetMyInvitedResp getMyInvitedImme(int page) {
        // Direct-return form of getMyInvited.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        return APIClient.postImme("/user/getMyInvited.gg", map, GetMyInvitedResp.class);
    }

    /***拿到我所有的粉丝*/
    public static void getMyAllFans(NetWorkCallBack back) {
        // Null body; parsed into GetMyAllFansReponse.
        APIClient.post("/user/getMyAllFans.gg", null, GetMyAllFansReponse.class, back);
    }

    /***批量回答talk题目*/
    public static void prepareTalkAnswerToFans(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as objectId.
        map.put("objectId", id);
        APIClient
                .post("/strategy/prepareTalkAnswerToFans.gg", map, BaseResponse.class, back);
    }

    /***批量约会*/
    public static void sendDatingToFans(String type, String time, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // type goes in as datingType and time as datingTime.
        map.put("datingType", type);
        map.put("datingTime", time);
        APIClient.post("/strategy/sendDatingToFans.gg", map, BaseResponse.class, back);
    }

    /***获取未完成的用户任务*/
    public static void getUdoneUserTask(NetWorkCallBack back) {
        // Empty map; parsed into AnswerUndoTalkResponse.
        APIClient.post("/user/getUndoneUserTask.gg", new HashMap<String, Object>(),
                AnswerUndoTalkResponse.class, back);
    }

    /***选心愿礼物*/
    public static void updateUserWishGift(NetWorkCallBack back, long wishGiftId) {
        Map<String, Object> map = new HashMap<>();
        // wishGiftId is sent as a long.
        map.put("wishGiftId", wishGiftId);
        APIClient.post("/space/updateUserWishGift.gg", map, BaseResponse.class, back);
    }

    /***索要礼物*/
    public static void askForGift(NetWorkCallBack back, List<Long> ids, long giftid) {
        Map<String, Object> map = new HashMap<>();
        // ids go in as userIds and giftid as giftId.
        map.put("userIds", ids);
        map.put("giftId", giftid);
        APIClient.post("/gift/askForGift.gg", map, AskForGiftResponse.class, back);
    }

    /***拿到今日热门动态*/
    public static void getToadyHotDynamics(NetWorkCallBack back) {
        // Empty map to getEveryDayDynamic.gg; parsed into GetHotDynamicFeedResponse.
        APIClient.post("/dynamic/getEveryDayDynamic.gg", new HashMap<String, Object>(),
                GetHotDynamicFeedResponse.class, back);
    }

    /***拿到关系状态*/
    public void getRelationShipStatus(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as followerId.
        map.put("followerId", id);
        APIClient.post("/relationship/getRelationshipStatus.gg", map,
                RelationShipStatusResponse.class, back);
    }

    /***修改黑名单*/
    public void modifyBlackList(String id, int isBlackList, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // isBlackList is an int flag sent as given, with id as followerId.
        map.put("followerId", id);
        map.put("isBlackList", isBlackList);
        APIClient.post("/relationship/modifyBlackList.gg", map, ModifyBlackListResponse.class,
                back);
    }

    /***举报*/
    public static void modifyReportList(int type, String id, String reason, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id goes in as followerId and type as reportType.
        map.put("followerId", id);
        map.put("reportType", type);
        APIClient.post("/relationship/modifyReportList.gg", map, CommonResponse.class, back);
    }

    /***获取智能回复*/
    public void getAutoReply(NetWorkCallBack back) {
        // Null body; the settings come back in GetAutoReplyResponse.
        APIClient.post("/user/getAutoReply.gg", null, GetAutoReplyResponse.class, back);
    }

    /***设置智能回复*/
    public static void setAutoReply(String upIcon, String putDynamic, String likeDynamic,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The three strings go in as upIcon, putDynamic and likeDynamic.
        map.put("upIcon", upIcon);
        map.put("putDynamic", putDynamic);
        map.put("likeDynamic", likeDynamic);
        APIClient.post("/user/setAutoReply.gg", map, BaseResponse.class, back);
    }

    /***判断是否在线*/
    public static void isOnline(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as userId; the reply is IsOnlineResponse.
        map.put("userId", id);
        APIClient.post("/user/isOnline.gg", map, IsOnlineResponse.class, back);
    }

    /***约女生*/
    public static void beautifulDateInvited(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is the only key.
        map.put("id", id);
        APIClient.post("/plugin/beautifulDate/invited.gg", map, BaseResponse.class, back);
    }

    /***约女生列表*/
    public static void getBeautifulDateIndex(int page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The asynchronous form sends only page; the Imme form below adds lastItemTime.
        map.put("page", page);
        APIClient.post("/plugin/beautifulDate/getBeautifulDateIndex.gg", map,
                GetBeautifulDateIndexResponse.class, back);
    }

    /***约女生列表*/
    public static GetBeautifulDateIndexResponse getBeautifulDateIndexImme(int page, long lastTime) {
        Map<String, Object> map = new HashMap<>();
        // page and lastTime go in as page and lastItemTime.
        map.put("page", page);
        map.put("lastItemTime", lastTime);
        return APIClient.postImme("/plugin/beautifulDate/getBeautifulDateIndex.gg", map,
                GetBeautifulDateIndexResponse.class);
    }

    /***我的约会历史*/
    public static GetBeautifulDateIndexResponse getMyBeautifulDateHistoryImme(int page,
            long lastTime) {
        Map<String, Object> map = new HashMap<>();
        // Same keys as getBeautifulDateIndexImme, sent to the history path.
        map.put("page", page);
        map.put("lastItemTime", lastTime);
        return APIClient.postImme("/plugin/beautifulDate/getMyBeautifulDateHistory.gg", map,
                GetBeautifulDateIndexResponse.class);
    }

    /***我的约会历史*/
    public static void getMyBeautifulDateHistory(int page, long lastTime,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Asynchronous form of getMyBeautifulDateHistoryImme with the same keys.
        map.put("page", page);
        map.put("lastItemTime", lastTime);
        APIClient.post("/plugin/beautifulDate/getMyBeautifulDateHistory.gg", map,
                GetBeautifulDateIndexResponse.class, back);
    }

    /***响应约会*/
    public static void responseBeautifulDate(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as guid.
        map.put("guid", id);
        APIClient.post("/plugin/beautifulDate/responseBeautifulDate.gg", map, BaseResponse.class,
                back);
    }

    /***点赞约会*/
    public static void likeBeautifulDate(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as guid, as in responseBeautifulDate.
        map.put("guid", id);
        APIClient.post("/plugin/beautifulDate/likeBeautifulDate.gg", map, BaseResponse.class,
                back);
    }

    /***根据设备id拿用户*/
    public static void getUserByDeviceId(NetWorkCallBack back) {
        // Empty map; the device is identified by whatever APIClient adds itself.
        APIClient.post("/user/getUserByDeviceId.gg", new HashMap<String, Object>(),
                GetUserByDeviceIdResponse.class, back);
    }

    /***拿到所有的topic*/
    public static void getAllTopic(NetWorkCallBack back) {
        // Empty map; parsed into GetTopicListNewResponse, which getAllTopicAndCount also uses.
        APIClient.post("/topic/getAllTopic.gg", new HashMap<String, Object>(),
                GetTopicListNewResponse.class, back);
    }

    /***更新动态创建时间*/
    public static void updateDynamicCreateTime(NetWorkCallBack back) {
        // Null body; the result is a BaseResponse.
        APIClient.post("/user/updateDynamicCreateTime.gg", null, BaseResponse.class, back);
    }

    /***触发策略*/
    public static void triggerPlus(long id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as femaleId.
        map.put("femaleId", id);
        APIClient.post("/strategy/triggerPlus.gg", map, BaseResponse.class, back);
    }

    /***群发素材消息*/
    public static void sendMaterialMsg(Map<String, Object> map,
            NetWorkCallBack back) {
        // Posts the caller's map unchanged.
        APIClient.post("/plugin/beautifulDate/sendMaterialMsg.gg", map, BaseResponse.class, back);
    }

    /***视频认证记录*/
    public static void videoCertifyRecord(NetWorkCallBack back) {
        // Empty map; parsed into VideoCertifyRecordResponse.
        APIClient.post("/gift/videoCertifyRecord.gg", new HashMap<String, Object>(),
                VideoCertifyRecordResponse.class, back);
    }

    /***拿到倒计时时间*/
    public static void getCountdown(NetWorkCallBack back) {
        // Empty map; parsed into GetCountdownResponse.
        APIClient.post("/plugin/beautifulDate/getCountdown.gg", new HashMap<String, Object>(),
                GetCountdownResponse.class, back);
    }

    /***拿到新约会的次数*/
    public static void getNewDateCount(long page, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The long argument named page is sent as activeTime.
        map.put("activeTime", page);
        APIClient.post("/plugin/beautifulDate/getNewDateCount.gg", map,
                GetNewDateCountResponse.class, back);
    }

    /***获取题目分类列表*/
    public static void getRewardTheme(NetWorkCallBack back) {
        // Empty map; parsed into RewardThemeResponse.
        APIClient.post("/plugin/hiGirl/getCategory.gg", new HashMap<String, Object>(),
                RewardThemeResponse.class, back);
    }


    /***获取进行中的列表*/
    public static void getRewardList(NetWorkCallBack back) {
        // Empty map; parsed into RewardlistResponse.
        APIClient.post("/plugin/hiGirl/getHiGirling.gg", new HashMap<String, Object>(),
                RewardlistResponse.class, back);
    }

    /***获取打赏礼物列表*/
    public static void getRewardGiftList(int id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Same /space/getGiftList.gg path as getGiftList, but with a type key, and parsed into
        // RewardGiftListResponse.
        map.put("type", id);
        APIClient.post("/space/getGiftList.gg", map, RewardGiftListResponse.class, back);
    }

    /***开始*/
    public static void startHiGirl(String contentid, int icount, String giftid,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", contentid);
        // icount is converted to a string for type.
        map.put("type", String.valueOf(icount));
        map.put("giftId", giftid);
        APIClient.post("/plugin/hiGirl/start.gg", map, RewardlistResponse.class, back);
    }

    /***获取我的打赏列表*/
    public static void getMyRewards(long time, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // lastTime is left out when time is 0; getMyRewardsImme sends it even when it is 0.
        if (time != 0) {
            map.put("lastTime", time);
        }
        APIClient.post("/plugin/hiGirl/getHiGirled.gg", map, GetMyRewardsResponse.class, back);
    }

    /***获取我的打赏列表*/
    public static GetMyRewardsResponse getMyRewardsImme(long time) {
        Map<String, Object> map = new HashMap<>();
        // Direct-return form; it sends lastTime whatever its value.
        map.put("lastTime", time);
        return APIClient.postImme("/plugin/hiGirl/getHiGirled.gg", map,
                GetMyRewardsResponse.class);
    }

    /***打赏*/
    public static void reward(String contentid, String taskid, long femaleid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // contentid, taskid and femaleid go in as contentId, taskId and girlId.
        map.put("contentId", contentid);
        map.put("taskId", taskid);
        map.put("girlId", femaleid);
        APIClient.post("/plugin/hiGirl/reward.gg", map, RewardGiftResponse.class, back);
    }

    /***精彩回顾*/
    public static void wonderfulReview(String contentid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // contentid is sent as contentId.
        map.put("contentId", contentid);
        APIClient.post("/plugin/hiGirl/wonderfulReview.gg", map, WonderfulReviewResponse.class,
                back);
    }

    /***拿到自己的素材列表*/
    public static void getMySeduceMaterialList(int page, List<Integer> type, List<Integer> level,
            List<Integer> status, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Each filter list is added only when it is non-null and non-empty. The list named type is
        // sent under level and the list named level under type; status keeps its own name.
        if (type != null && type.size() > 0) {
            map.put("level", type);
        }
        if (level != null && level.size() > 0) {
            map.put("type", level);
        }
        if (status != null && status.size() > 0) {
            map.put("status", status);
        }
        map.put("page", page);
        APIClient.post("/tool/getMySeduceMaterialList.gg", map, RewardGrilListToolResponse.class,
                back);
    }

    /***删除自己的素材*/
    public static void deleteSeduceMaterial(String contentid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // contentid is sent as contentId.
        map.put("contentId", contentid);
        APIClient.post("/tool/delMySeduceMaterial.gg", map, BaseResponse.class, back);
    }


    /***拿到VIP标识*/
    public static void getUserVipMark(List<String> ids, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The whole id list is sent under userIds.
        map.put("userIds", ids);
        APIClient.post("/user/getUserVipMark.gg", map, VipMarkResponse.class, back);
    }

    /***拿到我的闺蜜*/
    public static void getMyConfidante(NetWorkCallBack back) {
        // Empty map; parsed into GirlFriendsResponse.
        APIClient.post("/confidante/getMyConfidante.gg", new HashMap<String, Object>(),
                GirlFriendsResponse.class, back);
    }

    /***领取邀请记录*/
    public static void takeInvitationRecord(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as invitationUserId; the reply class is the same GirlFriendsResponse.
        map.put("invitationUserId", id);
        APIClient.post("/confidante/takeInvitationRecord.gg", map, GirlFriendsResponse.class,
                back);
    }

    /***支付宝签约*/
    public static void alipaySign(Map<String, Object> map,
            NetWorkCallBack back) {
        // Posts the caller's map unchanged and parses AlipaySignResponse.
        APIClient.post("/pay/alipaySign.gg", map, AlipaySignResponse.class, back);
    }

    /***代扣签约*/
    public static void alipayWithHold(Map<String, Object> map,
            NetWorkCallBack back) {
        // Posts the map unchanged and parses AlipayWithHoldResponse.
        APIClient.post("/pay/alipayWithHold.gg", map, AlipayWithHoldResponse.class, back);
    }

    /***拿到签约状态*/
    public static void getMyAlipaySign(Map<String, Object> map,
            NetWorkCallBack back) {
        // Posts the map to /space/ and parses GetMyAlipaySignResponse.
        APIClient.post("/space/getMyAlipaySign.gg", map, GetMyAlipaySignResponse.class, back);
    }

    /***拿到离线消息*/
    public static void getOfflineMsg(Map<String, Object> map,
            NetWorkCallBack back) {
        // Posts the map and parses GetOfflineMsgResponse.
        APIClient.post("/msg/getOffLineMsgPoll.gg", map, GetOfflineMsgResponse.class, back);
    }

    /***设置离线消息*/
    public static void setOfflineMsg(Map<String, Object> map,
            NetWorkCallBack back) {
        // Posts the map to setOffLineMsgPoll.gg and parses BaseResponse.
        APIClient.post("/msg/setOffLineMsgPoll.gg", map, BaseResponse.class, back);
    }

    /**
     * 上报消息到达日志
     */
    public static void logMsgin(String pathlen, String spend, String msg, String body,
            String type,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The keys follow argument position: pathlen as from, spend as to, msg as id, body as s
        // and type as r.
        map.put("from", pathlen);
        map.put("to", spend);
        map.put("id", msg);
        map.put("s", body);
        map.put("r", type);
        // isOnline is "1" only when MyApplication exists and its foreground flag is set; otherwise
        // "0".
        if (MyApplication.getInstance() != null && MyApplication.getInstance().foreground) {
            map.put("isOnline", "1");
        } else {
            map.put("isOnline", "0");
        }
        // body must be non-null, since equals is called on it. When it is "R", apiCallCount goes
        // up and a debug line with the current millis, a formatted time and the count is logged,
        // so the first such call logs count 1.
        if (body.equals("R")) {
            apiCallCount++;
            LogUtil.d("NetworkDataApi", String.format("API_1  调用|%s|%s|%d", System.currentTimeMillis()
                    + "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System
                    .currentTimeMillis())), apiCallCount));
        }
        // The request is sent whatever body holds; the counter only affects the debug log.
        APIClient.post("/log/msgInLog.gg", map, BaseResponse.class, back);
    }

    /***拿到在线信息*/
    public static void getOnLineList(List<String> ids,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The id list is joined into one string by StringUtil.listToString before sending.
        map.put("ids", StringUtil.listToString(ids));
        APIClient.post("/envGirl/onlineList.gg", map, GetOnlineResponse.class, back);
    }

    /***获取系统参数*/
    public static void getSystemSetting(NetWorkCallBack back) {
        // Null body. getMyQuestionnaireStatus posts to the same path with an empty map and parses
        // QuestionnaireResponse.
        APIClient.post("/system/getSetting.gg", null, GetSystemSettingResponse.class, back);
    }

    /***同城搜索条件*/
    public static void getCityWideFilterParam(NetWorkCallBack back) {
        // Null body; the options come back in GetFilterParamResponse.
        APIClient.post("/person/getFilterParam.gg", null, GetFilterParamResponse.class,
                back);
    }

    /***同城搜索*/
    public static void searchUser(Map<String, Object> map, NetWorkCallBack back) {
        // Posts the caller's map unchanged.
        APIClient.post("/person/searchUser.gg", map, GetSearchUserResponse.class, back);
    }

    /***请求推荐女生*/
    public static void getUserList(NetWorkCallBack back) {
        // getUserList and getUserListV1 both send empty maps and parse GetUserListResponse.
        APIClient.post("/fastMatch/getUserList.gg", new HashMap<String, Object>(),
                GetUserListResponse.class, back);
    }

    /***请求推荐女生*/
    public static void getUserListV1(NetWorkCallBack back) {
        // Same as getUserList, on the V1 path.
        APIClient.post("/fastMatch/getUserListV1.gg", new HashMap<String, Object>(),
                GetUserListResponse.class, back);
    }

    /***请求所有话题及数量*/
    public static void getAllTopicAndCount(NetWorkCallBack back) {
        // Empty map; parsed into GetTopicListNewResponse, like getAllTopic.
        APIClient.post("/dynamic/getAllTopicAndCount.gg", new HashMap<String, Object>(),
                GetTopicListNewResponse.class, back);
    }

    /***前置条件*/
    public static void preCondition(NetWorkCallBack back) {
        // preCondition and preConditionV1 both parse PreConditionResponse from empty maps.
        APIClient.post("/fastMatch/preCondition.gg", new HashMap<String, Object>(),
                PreConditionResponse.class, back);
    }

    /***兴趣打招呼*/
    public static void sayInterestHail(String msg, int id, long userid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // msg goes in as hail, id as interestId and userid as lookUserId.
        map.put("hail", msg);
        map.put("interestId", id);
        map.put("lookUserId", userid);
        APIClient.post("/space/sayInterestHail.gg", map, SayInterestHailResponse.class, back);
    }

    /***发送邀请函*/
    public static void sendInviteLetter(int type, long userid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // type and userid go in as type and lookUserId; the reply is parsed as
        // InterestedPersonResponse.
        map.put("type", type);
        map.put("lookUserId", userid);
        APIClient.post("/space/sendInviteLetter.gg", map, InterestedPersonResponse.class, back);
    }

    /***请求可能感兴趣的人*/
    public static void interestedPerson(String can, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // can is sent as lookUserId.
        map.put("lookUserId", can);
        APIClient.post("/space/interestedPerson.gg", map, InterestedPersonResponse.class, back);
    }

    /***请求资料选项*/
    public static void getPersonalDataOptions(String data,
            int userId, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // data is sent as type and the int named userId as sex.
        map.put("type", data);
        map.put("sex", userId);
        APIClient
                .post("/space/getPersonalDataOptions.gg", map, GetPersonalDataOptionsResponse.class,
                        back);
    }

    /***上传兴趣选项*/
    public static void updateInterests(String data, int from, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // data is one string of ids, and from goes in as fromPage.
        map.put("interestIds", data);
        map.put("fromPage", from);
        APIClient.post("/space/updateInterests.gg", map, BaseResponse.class, back);
    }

    /***上传理想型选项*/
    public static void updateILikeUserInfo(UpdateILikeUserInfoRequest request,
            NetWorkCallBack back) {
        // Posts the whole UpdateILikeUserInfoRequest bean.
        APIClient.post("/space/updateILikeUserInfo.gg", request, BaseResponse.class, back);
    }

    /***获取理想型信息*/
    public static void getILikeUserInfo(long userid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // userid is sent as userId.
        map.put("userId", userid);
        APIClient.post("/space/getILikeUserInfo.gg", map, GetILikeUserInfoResponse.class, back);
    }

    /***获取真心话的价格*/
    public static void getTruthPrice(NetWorkCallBack back) {
        // Null body; the price comes back in GetTruthPriceResponse.
        APIClient.post("/truth/getTruthPrice.gg", null, GetTruthPriceResponse.class, back);
    }

    /***对某人发真心话*/
    public static void startTruth(Long femaleid, int free, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // This overload sends free as f alongside receiveId.
        map.put("receiveId", femaleid);
        map.put("f", free);
        APIClient.post("/truth/startTruth.gg", map, SendTruthResponse.class, back);
    }

    /***对某人发真心话*/
    public static void startTruth(Long femaleid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // This overload sends only receiveId.
        map.put("receiveId", femaleid);
        APIClient.post("/truth/startTruth.gg", map, SendTruthResponse.class, back);
    }

    /***对某人发真心话*/
    public static void startTruth(int fromPage, Long femaleid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // This overload sends fromPage as free; for example startTruth(1, 5L, cb) posts
        // {receiveId:5, free:1}.
        map.put("receiveId", femaleid);
        map.put("free", fromPage);
        APIClient.post("/truth/startTruth.gg", map, SendTruthResponse.class, back);
    }

    /***对真心话做出回应*/
    public static void replyTruth(String receiveId, String receiveIds, String reply,
                                  String typeId, String msgId, String sendid, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The keys follow argument position: receiveId as buttonStatus, receiveIds as receiveId,
        // reply as truthAnswerId, msgId as truthQuestionMsgId and sendid as truthQuestionSendId.
        map.put("buttonStatus", receiveId);
        map.put("receiveId", receiveIds);
        map.put("truthAnswerId", reply);
        map.put("typeId", typeId);
        map.put("truthQuestionMsgId", msgId);
        map.put("truthQuestionSendId", sendid);
        APIClient.post("/truth/replyTruth.gg", map, ReplyTruthResponse.class, back);
    }

    /**
     * 获取话题下的用户列表
     *
     * @param type 用type 不是用id
     */
    public void getListByTopicId(int type, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // type is converted to a string before it goes into the map.
        map.put("type", String.valueOf(type));
        APIClient.post("/dynamic/getListByTopicId.gg", map,
                DynamicTopicListResponse.class, back);
    }

    /**
     * 获取话题下的动态列表
     */
    public static void getDynamicListByTopic(long topicid, int page, int sort,
            long commonTime, long sepcialTime, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Every value is converted with String.valueOf, so numbers go out as strings; for example
        // topicid 12 becomes "12".
        map.put("topicId", String.valueOf(topicid));
        map.put("page", String.valueOf(page));
        map.put("sort", String.valueOf(sort));
        map.put("commonTime", String.valueOf(commonTime));
        map.put("specialTime", String.valueOf(sepcialTime));
        APIClient.post("/dynamic/getDynamicListByTopic.gg", map, DynamicFeedResponse.class, back);
    }

    public static DynamicFeedResponse getDynamicListByTopicImme(long topicid, int page, int sort,
            long commonTime, long sepcialTime) {
        // Returns null after printing the stack trace if building the map or postImme throws;
        // otherwise it returns the parsed feed.
        DynamicFeedResponse res;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("topicId", String.valueOf(topicid));
            map.put("page", String.valueOf(page));
            map.put("sort", String.valueOf(sort));
            map.put("commonTime", String.valueOf(commonTime));
            map.put("specialTime", String.valueOf(sepcialTime));
            res = APIClient.postImme("/dynamic/getDynamicListByTopic.gg", map,
                    DynamicFeedResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * 获取话题在线状态
     */
    public static void getOnlineStatus(long id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is converted to a string and sent as topicId.
        map.put("topicId", String.valueOf(id));
        APIClient.post("/dynamic/getOnlineStatus.gg", map,
                TopicOnlineStatusResponse.class, back);
    }

    /**
     * 获取在线用户列表
     */
    public static void getOnlineUserList(long id, int page, long commonTime, long sepcialTime,
            NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // All four values go out as strings, as in getDynamicListByTopic.
        map.put("topicId", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("commonTime", String.valueOf(commonTime));
        map.put("specialTime", String.valueOf(sepcialTime));
        APIClient.post("/dynamic/getOnlineUserList.gg", map,
                TopicOnlineUserResponse.class, back);
    }

    public static TopicOnlineUserResponse getOnlineUserListImme(long id, int page, long commonTime,
            long sepcialTime) {
        // Returns null after printing the stack trace if the call throws; otherwise it returns the
        // parsed list.
        TopicOnlineUserResponse res;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("topicId", String.valueOf(id));
            map.put("page", String.valueOf(page));
            map.put("commonTime", String.valueOf(commonTime));
            map.put("specialTime", String.valueOf(sepcialTime));
            res = APIClient
                    .postImme("/dynamic/getOnlineUserList.gg", map, TopicOnlineUserResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * 发送邀请码
     */
    public static void addInvitation(String referrerCode, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // The code is sent as a string. userInvite instead converts its code to an int first.
        map.put("invitationCode", referrerCode);
        APIClient.post("/confidante/addInvitation.gg", map,
                BaseResponse.class, back);
    }

    /**
     * 邀请码状态
     */
    public static void getMyInvitationStatus(NetWorkCallBack back) {
        // Empty map; parsed into InvitationStatusResponse.
        APIClient.post("/confidante/getMyInvitationStatus.gg", new HashMap<String, Object>(),
                InvitationStatusResponse.class, back);
    }

    /**
     * 问卷调查是否显示
     */
    public static void getMyQuestionnaireStatus(NetWorkCallBack back) {
        // Posts to /system/getSetting.gg, the same path as getSystemSetting, and parses the reply
        // as QuestionnaireResponse.
        APIClient.post("/system/getSetting.gg", new HashMap<String, Object>(),
                QuestionnaireResponse.class, back);
    }


    /**
     * 新人任务
     */
    public static void getNoviceTaskStatus(NetWorkCallBack back) {
        // Empty map; parsed into NewTaskStatusResponse.
        APIClient.post("/confidante/getNoviceTaskStatus.gg", new HashMap<String, Object>(),
                NewTaskStatusResponse.class, back);
    }

    /**
     * Null body; parsed into GetEGirlListResponse.
     */
    public static void getEGirlList(NetWorkCallBack back) {
        APIClient.post("/truth/egirl.gg", null,
                GetEGirlListResponse.class, back);
    }

    /**
     * 闺蜜群人数排行榜
     */
    public static void getMyCountRanking(NetWorkCallBack back) {
        // The four ranking calls each post an empty map to their own /confidante/ path and parse
        // their own Gf rank class.
        APIClient.post("/confidante/countRanking.gg", new HashMap<String, Object>(),
                GfCountRankResponse.class, back);
    }

    /**
     * 闺蜜群金币排行榜
     */
    public static void getMyGoldRanking(NetWorkCallBack back) {
        // Empty map; parsed into GfGoldRankResponse.
        APIClient.post("/confidante/goldRanking.gg", new HashMap<String, Object>(),
                GfGoldRankResponse.class, back);
    }

    /**
     * 闺蜜群活跃排行榜
     */
    public static void getActiveRanking(NetWorkCallBack back) {
        // Empty map; parsed into GfActiveRankResponse.
        APIClient.post("/confidante/activeRanking.gg", new HashMap<String, Object>(),
                GfActiveRankResponse.class, back);
    }

    /**
     * 闺蜜群魅力排行榜
     */
    public static void getMyCharmRanking(NetWorkCallBack back) {
        // Empty map; parsed into GfCharmRankResponse.
        APIClient.post("/confidante/charmRanking.gg", new HashMap<String, Object>(),
                GfCharmRankResponse.class, back);
    }

    /**
     * Empty map to getActive.gg; parsed into GfActiveResponse.
     */
    public static void getActive(NetWorkCallBack back) {
        APIClient.post("/confidante/getActive.gg", new HashMap<String, Object>(),
                GfActiveResponse.class, back);
    }

    /**
     * Empty map to getMyCharm.gg; parsed into GfCharmResponse.
     */
    public static void getCharm(NetWorkCallBack back) {
        APIClient.post("/confidante/getMyCharm.gg", new HashMap<String, Object>(),
                GfCharmResponse.class, back);
    }

    /**
     *大冒险接口
     */
    public static void getBigAdventure(String girlId,NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // girlId is the only key.
        map.put("girlId", girlId);
        APIClient.post("/lightTouch/getBigAdventure.gg", map,
                GetBigAdventureResponse.class, back);
    }
    /**
     *开始大冒险
     */
    public static void startBigAdventure(int questionId, int fromPage, String receiveId,NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // receiveId goes in as toUserId, questionId as guid and fromPage as free.
        map.put("toUserId", receiveId);
        map.put("guid", questionId);
        map.put("free", fromPage);
        APIClient.post("/lightTouch/startBigAdventure.gg", map,
                StartBigAdventureResponse.class, back);
    }

    /**
     *前置条件
     */
    public static void preConditionV1( NetWorkCallBack back) {
        // Same reply class as preCondition, on the V1 path.
        APIClient.post("/fastMatch/preConditionV1.gg", new HashMap<String, Object>(),
                PreConditionResponse.class, back);
    }

    /**
     *用户状态
     */
    public static void getUserStatus( NetWorkCallBack back) {
        // Reuses GetUserListResponse as the reply class.
        APIClient.post("/fastMatch/getUserStatus.gg", new HashMap<String, Object>(),
                GetUserListResponse.class, back);
    }
    /**
     * Null body to openAuto.gg; closeLightAutoReply posts to closeAuto.gg.
     */
    public  static void setLightAutoReply(NetWorkCallBack back) {
        APIClient.post("/lightTouch/openAuto.gg", null, BaseResponse.class, back);
    }
    /**
     * Null body; the counterpart of setLightAutoReply.
     */
    public  static void closeLightAutoReply(NetWorkCallBack back) {
        APIClient.post("/lightTouch/closeAuto.gg", null, BaseResponse.class, back);
    }

    /**
     *大厅列表新接口
     */
    public static void getHiGirlingV2(NetWorkCallBack back) {
        // Empty map; parsed into RewardMainlistResponse.
        APIClient.post("/plugin/hiGirl/getHiGirlingV2.gg", new HashMap<String, Object>(),
                RewardMainlistResponse.class, back);
    }

    /**
     *我的打赏v2
     */
    public static void getHiGirledV2(long time, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // Same rule as getMyRewards: a time of 0 leaves out lastTime.
        if (time != 0) {
            map.put("lastTime", time);
        }
        APIClient.post("/plugin/hiGirl/getHiGirledV2.gg", map, GetMyRewardsResponse.class, back);
    }
    /**
     * 打赏礼物列表
     */
    public static void getHiGirlGiftList(int id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is converted to a string for type, while getRewardGiftList sends the int itself.
        map.put("type", String.valueOf(id));
        APIClient.post("/space/getHiGirlGiftList.gg", map, RewardGiftListResponse.class, back);
    }

    /**
     * 围观页面
     */
    public static void getWeiGuanPage(NetWorkCallBack back) {
        // Empty map; parsed into WeiGuanResponse.
        APIClient.post("/plugin/hiGirl/getWeiGuanPage.gg", new HashMap<String, Object>(), WeiGuanResponse.class, back);
    }
    /**
     * 围观支付
     */
    public static void weiGuanPay(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as manHiGirlHistoryId.
        map.put("manHiGirlHistoryId", id);
        APIClient.post("/plugin/hiGirl/weiGuanPay.gg", map, BaseResponse.class, back);
    }

    /**
     * 免费次数
     */
    public static void hasFreeTimes(NetWorkCallBack back) {
        // Empty map; parsed into FreeTimeResponse.
        APIClient.post("/plugin/hiGirl/hasFreeTimes.gg", new HashMap<String, Object>(), FreeTimeResponse.class, back);
    }

    /**
     * 是否还有机会
     */
    public static void hasHiBoChance(String id, NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as contentId to the hasHiBoiChance path; the reply uses the same
        // FreeTimeResponse as hasFreeTimes.
        map.put("contentId", id);
        APIClient.post("/plugin/hiGirl/hasHiBoiChance.gg", map, FreeTimeResponse.class, back);
    }
    /**
     * 兴趣工具配置
     */
    public static void getInterestToolConfig(NetWorkCallBack back) {
        // Empty map; parsed into GetInterestToolConfigResponse.
        APIClient.post("/tool/getInterestToolConfig.gg", new HashMap<String, Object>(), GetInterestToolConfigResponse.class, back);
    }
    /**
     * 获取我的兴趣工具信息
     */
    public static void getMyInterestToolSettings(NetWorkCallBack back) {
        // Empty map; parsed into GetMyInterestToolSettingsResponse.
        APIClient.post("/tool/getMyInterestToolSettings.gg", new HashMap<String, Object>(), GetMyInterestToolSettingsResponse.class, back);
    }
    /**
     * 设置兴趣
     */
    public static void setMyInterestToolSettings(int id, String answer, String question, NetWorkCallBack back) {
        // id is sent as interestId.
        Map<String, Object> map = new HashMap<>();
        map.put("interestId", id);
        // answer is sent as "answer1" and question as "question1".
        map.put("answer1", answer);
        map.put("question1", question);
        APIClient.post("/tool/setMyInterestToolSettings.gg", map, BaseResponse.class, back);
    }

    /**
     * 群发真心话
     */
    public static void startMassTruth(NetWorkCallBack back) {
        // Null body; the result is a BaseResponse.
        APIClient.post("/truth/startMassTruth.gg", null, BaseResponse.class, back);
    }

    /**
     * 设置推送服务
     */
    public static void setPushServer(String cid,NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // cid is sent as pushServer.
        map.put("pushServer", cid);
        APIClient.post("/user/setPushServer.gg", map, SetPushServerResponse.class, back);
    }

    /**
     * 获取快速上传内容
     */
    public static void getFastUpload(NetWorkCallBack back) {
        // Null body; parsed into GetFastUploadResponse.
        APIClient.post("/lightTouch/getFastUpload.gg", null, GetFastUploadResponse.class, back);
    }

    /**
     * 快速上传视频
     */
    public static void putDmxKc(String id,String name,PutTopicContentNewResponse res,NetWorkCallBack back) {
        // id goes in as bigAdventureId and name as supply.
        Map<String, Object> map = new HashMap<>();
        map.put("bigAdventureId", id);
        map.put("supply", name);
        // Reads videoData entries 0 and 1 of res as putTopicContentNew does, so res must hold at
        // least two entries.
        map.put("renmeVoVideoId", res.getVideoData().get(0).getGuid());
        map.put("height", res.getVideoData().get(0).getHeight());
        map.put("width", res.getVideoData().get(0).getWidth());
        map.put("time", res.getVideoData().get(0).getPlayTime());
        map.put("path", res.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", res.getVideoData().get(1).getRelativePath());
        APIClient.post("/lightTouch/fastUpload.gg", map, BaseResponse.class, back);
    }

    /**
     * 快速上传语音或图片
     */
    public static void putDmxKcAudioOrPic(String id,String path,String name,NetWorkCallBack back) {
        // name serves twice: as the path key in the map and as the file uploaded. path is sent as
        // supply, and the upload passes a null media type.
        Map<String, Object> map = new HashMap<>();
        map.put("bigAdventureId", id);
        map.put("supply", path);
        map.put("path",name);
        APIClient.upload("/lightTouch/fastUpload.gg", map, name, BaseResponse.class, back,null);
    }

    /**
     * 删除手动上传
     */
    public static void deleteFastUpload(String guid,NetWorkCallBack back) {
        Map<String, Object> map = new HashMap<>();
        // guid is the only key.
        map.put("guid", guid);
        APIClient.post("/lightTouch/delFastUpload.gg", map, BaseResponse.class, back);
    }

    /**
     * 获取快捷回复
     */
    public static void getQuickReply(NetWorkCallBack back) {
        // Null body; the replies come back in GetQuickReplyResponse.
        APIClient.post("/user/getQuickReply.gg", null, GetQuickReplyResponse.class, back);
    }

    /**
     * 设置快捷回复
     */
    public static void setQuickReply(List<GetQuickReplyResponse.MsgBean> msgBean,NetWorkCallBack back) {
        // The whole MsgBean list is sent under the key list.
        Map<String,Object> map =new HashMap<>();
        map.put("list",msgBean);
        APIClient.post("/user/setQuickReply.gg", map, BaseResponse.class, back);
    }

    /**
     * 登录时获取准备数据
     */
    public static void loginReadyData(List<String> msgBean,NetWorkCallBack back) {
        // The user id list is sent under userIds.
        Map<String,Object> map =new HashMap<>();
        map.put("userIds",msgBean);
        APIClient.post("/lightTouch/loginReadyData.gg", map, GetLoginReadyDataResponse.class, back);
    }

    /**
     * 判断是否可以玩
     */
    public static void canPlay(String girlId,NetWorkCallBack back) {
        // girlId is the only key; the answer comes back in GetCanPlayResponse.
        Map<String,Object> map =new HashMap<>();
        map.put("girlId",girlId);
        APIClient.post("/lightTouch/canPlay.gg", map, GetCanPlayResponse.class, back);
    }

    /**
     * 快速追加本地视频
     */
    public static void fastUploadTruth(TruthFastUploadRequest trufur,NetWorkCallBack back) {
        // Posts the whole TruthFastUploadRequest bean.
        APIClient.post("/truth/fastUpload.gg", trufur, BaseResponse.class, back);
    }

    /**
     * 获取真心话快速上传内容列表
     */
    public static void getFastUploadTruth(NetWorkCallBack back) {
        // Null body; parsed into TruthGetFastUploadResponse.
        APIClient.post("/truth/getFastUpload.gg", null, TruthGetFastUploadResponse.class, back);
    }
}
