/*
 * Requests the red-packet history for a user and hands a successful record reply to the dialog
 * that owns this presenter, or shows a server-error toast when isSucceed is not 1.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.response.RedBagHistoryResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.widget.RedBagHistoryDialog;

public class RedBagHistoryPresenter extends Presenter {


    RedBagHistoryDialog dialog;

    public RedBagHistoryPresenter(RedBagHistoryDialog dialog) {
        this.dialog = dialog;
    }

    public void getRedBagHistory(String uid) {
        // The getInstance result is discarded; the request itself goes through a static method.
        NetworkDataApi.getInstance();
        NetworkDataApi.getRedBagHistory(uid, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        // The parent handler runs first, and the reply is examined here only when the parent
        // returns false.
        if (!super.onSuccess(url, res)) {
            if ("/pay/redPacketRecord.gg".equals(url)) {
                if (res != null && res instanceof RedBagHistoryResponse) {
                    RedBagHistoryResponse response = (RedBagHistoryResponse) res;
                    if (response.getIsSucceed() == 1) {
                        dialog.loadDateSuccess(response);
                    } else {
                        UIUtils.showToast("服务器异常");
                    }
                }
            }
        }
        // Always reports the reply as handled, whichever branch ran.
        return true;
    }


}
