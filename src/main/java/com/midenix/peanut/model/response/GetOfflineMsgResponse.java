/*
 * Exposes a list of Chat messages as one public field, with no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;

import java.util.List;

public class GetOfflineMsgResponse extends BaseResponse{
    public List<Chat> list;
}
