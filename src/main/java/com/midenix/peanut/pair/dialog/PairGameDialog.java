/*
 * Shows a modal dialog that offers two game choices plus a close button. The dialog cannot be
 * cancelled, touching outside does nothing and the back key is consumed, so its three buttons are
 * the only way out. Two of them report the choice to PairGameListener before dismissing, and the
 * close button only dismisses. Showing and dismissing use the same fallback pattern as
 * PairFollowedDialog, minus the animation.
 */
package com.midenix.peanut.pair.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;

@SuppressLint("ValidFragment")
public class PairGameDialog
        extends DialogFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView; they are kept as fields, but nothing outside that method reads them.
     */
    private ImageView trueButton;
    private ImageView bigButton;
    private ImageView closeButton;

    /**
     * Optional; the click handler checks it for null before each call.
     */
    private PairGameListener listener;

    public static PairGameDialog newInstance() {
        return new PairGameDialog();
    }

    public PairGameDialog() {}

    public PairGameDialog(PairGameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressWarnings("unused")
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.dialog_pair_game, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);

        trueButton = (ImageView) view.findViewById(R.id.iv_true);
        bigButton = (ImageView) view.findViewById(R.id.iv_big);

        trueButton.setOnClickListener(this);
        bigButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ImageView textIcon = (ImageView)view.findViewById(R.id.iv_game_icon);
        // When ToolsUtil.isMan() is true the female text image is shown, otherwise the male one.
        if(ToolsUtil.isMan()){
        	textIcon.setImageResource(R.drawable.text_female);
        }else{
        	textIcon.setImageResource(R.drawable.text_male);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the next line, this stops the dialog from being cancelled by outside
        // touches or by cancel().
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed by its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true consumes the back key for both its down and up events, and every
				// other key returns false so it gets its normal handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) return true;
				return false;
			}

        });
        return view;
    }

    /**
     * If show() throws IllegalStateException, this removes any fragment under the "dialog" tag,
     * adds this one, commits with state loss allowed and logs the error.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    /**
     * Tries dismissAllowingStateLoss first so the call works after state is saved, and falls back
     * to a plain dismiss on any exception.
     */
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
    public void onClick(View view) {
        // The close button dismisses without telling the listener, so the caller only learns about
        // the two game choices.
        switch (view.getId()) {
            case R.id.close:
              dismiss();
              break;
            case R.id.iv_true:
                if (listener != null) listener.trueGame();
                dismiss();
                break;
            case R.id.iv_big:
                if (listener != null) listener.bigGame();
                dismiss();
                break;
        }
    }

    public PairGameListener getListener() {
        return listener;
    }

    public void setListener(PairGameListener listener) {
        this.listener = listener;
    }

    public static interface PairGameListener {
        void trueGame();
        void bigGame();
    }
}
