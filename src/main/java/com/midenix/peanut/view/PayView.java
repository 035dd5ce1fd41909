/*
 * Single callback asking the view to pay through an SDK with a code.
 */
package com.midenix.peanut.view;

public interface PayView {

    void payBySDK(String code);

}
