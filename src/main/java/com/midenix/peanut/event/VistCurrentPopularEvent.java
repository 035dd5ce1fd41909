/*
 * An empty constructor with no fields; the class type is its only content.
 */
package com.midenix.peanut.event;

public class VistCurrentPopularEvent {
    public VistCurrentPopularEvent() {
    }
}
