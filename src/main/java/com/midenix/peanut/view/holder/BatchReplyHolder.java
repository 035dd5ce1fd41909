/*
 * Shows a full-screen reply popup over the activity, hands the typed text to a Callback when send
 * is tapped, and closes the keyboard when the popup goes away. initView inflates the layout, wires
 * the listeners and builds the popup. It must run before showPopWin, closeAll or setHint, which
 * all use the binding or the popup it creates. Tapping the background view dismisses the popup,
 * and the text watcher keeps the send button's state in step with the input.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemBatchReplyBinding;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.custome.MyTextWatcher;

public class BatchReplyHolder extends BaseHolder<UserView> {
    ItemBatchReplyBinding binding;
    public Callback callback;
    /**
     * Static, so every instance shares one popup: each initView call replaces it, and showPopWin
     * or closeAll on any instance acts on the most recently built one.
     */
    private static PopupWindow popWindow;
    private Activity activity;

    public BatchReplyHolder(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected View initView() {
        binding = (ItemBatchReplyBinding) inflate(R.layout.item_batch_reply);
        // A tap on the background view closes the popup, which also fires the dismiss listener
        // below.
        binding.sayHiMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAll();
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw, untrimmed text to the callback; emptiness is only checked in the
                // watcher below.
                callback.callback(binding.edit.getText().toString());
            }
        });

        binding.edit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send becomes clickable and highlighted only when the trimmed text is non-empty.
                // For example, "  " disables it and " hi" enables it.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    binding.send.setTextColor(UIUtils.getColor(R.color.releaseBackground));
                    binding.send.setClickable(true);
                } else {
                    binding.send.setClickable(false);
                    binding.send.setTextColor(UIUtils.getColor(R.color.color_808080));
                }
            }
        });

        // The last argument makes the popup focusable, so the EditText inside it can take keyboard
        // input.
        popWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the soft keyboard on every dismissal, whether it comes from closeAll or
                // from the background tap.
                KeyBoardUtil.closeKeybord(binding.edit, UIUtils.getContext());
            }
        });

        return binding.getRoot();
    }

    public void showPopWin() {
        // Anchors to the activity's content root at the bottom; the MATCH_PARENT size set in
        // initView makes the popup cover the screen.
        popWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void refreshView() {
        binding.sayHiMain.setVisibility(View.VISIBLE);
    }


    public void closeAll() {
        popWindow.dismiss();
    }

    public void setHint(String hint) {
        binding.hint.setText(hint);
    }

    public interface Callback {
        void callback(String content);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
