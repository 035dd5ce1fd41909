/*
 * Callback contract telling a view whether a hiGirl request succeeded or failed.
 */
package com.midenix.peanut.view.reward;

public interface IRewardStartView {
    public void	hiGirlSuccess();
    public void	hiGirlFailure();
}
