/*
 * Reply whose only added data is a public list of question beans.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetHistoryResponse extends BaseResponse {

    public List<GroupMessageBean> list;

}
