/*
 * Empty no-argument constructor and no fields; only the type carries meaning.
 */
package com.midenix.peanut.event;

public class PraiseEvent {
    public PraiseEvent() {
    }
}
