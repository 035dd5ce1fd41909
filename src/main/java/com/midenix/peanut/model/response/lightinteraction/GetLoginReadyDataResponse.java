package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;

public class GetLoginReadyDataResponse extends BaseResponse {

    public static class LightTouchBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
