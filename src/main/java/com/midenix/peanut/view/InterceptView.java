/*
 * Two callbacks: open the user info UI, or close the view.
 */
package com.midenix.peanut.view;

public interface InterceptView {

    void startUserInfoUI();

    void close();
}
