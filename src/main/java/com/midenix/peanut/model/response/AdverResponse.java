/*
 * Extends BaseResponse with one NewAdvertisement object, read and written through getAdvert and
 * setAdvert, which stays null when the response has none.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.NewAdvertisement;

public class AdverResponse extends BaseResponse {

    private NewAdvertisement advert;

    public NewAdvertisement getAdvert() {
        return advert;
    }

    public void setAdvert(NewAdvertisement advert) {
        this.advert = advert;
    }
}
