/*
 * BaseResponse subclass exposing two public int fields, balance and bei, that callers read
 * directly.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

public class InfiniteGroupResponse extends BaseResponse {

    public int balance;
    public int bei;
}
