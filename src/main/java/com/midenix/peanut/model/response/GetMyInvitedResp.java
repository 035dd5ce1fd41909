package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserInvite;

import java.util.List;

public class GetMyInvitedResp extends BaseResponse {

    private boolean hasNext;
    private List<UserInvite> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<UserInvite> getList() {
        return list;
    }

    public void setList(List<UserInvite> list) {
        this.list = list;
    }
}
