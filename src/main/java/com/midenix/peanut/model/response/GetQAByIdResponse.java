/*
 * Carries one question-and-answer lookup result: an int type plus two alternative views, QaView
 * and CommonQAView, each set and read through plain accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.CommonQAView;
import com.midenix.peanut.model.bean.QaView;

public class GetQAByIdResponse extends BaseResponse{
    /**
     * 1为QA，2位趣答
     */
    private int type;
    /**
     * Nothing here links type to which view is filled, so callers should null-check the view
     * rather than rely on type alone.
     */
    private QaView qaView;
    private CommonQAView commonQAView;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QaView getQaView() {
        return qaView;
    }

    public void setQaView(QaView qaView) {
        this.qaView = qaView;
    }

    public CommonQAView getCommonQAView() {
        return commonQAView;
    }

    public void setCommonQAView(CommonQAView commonQAView) {
        this.commonQAView = commonQAView;
    }
}
