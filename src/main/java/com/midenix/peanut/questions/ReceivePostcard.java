/*
 * Public-field holder for one received-letter row, written and read by ReceiveLetterDao.
 */
package com.midenix.peanut.questions;

import java.io.Serializable;

public class ReceivePostcard implements Serializable {

    public String msgId;
    public long time;
    /**
     * Stored in IS_READ. The DAO counts rows with 1, and markReaded sets it to 0.
     */
    public int isRead;
    public String getId;
    public String url;
    public String text;
    public int type;
    public int contact;
    /**
     * Filled only by queryAllLetters, which parses the MESSAGE column that insertOneLetter writes
     * from ext.
     */
    public GroupMessageBean messageBean;
    public String ext;

    public static final String SERIAL_DATA = "receive_postcard";

    @Override
    public String toString() {
        return "ReceivePostcard{" +
                "msgId='" + msgId + '\'' +
                ", time=" + time +
                ", isRead=" + isRead +
                ", getId='" + getId + '\'' +
                ", url='" + url + '\'' +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", contact=" + contact +
                ", messageBean=" + messageBean +
                ", ext=" + ext +
                '}';
    }
}
