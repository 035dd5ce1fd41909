/*
 * Holds one long cid from the constructor; setCid can overwrite it later without validation.
 */
package com.midenix.peanut.event;

public class LikeEvent {
	
	private long cid;// comment cid
	
	public LikeEvent( long cid) {
		super();
		this.cid=cid;
	}

	public long getCid() {
		return cid;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

}
