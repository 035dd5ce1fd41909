/*
 * Shows the result of a red bag that can no longer be taken, with the sender's avatar and name.
 * The hint text depends on redbagStatus. The cancel button closes the dialog. The rush button
 * opens the red-bag history dialog for the same id and sender, then closes this one. The values
 * come from the fragment arguments, which onCreateView reads back each time it builds the view.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.DialogUtils;

/**
 * Construct with the three-argument constructor. It keeps its values in the arguments too, so a
 * copy recreated by the system shows them again. The other constructors set no arguments, which
 * onCreateView reads.
 */
@SuppressLint("ValidFragment")
public class RedbagStateDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView hintText;
    private TextView rushButton;
    private String redbagId;
    /**
     * 0 selects the fail hint; any other value selects the over hint.
     */
    private int redbagStatus;
    private MessageBean message;
    private MyDialogListener dialogListener;

    public static RedbagStateDialogFragment newInstance() {
        return new RedbagStateDialogFragment();
    }

    public RedbagStateDialogFragment(String redbagId, MessageBean message, int redbagStatus) {
        this.redbagId = redbagId;
        this.message = message;
        this.redbagStatus = redbagStatus;
        Bundle args = new Bundle();
        args.putString("redbagId", redbagId);
        args.putParcelable("message", message);
        args.putInt("redbagStatus", redbagStatus);
        setArguments(args);
    }

    public RedbagStateDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are reloaded from the arguments each time the view is created, so a copy the
        // system recreates gets the same values.
        Bundle args = getArguments();
        redbagId = args.getString("redbagId");
        message = args.getParcelable("message");
        redbagStatus = args.getInt("redbagStatus");
        View view = inflater.inflate(R.layout.dialog_redbag_state, container, false);
        hintText = (TextView) view.findViewById(R.id.hint);
        rushButton = (TextView) view.findViewById(R.id.btn_rush);

        view.findViewById(R.id.cancel).setOnClickListener(this);
        rushButton.setOnClickListener(this);

        // For example, a status of 0 shows hongbao_fail, while 1 or 2 shows hongbao_over.
        if (redbagStatus == 0) {
            hintText.setText(R.string.hongbao_fail);
        } else {
            hintText.setText(R.string.hongbao_over);
        }

        ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        TextView username = (TextView) view.findViewById(R.id.username);
        // The message from the arguments must not be null, because it is used here without a
        // check.
        ImageLoader.loadCircle(userIcon, message.getAvatar());
        username.setText(message.getNickName());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使dialog背景透明
        return view;
    }

    /**
     * Same fallback as in the rush dialog: if show throws IllegalStateException, any fragment
     * under this tag in the given manager is removed, and this one is added with a commit that
     * allows state loss.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "RedbagStateDialogFragment");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag("RedbagStateDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "RedbagStateDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Tries dismissAllowingStateLoss first and calls the plain dismiss only when that throws.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * Does nothing before onCreateView has run, because hintText is still null; a later
     * onCreateView sets the hint again from redbagStatus.
     */
    public void setContent(String content) {
        if (hintText != null) {
            hintText.setText(content);
        }
    }

    /**
     * A null argument is ignored, so this method cannot clear a listener that is already set.
     */
    public void setonMyDialogBtnListener(MyDialogListener dialogListener) {
        if (dialogListener != null)
            this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_rush:
                // Opens the history dialog with this red bag's id and the sender's avatar and
                // nickname, then closes this dialog.
                DialogUtils.showRedbagHistoreyDialog(redbagId, message.getAvatar(), message.getNickName(), getActivity());
                dismiss();
                break;
        }
    }
}
