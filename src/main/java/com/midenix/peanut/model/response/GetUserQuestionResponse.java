/*
 * Carries one QaView, exposed through a getter and setter and null until the setter is called.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.QaView;

public class GetUserQuestionResponse extends BaseResponse{

    private QaView qaView;

    public QaView getQaView() {
        return qaView;
    }

    public void setQaView(QaView qaView) {
        this.qaView = qaView;
    }
}
