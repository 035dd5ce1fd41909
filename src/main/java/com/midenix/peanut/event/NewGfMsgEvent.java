/*
 * Carries no fields; an instance is meaningful only through its class.
 */
package com.midenix.peanut.event;

/**
 * 新的GF打招呼事件
 */
public class NewGfMsgEvent {
    public NewGfMsgEvent() {
    }
}
