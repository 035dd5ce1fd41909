/*
 * Callbacks for a date list screen: start a chat, receive the list, or report a failed load.
 */
package com.midenix.peanut.date.view;

import com.midenix.peanut.date.response.DateBFemaleResponse;
import com.midenix.peanut.date.response.FemaleDateResponse;

public interface IDateBFemaleView {

    void toChat(FemaleDateResponse info);

    void getDateList(DateBFemaleResponse bean);

    void getDateFailure();

}
