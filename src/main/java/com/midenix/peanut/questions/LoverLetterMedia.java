package com.midenix.peanut.questions;

import java.io.Serializable;

/**
 * Serializable, so it can go into a Bundle; toString labels id as msgId.
 */
public class LoverLetterMedia implements Serializable {
    public int id;
    public String content;

    @Override
    public String toString() {
        return "LoverLetterMedia{" +
                "msgId=" + id +
                ", content='" + content + '\'' +
                '}';
    }
}
