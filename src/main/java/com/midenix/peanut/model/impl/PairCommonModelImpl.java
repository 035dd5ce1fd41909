/*
 * Builds pairing requests for the candidate flow. getOnceToken fetches a token from the server.
 * actionMore copies the candidate's pairing and location fields, plus a token string from the
 * caller, into a SelectOneCandidateRequest for selectOneCandidate.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.UserRoundPairView;
import com.midenix.peanut.model.request.SelectOneCandidateRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetOnceTokenReponse;
import com.midenix.peanut.net.NetworkDataApi;

public class PairCommonModelImpl {

    public void actionMore(UserRoundPairView candidate , String onceToken , NetWorkCallBack netWorkCallBack) {
        SelectOneCandidateRequest selectOneCandidateRequest = new SelectOneCandidateRequest();
        // A null candidate makes the call a silent no-op: no request is sent and the callback is
        // never invoked, so a caller waiting on it gets no response.
        if (candidate != null) {
            selectOneCandidateRequest.setPid1(candidate.getPid1());
            selectOneCandidateRequest.setPid2(candidate.getPid2());
            // Unlike the stage-two requests, this one copies no answer ids or scores, but it does
            // set isGuide.
            selectOneCandidateRequest.setStep(candidate.getStep());
            selectOneCandidateRequest.setGuid(candidate.getGuid());
            selectOneCandidateRequest.setPidCheck1(candidate.getPidCheck1());
            selectOneCandidateRequest.setPidCheck2(candidate.getPidCheck2());
            selectOneCandidateRequest.setProvince1(candidate.getProvince1());
            selectOneCandidateRequest.setProvince2(candidate.getProvince2());
            selectOneCandidateRequest.setCity1(candidate.getCity1());
            selectOneCandidateRequest.setCity2(candidate.getCity2());
            selectOneCandidateRequest.setIsSecret(candidate.getIsSecret());
            selectOneCandidateRequest.setOnceToken(onceToken);
            selectOneCandidateRequest.setIsGuide(candidate.getIsGuide());
            NetworkDataApi.getInstance().selectOneCandidate(selectOneCandidateRequest, CommonResponse.class, netWorkCallBack);

        }
    }
    public void getOnceToken(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getOnceToken(GetOnceTokenReponse.class, netWorkCallBack);
    }
}
