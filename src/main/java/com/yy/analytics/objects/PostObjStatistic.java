package com.yy.analytics.objects;

/**
 * One statistic entry: when, what and a free text.
 */
public class PostObjStatistic {
	private String time;
	private String target;
	private String info;

	public String getTime() {
		return time;
	}

	public String getTarget() {
		return target;
	}

	public String getInfo() {
		return info;
	}
}
