/*
 * Declares a single hook with no arguments and no result, which implementers act on when it is
 * called.
 */
package com.midenix.peanut.iface;

public interface BrowserBigPic {
	
	public void browserBigPic();

}
