/*
 * Extends BaseResponse with one TalkUserAnswer in the content field, which stays null when not
 * set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TalkUserAnswer;

public class AnswerTalkQaResponse extends BaseResponse {

    private TalkUserAnswer content;

    public TalkUserAnswer getContent() {
        return content;
    }

    public void setContent(TalkUserAnswer content) {
        this.content = content;
    }

}
