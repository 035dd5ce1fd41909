package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class VideoCertifyRecordResponse extends BaseResponse {

    private List<RedPackRecordsBean> redPackRecords;

    public List<RedPackRecordsBean> getRedPackRecords() {
        return redPackRecords;
    }

    public void setRedPackRecords(List<RedPackRecordsBean> redPackRecords) {
        this.redPackRecords = redPackRecords;
    }

    public static class RedPackRecordsBean {

        private String nickName;
        private int point;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
