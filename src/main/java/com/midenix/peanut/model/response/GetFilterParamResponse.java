/*
 * Response exposing filter options as public fields: three booleans and four IdAndName lists. They
 * are read and written directly, with no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.IdAndName;

import java.util.List;

public class GetFilterParamResponse extends BaseResponse {
	public boolean isStature;
	public boolean isInstest;
	public boolean isOccupation;
	
	public List<IdAndName> statures;
	public List<IdAndName> instests;
	public List<IdAndName> districtOptions;
	public List<IdAndName> charactersExtOptions;
}
