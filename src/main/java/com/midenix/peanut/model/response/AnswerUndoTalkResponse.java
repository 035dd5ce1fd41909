/*
 * Extends BaseResponse with one TalkUserAnswer, stored in a field named talkUserAnswer rather than
 * in content as AnswerTalkQaResponse does.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TalkUserAnswer;

public class AnswerUndoTalkResponse extends BaseResponse {

    private TalkUserAnswer talkUserAnswer;

    public TalkUserAnswer getTalkUserAnswer() {
        return talkUserAnswer;
    }

    public void setTalkUserAnswer(TalkUserAnswer talkUserAnswer) {
        this.talkUserAnswer = talkUserAnswer;
    }

}
