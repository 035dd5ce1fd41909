/*
 * Declares one no-argument refreshUI method for implementing classes.
 */
package com.midenix.peanut.view;

public interface IHxChatView {
    void refreshUI();
}
