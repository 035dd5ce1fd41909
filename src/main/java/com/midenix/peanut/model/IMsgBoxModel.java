/*
 * Message inbox access: a paged server fetch filtered by message type and content type, and a
 * synchronous read of MessageInboxView items from the database. It also offers a recommendation
 * fetch by user id and deletion by guid.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.MessageInboxView;

import java.util.List;

public interface IMsgBoxModel {

	void getMsgInBoxFromServer(int pageNo, int pageSize, int messageType,
			int contentType, NetWorkCallBack netWorkCallBack);

	List<MessageInboxView> getMsgInBoxFromDb();

	void getRecommendArea(int userId, NetWorkCallBack callback);

	void deleteMsgInbox(String guid, NetWorkCallBack netWorkCallBack);

}
