/*
 * BaseResponse subclass exposing three public fields, a UserView and two path strings, with no
 * accessors or logic.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserView;

/**
 * 在"Ta和爱"模块，获取的用户的信息
 **/
public class SomebodyToLoveUserInfoResponse extends BaseResponse {

    public UserView userView;
    public String firstFramePath;
    public String videoPath;

}
