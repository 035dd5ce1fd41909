/*
 * Declares outcome callbacks for updating the nickname and the signature, with four signature
 * variants, plus one callback for a sensitive word.
 */
package com.midenix.peanut.view;

public interface ISpaceEditView {
    void onUpdateUserNickNameSuccess();

    void onUpdateUserNickNameError();

    void onUpdateUserSignError();

    void onUpdateUserSignServerError();

    void onUpdateUserSignSuccess();

    void onUpdateUserSignFail();

    void onSensitiveWword();
}
