/*
 * Issues the stage-two pairing requests. getRandomQa asks the server for a random question. The
 * two select methods copy a candidate's pairing fields, answer ids, scores and location, together
 * with a token, into a SelectOneCandidateRequest. stage2SelectQa and stage2SelectGift build
 * identical requests and call the same endpoint. Whatever tells a question choice from a gift
 * choice must therefore come from the candidate's field values, such as step.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.UserRoundPairView;
import com.midenix.peanut.model.request.GetRandomQuestionRequest;
import com.midenix.peanut.model.request.SelectOneCandidateRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetRandomQuestionResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class PairStage2QAModelImpl {
    public void getRandomQa(NetWorkCallBack netWorkCallBack) {
        // The request is built fresh on each call, and the response is parsed as
        // GetRandomQuestionResponse.
        GetRandomQuestionRequest getRandomQuestionRequest = new GetRandomQuestionRequest();
        // 上一个问题的id,传了一个写死的0
        getRandomQuestionRequest.setLastQuestionId("0");
        NetworkDataApi.getInstance().getRandomQuestion(getRandomQuestionRequest, GetRandomQuestionResponse.class, netWorkCallBack);

    }

    /**
     * candidate must be non-null. There is no guard here like the one in
     * PairCommonModelImpl.actionMore, so a null candidate throws NullPointerException before any
     * request is sent.
     */
    public void stage2SelectQa(UserRoundPairView candidate , String onceToken ,NetWorkCallBack netWorkCallBack) {
        SelectOneCandidateRequest selectOneCandidateRequest = new SelectOneCandidateRequest();
        selectOneCandidateRequest.setPid1(candidate.getPid1());
        selectOneCandidateRequest.setPid2(candidate.getPid2());
        selectOneCandidateRequest.setStep(candidate.getStep());
        selectOneCandidateRequest.setGuid(candidate.getGuid());
        selectOneCandidateRequest.setPidCheck1(candidate.getPidCheck1());
        selectOneCandidateRequest.setPidCheck2(candidate.getPidCheck2());
        // Answer ids and scores for both sides are included here, which the PairCommonModelImpl
        // request leaves unset; isGuide is not set.
        selectOneCandidateRequest.setAnswerId1(candidate.getAnswerId1());
        selectOneCandidateRequest.setAnswerId2(candidate.getAnswerId2());
        selectOneCandidateRequest.setScore1(candidate.getScore1());
        selectOneCandidateRequest.setScore2(candidate.getScore2());
        selectOneCandidateRequest.setProvince1(candidate.getProvince1());
        selectOneCandidateRequest.setProvince2(candidate.getProvince2());
        selectOneCandidateRequest.setCity1(candidate.getCity1());
        selectOneCandidateRequest.setCity2(candidate.getCity2());
        selectOneCandidateRequest.setIsSecret(candidate.getIsSecret());
        // The onceToken is passed through unchanged, so getting a valid one is up to the caller.
        selectOneCandidateRequest.setOnceToken(onceToken);
        NetworkDataApi.getInstance().selectOneCandidate(selectOneCandidateRequest, CommonResponse.class, netWorkCallBack);

    }

    /**
     * Uses the same field copy, endpoint and non-null requirement on candidate as stage2SelectQa.
     * Keeping the two requests identical means any change to one field list must be made in both
     * methods.
     */
    public void stage2SelectGift(UserRoundPairView candidate, String onceToken, NetWorkCallBack netWorkCallBack) {
        SelectOneCandidateRequest selectOneCandidateRequest = new SelectOneCandidateRequest();
        selectOneCandidateRequest.setPid1(candidate.getPid1());
        selectOneCandidateRequest.setPid2(candidate.getPid2());
        selectOneCandidateRequest.setStep(candidate.getStep());
        selectOneCandidateRequest.setGuid(candidate.getGuid());
        selectOneCandidateRequest.setPidCheck1(candidate.getPidCheck1());
        selectOneCandidateRequest.setPidCheck2(candidate.getPidCheck2());
        selectOneCandidateRequest.setAnswerId1(candidate.getAnswerId1());
        selectOneCandidateRequest.setAnswerId2(candidate.getAnswerId2());
        selectOneCandidateRequest.setScore1(candidate.getScore1());
        selectOneCandidateRequest.setScore2(candidate.getScore2());
        selectOneCandidateRequest.setProvince1(candidate.getProvince1());
        selectOneCandidateRequest.setProvince2(candidate.getProvince2());
        selectOneCandidateRequest.setCity1(candidate.getCity1());
        selectOneCandidateRequest.setCity2(candidate.getCity2());
        selectOneCandidateRequest.setIsSecret(candidate.getIsSecret());
        selectOneCandidateRequest.setOnceToken(onceToken);
        NetworkDataApi.getInstance().selectOneCandidate(selectOneCandidateRequest, CommonResponse.class, netWorkCallBack);

    }
}
