/*
 * Callbacks from the user-info picker popups; the birthday and degree popups call selectBirthday
 * and selectDegree when their title is tapped.
 */
package com.midenix.peanut.view.custome;

import com.midenix.peanut.model.IdNamePair;

public interface UserInfoDialogListener {

    //选择学历
    public void selectDegree(int degreeId, String degreeText);

    //择择年龄
    public void selectBirthday(String birthday);

    //选择交友目的
    public void selectPurpose(int purposeId, String purposeText);

    //选择地址
    public void selectAddress(IdNamePair province, IdNamePair city) throws IllegalAccessException;


}
