/*
 * Success and failure callbacks for validating a check and binding a new phone; each failure
 * carries a BaseResponse.
 */
package com.midenix.peanut.view;

public interface PhoneNumMarkView{

    void validateCheckSuccess();

    void validateCheckFailure(com.dalmerel.model.response.BaseResponse response);

    void newBandPhoneSuccess();

    void newBandPhoneFailure(com.dalmerel.model.response.BaseResponse response);
}
