package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class RelationShipStatusResponse extends BaseResponse {

    private int isBlackList;
    private int isReport;

    public int getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }
}
