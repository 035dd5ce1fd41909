/*
 * Loads gift lists, paged or for one adventure order, reporting through NetWorkCallBack.
 */
package com.midenix.peanut.model.reward;

import com.dalmerel.net.NetWorkCallBack;

public interface IRewardGiftListModel {

    void getGiftList(int page, NetWorkCallBack callBack);
    void getHiGirlGiftList(int adventureOrderId, NetWorkCallBack callBack);
}
