/*
 * Returns one question as a QaView on top of the inherited response fields; the view is null until
 * set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.QaView;

public class GetRandomQuestionResponse extends BaseResponse{
    private QaView qaView;

    public QaView getQaView() {
        return qaView;
    }

    public void setQaView(QaView qaView) {
        this.qaView = qaView;
    }
}
