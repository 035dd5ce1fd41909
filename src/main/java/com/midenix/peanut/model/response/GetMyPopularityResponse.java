/*
 * Wraps one GetMyPopularityContent object as content, exposed through an unchecked getter and
 * setter and null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.GetMyPopularityContent;

public class GetMyPopularityResponse extends BaseResponse {
    private GetMyPopularityContent content;

    public GetMyPopularityContent getContent() {
        return content;
    }

    public void setContent(GetMyPopularityContent content) {
        this.content = content;
    }
}
