/*
 * Offers a paged server fetch that answers through a callback and a synchronous read of LikeView
 * items from the local database.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.LikeView;

import java.util.List;

public interface ILikeModel {
	public void getLikeFromServer(final int pageNo, NetWorkCallBack netWorkCallBack);

	public List<LikeView> getLikeFromDb();
}
