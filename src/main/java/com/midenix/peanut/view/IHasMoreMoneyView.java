/*
 * Declares a single payIntercepte callback taking an int type code.
 */
package com.midenix.peanut.view;

public interface IHasMoreMoneyView {
    void payIntercepte(int type);
}
