package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

/**
 * Shown when the beibi balance is too low and Alipay is signed for password-free payment.
 */
@SuppressLint("ValidFragment")
public class FreePayBeibiLackDialog extends DialogFragment implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;
    private static final String CONTENT = "诚意金不足,请充值";
    private String cancelText;
    private String confirmText;
    private String userId;

    public static FreePayBeibiLackDialog newInstance() {
        return new FreePayBeibiLackDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_title_two_button, container, false);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        titleView.setVisibility(View.GONE);
        // Values stored before the view existed are applied now.
        contentView.setText(CONTENT);
        setBtnCancleText(cancelText);
        setBtnConfirmText(confirmText);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }

    /**
     * Shows under the tag "dialog". If the state is already saved, any fragment under that tag is
     * replaced with a commit that allows state loss.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("FreePayBeibiLackDialog", "", e);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm pays through the signed Alipay withholding; cancel opens the other ways to
            // top up. Both close the dialog.
            case R.id.btn_confirm:
                IntentUtils.startAliPayWithHold(getActivity(), null, userId, null);
                dismiss();
                break;
            case R.id.btn_cancel:
                IntentUtils.startPayH5Activity(getActivity(), 5, null, userId);
                dismiss();
                break;
            default:
                break;
        }
    }

    // An empty text keeps the layout's label.
    public void setBtnCancleText(String cancelText) {
        this.cancelText = cancelText;
        if (!StringUtil.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public void setBtnConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (!StringUtil.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * The user the top-up is made for, passed on to the pay screens.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
