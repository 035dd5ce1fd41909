/*
 * Extends IBaseView with success and failure callbacks for three calls: loading the interest tool
 * config, loading my settings, and saving them; only the two load successes carry a response.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.response.GetInterestToolConfigResponse;
import com.midenix.peanut.model.response.GetMyInterestToolSettingsResponse;

public interface InterestSetView extends IBaseView {
    void getInterestToolConfigSuccess(GetInterestToolConfigResponse rsp);

    void getInterestToolConfigFailure();

    void getMyInterestToolSettingsSuccess(GetMyInterestToolSettingsResponse rsp);

    void getMyInterestToolSettingsFailure();

    void setMyInterestToolSettingsSuccess();

    void setMyInterestToolSettingsFailure();
}
