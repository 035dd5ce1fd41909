/*
 * Holds two public string fields, qqNo and wechatNo, with no logic.
 */
package com.midenix.peanut.model.bean;

public class CardInfo {
    public String qqNo;
    public String wechatNo;
}
