/*
 * Returns a Chat object as its content, held in one field behind a plain getter and setter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;

public class SendGoudaResponse extends BaseResponse {

    private Chat content;

    public Chat getContent() {
        return content;
    }

    public void setContent(Chat content) {
        this.content = content;
    }
}
