package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

public class FreeTimeResponse extends BaseResponse {

    private int content;

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }
}
