/*
 * Shows a title-less dialog with an optional title, a content text, one confirm button and a
 * cancel view, and passes button clicks to a MyDialogListener and dismissals to an optional
 * ExtendDismissListener. Text set through a constructor goes into fields and the arguments Bundle.
 * onCreateView reads it back from the arguments and fills the inflated layout. The set* text
 * methods change only views that already exist. show(FragmentManager) adds the dialog under a
 * fixed tag and falls back to a state-loss commit, and dismiss prefers dismissAllowingStateLoss,
 * so both can be called after the host state is saved.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

/**
 * Dialog with one confirm button and a cancel view. Text passed to the constructors is put into
 * the arguments Bundle too, so a copy recreated by the system shows it again; the listener is not
 * kept there. The lint check for non-default fragment constructors is suppressed.
 */
@SuppressLint("ValidFragment")
public class CommonOneChoiceDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView contentView;
    private TextView rightButton;

    private MyDialogListener dialogListener;
    private String content;
    private TextView titleView;
    private String title;
    private String rightBtnText;

    /**
     * Title and button text are null here, so the button keeps the layout's label and the title
     * view keeps the visibility the layout gives it.
     */
    public CommonOneChoiceDialogFragment(String content) {
        this(null, content, null);
    }

    public CommonOneChoiceDialogFragment(String title, String content, String rightbtn) {
        this.content = content;
        this.title = title;
        rightBtnText = rightbtn;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("rightBtnText", rightbtn);
        setArguments(args);
    }

    /**
     * With this constructor, or newInstance, no arguments exist, so every text field stays null
     * unless it is restored elsewhere.
     */
    public CommonOneChoiceDialogFragment() {

    }

    public static CommonOneChoiceDialogFragment newInstance() {
        return new CommonOneChoiceDialogFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, and STYLE_NO_TITLE drops the platform title bar;
        // the layout's own title view takes its place.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments take precedence over the fields, because a copy the system recreates has
        // only its arguments. When args is null, content stays null and the content view is given
        // null text.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            content = args.getString("content");
            rightBtnText = args.getString("rightBtnText");
        }
        View v = inflater.inflate(R.layout.common_one_botton_dialog, container, false);
        titleView = (TextView) v.findViewById(R.id.title);
        contentView = (TextView) v.findViewById(R.id.content);
        rightButton = (TextView) v.findViewById(R.id.btn_right);

        View view = v.findViewById(R.id.cancel);

        view.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        contentView.setText(content);
        // A null or empty label keeps the layout's default button text instead of showing a blank
        // button.
        if (!StringUtil.isEmpty(rightBtnText))
            rightButton.setText(rightBtnText);
        // The title view is made visible only when there is a title; otherwise its visibility is
        // left as inflated.
        if (!StringUtil.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // The transparent window background lets only the layout's own drawn shape show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return v;
    }

    /**
     * 显示对话框，状态异常时允许状态丢失提交
     */
    public void show(FragmentManager manager) {
        // DialogFragment.show commits with commit(), which throws IllegalStateException once the
        // host has saved its state; the catch block repeats the add with commitAllowingStateLoss.
        try {
            show(manager, "CommonOneChoiceDialogFragment");

        } catch (IllegalStateException e) {
            e.printStackTrace();
            // 在add事务前增加一个remove事务，防止连续的add
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("CommonOneChoiceDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(CommonOneChoiceDialogFragment.this, "CommonOneChoiceDialogFragment");
            // This commit does not fail after state is saved, but the add can be lost if the host
            // is later restored from that saved state.
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    public interface ExtendDismissListener {
        void onExtendDismiss();
    }

    /**
     * Package-private, so it can be set directly or through setOnExtendDismissListener; null means
     * no extra callback.
     */
    ExtendDismissListener dismissListener;

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The superclass handles the normal dismissal first, and the extra listener runs
        // afterwards. That runs for both buttons, because onClick always ends up calling dismiss.
        super.onDismiss(dialog);
        LogUtil.e("d--------------------------------------");
        if (dismissListener != null)
            dismissListener.onExtendDismiss();
    }

    @Override
    public void dismiss() {

        // The state-loss variant is tried first so dismissing after onSaveInstanceState does not
        // throw; any exception falls back to the plain dismiss.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }

    }

    /**
     * The text is not stored in a field or the arguments. Calling this before onCreateView has no
     * effect, and a recreated dialog shows the original content.
     */
    public void setContent(String content) {
        if (contentView != null)
            contentView.setText(content);
    }

    public void setOnExtendDismissListener(ExtendDismissListener listener) {
        dismissListener = listener;

    }

    public void setRightBtnText(String text) {
        if (rightButton != null)
            rightButton.setText(text);

    }

    /**
     * A null listener is ignored, so a listener that was set cannot be cleared through this
     * method.
     */
    public void setonMyDialogBtnListener(MyDialogListener listener) {
        if (listener != null)
            dialogListener = listener;

    }

    @Override
    public void onClick(View v) {
        // Confirm calls the listener before dismissing, while cancel dismisses first and then
        // calls onCancel. Both paths go through the overridden dismiss, which also triggers
        // onDismiss.
        switch (v.getId()) {
            case R.id.btn_right:
                if (dialogListener != null)
                    dialogListener.onConfirm(CommonOneChoiceDialogFragment.this);
                dismiss();

                break;

            case R.id.cancel:
                dismiss();
                if (dialogListener != null)
                    dialogListener.onCancel();
                break;

            default:
                break;
        }


    }


}
