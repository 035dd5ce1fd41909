/*
 * Declares four no-argument outcome callbacks: one success and three separate failure kinds.
 */
package com.midenix.peanut.view;

public interface ICountModifyView {
    void onModifySuccess();
    void onModifyFail();
    void onModifyError();
    void onModifyPswError();
}
