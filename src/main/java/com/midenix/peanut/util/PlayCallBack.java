/*
 * Callback that PlayUtils invokes when a voice clip finishes playing.
 */
package com.midenix.peanut.util;

public interface PlayCallBack {
	/**
	 * 播放完成时调用的方法
	 */
	public abstract void onPlayComplete();
}
