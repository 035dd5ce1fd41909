/*
 * Adds blacklist deletion and loading callbacks to IListView, which it extends without a type
 * argument, so refreshListView is inherited with a raw List parameter.
 */
package com.midenix.peanut.view;

public interface IBlackListView extends IListView {
    void clickDelBlacklist(int position, String userId);
    void onDelBlacklistSuccess();
    void onDelBlacklistFail();
    void onBlacklistNull();
    void onGetBlacklistFail();
}
