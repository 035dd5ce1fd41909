/*
 * Single callback reporting whether a WeChat account bind succeeded.
 */
package com.midenix.peanut.view;

public interface IWeChatView {
    void onWechatBindCallback(boolean isSuccess);
}
