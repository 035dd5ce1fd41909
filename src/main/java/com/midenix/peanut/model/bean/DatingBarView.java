/*
 * Public-field holder for one user's id, nickname, icon and two integer flags.
 */
package com.midenix.peanut.model.bean;

public class DatingBarView {
    public long userId;
    public String nickName;
    public String icon;
    public int isOff;
    public int isHeart;
}
