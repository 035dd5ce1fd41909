package com.midenix.peanut.model.bean;

/**
 * BlackListActivity's name for a row of the black list: the rows are the UserBlackListView items
 * of GetUserBlackListResponse.
 */
public class BlackView extends UserBlackListView {
}
