/*
 * Holds one public int, mPosition, assigned from its only constructor argument.
 */
package com.midenix.peanut.event;

/*点赞或取消点赞*/
public class LikeDynamicEvent {
	public int mPosition;
	public LikeDynamicEvent(int mPosition) {
		this.mPosition = mPosition;
	}

}
