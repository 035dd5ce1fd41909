/*
 * A BaseResponse subclass carrying a public list of GroupMessageBean items.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class QuestionFemaleResponse extends BaseResponse {
    public List<GroupMessageBean> list;
}
