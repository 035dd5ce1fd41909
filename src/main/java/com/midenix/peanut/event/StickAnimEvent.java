/*
 * Holds an action int. Six constants, START_NONE (0) through DATA_READY (5), name its values.
 * Neither the constructor nor setAction checks that the value lies in that 0 to 5 range, so any
 * int passes.
 */
package com.midenix.peanut.event;

/**
 * 粘贴动画事件
 *
 */
public class StickAnimEvent {
	private int action;
    public static final int START_NONE = 0;
    public static final int START_ACTIVITY = 1;
    public static final int INSERT_USER = 2;
    public static final int STICK_FINISH = 3;
    public static final int START_FLY = 4;
    public static final int DATA_READY = 5;
    public StickAnimEvent(int action) {
        this.action = action;
    }
    /**
     * 获取动作.
     *
     */
    public int getAction() {
        return action;
    }
    public void setAction(int action) {
        this.action = action;
    }

}
