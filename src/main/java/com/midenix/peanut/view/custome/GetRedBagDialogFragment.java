/*
 * Shows a red-bag dialog with a close control, a confirm control and an approval line whose
 * visibility comes from the approved flag. A caller builds it, may call setApprove and
 * setListener, then calls show(manager). onCreateView reads the flag once, so setApprove must come
 * before the view is made. Confirm notifies the listener, dismisses the dialog and then opens the
 * money-bag screen through ToolsUtil. Close notifies the listener with onCancel and dismisses.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;

@SuppressLint("ValidFragment")
public class GetRedBagDialogFragment extends DialogFragment implements View.OnClickListener {

  private TextView messageText;
  private TextView contentText;
  private String message;
  private String extraText;
  private TextView confirmButton;
  private MyDialogListener listener;
  private TextView approveText;
  /**
   * Read only in onCreateView, so a change after the view exists shows only when the view is made
   * again.
   */
  private boolean approved;
  public EditText editText;

  public static GetRedBagDialogFragment newInstance() {
    return new GetRedBagDialogFragment();
  }

  public GetRedBagDialogFragment(String message, String extraText) {
    this.message = message;
    this.extraText = extraText;
  }

  public GetRedBagDialogFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getArguments();
    View view = inflater.inflate(R.layout.dialog_get_redbag, container, false);
    approveText = (TextView) view.findViewById(R.id.approve_text);
    // true shows approve_text; false sets it GONE, so it takes no space in the layout.
    if (approved) {
      approveText.setVisibility(View.VISIBLE);
    } else {
      approveText.setVisibility(View.GONE);
    }
    view.findViewById(R.id.close).setOnClickListener(this);
    // Cast to TextView rather than Button, so the layout's confirm control may be any TextView
    // subclass.
    confirmButton = (TextView) view.findViewById(R.id.mydialog_confirm_btn);
    confirmButton.setOnClickListener(this);
    // The transparent ColorDrawable leaves only the layout's own background.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    return view;
  }


  /**
   * Uses the fixed tag "dialog", which the fallback below also uses to find and replace an earlier
   * dialog with that tag.
   */
  public void show(FragmentManager manager) {
    try {
      show(manager, "dialog");
    } catch (IllegalStateException e) {
      // show() failed after the state was saved; commit allowing state loss instead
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

  @Override
  public void dismiss() {
    try {
      // Dismisses even after the host's state is saved; if that throws, the plain dismiss is
      // tried.
      super.dismissAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
      super.dismiss();
    }
  }

  public void setContent(String content) {
    if (contentText != null) {
      contentText.setText(content);
    }
  }

  public void setMessage(String message) {
    if (messageText != null) {
      messageText.setText(message);
    }
  }

  public void setRightBtnText(String btnText) {
    if (confirmButton != null) {
      confirmButton.setText(btnText);
    }
  }


  /**
   * A null argument is ignored, so an earlier listener stays set.
   */
  public void setListener(MyDialogListener listener) {
    if (listener != null) {
      this.listener = listener;
    }
  }

  /**
   * Call before the dialog's view is created; see approved.
   */
  public void setApprove(boolean approved) {
    this.approved = approved;
  }

  public interface OneButtonBtnListener {
    void onConfirm();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.mydialog_confirm_btn) {
      if (listener != null) {
        listener.onConfirm(this);
      }
      dismiss();
      // Runs after dismiss, so the dialog is already closing when the money-bag screen opens.
      ToolsUtil.startMoneyBagActivity();
    } else if (v.getId() == R.id.close) {
      if (listener != null) {
        listener.onCancel();
      }
      dismiss();
    }
  }
}
