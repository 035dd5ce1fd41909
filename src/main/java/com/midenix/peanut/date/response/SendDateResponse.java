/*
 * Response returned when a date diary is sent, holding the DateDiaryBean built for it;
 * IDateSendDiaryView.sendSuccess receives it.
 */
package com.midenix.peanut.date.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.date.bean.DateDiaryBean;

/**
 * 发送约会日记返回类
 */
public class SendDateResponse extends BaseResponse {
    private DateDiaryBean dateDiaryBean;

    public DateDiaryBean getDateDiaryBean() {
        return dateDiaryBean;
    }

    public void setDateDiaryBean(DateDiaryBean dateDiaryBean) {
        this.dateDiaryBean = dateDiaryBean;
    }

}
