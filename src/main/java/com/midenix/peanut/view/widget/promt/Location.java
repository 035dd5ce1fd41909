package com.midenix.peanut.view.widget.promt;

/**
 * Where the prompt appears relative to the view it belongs to: above it, lined up with its left
 * or its right edge.
 */
public enum Location {
    TOP_LEFT,
    TOP_RIGHT
}
