package com.midenix.peanut.model.request;

import com.dalmerel.model.response.BaseResponse;

public class GetSimpleUserInfoReponse extends BaseResponse {
}
