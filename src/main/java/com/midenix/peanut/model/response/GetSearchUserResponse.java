/*
 * Exposes the search result as one public PagingContent field with no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.PagingContent;

/**
 * @description 搜索请求响应
 */
public class GetSearchUserResponse extends BaseResponse {

    public PagingContent content;
}
