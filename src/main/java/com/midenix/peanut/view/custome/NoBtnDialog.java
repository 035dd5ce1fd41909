/*
 * Shows a message in a dialog with no buttons, with two parts of the message coloured; only its
 * close view closes it. The one-argument constructor stores the message, onCreateView reads it
 * back from the arguments, and then it builds the spans and fills the text view. show adds the
 * dialog and records in preferences, under a key made from the user id and window_show, that it
 * has been shown. Both show and dismiss try the calls that tolerate state loss first and fall back
 * if those throw.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;

/**
 * The message is kept in the arguments too, so a copy recreated by the system shows it again.
 */
@SuppressLint("ValidFragment")
public class NoBtnDialog extends DialogFragment implements View.OnClickListener {

    private TextView messageText;
    private String message;

    public static NoBtnDialog newInstance() {
        return new NoBtnDialog();
    }

    public NoBtnDialog(String message) {
        super();
        this.message = message;
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    public NoBtnDialog() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 removes the title bar and keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle args = getArguments();
        message = args.getString("message");
        View v = inflater.inflate(R.layout.dialog_no_button, container, false);
        messageText = (TextView) v.findViewById(R.id.tv_dialog_message);
        v.findViewById(R.id.close).setOnClickListener(this);
        // The message must be non-null. Only the one-argument constructor sets it, in the field
        // and in the arguments.
        SpannableString spannableString = new SpannableString(message);
        // The first span colours from index 1 up to, but not including, the first 人. The second
        // colours from just after the first 励 up to the first 诚. For example, with 人 at index 4,
        // characters 1 to 3 are coloured. Each of these characters must be present and must come
        // after the span's start, because indexOf gives -1 when a character is missing and setSpan
        // rejects such a range.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), 1, message.indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), message.indexOf("励")+1, message.indexOf("诚"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        messageText.setText(spannableString);
        // A transparent window background lets the layout's own shape show, without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }


    /**
     * Tries dismissAllowingStateLoss first, so closing after the host has saved its state does not
     * throw; the plain dismiss runs only if that call throws.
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


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void show(FragmentManager mFragmentManager) {
        try {
            show(mFragmentManager, "dialog");
            // The flag is saved only after show returns without throwing. For example, user id 42
            // gives the key 42window_show.
            SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + "window_show", true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            // In the fallback path, the commit and the flag happen only while the host activity
            // exists and is not destroyed. Otherwise the transaction is dropped and nothing is
            // recorded.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                ft.commitAllowingStateLoss();
                SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + "window_show", true);
            }
            LogUtil.e("MyDialogFragment", "", e);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
               // Calls the overridden dismiss above, so a close after state has been saved is
               // tolerated.
               dismiss();
                break;

            default:
                break;
        }
    }

}
