package com.midenix.peanut.animator.transition;

/**
 * What ActivityTransition.start hands back for the activity to keep. No screen animates its exit
 * yet, so it carries nothing.
 */
public class ExitActivityTransition {

    ExitActivityTransition() {
    }
}
