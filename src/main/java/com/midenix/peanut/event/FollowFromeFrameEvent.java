/*
 * One public String, from, stays null until assigned directly; only the implicit constructor
 * exists.
 */
package com.midenix.peanut.event;

public class FollowFromeFrameEvent {
    public String from;
}
