/*
 * Holds an ArrayList of UserNotifyPairView entries in userNotifyPairViewList, but its accessors
 * are named getPairNotiViewList and setPairNotiViewList. Both read and write that one field, which
 * is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserNotifyPairView;

import java.util.ArrayList;

public class GetPairUserNotiListReponse extends BaseResponse{
	 private ArrayList<UserNotifyPairView> userNotifyPairViewList;
        public ArrayList<UserNotifyPairView> getPairNotiViewList() {
            return userNotifyPairViewList;
        }

        public void setPairNotiViewList(
                ArrayList<UserNotifyPairView> userNotifyPairViewList) {
            this.userNotifyPairViewList = userNotifyPairViewList;
        }
}
