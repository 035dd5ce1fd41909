/*
 * Integer codes that classify a conversation into a default or folder group.
 */
package com.midenix.peanut.dao;

public interface ConversationType {

    /**
     * 默认
     */
    int DEFAULT = 0;

    /**
     * 招呼消息
     */
    int FOLDER_ZHAOHU = 1;


    /**
     * 粉丝团消息
     */
    int FOLDER_FANS = 2;
}
