package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;

public class GetCanPlayResponse extends BaseResponse {

    private CanPlayBean canPlay;

    public CanPlayBean getCanPlay() {
        return canPlay;
    }

    public void setCanPlay(CanPlayBean canPlay) {
        this.canPlay = canPlay;
    }

    public static class CanPlayBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
