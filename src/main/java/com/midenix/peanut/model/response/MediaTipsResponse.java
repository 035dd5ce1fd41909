/*
 * Holds a list of TemplateObjItem entries in the public field templateObj, and getTemplate returns
 * that list directly.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TemplateObjItem;

import java.util.List;

public class MediaTipsResponse extends BaseResponse
{
    public List<TemplateObjItem> templateObj;

    public List<TemplateObjItem> getTemplate()
    {
        return templateObj;
    }

    public void setTemplate(List<TemplateObjItem> templateObj)
    {
    }

}
