/*
 * Response wrapping a list of DateBFemaleBean date entries.
 */
package com.midenix.peanut.date.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class DateBFemaleResponse extends BaseResponse {
    public List<DateBFemaleBean> list;
}
