/*
 * Extends BaseResponse with a public list of DatingBarView items and no accessors, and the list is
 * null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.DatingBarView;

import java.util.ArrayList;

public class CreateRoomResponse extends BaseResponse {

  public ArrayList<DatingBarView> datingBarView;

}
