/*
 * Declares two no-argument actions, openGift and messageReport, for implementing classes.
 */
package com.midenix.peanut.view;

public interface IChatNewView {
    void openGift();

    void messageReport();

}
