/*
 * Response type with no fields of its own; only BaseResponse state is used.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class PraiseAuthReplyResponse extends BaseResponse {
    public PraiseAuthReplyResponse() {
        super();
    }
}
