/*
 * Has only a no-argument constructor that calls super; it keeps no data.
 */
package com.midenix.peanut.event;

public class MeetClickEvent {

    public MeetClickEvent() {
        super();
    }

}
