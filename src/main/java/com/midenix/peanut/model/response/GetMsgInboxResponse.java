package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetMsgInboxResponse extends BaseResponse {
}
