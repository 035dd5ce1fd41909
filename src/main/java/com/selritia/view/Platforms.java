/*
 * Lists three platform choices: QQ, WEIXIN and SINA.
 */
package com.selritia.view;

public enum Platforms {

    QQ, WEIXIN, SINA
}
