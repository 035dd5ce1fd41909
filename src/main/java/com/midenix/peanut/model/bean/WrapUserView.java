/*
 * Groups a UserView with a nullable Long guid and a showUserId value.
 */
package com.midenix.peanut.model.bean;

public class WrapUserView {
    public Long guid;
    /**被关注者id**/
    public long showUserId;
    /** 用户对象**/
    public UserView userView;
}
