package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.support.v4.app.DialogFragment;

import com.midenix.peanut.util.IntentUtils;

/**
 * Shown when the beibi balance is too low and Alipay is signed for password-free payment.
 */
@SuppressLint("ValidFragment")
public class FreePayBeibiLackDialog extends ContentTwoButtonDialog {

    private String userId;

    public static FreePayBeibiLackDialog newInstance() {
        return new FreePayBeibiLackDialog();
    }

    public FreePayBeibiLackDialog() {
        setContent("诚意金不足,请充值");
        // Confirm pays through the signed Alipay withholding; cancel opens the other ways to top
        // up. Both close the dialog.
        setListener(new CommonDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                IntentUtils.startAliPayWithHold(getActivity(), null, userId, null);
                dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                IntentUtils.startPayH5Activity(getActivity(), 5, null, userId);
                dismiss();
            }
        });
    }

    /**
     * The user the top-up is made for, passed on to the pay screens.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
