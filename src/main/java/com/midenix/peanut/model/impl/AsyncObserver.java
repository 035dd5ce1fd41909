/*
 * Callback contract with one method for a change and one for a failure that carries its Throwable.
 */
package com.midenix.peanut.model.impl;

public interface AsyncObserver {
  void onChanged();
  void onError(Throwable throwable);
}
