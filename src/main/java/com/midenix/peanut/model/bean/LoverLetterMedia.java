/*
 * Serializable pair of an integer id and a content string, with a toString for logging.
 */
package com.midenix.peanut.model.bean;

import java.io.Serializable;

public class LoverLetterMedia implements Serializable {

    public int id;
    /**
     * 内容
     */
    public String content;

    @Override
    public String toString() {
        return "LoverLetterMedia{" +
                "id=" + id +
                ", content='" + content + '\'' +
                '}';
    }
}
