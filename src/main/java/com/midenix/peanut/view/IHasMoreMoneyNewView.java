/*
 * Implementers must supply both payIntercepte from IHasMoreMoneyView and the boolean isHasMoney
 * callback.
 */
package com.midenix.peanut.view;

public interface IHasMoreMoneyNewView extends IHasMoreMoneyView {
    void isHasMoney(boolean hasMoney);
}
