/*
 * Holds a path string and an int tag. No constructor sets them, so they start as null and 0 until
 * the setters fill them.
 */
package com.midenix.peanut.event;

/**
 * [头像改变]<br/>
 */
public class UpdateUserIcon {

	private String path;
	private int tag;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
