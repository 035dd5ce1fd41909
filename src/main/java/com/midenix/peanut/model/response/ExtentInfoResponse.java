package com.midenix.peanut.model.response;

/**
 * The reply of /space/extendUserInfo.gg, which ExtendUserInfoResponse reads.
 */
public class ExtentInfoResponse extends ExtendUserInfoResponse {
}
