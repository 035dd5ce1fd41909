/*
 * Carries a state int and an optional class name. STATE_DISSMISS (0) and STATE_SHOW (1) are
 * declared for the state, but both constructors accept any int. The one-argument constructor
 * leaves className null, so getClassName must be null-checked.
 */
package com.midenix.peanut.event;

public class OnBtnDissMissEvent {

    private int state;
    private String className;
    public final static int STATE_DISSMISS = 0;
    public final static int STATE_SHOW = 1;

    public OnBtnDissMissEvent(int state) {
        this.state = state;
    }

    public OnBtnDissMissEvent(int state, String className) {
        this.state = state;
        this.className = className;
    }

    public int getState() {
        return state;
    }
    public String getClassName(){
        return className;
    }
}
