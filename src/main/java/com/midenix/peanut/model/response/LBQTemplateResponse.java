package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class LBQTemplateResponse extends BaseResponse {

    private String[] template;

    public String[] getTemplate() {
        return template;
    }

    public void setTemplate(String[] template) {
        this.template = template;
    }
}
