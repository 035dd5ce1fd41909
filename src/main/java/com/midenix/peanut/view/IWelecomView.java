/*
 * Single callback a view implements to learn that activation succeeded.
 */
package com.midenix.peanut.view;

public interface IWelecomView {
    void activateSuccess();
}
