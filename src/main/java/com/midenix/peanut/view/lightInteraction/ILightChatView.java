/*
 * Callbacks through which a presenter reports light-interaction results to the view: big adventure
 * and truth game steps, truth price, answers and light messages. Only onStartTruthFail reports a
 * failure.
 */
package com.midenix.peanut.view.lightInteraction;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.response.lightinteraction.GetBigAdventureResponse;

public interface ILightChatView extends IBaseView {
    void onGetBigAdventureSuccess(GetBigAdventureResponse.BigAdventureBean bigAdventureBean);

    void onStartBigAdventureSuccess(int actId);

    void onReplyTruthSuccess();

    void onGetTruthPriceSuccess(int price);

    void onStartTruthFail();

    void onStartTruthSuccess(int actId);

    void onAnswerDmxSuccess();

    void onSendLightMessageSuccess();
}
