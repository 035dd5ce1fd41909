/*
 * Public int type; INTEREST 1, CARRER 2 and FIGURE 3 are declared for it but not enforced.
 */
package com.midenix.peanut.event;

public class SearchFullInoEvent {
	public final static int INTEREST = 1;
	public final static int CARRER = 2;
	public final static int FIGURE = 3;
	public int type;

	public SearchFullInoEvent(int type) {
		this.type = type;
	}
}
