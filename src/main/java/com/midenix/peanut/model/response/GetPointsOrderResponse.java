package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetPointsOrderResponse extends BaseResponse {

    private List<PointsOrderView> viewList;

    public List<PointsOrderView> getViewList() {
        return viewList;
    }

    public void setViewList(List<PointsOrderView> viewList) {
        this.viewList = viewList;
    }

    public static class PointsOrderView {

        private String payType;
        private String payStatus;
        private String extendStr;
        private String money;
        private String cTime;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getExtendStr() {
            return extendStr;
        }

        public void setExtendStr(String extendStr) {
            this.extendStr = extendStr;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getcTime() {
            return cTime;
        }

        public void setcTime(String cTime) {
            this.cTime = cTime;
        }
    }
}
