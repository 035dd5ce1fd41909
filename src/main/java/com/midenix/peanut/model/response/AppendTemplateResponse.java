/*
 * Extends BaseResponse with a list of TemplateObjItem; the field is public, so code can read it
 * directly or through getTemplate and setTemplate.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TemplateObjItem;

import java.util.List;

public class AppendTemplateResponse extends BaseResponse {

    public List<TemplateObjItem> template;

    public List<TemplateObjItem> getTemplate() {
        return template;
    }

    public void setTemplate(List<TemplateObjItem> template) {
        this.template = template;
    }
}
