/*
 * Response that adds no fields to BaseResponse; IDateBFemaleView.toChat receives it.
 */
package com.midenix.peanut.date.response;

import com.dalmerel.model.response.BaseResponse;

public class FemaleDateResponse extends BaseResponse {
}
