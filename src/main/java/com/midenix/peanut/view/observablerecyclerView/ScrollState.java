package com.midenix.peanut.view.observablerecyclerView;

/**
 * Direction of the last scroll, reported when a touch is released or cancelled.
 */
public enum ScrollState {
    /**
     * Not scrolled.
     */
    STOP,
    /**
     * Scrolled to UP.
     */
    UP,
    /**
     * Scrolled to DOWN.
     */
    DOWN
}
