/*
 * Holds one int isRead flag, read through isRead() and written by setRead.
 */
package com.midenix.peanut.model.request;

public class GetPraiseRequest {
    private int isRead;

    public int isRead() {
        return isRead;
    }

    public void setRead(int read) {
        isRead = read;
    }
}
