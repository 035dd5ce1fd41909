package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class SendNotesResponse extends BaseResponse {

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
