/*
 * Declares callbacks for delivering a list of UserInfo with a list of Integer ids, reporting that
 * load's failure, and reporting success or failure of a group hello.
 */
package com.midenix.peanut.view;

import com.dalmerel.model.bean.UserInfo;

import java.util.List;

public interface CommendGirlsView {
    void refreshUI(List<UserInfo> userInfoList,List<Integer> idList);
    void getCommendGirlsFailure();
    void sayGroupHelloFailure();
    void sayGroupHelloSuccess();
}
