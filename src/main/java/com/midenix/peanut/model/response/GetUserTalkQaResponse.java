/*
 * Holds a list of TalkUserAnswer entries under the name content, with a plain getter and setter
 * and no null or empty handling.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TalkUserAnswer;

import java.util.List;

public class GetUserTalkQaResponse extends BaseResponse{
    private List<TalkUserAnswer> content;

    public List<TalkUserAnswer> getContent() {
        return content;
    }

    public void setContent(List<TalkUserAnswer> content) {
        this.content = content;
    }
}
