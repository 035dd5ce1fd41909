/*
 * Response wrapping a list of InterceptConf entries. The list stays null until it is set, and
 * toString prints it for logging.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class InterceptConfResponse extends BaseResponse
{
	@Override
	public String toString() {
		return "InterceptConfResponse{" +
				"configs=" + configs +
				'}';
	}

	private List<InterceptConf> configs;

	public List<InterceptConf> getConfigs() {
		return configs;
	}

	public void setConfigs(List<InterceptConf> configs) {
		this.configs = configs;
	}
}
