/*
 * Two callbacks: show a toast text, and finish with an isFinishBack flag.
 */
package com.midenix.peanut.view;

public interface IdentityVerticationView {

    void showToast(String msg);

    void finish(boolean isFinishBack);
}
