/*
 * Response for starting infinite meet, carrying two integers from the server, bei and balance,
 * through plain accessors with no logic.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * 开启无限遇见
 */
public class InfiniteMeetResponse extends BaseResponse {

    private int bei;

    private int balance;

    public int getBei() {
        return bei;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
