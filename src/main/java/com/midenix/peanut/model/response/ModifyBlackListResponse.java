/*
 * Response type that adds no fields of its own and relies only on BaseResponse state.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class ModifyBlackListResponse extends BaseResponse {

    public ModifyBlackListResponse()
    {
        super();
    }

}
